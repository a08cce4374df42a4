/*
 * Predicate object that returns true only for values that are NativeAd instances.
 */
package mas.com.egytrainstickets.TrainSrch

import com.google.android.gms.ads.nativead.NativeAd

object NativeAdFilter : (Any)->Boolean {

    override fun invoke(oldAd: Any): Boolean {
            return (oldAd is NativeAd)
    }
}
