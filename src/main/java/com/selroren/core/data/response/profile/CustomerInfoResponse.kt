/*
 * Customer profile result: a non-null success flag and data block, whose name, contact, gender,
 * uid and check fields all default to null.
 */
package com.selroren.core.data.response.profile

data class CustomerInfoResponse(
    val success: Boolean,
    val data: Data
) {
    data class Data(
        val birthDate: String? = null,
        val etkCheck: Boolean? = null,
        val firstName: String? = null,
        val kvkkCheck: Boolean? = null,
        val lastName: String? = null,
        val phoneNumber: String? = null,
        val gender: String? = null,
        val uid: String? = null
    )
}
