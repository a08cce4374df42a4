/*
 * Binds the fragment_prefered_cht_rooms layout, a FrameLayout root, to typed references for its
 * FragmentPreferredRoomsRV RecyclerView and its NoPreferredImg ImageView. The inflate overloads
 * build the tree and pass it to bind. bind looks for the RecyclerView first and the image second.
 * A binding is returned only when both are found; otherwise bind throws a NullPointerException
 * naming the first child that is missing.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class FragmentPreferedChtRoomsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView FragmentPreferredRoomsRV;

  @NonNull
  public final ImageView NoPreferredImg;

  private FragmentPreferedChtRoomsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView FragmentPreferredRoomsRV, @NonNull ImageView NoPreferredImg) {
    this.rootView = rootView;
    this.FragmentPreferredRoomsRV = FragmentPreferredRoomsRV;
    this.NoPreferredImg = NoPreferredImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferedChtRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferedChtRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return this layout's root and not the parent, so bind
    // casts the right view.
    View root = inflater.inflate(R.layout.fragment_prefered_cht_rooms, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferedChtRoomsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.FragmentPreferredRoomsRV;
      RecyclerView FragmentPreferredRoomsRV = ViewBindings.findChildViewById(rootView, id);
      if (FragmentPreferredRoomsRV == null) {
        break missingId;
      }

      id = R.id.NoPreferredImg;
      // This lookup runs only after the RecyclerView has been found; if both children are absent,
      // only the RecyclerView's id is reported.
      ImageView NoPreferredImg = ViewBindings.findChildViewById(rootView, id);
      if (NoPreferredImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentPreferedChtRoomsBinding((FrameLayout) rootView, FragmentPreferredRoomsRV,
          NoPreferredImg);
    }
    // The message uses the resource name of whichever of the two ids failed, for example
    // NoPreferredImg's when only the image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
