/*
 * Enumerates three product detail actions, Share, SearchStock and NotifyOnSale, with no data
 * attached to any of them.
 */
package com.selroren.app.ui.product.detail.enums

enum class ProductDetailActionType {
    Share,
    SearchStock,
    NotifyOnSale,
}
