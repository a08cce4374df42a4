/*
 * Binds train_entry, a row whose root is an AppCompat LinearLayoutCompat holding five TextViews:
 * TxtIntervalStationCount, TxtIntervalTime, TxtTrainArrive, TxtTrainID and TxtTrainLeave. The
 * inflate overloads produce the tree and optionally attach it. bind then looks up each child,
 * stops at the first one that is absent and throws a NullPointerException with its resource name.
 * getRoot returns the LinearLayoutCompat, so callers get that type without a cast.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class TrainEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView TxtIntervalStationCount;

  @NonNull
  public final TextView TxtIntervalTime;

  @NonNull
  public final TextView TxtTrainArrive;

  @NonNull
  public final TextView TxtTrainID;

  @NonNull
  public final TextView TxtTrainLeave;

  private TrainEntryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView TxtIntervalStationCount, @NonNull TextView TxtIntervalTime,
      @NonNull TextView TxtTrainArrive, @NonNull TextView TxtTrainID,
      @NonNull TextView TxtTrainLeave) {
    this.rootView = rootView;
    this.TxtIntervalStationCount = TxtIntervalStationCount;
    this.TxtIntervalTime = TxtIntervalTime;
    this.TxtTrainArrive = TxtTrainArrive;
    this.TxtTrainID = TxtTrainID;
    this.TxtTrainLeave = TxtTrainLeave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent just supplies layout params, and the attach step
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.train_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainEntryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so on any break id still holds the one that failed;
      // with TxtIntervalTime missing, the message names TxtIntervalTime even if later views are
      // missing too.
      id = R.id.TxtIntervalStationCount;
      TextView TxtIntervalStationCount = ViewBindings.findChildViewById(rootView, id);
      if (TxtIntervalStationCount == null) {
        break missingId;
      }

      id = R.id.TxtIntervalTime;
      TextView TxtIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (TxtIntervalTime == null) {
        break missingId;
      }

      id = R.id.TxtTrainArrive;
      TextView TxtTrainArrive = ViewBindings.findChildViewById(rootView, id);
      if (TxtTrainArrive == null) {
        break missingId;
      }

      id = R.id.TxtTrainID;
      TextView TxtTrainID = ViewBindings.findChildViewById(rootView, id);
      if (TxtTrainID == null) {
        break missingId;
      }

      id = R.id.TxtTrainLeave;
      TextView TxtTrainLeave = ViewBindings.findChildViewById(rootView, id);
      if (TxtTrainLeave == null) {
        break missingId;
      }

      // All five views are non-null at this point, which matches the @NonNull fields.
      return new TrainEntryBinding((LinearLayoutCompat) rootView, TxtIntervalStationCount,
          TxtIntervalTime, TxtTrainArrive, TxtTrainID, TxtTrainLeave);
    }
    // Turns the stored id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
