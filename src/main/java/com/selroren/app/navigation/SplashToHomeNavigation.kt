/*
 * Leaves the splash screen for HomeHost after a short prefetch wait and removes splash from the
 * back stack. It then hands any deeplink to the hosting activity. If navigation fails, the started
 * flag is reset.
 */
package com.selroren.app.navigation

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.utils.findActivity

private object SplashToHomeNavigation {
    fun applySplashNavOptions(builder: NavOptionsBuilder) {
        // The inclusive pop removes the splash entry itself, so pressing back from home cannot
        // return to it.
        builder.popUpTo("splash") { applyInclusivePopUp(this) }
        builder.launchSingleTop = true
    }

    fun applyInclusivePopUp(builder: PopUpToBuilder) {
        builder.inclusive = true
    }

    suspend fun navigateToHome(
        context: Context,
        navController: NavHostController,
        deeplink: String?,
        homeNavigationStarted: MutableState<Boolean>,
    ) {
        // Give the home prefetch a short head start before leaving the splash screen
        awaitHomePrefetch(context, 700L)
        val didNavigate = navigateSafely(
            navController,
            "HomeHost",
            this::applySplashNavOptions,
        )
        if (!didNavigate) {
            // Clears the started flag and skips the deeplink when navigation did not happen.
            homeNavigationStarted.value = false
            return
        }
        deeplink?.let { normalized ->
            (context.findActivity() as? MainActivityActions)?.handleDeeplink(normalized)
        }
    }
}
