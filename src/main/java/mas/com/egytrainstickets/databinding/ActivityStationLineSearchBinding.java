/*
 * Binds the activity_station_line_search views under a LinearLayout root: an AutoCompleteTextView,
 * an ImageButton, a Button, an AdView and a TextView. Either inflate overload produces the root
 * and calls bind, which checks the five ids in order and constructs the binding once all of them
 * resolve. Any absent id aborts binding with a NullPointerException carrying its resource name, so
 * the layout must contain every one of these views.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import mas.com.egytrainstickets.R;

public final class ActivityStationLineSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView AutoStationTitle;

  @NonNull
  public final ImageButton BtnDel;

  @NonNull
  public final Button BtnSrchLines;

  /**
   * Typed as the Google Mobile Ads AdView, so callers can call its ad methods directly with no
   * cast.
   */
  @NonNull
  public final AdView StationLineadView;

  @NonNull
  public final TextView TxtStationLines;

  private ActivityStationLineSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView AutoStationTitle, @NonNull ImageButton BtnDel,
      @NonNull Button BtnSrchLines, @NonNull AdView StationLineadView,
      @NonNull TextView TxtStationLines) {
    this.rootView = rootView;
    this.AutoStationTitle = AutoStationTitle;
    this.BtnDel = BtnDel;
    this.BtnSrchLines = BtnSrchLines;
    this.StationLineadView = StationLineadView;
    this.TxtStationLines = TxtStationLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationLineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationLineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_station_line_search, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationLineSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Auto_Station_Title;
      // The lookup's result type comes from this assignment, so a view with this id but an
      // incompatible class throws ClassCastException instead of returning null.
      AutoCompleteTextView AutoStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (AutoStationTitle == null) {
        break missingId;
      }

      id = R.id.Btn_Del;
      ImageButton BtnDel = ViewBindings.findChildViewById(rootView, id);
      if (BtnDel == null) {
        break missingId;
      }

      id = R.id.Btn_srchLines;
      Button BtnSrchLines = ViewBindings.findChildViewById(rootView, id);
      if (BtnSrchLines == null) {
        break missingId;
      }

      id = R.id.StationLine_adView;
      AdView StationLineadView = ViewBindings.findChildViewById(rootView, id);
      if (StationLineadView == null) {
        break missingId;
      }

      id = R.id.Txt_StationLines;
      TextView TxtStationLines = ViewBindings.findChildViewById(rootView, id);
      if (TxtStationLines == null) {
        break missingId;
      }

      return new ActivityStationLineSearchBinding((LinearLayout) rootView, AutoStationTitle, BtnDel,
          BtnSrchLines, StationLineadView, TxtStationLines);
    }
    // Example: with Btn_srchLines missing, id was last set to R.id.Btn_srchLines, so that name
    // ends the message, and StationLine_adView and Txt_StationLines are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
