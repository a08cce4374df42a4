/*
 * Wraps the root of the fragment_chat_rules layout, a ScrollView with no child views exposed, in a
 * ViewBinding object. The inflate overloads build the tree and pass it to bind, which only rejects
 * a null root and casts it.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mas.com.egytrainstickets.R;

public final class FragmentChatRulesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentChatRulesBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the ScrollView itself, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_chat_rules, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, since it receives addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRulesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a ScrollView makes this cast throw ClassCastException.
    return new FragmentChatRulesBinding((ScrollView) rootView);
  }
}
