/*
 * Collects back-stack entries and handles each new trackable route. For each one it records the
 * screen and a navigate action in Crashlytics context, then sends a Firebase screen view. The
 * shared MutableState holds the last tracked key so repeated emissions are dropped.
 */
package com.selroren.app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.utils.CrashlyticsUtil

import kotlinx.coroutines.flow.FlowCollector

internal class NavRouteTrackingCollector(
    private val lastTrackedRouteDelegate: MutableState<String>,
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        val route = value.destination.route ?: return
        if (!isTrackableScreenRoute(route)) return
        val routeKey = routeKey(route)
        // Skip repeated emissions for the same screen
        if (lastTrackedRouteDelegate.value == routeKey) return
        // The key is stored before the tracking calls, so it counts as tracked even if a later
        // call throws.
        lastTrackedRouteDelegate.value = routeKey
        CrashlyticsUtil.getInstance().setScreenContext(routeKey)
        CrashlyticsUtil.getInstance().setActionContext("navigate:$routeKey")
        UserActionTrackingManager.getInstance()?.trackFirebaseScreenView(
            mapRouteToScreenViewType(route),
            routeKey,
        )
    }
}
