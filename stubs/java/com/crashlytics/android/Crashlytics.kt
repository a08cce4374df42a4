// Stand-in for Fabric's Crashlytics: keeps the custom keys that the app sets.
package com.crashlytics.android

object Crashlytics {
    val keys = HashMap<String, String?>()

    @JvmStatic
    fun setString(key: String, value: String?) {
        keys[key] = value
    }
}
