/*
 * Binds the activity_station_train_search layout under a ConstraintLayout root. It binds two
 * Buttons, a ProgressBar, a ListView, an AutoCompleteTextView, three LinearLayout containers and
 * an AdView. bind resolves the nine ids in the order they are written and only then calls the
 * private constructor, so every public field is non-null once an instance exists. Either inflate
 * overload creates the tree and delegates to bind. bind on its own can wrap a tree inflated
 * elsewhere, provided its root is a ConstraintLayout and all nine ids are present.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import mas.com.egytrainstickets.R;

public final class ActivityStationTrainSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button BtnStationNameSearch;

  @NonNull
  public final Button BtnTxtStationNameClear;

  @NonNull
  public final ProgressBar LStprogressBar;

  @NonNull
  public final ListView LstStationTrains;

  @NonNull
  public final AutoCompleteTextView TxtAutoStationName;

  /**
   * The three LinearLayout fields are bound even though they are containers, so removing or
   * renaming their ids in the layout makes bind fail just as a missing button would.
   */
  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  /**
   * Typed as the ads library's AdView, so callers can use its ad methods without casting.
   */
  @NonNull
  public final AdView stationTrainAdView;

  private ActivityStationTrainSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button BtnStationNameSearch, @NonNull Button BtnTxtStationNameClear,
      @NonNull ProgressBar LStprogressBar, @NonNull ListView LstStationTrains,
      @NonNull AutoCompleteTextView TxtAutoStationName, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout13,
      @NonNull AdView stationTrainAdView) {
    this.rootView = rootView;
    this.BtnStationNameSearch = BtnStationNameSearch;
    this.BtnTxtStationNameClear = BtnTxtStationNameClear;
    this.LStprogressBar = LStprogressBar;
    this.LstStationTrains = LstStationTrains;
    this.TxtAutoStationName = TxtAutoStationName;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.stationTrainAdView = stationTrainAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationTrainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationTrainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_station_train_search, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationTrainSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Btn_station_namesearch;
      Button BtnStationNameSearch = ViewBindings.findChildViewById(rootView, id);
      if (BtnStationNameSearch == null) {
        break missingId;
      }

      id = R.id.Btn_txtStationNameClear;
      Button BtnTxtStationNameClear = ViewBindings.findChildViewById(rootView, id);
      if (BtnTxtStationNameClear == null) {
        break missingId;
      }

      id = R.id.LS_progressBar;
      // If a view with this id exists but is not a ProgressBar, the assignment throws
      // ClassCastException rather than reaching the null check.
      ProgressBar LStprogressBar = ViewBindings.findChildViewById(rootView, id);
      if (LStprogressBar == null) {
        break missingId;
      }

      id = R.id.Lst_StationTrains;
      ListView LstStationTrains = ViewBindings.findChildViewById(rootView, id);
      if (LstStationTrains == null) {
        break missingId;
      }

      id = R.id.Txt_autoStationName;
      AutoCompleteTextView TxtAutoStationName = ViewBindings.findChildViewById(rootView, id);
      if (TxtAutoStationName == null) {
        break missingId;
      }

      // The plain container lookups stop binding in the same way as the interactive views when
      // absent.
      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.Station_Train_adView;
      AdView stationTrainAdView = ViewBindings.findChildViewById(rootView, id);
      if (stationTrainAdView == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a root of another class throws
      // ClassCastException here.
      return new ActivityStationTrainSearchBinding((ConstraintLayout) rootView,
          BtnStationNameSearch, BtnTxtStationNameClear, LStprogressBar, LstStationTrains,
          TxtAutoStationName, linearLayout11, linearLayout12, linearLayout13, stationTrainAdView);
    }
    // Example: if linearLayout12 is missing, id holds R.id.linearLayout12 at the break, the
    // message ends with its resource name, and linearLayout13 and Station_Train_adView are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
