/*
 * Carries cart, order, token and reference identifiers with 3D and MasterPass flags for one
 * payment.
 */
package com.selroren.core.data.ui_model.checkout

data class PaymentRequestData(
    val is3dPay: Boolean,
    val cartId: String,
    val orderNo: String,
    val token: String,
    val cartUniqueId: String,
    val refNo: String,
    val isMasterPass: Boolean
)
