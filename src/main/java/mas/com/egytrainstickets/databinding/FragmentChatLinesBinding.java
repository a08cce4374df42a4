/*
 * Binds the fragment_chat_lines layout, a FrameLayout root containing the FragmentTrainLinesRV
 * RecyclerView, to a ViewBinding object. Callers either inflate a new tree or bind an existing
 * root. Both paths run through bind, which finds the RecyclerView by id and fails with the
 * resource name if the layout lacks it.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class FragmentChatLinesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView FragmentTrainLinesRV;

  private FragmentChatLinesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView FragmentTrainLinesRV) {
    this.rootView = rootView;
    this.FragmentTrainLinesRV = FragmentTrainLinesRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FrameLayout itself, which bind casts; the parent only
    // contributes layout parameters here.
    View root = inflater.inflate(R.layout.fragment_chat_lines, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here, because addView is called on
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatLinesBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.FragmentTrainLinesRV;
      RecyclerView FragmentTrainLinesRV = ViewBindings.findChildViewById(rootView, id);
      if (FragmentTrainLinesRV == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentChatLinesBinding((FrameLayout) rootView, FragmentTrainLinesRV);
    }
    // The id of the RecyclerView that was not found becomes the readable resource name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
