package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class ReopenAndCloseSizeSelectDrawer(
    private val drawerState: DrawerState,
    private val viewModel: CartScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The close event is sent only after the close and open calls return, since they suspend.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.close()
        drawerState.open()
        viewModel.updateEvents(CartScreenUIEvents.CloseSizeSelectDrawer)
    }
}
