/*
 * One-shot actions the splash screen emits: navigation, home prefetch, completing an update,
 * closing the app, or starting an in-app update.
 */
package com.selroren.feature.init.ui

import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class SplashEvent {
    data object NavigateToPermission : SplashEvent()
    data class NavigateToHome(val deeplink: String?) : SplashEvent()
    data object StartHomePrefetch : SplashEvent()
    data object CompleteUpdate : SplashEvent()
    data object CloseApp : SplashEvent()
    /**
     * Carries the Play Core AppUpdateInfo for the flow, with flags for an immediate flow and a
     * forced update.
     */
    data class StartInAppUpdate(
        val appUpdateInfo: AppUpdateInfo,
        val isImmediate: Boolean,
        val isForceUpdate: Boolean
    ) : SplashEvent()
}
