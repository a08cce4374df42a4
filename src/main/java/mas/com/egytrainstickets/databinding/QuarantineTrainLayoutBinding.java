/*
 * Binds quarantine_train_layout, a LinearLayout whose one required child is a PhotoView from the
 * PhotoView library. The inflate overloads create the tree and defer to bind. bind fails fast with
 * a NullPointerException naming QuarantineImg when that child is absent.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import mas.com.egytrainstickets.R;

public final class QuarantineTrainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView QuarantineImg;

  private QuarantineTrainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView QuarantineImg) {
    this.rootView = rootView;
    this.QuarantineImg = QuarantineImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuarantineTrainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuarantineTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the layout's LinearLayout;
    // attaching, when asked for, is a separate addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.quarantine_train_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuarantineTrainLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.QuarantineImg;
      // The lookup is typed by this assignment, so a child with this id that is not a PhotoView
      // fails with a ClassCastException rather than with the missing-view error.
      PhotoView QuarantineImg = ViewBindings.findChildViewById(rootView, id);
      if (QuarantineImg == null) {
        break missingId;
      }

      return new QuarantineTrainLayoutBinding((LinearLayout) rootView, QuarantineImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
