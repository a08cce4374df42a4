// Stand-in for UMP's ConsentForm (never loaded here: no consent form is available).
package com.google.android.ump

import android.app.Activity

interface ConsentForm {
    fun show(activity: Activity, onConsentFormDismissedListener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
