/*
 * Binds the chat_line_item layout, a ConstraintLayout root holding one TextView, TxtChatLine, to a
 * ViewBinding object. Inflation always ends in bind, which finds that text view by id and casts
 * the root. If the child is absent, bind throws a NullPointerException carrying the child's
 * resource name instead of returning a partial binding.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class ChatLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TxtChatLine;

  private ChatLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TxtChatLine) {
    this.rootView = rootView;
    this.TxtChatLine = TxtChatLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so that the returned view is the item's own root, not the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.chat_line_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLineItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.TxtChatLine;
      TextView TxtChatLine = ViewBindings.findChildViewById(rootView, id);
      if (TxtChatLine == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ChatLineItemBinding((ConstraintLayout) rootView, TxtChatLine);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows which
    // child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
