/*
 * Lists three drawer kinds, with no titles or behaviour attached.
 */
package com.selroren.app.ui.product.detail

enum class DrawerType {
    SIZE,
    COLLECTION,
    COMBINE_PRODUCTS;
}
