/*
 * Sends a logout request for the current access token in the background, using the AuthManager
 * from the Hilt entry point. It does nothing when the context, the AuthManager or the current
 * token is unavailable, and only logs a warning when the request reports failure.
 */
package com.selroren.app.managers

import com.selroren.app.utils.Logger
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.network.auth.AuthManager
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object OAuthLogoutCoordinator {
    private const val TAG = "OAuthLogoutCoordinator"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun requestAccessTokenLogout() {
        val context = runCatching { AppContextProvider.getContext() }.getOrNull() ?: return
        val authManager: AuthManager =
            runCatching {
                EntryPointAccessors.fromApplication(
                    context.applicationContext,
                    AuthManagerEntryPoint::class.java,
                ).authManager()
            }.getOrNull() ?: return
        // The token is read before launching, so the coroutine logs out the token that was current
        // at call time even if it changes later.
        val accessToken = authManager.getCurrentAccessTokenForLogout() ?: return

        scope.launch {
            val success = authManager.logoutAccessToken(accessToken)
            // A false result is only logged, and the request is not retried.
            if (!success) {
                Logger.w(TAG, "OAuth logout request failed")
            }
        }
    }
}
