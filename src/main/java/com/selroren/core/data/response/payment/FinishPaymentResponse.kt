package com.selroren.core.data.response.payment

/**
 * Wraps one nullable code string; unlike the other types here, it has no default value.
 */
data class FinishPaymentResponse(
    val code: String?
)
