/*
 * Binds the activity_suggest_page layout to a Button, an AdView and an EditText under a
 * ConstraintLayout root. inflate builds the tree and bind checks the three ids in order, then
 * constructs the binding. If any of them is missing, bind throws a NullPointerException naming the
 * first one absent.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import mas.com.egytrainstickets.R;

public final class ActivitySuggestPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button BtnSend;

  /**
   * Typed as the ads library's AdView, so callers can use it without a cast.
   */
  @NonNull
  public final AdView SuggestAdView;

  @NonNull
  public final EditText SuggestEditText;

  private ActivitySuggestPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button BtnSend,
      @NonNull AdView SuggestAdView, @NonNull EditText SuggestEditText) {
    this.rootView = rootView;
    this.BtnSend = BtnSend;
    this.SuggestAdView = SuggestAdView;
    this.SuggestEditText = SuggestEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no layout params are derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_suggest_page, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Btn_send;
      Button BtnSend = ViewBindings.findChildViewById(rootView, id);
      if (BtnSend == null) {
        break missingId;
      }

      id = R.id.suggest_adView;
      AdView SuggestAdView = ViewBindings.findChildViewById(rootView, id);
      if (SuggestAdView == null) {
        break missingId;
      }

      id = R.id.suggest_editText;
      // Any EditText subclass also satisfies this lookup; an AutoCompleteTextView would do, since
      // it extends EditText.
      EditText SuggestEditText = ViewBindings.findChildViewById(rootView, id);
      if (SuggestEditText == null) {
        break missingId;
      }

      return new ActivitySuggestPageBinding((ConstraintLayout) rootView, BtnSend, SuggestAdView,
          SuggestEditText);
    }
    // Example: if suggest_adView is missing, the message names suggest_adView, and
    // suggest_editText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
