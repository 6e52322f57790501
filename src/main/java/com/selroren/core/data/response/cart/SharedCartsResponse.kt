/*
 * Holds four nullable fields that all default to null, so an instance can be built with no
 * arguments.
 */
package com.selroren.core.data.response.cart

data class SharedCartsResponse(
    val type: String? = null,
    val isSuccess: Boolean? = null,
    val result: String? = null,
    val message: String? = null
)
