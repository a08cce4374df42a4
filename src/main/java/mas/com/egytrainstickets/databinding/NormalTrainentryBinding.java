/*
 * Binds the normal_trainentry layout, a LinearLayout holding two TextViews for a station name and
 * its stop time. inflate builds the tree, optionally attaches it to a parent, and then hands it to
 * bind, which looks up both children and only then builds the object, so each public field is
 * non-null after construction.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class NormalTrainentryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtNormalStationName;

  @NonNull
  public final TextView TxtNormalStationStopTime;

  private NormalTrainentryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TxtNormalStationName, @NonNull TextView TxtNormalStationStopTime) {
    this.rootView = rootView;
    this.TxtNormalStationName = TxtNormalStationName;
    this.TxtNormalStationStopTime = TxtNormalStationStopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalTrainentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalTrainentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only supplies layout params here, and
    // adding to the parent happens next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.normal_trainentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalTrainentryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The name view is checked first, so if both children are missing the exception names
      // TxtNormalStationName.
      id = R.id.TxtNormalStationName;
      TextView TxtNormalStationName = ViewBindings.findChildViewById(rootView, id);
      if (TxtNormalStationName == null) {
        break missingId;
      }

      id = R.id.TxtNormalStationStopTime;
      TextView TxtNormalStationStopTime = ViewBindings.findChildViewById(rootView, id);
      if (TxtNormalStationStopTime == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NormalTrainentryBinding((LinearLayout) rootView, TxtNormalStationName,
          TxtNormalStationStopTime);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
