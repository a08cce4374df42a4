/*
 * Binds the item_text_message layout, a ConstraintLayout root, to typed references for three
 * TextViews and one LinearLayout. It also exposes the root a second time as MsgConstraintsLayout.
 * Both inflate overloads build the tree and hand it to bind. bind checks TxtDateTime, TxtMsg,
 * TxtUserName and message_root in that order and stops at the first one that is missing. It then
 * throws with that id's resource name, so a binding always holds all four children.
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

import mas.com.egytrainstickets.R;

public final class ItemTextMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind assigns the cast root to
   * it.
   */
  @NonNull
  public final ConstraintLayout MsgConstraintsLayout;

  @NonNull
  public final TextView TxtDateTime;

  @NonNull
  public final TextView TxtMsg;

  @NonNull
  public final TextView TxtUserName;

  @NonNull
  public final LinearLayout messageRoot;

  private ItemTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout MsgConstraintsLayout, @NonNull TextView TxtDateTime,
      @NonNull TextView TxtMsg, @NonNull TextView TxtUserName,
      @NonNull LinearLayout messageRoot) {
    this.rootView = rootView;
    this.MsgConstraintsLayout = MsgConstraintsLayout;
    this.TxtDateTime = TxtDateTime;
    this.TxtMsg = TxtMsg;
    this.TxtUserName = TxtUserName;
    this.messageRoot = messageRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the message item's root, not the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_text_message, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextMessageBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // The root is taken as this child without any id lookup, so no missing-view error can come
      // from it; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout MsgConstraintsLayout = (ConstraintLayout) rootView;

      id = R.id.TxtDateTime;
      TextView TxtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (TxtDateTime == null) {
        break missingId;
      }

      id = R.id.TxtMsg;
      // Lookups stop at the first failure; for example, if TxtMsg is missing, TxtUserName and
      // message_root are never searched and the error names TxtMsg.
      TextView TxtMsg = ViewBindings.findChildViewById(rootView, id);
      if (TxtMsg == null) {
        break missingId;
      }

      id = R.id.TxtUserName;
      TextView TxtUserName = ViewBindings.findChildViewById(rootView, id);
      if (TxtUserName == null) {
        break missingId;
      }

      id = R.id.message_root;
      // The message_root id is stored in the messageRoot field.
      LinearLayout messageRoot = ViewBindings.findChildViewById(rootView, id);
      if (messageRoot == null) {
        break missingId;
      }

      return new ItemTextMessageBinding((ConstraintLayout) rootView, MsgConstraintsLayout,
          TxtDateTime, TxtMsg, TxtUserName, messageRoot);
    }
    // id holds the last id assigned before the break, which is the id of the first child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
