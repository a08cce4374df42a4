/*
 * Binds the activity_chat_fragments layout. inflate builds the view tree, then bind looks up the
 * ad FrameLayout, TabLayout and ViewPager2 by id and stores them with the root in final fields. A
 * binding is only returned when every required child is found; otherwise bind throws with the
 * resource name of the first absent id. The linearLayout8 field holds the root itself rather than
 * a child.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mas.com.egytrainstickets.R;

public final class ActivityChatFragmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewChatActivity;

  @NonNull
  public final TabLayout chatTabLayout;

  @NonNull
  public final ViewPager2 chatViewPager;

  @NonNull
  public final ConstraintLayout linearLayout8;

  private ActivityChatFragmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewChatActivity, @NonNull TabLayout chatTabLayout,
      @NonNull ViewPager2 chatViewPager, @NonNull ConstraintLayout linearLayout8) {
    this.rootView = rootView;
    this.adViewChatActivity = adViewChatActivity;
    this.chatTabLayout = chatTabLayout;
    this.chatViewPager = chatViewPager;
    this.linearLayout8 = linearLayout8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are built for it; attaching happens by
    // addView below, so bind always sees the inflated root, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_fragments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatFragmentsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break out of this block skips the constructor and falls through to the error path with id
    // still set to the lookup that failed; lookups run in field order, so the first missing view
    // is the one reported.
    missingId: {
      id = R.id.adViewChatActivity;
      FrameLayout adViewChatActivity = ViewBindings.findChildViewById(rootView, id);
      if (adViewChatActivity == null) {
        break missingId;
      }

      id = R.id.chat_tab_layout;
      TabLayout chatTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatTabLayout == null) {
        break missingId;
      }

      id = R.id.chat_view_pager;
      ViewPager2 chatViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chatViewPager == null) {
        break missingId;
      }

      ConstraintLayout linearLayout8 = (ConstraintLayout) rootView;

      return new ActivityChatFragmentsBinding((ConstraintLayout) rootView, adViewChatActivity,
          chatTabLayout, chatViewPager, linearLayout8);
    }
    // For example, if chat_view_pager is absent, id holds R.id.chat_view_pager and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
