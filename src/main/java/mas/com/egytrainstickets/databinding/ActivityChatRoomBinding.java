/*
 * Binds the activity_chat_room layout, keeping a RecyclerView, text input views, buttons and ad
 * containers as final fields next to the ConstraintLayout root. inflate creates the tree and hands
 * its root to bind, which looks up eight children by id in a fixed order and builds the binding
 * only when all are present. A missing child ends binding with a NullPointerException naming that
 * id, and a root that is not a ConstraintLayout fails the cast.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mas.com.egytrainstickets.R;

public final class ActivityChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout AdLinear;

  @NonNull
  public final ImageView BtnSendMsgs;

  @NonNull
  public final FloatingActionButton BtnTopRV;

  @NonNull
  public final RecyclerView ChatRV;

  @NonNull
  public final TextInputEditText TxtInputMsg;

  @NonNull
  public final TextInputLayout TxtLayout;

  @NonNull
  public final FrameLayout adViewChatRoom;

  @NonNull
  public final LinearLayout linearLayout6;

  private ActivityChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout AdLinear, @NonNull ImageView BtnSendMsgs,
      @NonNull FloatingActionButton BtnTopRV, @NonNull RecyclerView ChatRV,
      @NonNull TextInputEditText TxtInputMsg, @NonNull TextInputLayout TxtLayout,
      @NonNull FrameLayout adViewChatRoom, @NonNull LinearLayout linearLayout6) {
    this.rootView = rootView;
    this.AdLinear = AdLinear;
    this.BtnSendMsgs = BtnSendMsgs;
    this.BtnTopRV = BtnTopRV;
    this.ChatRV = ChatRV;
    this.TxtInputMsg = TxtInputMsg;
    this.TxtLayout = TxtLayout;
    this.adViewChatRoom = adViewChatRoom;
    this.linearLayout6 = linearLayout6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means the root handed to bind is the layout's
    // own root in both cases; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block bypasses the constructor; id keeps the value of the last
    // lookup tried, which the error path below turns into a name.
    missingId: {
      id = R.id.AdLinear;
      LinearLayout AdLinear = ViewBindings.findChildViewById(rootView, id);
      if (AdLinear == null) {
        break missingId;
      }

      id = R.id.BtnSendMsgs;
      ImageView BtnSendMsgs = ViewBindings.findChildViewById(rootView, id);
      if (BtnSendMsgs == null) {
        break missingId;
      }

      id = R.id.BtnTopRV;
      FloatingActionButton BtnTopRV = ViewBindings.findChildViewById(rootView, id);
      if (BtnTopRV == null) {
        break missingId;
      }

      id = R.id.ChatRV;
      RecyclerView ChatRV = ViewBindings.findChildViewById(rootView, id);
      if (ChatRV == null) {
        break missingId;
      }

      id = R.id.TxtInputMsg;
      TextInputEditText TxtInputMsg = ViewBindings.findChildViewById(rootView, id);
      if (TxtInputMsg == null) {
        break missingId;
      }

      id = R.id.TxtLayout;
      TextInputLayout TxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (TxtLayout == null) {
        break missingId;
      }

      id = R.id.adViewChatRoom;
      FrameLayout adViewChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (adViewChatRoom == null) {
        break missingId;
      }

      // linearLayout6 is searched among the root's descendants rather than taken from the root, so
      // it is required like the other seven.
      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityChatRoomBinding((ConstraintLayout) rootView, AdLinear, BtnSendMsgs,
          BtnTopRV, ChatRV, TxtInputMsg, TxtLayout, adViewChatRoom, linearLayout6);
    }
    // getResourceName returns the full package, type and entry name, so for a missing TxtLayout
    // the message ends with the name of R.id.TxtLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
