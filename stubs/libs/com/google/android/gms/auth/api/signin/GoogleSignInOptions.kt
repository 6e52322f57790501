// Stand-in for GoogleSignInOptions of Google sign-in (play-services), beside GoogleSignIn and GoogleSignInClient: not the
// real SDK. Keeps what the app asks for; unlike the real builder it takes an empty server client id (this build has no keys).
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor(
    val serverClientId: String?,
    val isIdTokenRequested: Boolean,
    val isEmailRequested: Boolean,
    val isProfileRequested: Boolean,
) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var idToken = options.isIdTokenRequested
        private var email = options.isEmailRequested
        private var profile = options.isProfileRequested

        fun requestIdToken(serverClientId: String): Builder = apply {
            this.serverClientId = serverClientId
            idToken = true
        }

        fun requestEmail(): Builder = apply { email = true }

        fun requestProfile(): Builder = apply { profile = true }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(serverClientId, idToken, email, profile)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false, false, true)
    }
}
