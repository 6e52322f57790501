/*
 * Holds the reply to starting a HepsiPay payment frame, with null-aware checks.
 */
package com.selroren.core.data.response.payment

data class HepsiPayFrameInitResponse(
    val success: Boolean?,
    val message: String?,
    val frameUrl: String?,
    val token: String?,
) {
    fun isSuccess(): Boolean = success == true
    
    /**
     * A null success makes isSuccess and isFailed both false.
     */
    fun isFailed(): Boolean = success == false
    
    fun isTokenAvailable(): Boolean = !token.isNullOrEmpty()
    
    fun isFrameUrlAvailable(): Boolean = !frameUrl.isNullOrEmpty()
}
