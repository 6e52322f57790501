/*
 * Suspends the calling coroutine until the drawer finishes opening.
 */
package com.selroren.app.ui.product.combine.category

import androidx.compose.material3.DrawerState

suspend fun DrawerState.openDrawer() { open() }
