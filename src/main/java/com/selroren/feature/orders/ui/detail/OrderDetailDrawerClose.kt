/*
 * Wraps DrawerState.close() as a suspend CoroutineScope lambda, ready to pass to launch.
 */
package com.selroren.feature.orders.ui.detail

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

internal typealias OrderDetailDrawerClose = suspend CoroutineScope.() -> Unit

internal val DrawerState.orderDetailDrawerClose: OrderDetailDrawerClose
    get() = { close() }
