/*
 * Binds station_train_stop_entry, a LinearLayout row with five TextViews: TxtFromStation,
 * TxtToStation, TxtTrainId, TxtTrainStopTime and TxtTrainType. The inflate overloads create the
 * row and optionally attach it. bind then resolves each child in a fixed order and builds the
 * object only when all five exist. A failed lookup throws a NullPointerException whose message
 * carries the resource name of the first missing view in that order.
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

public final class StationTrainStopEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtFromStation;

  @NonNull
  public final TextView TxtToStation;

  @NonNull
  public final TextView TxtTrainId;

  @NonNull
  public final TextView TxtTrainStopTime;

  @NonNull
  public final TextView TxtTrainType;

  private StationTrainStopEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TxtFromStation, @NonNull TextView TxtToStation,
      @NonNull TextView TxtTrainId, @NonNull TextView TxtTrainStopTime,
      @NonNull TextView TxtTrainType) {
    this.rootView = rootView;
    this.TxtFromStation = TxtFromStation;
    this.TxtToStation = TxtToStation;
    this.TxtTrainId = TxtTrainId;
    this.TxtTrainStopTime = TxtTrainStopTime;
    this.TxtTrainType = TxtTrainType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationTrainStopEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationTrainStopEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and is skipped when
    // attachToParent is false, which is also the only case where parent may be null.
    View root = inflater.inflate(R.layout.station_train_stop_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationTrainStopEntryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; if TxtTrainId and TxtTrainType were both
      // missing, id would stop at R.id.TxtTrainId and only that one would be reported.
      id = R.id.TxtFromStation;
      TextView TxtFromStation = ViewBindings.findChildViewById(rootView, id);
      if (TxtFromStation == null) {
        break missingId;
      }

      id = R.id.TxtToStation;
      TextView TxtToStation = ViewBindings.findChildViewById(rootView, id);
      if (TxtToStation == null) {
        break missingId;
      }

      id = R.id.TxtTrainId;
      TextView TxtTrainId = ViewBindings.findChildViewById(rootView, id);
      if (TxtTrainId == null) {
        break missingId;
      }

      id = R.id.TxtTrainStopTime;
      TextView TxtTrainStopTime = ViewBindings.findChildViewById(rootView, id);
      if (TxtTrainStopTime == null) {
        break missingId;
      }

      id = R.id.TxtTrainType;
      TextView TxtTrainType = ViewBindings.findChildViewById(rootView, id);
      if (TxtTrainType == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to hold.
      return new StationTrainStopEntryBinding((LinearLayout) rootView, TxtFromStation, TxtToStation,
          TxtTrainId, TxtTrainStopTime, TxtTrainType);
    }
    // getResourceName yields a name of the form package:id/entry, so the message reads as the
    // fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
