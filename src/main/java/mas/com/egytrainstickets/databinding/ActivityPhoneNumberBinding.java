/*
 * Wraps the phone-number screen's view tree so that its root ConstraintLayout, button and text
 * field are reached through fields rather than repeated lookups. Both inflate overloads end in
 * bind, which finds each required child in turn. It then either builds the binding or throws,
 * naming the first view it could not find.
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

import mas.com.egytrainstickets.R;

public final class ActivityPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOtp;

  @NonNull
  public final EditText etPhoneNumber;

  private ActivityPhoneNumberBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonOtp,
      @NonNull EditText etPhoneNumber) {
    this.rootView = rootView;
    this.buttonOtp = buttonOtp;
    this.etPhoneNumber = etPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the root is added by hand below when
    // attachToParent is true, so that flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a failed one still identifies the missing view: if only
    // etPhoneNumber is absent, id is R.id.etPhoneNumber when the block is left.
    int id;
    missingId: {
      id = R.id.buttonOtp;
      Button buttonOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonOtp == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      return new ActivityPhoneNumberBinding((ConstraintLayout) rootView, buttonOtp, etPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
