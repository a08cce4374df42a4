/*
 * Binds the activity_splash_screen layout, whose root must be a ConstraintLayout, to two ImageView
 * fields. inflate creates the tree and passes it to bind, which requires both images and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mas.com.egytrainstickets.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImgSplash;

  @NonNull
  public final ImageView ImgSplash02;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImgSplash, @NonNull ImageView ImgSplash02) {
    this.rootView = rootView;
    this.ImgSplash = ImgSplash;
    this.ImgSplash02 = ImgSplash02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; the optional parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Img_Splash;
      ImageView ImgSplash = ViewBindings.findChildViewById(rootView, id);
      if (ImgSplash == null) {
        break missingId;
      }

      id = R.id.Img_Splash02;
      ImageView ImgSplash02 = ViewBindings.findChildViewById(rootView, id);
      if (ImgSplash02 == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than earlier.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, ImgSplash, ImgSplash02);
    }
    // If Img_Splash is missing, Img_Splash02 is never looked up and the message names only
    // Img_Splash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
