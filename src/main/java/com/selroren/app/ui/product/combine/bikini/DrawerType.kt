/*
 * Lists the three modal drawers, each with a close icon position and a fixed title.
 */
package com.selroren.app.ui.product.combine.bikini

import androidx.compose.ui.Alignment

// --- Drawer Type Enum ---
enum class DrawerType {
    FILTER, SIZE, PRODUCT;

    /**
     * Only FILTER places the close icon at top end.
     */
    fun getCloseIconLocation(): Alignment = when (this) {
        FILTER -> Alignment.TopEnd
        else -> Alignment.TopStart
    }

    fun getTitle(): String = when (this) {
        FILTER -> "Filtrele"
        SIZE -> "Beden Seçimi"
        PRODUCT -> "Kombin"
    }
}
