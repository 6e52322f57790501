/*
 * Two quick-buy modes: keep the cart's items, or clear the cart first.
 */
package com.selroren.core.data.model

enum class QUICK_BUY_TYPE {
     BUY_WITH_ITEMS_IN_YOUR_CART,
     CLEAR_MY_CART_AND_BUY_ONLY_THIS_ITEM
}
