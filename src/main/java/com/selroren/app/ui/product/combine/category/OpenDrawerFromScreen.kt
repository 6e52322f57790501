/*
 * Takes the drawer state as a parameter and suspends until the drawer finishes opening.
 */
package com.selroren.app.ui.product.combine.category

import androidx.compose.material3.DrawerState

@Suppress("UNUSED")
suspend fun openDrawerFromScreen(drawerState: DrawerState) { drawerState.open() }
