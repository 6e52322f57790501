/*
 * Carries the Masterpass 3D return URL, which is null when absent.
 */
package com.selroren.core.data.response.payment

data class Masterpass3dReturnUrlResponse(
    val returnUrl: String? = null
)
