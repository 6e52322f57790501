/*
 * Pairs a key with a cart price and fills in the price's missing display text when the object is
 * built.
 */
package com.selroren.app.data.product

import com.selroren.app.utils.ProductUtil
import com.selroren.app.utils.StaticUtil
import com.selroren.core.data.model.CartResponse

class AmountPromotionsData(var key: String, var value: CartResponse.Cart.Price) {
    init {
        // Biçimlenmiş değer boşsa fiyatı para birimiyle biçimlendirir.
        if (StaticUtil.isNullOrEmpty(value.formattedValue) && value.value != null && value.value!! >= 0.0 && StaticUtil.notNullOrEmpty(
                value.currencyIso
            )
        )
            value.formattedValue = ProductUtil.getPrice(value.value, value.currencyIso)
    }
}
