/*
 * Wraps the view tree built from activity_prices: a root ConstraintLayout, an ImageView, two
 * AutoCompleteTextViews and a LinearLayout. inflate builds the tree and passes it to bind, which
 * looks up the four children in a fixed order and stops at the first one that is absent. The
 * binding keeps each found view in a final field, so it stays tied to that one tree.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class ActivityPricesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView BtnSwitchPrice;

  @NonNull
  public final AutoCompleteTextView autoCompleteEndPrice;

  @NonNull
  public final AutoCompleteTextView autoCompleteStartPrice;

  @NonNull
  public final LinearLayout linearLayoutprice;

  private ActivityPricesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView BtnSwitchPrice, @NonNull AutoCompleteTextView autoCompleteEndPrice,
      @NonNull AutoCompleteTextView autoCompleteStartPrice,
      @NonNull LinearLayout linearLayoutprice) {
    this.rootView = rootView;
    this.BtnSwitchPrice = BtnSwitchPrice;
    this.autoCompleteEndPrice = autoCompleteEndPrice;
    this.autoCompleteStartPrice = autoCompleteStartPrice;
    this.linearLayoutprice = linearLayoutprice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPricesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPricesBinding bind(@NonNull View rootView) {
    // Lookups run BtnSwitchPrice, autoCompleteEndPrice, autoCompleteStartPrice, linearLayoutprice;
    // if the first two are both missing, id stops at R.id.BtnSwitchPrice, so only that one is
    // reported.
    int id;
    missingId: {
      id = R.id.BtnSwitchPrice;
      ImageView BtnSwitchPrice = ViewBindings.findChildViewById(rootView, id);
      if (BtnSwitchPrice == null) {
        break missingId;
      }

      id = R.id.autoCompleteEndPrice;
      AutoCompleteTextView autoCompleteEndPrice = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteEndPrice == null) {
        break missingId;
      }

      id = R.id.autoCompleteStartPrice;
      AutoCompleteTextView autoCompleteStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteStartPrice == null) {
        break missingId;
      }

      id = R.id.linearLayoutprice;
      LinearLayout linearLayoutprice = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutprice == null) {
        break missingId;
      }

      return new ActivityPricesBinding((ConstraintLayout) rootView, BtnSwitchPrice,
          autoCompleteEndPrice, autoCompleteStartPrice, linearLayoutprice);
    }
    // Turns the numeric ID into its resource name for the message; this runs only after a break,
    // never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
