/*
 * After logout, asks the AuthManager from the Hilt entry point to switch to a guest session in the
 * background. It returns quietly when the application context or AuthManager can't be obtained. A
 * failure is only logged as a warning, and success does nothing more.
 */
package com.selroren.app.managers

import com.selroren.app.utils.Logger
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.network.auth.AuthManager
import com.selroren.core.network.model.ApiResult
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * App-level safety net for guest session creation after logout.
 */
object GuestSessionCoordinator {
    private const val TAG = "GuestSessionCoordinator"

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later requests can still
     * run on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun requestGuestTokenAfterLogout() {
        // runCatching turns a thrown lookup into null, so a missing context ends the call without
        // any request.
        val context = runCatching { AppContextProvider.getContext() }.getOrNull() ?: return
        val authManager: AuthManager =
            runCatching {
                EntryPointAccessors.fromApplication(
                    context.applicationContext,
                    AuthManagerEntryPoint::class.java,
                ).authManager()
            }.getOrNull() ?: return

        // The caller returns at once, and switchToGuest runs in the background.
        scope.launch {
            when (val result = authManager.switchToGuest()) {
                is ApiResult.Success -> Unit
                is ApiResult.Failure -> Logger.w(TAG, "Guest token request failed after logout: ${result.error.getDisplayMessage()}")
            }
        }
    }
}
