/*
 * Binds the listview_header layout, a LinearLayout root holding a single TxtHeader TextView, to a
 * ViewBinding object. Both inflate overloads build the view tree and pass it to bind. bind finds
 * the text view by id and casts the root, returning a binding or throwing a NullPointerException
 * that names the missing header id.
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

public final class ListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtHeader;

  private ListviewHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView TxtHeader) {
    this.rootView = rootView;
    this.TxtHeader = TxtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the LinearLayout as the return value, so bind gets the
    // header root rather than the parent.
    View root = inflater.inflate(R.layout.listview_header, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, since addView
      // is called on the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewHeaderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.TxtHeader;
      TextView TxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (TxtHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ListviewHeaderBinding((LinearLayout) rootView, TxtHeader);
    }
    // Reached only when the TxtHeader lookup failed, so the resource name in the message is that
    // view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
