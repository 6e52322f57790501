/*
 * Maps a JSON reply onto nullable Kotlin fields using Gson's @SerializedName keys; message has no
 * annotation, so Gson matches it by its property name.
 */
package com.selroren.app.data

import com.google.gson.annotations.SerializedName

 data class PlayIntegrityResponse (
    @SerializedName("isSuccess")
    val isSuccess: Boolean?,
    @SerializedName("tokenPayloadExternal")
    val tokenPayloadExternal: TokenPayloadExternal?,
    @SerializedName("type")
    val type: String?,
    val message : String?
) {

    /**
     * Nested block of four nullable strings, so absent keys stay null.
     */
    data class TokenPayloadExternal (
        @SerializedName("accountDetailsVerdict")
        val accountDetailsVerdict: String?,
        @SerializedName("appIntegrityVerdict")
        val appIntegrityVerdict: String?,
        @SerializedName("nonce")
        val nonce: String?,
        @SerializedName("requestPackageName")
        val requestPackageName: String?
    )
}
