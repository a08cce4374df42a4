// Stand-in for Google Mobile Ads' NativeAd: a placeholder ad with a headline and no media.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.MediaContent

class NativeAd(val headline: String?) {
    val mediaContent: MediaContent? = null

    /** Nothing is held for a placeholder ad. */
    fun destroy() {}

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
