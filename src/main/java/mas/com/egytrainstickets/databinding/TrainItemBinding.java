/*
 * Binds train_item, a LinearLayout row holding an ImageView, ImgTrainType, and three TextViews,
 * TxtArrivalTime, TxtTrainID and TxtTrainTakeofTime. inflate creates the row and passes it to
 * bind. bind resolves the four children in a fixed order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class TrainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only non-text child, and its lookup comes first, so a layout missing it is
   * reported by this id before any TextView is checked.
   */
  @NonNull
  public final ImageView ImgTrainType;

  @NonNull
  public final TextView TxtArrivalTime;

  @NonNull
  public final TextView TxtTrainID;

  @NonNull
  public final TextView TxtTrainTakeofTime;

  private TrainItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImgTrainType,
      @NonNull TextView TxtArrivalTime, @NonNull TextView TxtTrainID,
      @NonNull TextView TxtTrainTakeofTime) {
    this.rootView = rootView;
    this.ImgTrainType = ImgTrainType;
    this.TxtArrivalTime = TxtArrivalTime;
    this.TxtTrainID = TxtTrainID;
    this.TxtTrainTakeofTime = TxtTrainTakeofTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the LinearLayout root is what bind receives; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.train_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.ImgTrainType;
      ImageView ImgTrainType = ViewBindings.findChildViewById(rootView, id);
      if (ImgTrainType == null) {
        break missingId;
      }

      id = R.id.TxtArrivalTime;
      TextView TxtArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (TxtArrivalTime == null) {
        break missingId;
      }

      // The same id name is looked up in TrainEntryBinding, but this lookup searches only below
      // the rootView passed in, so the result does not depend on the other layout.
      id = R.id.TxtTrainID;
      TextView TxtTrainID = ViewBindings.findChildViewById(rootView, id);
      if (TxtTrainID == null) {
        break missingId;
      }

      id = R.id.TxtTrainTakeofTime;
      TextView TxtTrainTakeofTime = ViewBindings.findChildViewById(rootView, id);
      if (TxtTrainTakeofTime == null) {
        break missingId;
      }

      // Every lookup has passed; a root that is not a LinearLayout fails this cast.
      return new TrainItemBinding((LinearLayout) rootView, ImgTrainType, TxtArrivalTime,
          TxtTrainID, TxtTrainTakeofTime);
    }
    // Maps the failing id to its resource name, so the message shows an entry such as
    // TxtArrivalTime rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
