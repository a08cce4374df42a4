// Stand-in for Google Mobile Ads' NativeAdOptions: no options are used.
package com.google.android.gms.ads.nativead

class NativeAdOptions private constructor() {
    class Builder {
        fun build() = NativeAdOptions()
    }
}
