/*
 * Pairs a nullable success flag with a message, both defaulting to null, so callers may omit
 * either.
 */
package com.selroren.core.data.response.common

data class JustIsSuccessResponse(
    val isSuccess: Boolean? = null,
    val message: String? = null
)
