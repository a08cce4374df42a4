/*
 * Binds the activity_train_path_map layout to three Buttons and an AutoCompleteTextView under a
 * LinearLayout root. Either inflate overload creates the tree and passes its root to bind. bind
 * checks the four ids in order and throws a NullPointerException naming the first one missing, so
 * an instance exists only when all four views are present.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class ActivityTrainPathMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnMapType;

  @NonNull
  public final Button BtnTrainIdSearchMap;

  @NonNull
  public final Button BtnTxtTrainIdClearMap;

  /**
   * Typed as AutoCompleteTextView, so callers can set its adapter and threshold without casting.
   */
  @NonNull
  public final AutoCompleteTextView TxtAutoTrainIdMap;

  private ActivityTrainPathMapBinding(@NonNull LinearLayout rootView,
      @NonNull Button BtnMapType, @NonNull Button BtnTrainIdSearchMap,
      @NonNull Button BtnTxtTrainIdClearMap, @NonNull AutoCompleteTextView TxtAutoTrainIdMap) {
    this.rootView = rootView;
    this.BtnMapType = BtnMapType;
    this.BtnTrainIdSearchMap = BtnTrainIdSearchMap;
    this.BtnTxtTrainIdClearMap = BtnTxtTrainIdClearMap;
    this.TxtAutoTrainIdMap = TxtAutoTrainIdMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainPathMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainPathMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_train_path_map, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainPathMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Btn_MapType;
      Button BtnMapType = ViewBindings.findChildViewById(rootView, id);
      if (BtnMapType == null) {
        break missingId;
      }

      id = R.id.Btn_train_Id_Search_map;
      Button BtnTrainIdSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (BtnTrainIdSearchMap == null) {
        break missingId;
      }

      id = R.id.Btn_txtTrainIdClear_map;
      Button BtnTxtTrainIdClearMap = ViewBindings.findChildViewById(rootView, id);
      if (BtnTxtTrainIdClearMap == null) {
        break missingId;
      }

      id = R.id.Txt_autoTrainId_map;
      // A view with this id that is not an AutoCompleteTextView throws ClassCastException at this
      // assignment rather than reaching the null check.
      AutoCompleteTextView TxtAutoTrainIdMap = ViewBindings.findChildViewById(rootView, id);
      if (TxtAutoTrainIdMap == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new ActivityTrainPathMapBinding((LinearLayout) rootView, BtnMapType,
          BtnTrainIdSearchMap, BtnTxtTrainIdClearMap, TxtAutoTrainIdMap);
    }
    // Example: if Btn_txtTrainIdClear_map is missing, the message names it and Txt_autoTrainId_map
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
