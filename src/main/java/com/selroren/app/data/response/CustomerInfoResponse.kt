/*
 * Models a customer-info reply: a success flag wrapping a non-null Data record of names, birth
 * date and two flags.
 */
package com.selroren.app.data.response

data class CustomerInfoResponse(
    val success: Boolean,
    val data: Data
) {
    data class Data(
        val birthDate: String,
        val etkCheck: Boolean,
        val firstName: String,
        val kvkkCheck: Boolean,
        val lastName: String
    )
}
