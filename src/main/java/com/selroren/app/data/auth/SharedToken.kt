package com.selroren.app.data.auth

/**
 * The general (guest) OAuth token as SharedPrefUtils stores it; each field is null when not stored.
 */
class SharedToken {
    var accessToken: String? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    var grantType: String? = null
}
