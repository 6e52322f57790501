/*
 * Closes the given drawer, suspending until its close animation finishes.
 */
package com.selroren.app.ui.product.detail

import androidx.compose.material3.DrawerState

private suspend fun closeDrawerD(drawerState: DrawerState) { drawerState.close() }
