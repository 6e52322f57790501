/*
 * Closes the use-points drawer from a coroutine when it is open.
 */
package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.StaticUtil
import com.selroren.core.data.model.CartResponse
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.feature.cart.ui.points.PointUseScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Must run inside a coroutine, because close() suspends while the drawer animates shut.
 */
private suspend fun closeUsePointsDrawer(state: DrawerState) {
    // A drawer that is not open is left alone, and the function returns without suspending.
    if (state.isOpen) {
        state.close()
    }
}
