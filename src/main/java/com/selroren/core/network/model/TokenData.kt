package com.selroren.core.network.model

/**
 * In-memory representation of the OAuth token set.
 *
 * [expiresIn] is the server-provided lifetime in seconds; [obtainedAt] is the local
 * wall-clock millis at which [isExpired] measures freshness (defaults to `now`).
 */
data class TokenData(
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String?,
    val grantType: String,
    val expiresIn: Long? = null,
    val obtainedAt: Long = System.currentTimeMillis(),
) {
    /** `Authorization` header value, e.g. `Bearer <token>`. */
    val authorizationHeader: String
        get() = "$tokenType $accessToken"

    val isGuestToken: Boolean
        get() = grantType == GRANT_TYPE_CLIENT_CREDENTIALS

    /**
     * An empty refresh token counts the same as none.
     */
    val canRefresh: Boolean
        get() = !refreshToken.isNullOrEmpty()

    /**
     * True when the token should be treated as expired.
     *
     * Decided from [expiresIn]/[obtainedAt] with a five-minute safety margin.
     * When [expiresIn] is unknown, the token is treated as usable.
     */
    fun isExpired(): Boolean {
        // A null lifetime means isExpired is always false for this token.
        val ttlSeconds = expiresIn ?: return false
        // With expiresIn = 3600, the token counts as expired 55 minutes after obtainedAt. Any
        // lifetime of 300 seconds or less is expired at once.
        val expiresAtMillis = obtainedAt + ttlSeconds * 1000 - EXPIRY_SAFETY_MARGIN_MS
        return System.currentTimeMillis() >= expiresAtMillis
    }

    companion object {
        const val GRANT_TYPE_PASSWORD = "password"
        const val GRANT_TYPE_CLIENT_CREDENTIALS = "client_credentials"
        const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"

        private const val EXPIRY_SAFETY_MARGIN_MS = 300_000L
    }
}
