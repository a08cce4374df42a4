/*
 * Binds the ad_unified layout, whose root is a NativeAdView, to typed references for its TxtAd
 * text view and its media view. The inflate overloads create the tree and pass it to bind. bind
 * looks the children up by id in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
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

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import mas.com.egytrainstickets.R;

public final class AdUnifiedBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView TxtAd;

  @NonNull
  public final MediaView media;

  private AdUnifiedBinding(@NonNull NativeAdView rootView, @NonNull TextView TxtAd,
      @NonNull MediaView media) {
    this.rootView = rootView;
    this.TxtAd = TxtAd;
    this.media = media;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the NativeAdView itself and not the parent,
    // while the parent can still provide layout parameters.
    View root = inflater.inflate(R.layout.ad_unified, parent, false);
    if (attachToParent) {
      // Attaching by hand means the parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.TxtAd;
      TextView TxtAd = ViewBindings.findChildViewById(rootView, id);
      if (TxtAd == null) {
        break missingId;
      }

      id = R.id.media;
      // This MediaView comes from the com.google.android.gms.ads.formats package.
      MediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      return new AdUnifiedBinding((NativeAdView) rootView, TxtAd, media);
    }
    // id still holds the lookup that failed; for example, if TxtAd is found but media is not, the
    // message names the media id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
