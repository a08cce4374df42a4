// Stand-in for Google Mobile Ads' OnInitializationCompleteListener and InitializationStatus.
package com.google.android.gms.ads.initialization

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
