/*
 * Binds the native_ad_big_template layout, whose root is a NativeAdView, to typed references for
 * an attribution TextView, a MediaView and a header TextView. Both inflate overloads build the
 * tree and call bind. bind searches Big_ad_attribution, Big_ad_media and Big_TxtAdHeader in that
 * order. It returns a binding only when all three are found; otherwise it throws with the first
 * missing id's resource name.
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

public final class NativeAdBigTemplateBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView BigAdAttribution;

  @NonNull
  public final MediaView BigAdMedia;

  @NonNull
  public final TextView BigTxtAdHeader;

  private NativeAdBigTemplateBinding(@NonNull NativeAdView rootView,
      @NonNull TextView BigAdAttribution, @NonNull MediaView BigAdMedia,
      @NonNull TextView BigTxtAdHeader) {
    this.rootView = rootView;
    this.BigAdAttribution = BigAdAttribution;
    this.BigAdMedia = BigAdMedia;
    this.BigTxtAdHeader = BigTxtAdHeader;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBigTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBigTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the NativeAdView as the returned view, so bind casts the ad root and not
    // the parent.
    View root = inflater.inflate(R.layout.native_ad_big_template, parent, false);
    if (attachToParent) {
      // A non-null parent is needed here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBigTemplateBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.Big_ad_attribution;
      TextView BigAdAttribution = ViewBindings.findChildViewById(rootView, id);
      if (BigAdAttribution == null) {
        break missingId;
      }

      id = R.id.Big_ad_media;
      // This MediaView is from the com.google.android.gms.ads.formats package, and the lookup's
      // generic type is inferred from that declaration.
      MediaView BigAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (BigAdMedia == null) {
        break missingId;
      }

      id = R.id.Big_TxtAdHeader;
      // The header is checked last; if the attribution or media view is missing, the header is
      // never searched.
      TextView BigTxtAdHeader = ViewBindings.findChildViewById(rootView, id);
      if (BigTxtAdHeader == null) {
        break missingId;
      }

      // The root must be a NativeAdView, or this cast throws ClassCastException.
      return new NativeAdBigTemplateBinding((NativeAdView) rootView, BigAdAttribution, BigAdMedia,
          BigTxtAdHeader);
    }
    // For example, if the attribution and media views exist but Big_TxtAdHeader does not, id is
    // the header's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
