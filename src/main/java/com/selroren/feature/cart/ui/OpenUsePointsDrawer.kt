/*
 * Puts the use-points content into the shared drawer slot, then opens the drawer. The content is
 * set first so it is already in place when the drawer appears.
 */
package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class OpenUsePointsDrawer(
    private val drawerContent: MutableState<@Composable () -> Unit>,
    private val usePointsDrawerContent: @Composable () -> Unit,
    private val drawerState: DrawerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerContent.value = usePointsDrawerContent
        drawerState.open()
    }
}
