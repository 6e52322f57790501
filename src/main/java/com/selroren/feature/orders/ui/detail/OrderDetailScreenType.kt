/*
 * Enumerates the two display states of the order detail screen.
 */
package com.selroren.feature.orders.ui.detail

enum class OrderDetailScreenType {
    LOADING,
    LOADED
}
