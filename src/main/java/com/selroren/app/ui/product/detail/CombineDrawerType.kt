/*
 * Names the two combine drawer kinds, with hardcoded display titles.
 */
package com.selroren.app.ui.product.detail

enum class CombineDrawerType {
    SIZE,
    PRODUCT;

    fun getTitle(): String = when (this) {
        SIZE -> "Beden Seçimi"
        PRODUCT -> "Kombin"
    }
}
