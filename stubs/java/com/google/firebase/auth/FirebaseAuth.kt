// Stand-in for Firebase Authentication: signing in makes a local user with a fresh uid and a
// display name, kept in memory until signOut.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.later
import java.util.UUID

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        val uid = UUID.randomUUID().toString()
        val user = FirebaseUser(uid, "مستخدم " + uid.take(4))
        currentUser = user
        return later(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseUser internal constructor(val uid: String, val displayName: String?)

class AuthResult internal constructor(val user: FirebaseUser?)
