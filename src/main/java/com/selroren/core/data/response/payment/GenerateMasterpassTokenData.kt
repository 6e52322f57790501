package com.selroren.core.data.response.payment

/**
 * Holds a success flag, mpToken and a terminal group id, each defaulting to null.
 */
data class GenerateMasterpassTokenData(
    val isSuccess: Boolean? = null,
    val mpToken: String? = null,
    val terminalGroupId: String? = null
)
