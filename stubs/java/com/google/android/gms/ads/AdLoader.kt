// Stand-in for Google Mobile Ads' AdLoader: each request delivers placeholder native ads to
// forNativeAd on the main thread a second later (as if fetched, so notes or trains read at start
// are there first); isLoading is true until the last of them is handed over. The system property
// "stubs.nativeAds" caps how many ads a request fills (a network may have fewer than asked).
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.concurrent.atomic.AtomicInteger

class AdLoader private constructor(private val listener: NativeAd.OnNativeAdLoadedListener?) {
    private val pending = AtomicInteger()

    val isLoading: Boolean get() = pending.get() > 0

    fun loadAds(adRequest: AdRequest, maxNumberOfAds: Int) {
        val filled = minOf(maxNumberOfAds, Integer.getInteger("stubs.nativeAds", maxNumberOfAds))
        pending.addAndGet(filled)
        val main = Handler(Looper.getMainLooper())
        repeat(filled) {
            main.postDelayed({
                pending.decrementAndGet()
                listener?.onNativeAdLoaded(NativeAd("إعلان"))
            }, 1000)
        }
    }

    class Builder(context: Context, adUnitId: String) {
        private var listener: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { this.listener = listener }

        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(listener)
    }
}
