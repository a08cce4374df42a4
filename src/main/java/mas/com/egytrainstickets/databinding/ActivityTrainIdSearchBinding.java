/*
 * Binds the activity_train_id_search layout under a ConstraintLayout root. It binds two Buttons, a
 * ListView, an AutoCompleteTextView, two TextViews, a FrameLayout and two LinearLayout containers.
 * Either inflate overload creates the tree and calls bind. bind resolves the nine ids in a fixed
 * order and builds the instance only when all resolve, so no public field is ever null. The first
 * id that cannot be found ends binding with a NullPointerException carrying that id's resource
 * name.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class ActivityTrainIdSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button BtnTrainIdSearch;

  @NonNull
  public final Button BtnTxtTrainIdClear;

  @NonNull
  public final ListView LstViewStations;

  @NonNull
  public final AutoCompleteTextView TxtAutoTrainId;

  @NonNull
  public final TextView TxtTrainNotes;

  @NonNull
  public final TextView TxtTrainType;

  /**
   * Typed as a FrameLayout container, not an ad view class, so only FrameLayout methods are
   * available on it.
   */
  @NonNull
  public final FrameLayout adViewTrainIdSearch;

  /**
   * The two LinearLayout fields are required as well, so dropping either id from the layout makes
   * bind throw.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout9;

  private ActivityTrainIdSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button BtnTrainIdSearch, @NonNull Button BtnTxtTrainIdClear,
      @NonNull ListView LstViewStations, @NonNull AutoCompleteTextView TxtAutoTrainId,
      @NonNull TextView TxtTrainNotes, @NonNull TextView TxtTrainType,
      @NonNull FrameLayout adViewTrainIdSearch, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout9) {
    this.rootView = rootView;
    this.BtnTrainIdSearch = BtnTrainIdSearch;
    this.BtnTxtTrainIdClear = BtnTxtTrainIdClear;
    this.LstViewStations = LstViewStations;
    this.TxtAutoTrainId = TxtAutoTrainId;
    this.TxtTrainNotes = TxtTrainNotes;
    this.TxtTrainType = TxtTrainType;
    this.adViewTrainIdSearch = adViewTrainIdSearch;
    this.linearLayout7 = linearLayout7;
    this.linearLayout9 = linearLayout9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainIdSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainIdSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's root; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.activity_train_id_search, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainIdSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Btn_train_Id_Search;
      Button BtnTrainIdSearch = ViewBindings.findChildViewById(rootView, id);
      if (BtnTrainIdSearch == null) {
        break missingId;
      }

      id = R.id.Btn_txtTrainIdClear;
      Button BtnTxtTrainIdClear = ViewBindings.findChildViewById(rootView, id);
      if (BtnTxtTrainIdClear == null) {
        break missingId;
      }

      id = R.id.Lst_ViewStations;
      ListView LstViewStations = ViewBindings.findChildViewById(rootView, id);
      if (LstViewStations == null) {
        break missingId;
      }

      id = R.id.Txt_autoTrainId;
      // A view with this id of a class that is not an AutoCompleteTextView throws
      // ClassCastException at this assignment, before the null check.
      AutoCompleteTextView TxtAutoTrainId = ViewBindings.findChildViewById(rootView, id);
      if (TxtAutoTrainId == null) {
        break missingId;
      }

      id = R.id.Txt_TrainNotes;
      TextView TxtTrainNotes = ViewBindings.findChildViewById(rootView, id);
      if (TxtTrainNotes == null) {
        break missingId;
      }

      id = R.id.Txt_TrainType;
      TextView TxtTrainType = ViewBindings.findChildViewById(rootView, id);
      if (TxtTrainType == null) {
        break missingId;
      }

      id = R.id.adViewTrainIdSearch;
      FrameLayout adViewTrainIdSearch = ViewBindings.findChildViewById(rootView, id);
      if (adViewTrainIdSearch == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine lookups pass; a different root
      // class throws ClassCastException here.
      return new ActivityTrainIdSearchBinding((ConstraintLayout) rootView, BtnTrainIdSearch,
          BtnTxtTrainIdClear, LstViewStations, TxtAutoTrainId, TxtTrainNotes, TxtTrainType,
          adViewTrainIdSearch, linearLayout7, linearLayout9);
    }
    // Example: if Txt_TrainType is missing, id holds R.id.Txt_TrainType at the break and the
    // message ends with that name. adViewTrainIdSearch, linearLayout7 and linearLayout9 are then
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
