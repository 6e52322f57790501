/*
 * Gives Compose effects a cleanup result whose dispose call performs no work.
 */
package com.selroren.feature.checkout.ui.screens.order_success

import androidx.compose.runtime.DisposableEffectResult

private class AllowPermissionNotificationsDisposable :
    DisposableEffectResult {
    override fun dispose() {
        // Nothing to release.
    }
}
