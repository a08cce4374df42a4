// Stand-in for Google Mobile Ads' NativeAdView: a FrameLayout (inflatable from XML) that keeps its
// media view and the ad bound to it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }

    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MediaView getMediaView() { return mediaView; }

    public void setMediaView(MediaView mediaView) { this.mediaView = mediaView; }

    public void setNativeAd(NativeAd nativeAd) { this.nativeAd = nativeAd; }
}
