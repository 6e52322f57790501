/*
 * Gson model of a token response, mapping snake_case JSON keys such as expires_in to camelCase
 * properties; every field may be null.
 */
package com.selroren.feature.profile.api.model

import com.google.gson.annotations.SerializedName

data class TokenResponseDto(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Long? = null,
    @SerializedName("scope")
    val scope: String? = null
)
