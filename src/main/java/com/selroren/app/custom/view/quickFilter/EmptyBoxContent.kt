/*
 * Fills a Box content slot with no layout or drawing.
 */
package com.selroren.app.custom.view.quickFilter

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
fun BoxScope.emptyBoxContent() {
    // Intentionally draws nothing.
}
