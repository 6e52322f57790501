// Stand-in for GoogleSignIn of play-services-auth (the served play-services-auth 22.0.0 no longer holds it): not the real SDK.
// Answers as an offline device with no Google account: a result intent carrying no account gives a failed task.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    private const val EXTRA_ACCOUNT = "googleSignInAccount"

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context.applicationContext ?: context, options)

    /** Succeeds only when the result intent carries a signed-in account. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        @Suppress("DEPRECATION")
        val account = data?.getParcelableExtra<GoogleSignInAccount>(EXTRA_ACCOUNT)
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED)))
        return Tasks.forResult(account)
    }
}
