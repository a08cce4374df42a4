// Stand-in for Google's User Messaging Platform (UMP) ConsentRequestParameters.
package com.google.android.ump

class ConsentRequestParameters private constructor(val isTagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var tagForUnderAgeOfConsent = false

        fun setTagForUnderAgeOfConsent(tag: Boolean) = apply { tagForUnderAgeOfConsent = tag }

        fun build() = ConsentRequestParameters(tagForUnderAgeOfConsent)
    }
}
