/*
 * Opens the drawer with the discount code content, first setting the flag that requests a coupon
 * fetch.
 */
package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private suspend fun openDiscountCodeDrawer(
    drawerContent: MutableState<@Composable () -> Unit>,
    discountCodeDrawerContent: @Composable () -> Unit,
    drawerState: DrawerState,
    triggerCouponFetch: MutableState<Boolean>
) {
    triggerCouponFetch.value = true
    
    // Content is swapped before open() so the drawer opens already showing it.
    drawerContent.value = discountCodeDrawerContent
    drawerState.open()
}
