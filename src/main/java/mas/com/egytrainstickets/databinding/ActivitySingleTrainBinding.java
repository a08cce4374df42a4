/*
 * Binds the views of the activity_single_train layout to typed public fields, so callers reach
 * them without calling findViewById themselves. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order and builds the
 * instance only when every lookup succeeds. The root must be a LinearLayout, and it is stored
 * twice: as the private root that getRoot returns and as the public LayoutCopied field. If any
 * listed id is missing from the layout, bind throws a NullPointerException that names that id.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class ActivitySingleTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgSingleTrain;

  /**
   * Holds the same LinearLayout as rootView, not a child view, because bind casts the root itself
   * into this field.
   */
  @NonNull
  public final LinearLayout LayoutCopied;

  /**
   * Typed as a plain FrameLayout container rather than an ad view class, so callers only get
   * FrameLayout methods on it.
   */
  @NonNull
  public final FrameLayout SingleadView;

  @NonNull
  public final TextView TxtFirstClass;

  @NonNull
  public final TextView TxtFromStationTime;

  @NonNull
  public final TextView TxtSecondClass;

  @NonNull
  public final TextView TxtSingleTrainID;

  @NonNull
  public final TextView TxtSingleTrainType;

  @NonNull
  public final TextView TxtToStationTime;

  private ActivitySingleTrainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ImgSingleTrain, @NonNull LinearLayout LayoutCopied,
      @NonNull FrameLayout SingleadView, @NonNull TextView TxtFirstClass,
      @NonNull TextView TxtFromStationTime, @NonNull TextView TxtSecondClass,
      @NonNull TextView TxtSingleTrainID, @NonNull TextView TxtSingleTrainType,
      @NonNull TextView TxtToStationTime) {
    this.rootView = rootView;
    this.ImgSingleTrain = ImgSingleTrain;
    this.LayoutCopied = LayoutCopied;
    this.SingleadView = SingleadView;
    this.TxtFirstClass = TxtFirstClass;
    this.TxtFromStationTime = TxtFromStationTime;
    this.TxtSecondClass = TxtSecondClass;
    this.TxtSingleTrainID = TxtSingleTrainID;
    this.TxtSingleTrainType = TxtSingleTrainType;
    this.TxtToStationTime = TxtToStationTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_single_train, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleTrainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Img_single_train;
      ImageView ImgSingleTrain = ViewBindings.findChildViewById(rootView, id);
      if (ImgSingleTrain == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it cannot be missing; a root that is not a
      // LinearLayout throws ClassCastException here, after the image lookup has already succeeded.
      LinearLayout LayoutCopied = (LinearLayout) rootView;

      id = R.id.singlead_View;
      FrameLayout SingleadView = ViewBindings.findChildViewById(rootView, id);
      if (SingleadView == null) {
        break missingId;
      }

      id = R.id.Txt_FirstClass;
      TextView TxtFirstClass = ViewBindings.findChildViewById(rootView, id);
      if (TxtFirstClass == null) {
        break missingId;
      }

      id = R.id.Txt_FromStationTime;
      TextView TxtFromStationTime = ViewBindings.findChildViewById(rootView, id);
      if (TxtFromStationTime == null) {
        break missingId;
      }

      id = R.id.Txt_SecondClass;
      TextView TxtSecondClass = ViewBindings.findChildViewById(rootView, id);
      if (TxtSecondClass == null) {
        break missingId;
      }

      id = R.id.Txt_SingleTrainID;
      TextView TxtSingleTrainID = ViewBindings.findChildViewById(rootView, id);
      if (TxtSingleTrainID == null) {
        break missingId;
      }

      id = R.id.Txt_SingleTrainType;
      TextView TxtSingleTrainType = ViewBindings.findChildViewById(rootView, id);
      if (TxtSingleTrainType == null) {
        break missingId;
      }

      id = R.id.Txt_ToStationTime;
      TextView TxtToStationTime = ViewBindings.findChildViewById(rootView, id);
      if (TxtToStationTime == null) {
        break missingId;
      }

      return new ActivitySingleTrainBinding((LinearLayout) rootView, ImgSingleTrain,
          LayoutCopied, SingleadView, TxtFirstClass, TxtFromStationTime, TxtSecondClass,
          TxtSingleTrainID, TxtSingleTrainType, TxtToStationTime);
    }
    // Example: if Txt_FirstClass is absent, id still holds R.id.Txt_FirstClass at the break, and
    // getResourceName gives a name of the form package:id/Txt_FirstClass, which ends the message.
    // Later ids are never checked, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
