/*
 * Carries the fields of a finished payment result, each optional and defaulting to null, including
 * a hash and its parameters.
 */
package com.selroren.core.data.request

data class FinishMexPaymentRequestData(
    val result: String? = null,
    val systemTransId: String? = null,
    val paymentId: String? = null,
    val totalAmount: String? = null,
    val orderId: String? = null,
    val paymentType: String? = null,
    val installmentCount: String? = null,
    val MDStatus: String? = null,
    val hash: String? = null,
    val hashParams: String? = null,
)
