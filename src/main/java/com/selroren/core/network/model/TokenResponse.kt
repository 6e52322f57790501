/*
 * Holds a raw OAuth token reply and turns it into a TokenData tagged with the grant type that
 * produced it.
 */
package com.selroren.core.network.model

/** Raw OAuth 2.0 token response. */
data class TokenResponse(
    val access_token: String,
    val token_type: String,
    val refresh_token: String?,
    val expires_in: Long?,
    val scope: String?,
    val sendMail: Boolean?,
) {
    /**
     * obtainedAt keeps its default, so expiry is measured from conversion time; scope and sendMail
     * are dropped.
     */
    fun toTokenData(grantType: String): TokenData = TokenData(
        accessToken = access_token,
        tokenType = token_type,
        refreshToken = refresh_token,
        grantType = grantType,
        expiresIn = expires_in,
    )
}
