/*
 * Binds the activity_chat_rooms_list layout, which holds a RecyclerView and an ad FrameLayout
 * under a ConstraintLayout root. inflate builds the tree detached and passes its root to bind;
 * bind finds both children by id and returns a binding only when both exist, throwing with the
 * missing id's name otherwise. linearLayout10 is the root itself, so it and getRoot return the
 * same view.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class ActivityChatRoomsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ChatTrainsRV;

  @NonNull
  public final FrameLayout adViewChatRoomsList;

  @NonNull
  public final ConstraintLayout linearLayout10;

  private ActivityChatRoomsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ChatTrainsRV, @NonNull FrameLayout adViewChatRoomsList,
      @NonNull ConstraintLayout linearLayout10) {
    this.rootView = rootView;
    this.ChatTrainsRV = ChatTrainsRV;
    this.adViewChatRoomsList = adViewChatRoomsList;
    this.linearLayout10 = linearLayout10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, which keeps the returned
    // view identical to the layout's root; it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_chat_rooms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomsListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The checks run the RecyclerView first, so if both children were absent the error names
    // ChatTrainsRV; any break leaves id at the failed lookup.
    missingId: {
      id = R.id.ChatTrainsRV;
      RecyclerView ChatTrainsRV = ViewBindings.findChildViewById(rootView, id);
      if (ChatTrainsRV == null) {
        break missingId;
      }

      id = R.id.adViewChatRoomsList;
      FrameLayout adViewChatRoomsList = ViewBindings.findChildViewById(rootView, id);
      if (adViewChatRoomsList == null) {
        break missingId;
      }

      // No lookup is needed here: the root is reused and cast, so this step cannot report a
      // missing id.
      ConstraintLayout linearLayout10 = (ConstraintLayout) rootView;

      return new ActivityChatRoomsListBinding((ConstraintLayout) rootView, ChatTrainsRV,
          adViewChatRoomsList, linearLayout10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
