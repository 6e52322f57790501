/*
 * Opens the drawer showing the discount code content and sets a flag that asks for coupons to be
 * fetched. The content and flag are set before opening, so the drawer appears with the right
 * content.
 */
package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class OpenCouponDrawer(
    private val drawerContent: MutableState<@Composable () -> Unit>,
    private val discountCodeDrawerContent: @Composable () -> Unit,
    private val drawerState: DrawerState,
    private val triggerCouponFetch: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        triggerCouponFetch.value = true
        drawerContent.value = discountCodeDrawerContent
        // Suspends until the drawer finishes opening.
        drawerState.open()
    }
}
