// Stand-in for Google Mobile Ads' AdListener (banner events).
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
