/*
 * Opens the drawer with collection content built from the stored request, then hides the bottom
 * bar. It does nothing when no request is stored or its product id is blank.
 */
package com.selroren.app.ui.main

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selroren.app.utils.Logger

suspend fun openCollectionDrawer(
    drawerContent: MutableState<@Composable () -> Unit>,
    drawerState: DrawerState,
    activity: MainActivity,
    collectionDrawerRequest: MutableState<CollectionDrawerRequest?>,
    collectionDrawer: @Composable (CollectionDrawerRequest) -> Unit
) {
    val request = collectionDrawerRequest.value ?: return
    if (request.productId.isBlank()) return

    Logger.d(
        "FAVORITE_FLOW_DEBUG",
        "main_collection_drawer_opening productId=${request.productId}"
    )
    // The lambda captures this request, so the drawer keeps showing it even if the shared state is
    // later cleared.
    drawerContent.value = {
        collectionDrawer(request)
    }
    drawerState.open()
    // Runs only after open() returns, because open() suspends until the drawer has finished
    // opening.
    activity.uiStateManager.hideBottomBar()
}
