/*
 * Wraps the view tree built from activity_single_normal_train: a root ConstraintLayout, a
 * ListView, three TextViews and a FrameLayout. bind takes the root itself as LaySnack without a
 * lookup, then finds the other five views in order and throws for the first one absent. The
 * constructor is private, so every binding goes through bind and its checks.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class ActivitySingleNormalTrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView and getRoot, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout LaySnack;

  @NonNull
  public final ListView LstIntervalStation;

  @NonNull
  public final TextView TxtStationNoIntervals;

  @NonNull
  public final TextView TxtTrainId;

  @NonNull
  public final TextView TxtTrainNotes;

  @NonNull
  public final FrameLayout adViewSingleNormal;

  private ActivitySingleNormalTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LaySnack, @NonNull ListView LstIntervalStation,
      @NonNull TextView TxtStationNoIntervals, @NonNull TextView TxtTrainId,
      @NonNull TextView TxtTrainNotes, @NonNull FrameLayout adViewSingleNormal) {
    this.rootView = rootView;
    this.LaySnack = LaySnack;
    this.LstIntervalStation = LstIntervalStation;
    this.TxtStationNoIntervals = TxtStationNoIntervals;
    this.TxtTrainId = TxtTrainId;
    this.TxtTrainNotes = TxtTrainNotes;
    this.adViewSingleNormal = adViewSingleNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleNormalTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleNormalTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; passing true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_single_normal_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleNormalTrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // LaySnack is the root layout itself
      ConstraintLayout laySnack = (ConstraintLayout) rootView;

      // LaySnack cannot trigger the missing-ID path because it is never searched for, so the first
      // ID that can be reported is R.id.LstIntervalStation.
      id = R.id.LstIntervalStation;
      ListView LstIntervalStation = ViewBindings.findChildViewById(rootView, id);
      if (LstIntervalStation == null) {
        break missingId;
      }

      id = R.id.TxtStationNoIntervals;
      TextView TxtStationNoIntervals = ViewBindings.findChildViewById(rootView, id);
      if (TxtStationNoIntervals == null) {
        break missingId;
      }

      id = R.id.TxtTrainId;
      TextView TxtTrainId = ViewBindings.findChildViewById(rootView, id);
      if (TxtTrainId == null) {
        break missingId;
      }

      id = R.id.TxtTrainNotes;
      TextView TxtTrainNotes = ViewBindings.findChildViewById(rootView, id);
      if (TxtTrainNotes == null) {
        break missingId;
      }

      // id is reassigned before each lookup; if only adViewSingleNormal is missing, the break
      // leaves id at R.id.adViewSingleNormal, and that is the name reported.
      id = R.id.adViewSingleNormal;
      FrameLayout adViewSingleNormal = ViewBindings.findChildViewById(rootView, id);
      if (adViewSingleNormal == null) {
        break missingId;
      }

      // rootView is cast twice, once at the top of the block for laySnack and once here; a root of
      // another type therefore fails at the first cast, before any lookup runs.
      return new ActivitySingleNormalTrainBinding((ConstraintLayout) rootView, laySnack,
          LstIntervalStation, TxtStationNoIntervals, TxtTrainId, TxtTrainNotes, adViewSingleNormal);
    }
    // Runs only after a break; the thrown NullPointerException carries the resource name of the
    // one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
