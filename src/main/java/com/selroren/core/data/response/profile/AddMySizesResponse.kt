/*
 * Result of adding sizes: a nullable success flag and message.
 */
package com.selroren.core.data.response.profile

data class AddMySizesResponse(
    val isSuccess: Boolean? = null,
    val message: String? = null
)
