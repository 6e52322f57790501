/*
 * Pairs a nullable success flag with a message, both defaulting to null, so a missing flag reads
 * as null, not false.
 */
package com.selroren.core.data.response.common

data class SuccessResponse(
    val success: Boolean? = null,
    val message: String? = null
)
