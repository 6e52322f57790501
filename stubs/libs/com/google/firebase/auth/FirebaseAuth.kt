// Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served by Maven Central here): not the real SDK.
// Like an offline device with no Firebase account: nobody is signed in, and signOut() clears any user id set locally.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    @Volatile
    var currentUserId: String? = null
        private set

    fun signOut() {
        currentUserId = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
