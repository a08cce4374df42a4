/*
 * Wraps the view tree built from activity_quarantine_dates: a root ConstraintLayout holding two
 * CardViews, two ImageViews, two TextViews, a LinearLayout and a FrameLayout. inflate hands the
 * root to bind, which resolves the eight children one after another inside a labelled block. On
 * success the binding is built in one constructor call. If any child is absent, the constructor is
 * skipped and bind ends in a NullPointerException that names the missing view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class ActivityQuarantineDatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other view fields, this is public and final: it is set once in the constructor, so
   * callers read it directly but cannot replace it.
   */
  @NonNull
  public final ImageView ImgSea;

  @NonNull
  public final ImageView ImgUpper;

  @NonNull
  public final LinearLayout QuarantineLayout;

  @NonNull
  public final FrameLayout QuarntineAdLayout;

  @NonNull
  public final CardView SeaCard;

  @NonNull
  public final TextView TxtSea;

  @NonNull
  public final CardView UpperEgyCard;

  @NonNull
  public final TextView textView3;

  private ActivityQuarantineDatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImgSea, @NonNull ImageView ImgUpper,
      @NonNull LinearLayout QuarantineLayout, @NonNull FrameLayout QuarntineAdLayout,
      @NonNull CardView SeaCard, @NonNull TextView TxtSea, @NonNull CardView UpperEgyCard,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.ImgSea = ImgSea;
    this.ImgUpper = ImgUpper;
    this.QuarantineLayout = QuarantineLayout;
    this.QuarntineAdLayout = QuarntineAdLayout;
    this.SeaCard = SeaCard;
    this.TxtSea = TxtSea;
    this.UpperEgyCard = UpperEgyCard;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuarantineDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuarantineDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true, the root is added to parent
    // afterward, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_quarantine_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuarantineDatesBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so after a break id holds the ID that failed. With
    // ImgSea and ImgUpper present but QuarantineLayout absent, the reported ID is
    // R.id.QuarantineLayout, and the later five views are never searched for.
    int id;
    missingId: {
      id = R.id.ImgSea;
      ImageView ImgSea = ViewBindings.findChildViewById(rootView, id);
      if (ImgSea == null) {
        break missingId;
      }

      id = R.id.ImgUpper;
      ImageView ImgUpper = ViewBindings.findChildViewById(rootView, id);
      if (ImgUpper == null) {
        break missingId;
      }

      id = R.id.QuarantineLayout;
      LinearLayout QuarantineLayout = ViewBindings.findChildViewById(rootView, id);
      if (QuarantineLayout == null) {
        break missingId;
      }

      id = R.id.QuarntineAdLayout;
      FrameLayout QuarntineAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (QuarntineAdLayout == null) {
        break missingId;
      }

      id = R.id.SeaCard;
      CardView SeaCard = ViewBindings.findChildViewById(rootView, id);
      if (SeaCard == null) {
        break missingId;
      }

      id = R.id.TxtSea;
      TextView TxtSea = ViewBindings.findChildViewById(rootView, id);
      if (TxtSea == null) {
        break missingId;
      }

      id = R.id.UpperEgyCard;
      CardView UpperEgyCard = ViewBindings.findChildViewById(rootView, id);
      if (UpperEgyCard == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other view type.
      return new ActivityQuarantineDatesBinding((ConstraintLayout) rootView, ImgSea, ImgUpper,
          QuarantineLayout, QuarntineAdLayout, SeaCard, TxtSea, UpperEgyCard, textView3);
    }
    // Reached only through a break; getResourceName turns the failing ID into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
