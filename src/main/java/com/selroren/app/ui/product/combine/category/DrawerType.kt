/*
 * Lists the two drawer kinds, each with a fixed title string and a close icon placed at TopEnd.
 */
package com.selroren.app.ui.product.combine.category

import androidx.compose.ui.Alignment

enum  class DrawerType {
    SIZE,
    PRODUCT;

    val title: String
        get() = when (this) {
            SIZE -> "Beden Seçimi"
            PRODUCT -> "Kombin"
        }

    val closeIconLocation: Alignment
        get() = when (this) {
            else -> Alignment.TopEnd
        }
}
