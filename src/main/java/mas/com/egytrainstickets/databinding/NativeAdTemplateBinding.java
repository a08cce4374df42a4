/*
 * Binds the native_ad_template layout, whose root is a NativeAdView, to typed references for a
 * header TextView, an attribution TextView and a MediaView. The inflate overloads build the tree
 * and pass it to bind. bind searches TxtAdHeader, ad_attribution and ad_media in that order and
 * stops at the first that is absent. It then throws a NullPointerException naming that id, so a
 * returned binding holds all three children.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import mas.com.egytrainstickets.R;

public final class NativeAdTemplateBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView TxtAdHeader;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final MediaView adMedia;

  private NativeAdTemplateBinding(@NonNull NativeAdView rootView, @NonNull TextView TxtAdHeader,
      @NonNull TextView adAttribution, @NonNull MediaView adMedia) {
    this.rootView = rootView;
    this.TxtAdHeader = TxtAdHeader;
    this.adAttribution = adAttribution;
    this.adMedia = adMedia;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the NativeAdView root itself, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.native_ad_template, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdTemplateBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.TxtAdHeader;
      TextView TxtAdHeader = ViewBindings.findChildViewById(rootView, id);
      if (TxtAdHeader == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // This MediaView is from the com.google.android.gms.ads.nativead package, the same package
      // as the NativeAdView root.
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // A root that is not a NativeAdView makes this cast throw ClassCastException.
      return new NativeAdTemplateBinding((NativeAdView) rootView, TxtAdHeader, adAttribution,
          adMedia);
    }
    // If only ad_media is missing, the two text views are found first and the message names the
    // ad_media id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
