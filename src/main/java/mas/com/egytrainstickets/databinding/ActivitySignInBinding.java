/*
 * Wraps the view tree built from activity_sign_in: a root ConstraintLayout containing a
 * LinearLayout, a Play services SignInButton and two TextViews. inflate builds the tree, and bind
 * looks up the four children in order. It builds the binding only when all four are found, and
 * otherwise throws with the missing view's name.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;

import mas.com.egytrainstickets.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout SignInLayout;

  /**
   * Typed as SignInButton, so the layout element with this ID must be of that class for the lookup
   * in bind to succeed.
   */
  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout SignInLayout, @NonNull SignInButton signInButton,
      @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.SignInLayout = SignInLayout;
    this.signInButton = signInButton;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the tree detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; the addView below does that, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so that the failure path can name it; if textView4 is missing,
    // id is R.id.textView4 at the break.
    int id;
    missingId: {
      id = R.id.SignInLayout;
      LinearLayout SignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (SignInLayout == null) {
        break missingId;
      }

      id = R.id.signInButton;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new ActivitySignInBinding((ConstraintLayout) rootView, SignInLayout, signInButton,
          textView4, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
