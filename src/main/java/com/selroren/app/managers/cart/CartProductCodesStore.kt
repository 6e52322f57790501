/*
 * Stores product codes per nullable cart id: add one, or replace all.
 */
package com.selroren.app.managers.cart

interface CartProductCodesStore {

    fun addProductCode(cartId: String?, productCode: String)

    fun setProductCodes(cartId: String?, productCodes: Set<String>)
}
