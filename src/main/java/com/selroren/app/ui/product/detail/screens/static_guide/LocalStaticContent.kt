/*
 * Picks which bundled static content a tab shows; NONE is the default.
 */
package com.selroren.app.ui.product.detail.screens.static_guide

enum class LocalStaticContent {
    NONE,
    PANTYHOSE
}
