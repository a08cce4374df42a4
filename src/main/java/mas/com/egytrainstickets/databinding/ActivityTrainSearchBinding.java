/*
 * Binds the activity_train_search layout under a LinearLayout root. It binds an ImageButton, three
 * Buttons, a ListView and a FrameLayout container. inflate builds the tree and hands it to bind,
 * which resolves the six ids in order and constructs the binding only when every one is found. A
 * missing id makes bind throw a NullPointerException whose message carries that id's resource
 * name.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class ActivityTrainSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, which extends ImageView and not Button, so the layout must declare this
   * view as an ImageButton or one of its subclasses.
   */
  @NonNull
  public final ImageButton BtnExchange;

  @NonNull
  public final Button BtnFromStation;

  @NonNull
  public final Button BtnMainSearch;

  @NonNull
  public final Button BtnToStation;

  @NonNull
  public final ListView LstTrains;

  /**
   * Typed as a plain FrameLayout container, not an ad view class.
   */
  @NonNull
  public final FrameLayout SearchAdView;

  private ActivityTrainSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton BtnExchange, @NonNull Button BtnFromStation,
      @NonNull Button BtnMainSearch, @NonNull Button BtnToStation, @NonNull ListView LstTrains,
      @NonNull FrameLayout SearchAdView) {
    this.rootView = rootView;
    this.BtnExchange = BtnExchange;
    this.BtnFromStation = BtnFromStation;
    this.BtnMainSearch = BtnMainSearch;
    this.BtnToStation = BtnToStation;
    this.LstTrains = LstTrains;
    this.SearchAdView = SearchAdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own root; attaching is done below if
    // requested.
    View root = inflater.inflate(R.layout.activity_train_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Btn_Exchange;
      ImageButton BtnExchange = ViewBindings.findChildViewById(rootView, id);
      if (BtnExchange == null) {
        break missingId;
      }

      id = R.id.Btn_FromStation;
      Button BtnFromStation = ViewBindings.findChildViewById(rootView, id);
      if (BtnFromStation == null) {
        break missingId;
      }

      id = R.id.Btn_mainSearch;
      Button BtnMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (BtnMainSearch == null) {
        break missingId;
      }

      id = R.id.Btn_ToStation;
      Button BtnToStation = ViewBindings.findChildViewById(rootView, id);
      if (BtnToStation == null) {
        break missingId;
      }

      id = R.id.Lst_Trains;
      ListView LstTrains = ViewBindings.findChildViewById(rootView, id);
      if (LstTrains == null) {
        break missingId;
      }

      id = R.id.search_adView;
      FrameLayout SearchAdView = ViewBindings.findChildViewById(rootView, id);
      if (SearchAdView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six lookups succeed; any other root class
      // throws ClassCastException here.
      return new ActivityTrainSearchBinding((LinearLayout) rootView, BtnExchange, BtnFromStation,
          BtnMainSearch, BtnToStation, LstTrains, SearchAdView);
    }
    // Example: if Btn_mainSearch is absent, id holds R.id.Btn_mainSearch at the break and the
    // message ends with its name. Btn_ToStation, Lst_Trains and search_adView are then never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
