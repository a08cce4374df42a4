/*
 * Binds the chat_train_item layout, a ConstraintLayout root with a single TxtChatTrain TextView,
 * to a ViewBinding object. Both inflate overloads build the tree and delegate to bind. bind either
 * returns a binding whose text view is non-null or throws a NullPointerException that names the
 * missing id.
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

public final class ChatTrainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TxtChatTrain;

  private ChatTrainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TxtChatTrain) {
    this.rootView = rootView;
    this.TxtChatTrain = TxtChatTrain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the inflated root as the return value, so bind receives
    // the item rather than the parent container.
    View root = inflater.inflate(R.layout.chat_train_item, parent, false);
    if (attachToParent) {
      // Callers that ask to attach must pass a non-null parent; addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTrainItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.TxtChatTrain;
      TextView TxtChatTrain = ViewBindings.findChildViewById(rootView, id);
      if (TxtChatTrain == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ChatTrainItemBinding((ConstraintLayout) rootView, TxtChatTrain);
    }
    // This line is reached only when the lookup of TxtChatTrain returned null, so id is that
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
