/*
 * Wraps the view tree built from activity_rosi_search: two AutoCompleteTextViews, an ImageView,
 * two Buttons, a ListView, a FrameLayout and two LinearLayouts under a root ConstraintLayout.
 * inflate builds the tree, and bind resolves the nine children in declaration order, stopping at
 * the first absent one. A binding therefore exists only when every listed view was found. It keeps
 * those exact view objects for its whole lifetime.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class ActivityRosiSearchBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which returns it typed as ConstraintLayout rather than
   * as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button BtnClearRosi;

  @NonNull
  public final ImageView BtnRosiSwitch;

  @NonNull
  public final Button BtnSearchRosi;

  @NonNull
  public final LinearLayout BtnsLayout;

  @NonNull
  public final ListView LstRosiTrains;

  @NonNull
  public final FrameLayout adViewRosiSearch;

  @NonNull
  public final AutoCompleteTextView autoCompleteRosiEndStation;

  @NonNull
  public final AutoCompleteTextView autoCompleteRosiStartStation;

  @NonNull
  public final LinearLayout linearLayout5;

  private ActivityRosiSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button BtnClearRosi, @NonNull ImageView BtnRosiSwitch,
      @NonNull Button BtnSearchRosi, @NonNull LinearLayout BtnsLayout,
      @NonNull ListView LstRosiTrains, @NonNull FrameLayout adViewRosiSearch,
      @NonNull AutoCompleteTextView autoCompleteRosiEndStation,
      @NonNull AutoCompleteTextView autoCompleteRosiStartStation,
      @NonNull LinearLayout linearLayout5) {
    this.rootView = rootView;
    this.BtnClearRosi = BtnClearRosi;
    this.BtnRosiSwitch = BtnRosiSwitch;
    this.BtnSearchRosi = BtnSearchRosi;
    this.BtnsLayout = BtnsLayout;
    this.LstRosiTrains = LstRosiTrains;
    this.adViewRosiSearch = adViewRosiSearch;
    this.autoCompleteRosiEndStation = autoCompleteRosiEndStation;
    this.autoCompleteRosiStartStation = autoCompleteRosiStartStation;
    this.linearLayout5 = linearLayout5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRosiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is neither attached nor given a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRosiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached below by addView, so
    // passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_rosi_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRosiSearchBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so its value after a break is the failing view's ID. If only
    // BtnSearchRosi is missing, id ends as R.id.BtnSearchRosi and the last six lookups are
    // skipped.
    int id;
    missingId: {
      id = R.id.BtnClearRosi;
      Button BtnClearRosi = ViewBindings.findChildViewById(rootView, id);
      if (BtnClearRosi == null) {
        break missingId;
      }

      id = R.id.BtnRosiSwitch;
      ImageView BtnRosiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (BtnRosiSwitch == null) {
        break missingId;
      }

      id = R.id.BtnSearchRosi;
      Button BtnSearchRosi = ViewBindings.findChildViewById(rootView, id);
      if (BtnSearchRosi == null) {
        break missingId;
      }

      id = R.id.BtnsLayout;
      LinearLayout BtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (BtnsLayout == null) {
        break missingId;
      }

      id = R.id.LstRosiTrains;
      ListView LstRosiTrains = ViewBindings.findChildViewById(rootView, id);
      if (LstRosiTrains == null) {
        break missingId;
      }

      id = R.id.adViewRosiSearch;
      FrameLayout adViewRosiSearch = ViewBindings.findChildViewById(rootView, id);
      if (adViewRosiSearch == null) {
        break missingId;
      }

      id = R.id.autoCompleteRosiEndStation;
      // findChildViewById takes its return type from this declaration, so a view that has this ID
      // but another class fails here with ClassCastException instead of returning null.
      AutoCompleteTextView autoCompleteRosiEndStation = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteRosiEndStation == null) {
        break missingId;
      }

      id = R.id.autoCompleteRosiStartStation;
      AutoCompleteTextView autoCompleteRosiStartStation = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteRosiStartStation == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // Constructed only after all nine lookups succeed, so no field can be null.
      return new ActivityRosiSearchBinding((ConstraintLayout) rootView, BtnClearRosi, BtnRosiSwitch,
          BtnSearchRosi, BtnsLayout, LstRosiTrains, adViewRosiSearch, autoCompleteRosiEndStation,
          autoCompleteRosiStartStation, linearLayout5);
    }
    // Reached only by a break; the numeric ID is turned into its resource name so the thrown
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
