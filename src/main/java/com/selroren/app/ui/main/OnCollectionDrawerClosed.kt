/*
 * Resets the main screen once the drawer's current value is Closed. It clears the pending
 * collection request, sends close and hide-installment events to the view model, and shows the
 * bottom bar again. Any other drawer value changes nothing.
 */
package com.selroren.app.ui.main

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.MutableState
import com.selroren.app.ui.home.MainActivityUIState
import com.selroren.app.utils.Logger

internal suspend fun onCollectionDrawerClosed(
    drawerState: DrawerState,
    activity: MainActivity,
    collectionDrawerRequest: MutableState<CollectionDrawerRequest?>
) {
    if (drawerState.currentValue == DrawerValue.Closed) {
        Logger.d("FAVORITE_FLOW_DEBUG", "main_drawer_closed_resetting_state")
        // Clearing the request makes openCollectionDrawer return early until a new request is
        // stored.
        collectionDrawerRequest.value = null
        activity.viewModel.updateEvents(MainActivityUIState.CloseDrawer)
        activity.viewModel.updateEvents(MainActivityUIState.HideInstallmentDrawer)
        activity.uiStateManager.showBottomBar()
    }
}
