// Stand-in for GoogleSignInClient of play-services-auth (not in the served 22.0.0): not the real SDK.
// Like an offline device with no Google account: nobody is signed in, and the sign-in screen returns no account.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(
    private val context: Context,
    val options: GoogleSignInOptions,
) {
    /** Opens the library's sign-in activity; with no account on the device it returns none. */
    val signInIntent: Intent
        get() = Intent(context, SignInHubActivity::class.java)
            .setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN")

    /** Nobody is signed in, so signing out has nothing to clear. */
    fun signOut(): Task<Void?> = Tasks.forResult(null)
}
