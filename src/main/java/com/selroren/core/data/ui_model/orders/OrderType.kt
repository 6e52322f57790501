/*
 * Defines three fixed constants whose ordinals follow declaration order, from DELIVERY at 0 to
 * CANCEL at 2.
 */
package com.selroren.core.data.ui_model.orders

enum class OrderType {
    DELIVERY,
    REFUND,
    CANCEL
}
