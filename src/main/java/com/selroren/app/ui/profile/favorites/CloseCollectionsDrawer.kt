/*
 * Closes the given collections drawer, suspending until the close animation ends.
 */
package com.selroren.app.ui.profile.favorites

import androidx.compose.material3.DrawerState

suspend fun closeCollectionsDrawer(collectionsDrawerState: DrawerState) {
    collectionsDrawerState.close()
}
