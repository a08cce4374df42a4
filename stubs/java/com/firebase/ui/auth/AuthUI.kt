// Stand-in for FirebaseUI's AuthUI: signing out clears the stand-in FirebaseAuth's user.
package com.firebase.ui.auth

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.later

class AuthUI private constructor() {
    fun signOut(context: Context): Task<Void> {
        FirebaseAuth.getInstance().signOut()
        return later(null)
    }

    companion object {
        private val instance = AuthUI()

        @JvmStatic
        fun getInstance() = instance
    }
}
