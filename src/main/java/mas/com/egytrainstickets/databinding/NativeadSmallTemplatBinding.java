/*
 * Wraps a small native-ad layout whose root is a NativeAdView and gives typed, non-null access to
 * its seven child views. Callers reach it through one of the inflate overloads, which create the
 * view tree and pass it to bind, or they call bind directly on an existing tree. bind resolves
 * every child before the constructor runs, so a built instance never holds a missing view. getRoot
 * hands back the NativeAdView itself for the ad library to populate.
 */
package mas.com.egytrainstickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import mas.com.egytrainstickets.R;

public final class NativeadSmallTemplatBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final LinearLayout AdBodyLayout;

  @NonNull
  public final LinearLayout AttributionLayout;

  @NonNull
  public final Button BtnAdCTA;

  @NonNull
  public final ImageView ImgAdIcon;

  @NonNull
  public final TextView TxtAdBody;

  @NonNull
  public final TextView TxtHeader;

  @NonNull
  public final TextView adNotificationView;

  private NativeadSmallTemplatBinding(@NonNull NativeAdView rootView,
      @NonNull LinearLayout AdBodyLayout, @NonNull LinearLayout AttributionLayout,
      @NonNull Button BtnAdCTA, @NonNull ImageView ImgAdIcon, @NonNull TextView TxtAdBody,
      @NonNull TextView TxtHeader, @NonNull TextView adNotificationView) {
    this.rootView = rootView;
    this.AdBodyLayout = AdBodyLayout;
    this.AttributionLayout = AttributionLayout;
    this.BtnAdCTA = BtnAdCTA;
    this.ImgAdIcon = ImgAdIcon;
    this.TxtAdBody = TxtAdBody;
    this.TxtHeader = TxtHeader;
    this.adNotificationView = adNotificationView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeadSmallTemplatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeadSmallTemplatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, so the inflater uses parent only
    // to build layout params; attaching is done just below by addView, which keeps the returned
    // root the layout's own view rather than the parent.
    View root = inflater.inflate(R.layout.nativead_small_templat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeadSmallTemplatBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names exactly the view that was not
      // found; for example, if AdBodyLayout is found but AttributionLayout is not, the break
      // leaves id equal to R.id.AttributionLayout and the later views are never checked.
      id = R.id.AdBodyLayout;
      LinearLayout AdBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (AdBodyLayout == null) {
        break missingId;
      }

      id = R.id.AttributionLayout;
      LinearLayout AttributionLayout = ViewBindings.findChildViewById(rootView, id);
      if (AttributionLayout == null) {
        break missingId;
      }

      id = R.id.BtnAdCTA;
      Button BtnAdCTA = ViewBindings.findChildViewById(rootView, id);
      if (BtnAdCTA == null) {
        break missingId;
      }

      id = R.id.ImgAdIcon;
      ImageView ImgAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ImgAdIcon == null) {
        break missingId;
      }

      id = R.id.TxtAdBody;
      TextView TxtAdBody = ViewBindings.findChildViewById(rootView, id);
      if (TxtAdBody == null) {
        break missingId;
      }

      // The layout id is Txt_Header while the field is TxtHeader, so renaming either side must
      // keep this lookup in step.
      id = R.id.Txt_Header;
      TextView TxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (TxtHeader == null) {
        break missingId;
      }

      // The layout id ad_notification_view maps to the field adNotificationView, again under a
      // different spelling.
      id = R.id.ad_notification_view;
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast here is where a root of another
      // type fails.
      return new NativeadSmallTemplatBinding((NativeAdView) rootView, AdBodyLayout,
          AttributionLayout, BtnAdCTA, ImgAdIcon, TxtAdBody, TxtHeader, adNotificationView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, such as
    // one ending in id/AttributionLayout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
