/*
 * Binds ticket_price_entry, a LinearLayout row with three TextViews: TxtTktTrainPrice,
 * TxtTktWindowPrice and TxtTrainIDPrice. inflate creates the row and passes it to bind. bind
 * checks the three children in order and throws a NullPointerException naming the first absent
 * one, so only a fully resolved row yields an instance.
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

public final class TicketPriceEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view fields are public and final: callers write to these views directly, and the
   * references stay fixed for the binding's life.
   */
  @NonNull
  public final TextView TxtTktTrainPrice;

  @NonNull
  public final TextView TxtTktWindowPrice;

  @NonNull
  public final TextView TxtTrainIDPrice;

  private TicketPriceEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TxtTktTrainPrice, @NonNull TextView TxtTktWindowPrice,
      @NonNull TextView TxtTrainIDPrice) {
    this.rootView = rootView;
    this.TxtTktTrainPrice = TxtTktTrainPrice;
    this.TxtTktWindowPrice = TxtTktWindowPrice;
    this.TxtTrainIDPrice = TxtTrainIDPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketPriceEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketPriceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view; addView then attaches it
    // only when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.ticket_price_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketPriceEntryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.TxtTktTrainPrice;
      TextView TxtTktTrainPrice = ViewBindings.findChildViewById(rootView, id);
      if (TxtTktTrainPrice == null) {
        break missingId;
      }

      id = R.id.TxtTktWindowPrice;
      TextView TxtTktWindowPrice = ViewBindings.findChildViewById(rootView, id);
      if (TxtTktWindowPrice == null) {
        break missingId;
      }

      // This id is checked last, so a break here means both price views were already found.
      id = R.id.TxtTrainIDPrice;
      TextView TxtTrainIDPrice = ViewBindings.findChildViewById(rootView, id);
      if (TxtTrainIDPrice == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the root is cast to
      // LinearLayout.
      return new TicketPriceEntryBinding((LinearLayout) rootView, TxtTktTrainPrice,
          TxtTktWindowPrice, TxtTrainIDPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
