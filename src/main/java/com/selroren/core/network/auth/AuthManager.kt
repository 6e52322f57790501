package com.selroren.core.network.auth

import com.selroren.core.network.config.NetworkConstants
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEvent
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiError
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.TokenData
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Primary Authentication Manager.
 * 
 * Orchestrates the entire authentication lifecycle including login, token refresh,
 * logout, and guest token management.
 */
@Singleton
class AuthManager @Inject constructor(
    private val tokenStorage: TokenStorage,
    private val networkEventBus: NetworkEventBus,
    private val errorParser: ErrorParser,
    private val authApiProvider: Provider<AuthApi>
) {

    private val refreshMutex = Mutex()
    private val guestTokenMutex = Mutex()
    private val refreshingFlag = AtomicBoolean(false)

    val isRefreshing: Boolean get() = refreshingFlag.get()

    suspend fun getToken(): TokenData? = tokenStorage.getToken()

    /**
     * This is a non-suspending read. It returns null when no token is stored.
     */
    fun getAuthorizationHeader(): String? = tokenStorage.getTokenSync()?.authorizationHeader

    fun hasValidToken(): Boolean = tokenStorage.hasValidToken()

    fun isLoggedIn(): Boolean = tokenStorage.isLoggedIn()

    suspend fun login(
        username: String,
        password: String
    ): ApiResult<TokenData> {
        val api = authApiProvider.get()
        return try {
            val response = api.login(
                clientId = NetworkConstants.CLIENT_ID,
                clientSecret = NetworkConstants.CLIENT_SECRET,
                grantType = "password",
                username = username,
                password = password
            )

            if (response.isSuccessful && response.body() != null) {
                val tokenResponse = response.body()!!
                
                // Check if password reset is required
                if (tokenResponse.sendMail == true) {
                    // The HTTP call succeeded but the server asks for a password reset. The token
                    // is not saved, and the failure carries status 200 so callers can tell it
                    // apart from HTTP errors.
                    return ApiResult.failure(
                        ApiError(
                            statusCode = 200,
                            errorType = "password_reset_required",
                            serverMessage = "Please check your email to reset your password"
                        )
                    )
                }

                val tokenData = tokenResponse.toTokenData(grantType = "password")
                tokenStorage.saveToken(tokenData, userId = username)
                ApiResult.success(tokenData)
            } else {
                ApiResult.failure(errorParser.parseError(response))
            }
        } catch (e: Exception) {
            // Exceptions become a failure result, so login never throws Exception.
            ApiResult.failure(ApiError.fromException(e))
        }
    }

    /**
     * OTP-based login.
     * Uses password grant type with the OTP code.
     * 
     * @param otp The OTP code
     * @param phone The phone number used for OTP
     * @return ApiResult containing TokenData on success, or a failure with error details
     */
    suspend fun loginWithOtp(
        otp: String,
        phone: String
    ): ApiResult<TokenData> {
        val api = authApiProvider.get()
        return try {
            val response = api.loginWithOtp(
                clientId = NetworkConstants.CLIENT_ID,
                clientSecret = NetworkConstants.CLIENT_SECRET,
                grantType = "password",
                otpCode = otp,
                username = phone
            )

            if (response.isSuccessful && response.body() != null) {
                val tokenData = response.body()!!.toTokenData(grantType = "password")
                // The phone number is stored as the username for this session.
                tokenStorage.saveToken(tokenData, userId = phone)
                ApiResult.success(tokenData)
            } else {
                ApiResult.failure(errorParser.parseError(response))
            }
        } catch (e: Exception) {
            ApiResult.failure(ApiError.fromException(e))
        }
    }

    suspend fun logout() {
        // This only clears the token locally. Server-side revocation is done by logoutAccessToken,
        // so the caller must read getCurrentAccessTokenForLogout before this, while the token
        // still exists.
        tokenStorage.clearToken()
        networkEventBus.emit(NetworkEvent.LogoutRequired(reason = "User initiated logout"))
    }

    /**
     * Guest tokens give null, so only user tokens are revoked on the server.
     */
    fun getCurrentAccessTokenForLogout(): String? {
        return tokenStorage.getTokenSync()?.let { token ->
            if (token.isGuestToken) null else token.accessToken
        }
    }

    suspend fun logoutAccessToken(accessToken: String): Boolean {
        // A blank token is rejected without a network call.
        if (accessToken.isBlank()) return false

        val api = authApiProvider.get()
        return try {
            val response = api.logoutAccessToken(
                clientId = NetworkConstants.CLIENT_ID,
                clientSecret = NetworkConstants.CLIENT_SECRET,
                accessToken = accessToken,
                tokenTypeHint = "access_token"
            )
            // Any non-2xx response returns false. Exceptions also return false instead of
            // propagating.
            response.isSuccessful
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Refreshes the access token if needed.
     * 
     * Flow:
     * 1. Get current token
     * 2. If no token → Try getGuestToken
     * 3. If token is fresh (< 5sec old) → Assume success
     * 4. If no refresh token → Ensure guest token exists
     * 5. Try refresh with refresh_token
     * 6. If refresh fails with "invalidrefreshtoken" → Switch to guest
     * 7. If refresh fails with other error → Switch to guest
     */
    suspend fun refreshToken(): Boolean {
        // The mutex serializes refreshes. A caller that waited here while another caller refreshed
        // re-reads the stored token and, if it was obtained under 5 seconds ago, returns true
        // without a second network call.
        return refreshMutex.withLock {
            val currentToken = tokenStorage.getToken()

            // No current token → Try to get guest token
            if (currentToken == null) {
                val guestResult = getGuestToken()
                // With no stored token, refreshing means fetching a guest token. No event is
                // emitted because no user session was lost.
                return@withLock guestResult.isSuccess
            }

            // Token is fresh (< 5 sec old)
            val tokenAge = System.currentTimeMillis() - currentToken.obtainedAt
            // Age is in milliseconds. For example, a token obtained 3000 ms ago counts as fresh. A
            // clock set backwards gives a negative age, which is also treated as fresh.
            if (tokenAge < 5000) {
                return@withLock true
            }

            // No refresh token
            if (currentToken.refreshToken.isNullOrEmpty()) {
                val guestResult = getGuestToken()
                // The event is emitted only when a user token is lost. A guest token without a
                // refresh token is renewed silently.
                if (guestResult.isSuccess && !currentToken.isGuestToken) {
                    // Was logged in, now guest
                    networkEventBus.emit(
                        NetworkEvent.SwitchToGuest("No refresh token, switched to guest")
                    )
                }
                return@withLock guestResult.isSuccess
            }

            val api = authApiProvider.get()

            // Refresh exception wrapper
            try {
                // The flag is set only around the network call, so isRefreshing can be read
                // without taking the mutex.
                refreshingFlag.set(true)

                val response = api.refreshToken(
                    clientId = NetworkConstants.CLIENT_ID,
                    clientSecret = NetworkConstants.CLIENT_SECRET,
                    grantType = "refresh_token",
                    refreshToken = currentToken.refreshToken
                )

                if (response.isSuccessful && response.body() != null) {
                    val tokenResponse = response.body()!!
                    // Only the access token, refresh token and expiry are updated here, instead of
                    // a full saveToken.
                    tokenStorage.updateAccessToken(
                        newAccessToken = tokenResponse.access_token,
                        newRefreshToken = tokenResponse.refresh_token,
                        expiresIn = tokenResponse.expires_in
                    )
                    true
                } else {
                    val error = errorParser.parseError(response)
                    handleRefreshError(error)
                    false
                }
            } catch (e: Exception) {
                // Error during refresh → Switch to guest
                switchToGuestWithEvent("Token refresh exception")
                false
            } finally {
                // It is reset in finally so that neither an exception nor an early failure leaves
                // isRefreshing stuck at true.
                refreshingFlag.set(false)
            }
        }
    }

    /**
     * Handle refresh token error:
     * - "invalidrefreshtoken" → Switch to guest
     * - Other errors → Switch to guest
     */
    private suspend fun handleRefreshError(error: ApiError) {
        // Check for "invalid refresh token" error
        val isInvalidRefreshToken = 
            error.errorType?.contains("invalidrefreshtoken", ignoreCase = true) == true ||
            error.serverMessage?.contains("invalidrefreshtoken", ignoreCase = true) == true
        
        // Check for invalid grant
        val isInvalidGrant = error.errorType == "invalid_grant"

        // The branches are checked in order and all of them switch to guest. They differ only in
        // the reason text passed with the event.
        when {
            isInvalidRefreshToken -> {
                switchToGuestWithEvent("Invalid refresh token", error)
            }
            
            isInvalidGrant -> {
                switchToGuestWithEvent("Token grant invalid", error)
            }
            
            error.errorType == "ForbiddenError" || error.errorType == "AccessDeniedError" -> {
                switchToGuestWithEvent("Access denied", error)
            }
            
            else -> {
                // Any other error → Switch to guest
                switchToGuestWithEvent("Token refresh failed", error)
            }
        }
    }

    /**
     * Switch to guest session and emit appropriate event.
     * Clears the user token and gets a guest token; if that fails, a logout is required.
     */
    private suspend fun switchToGuestWithEvent(reason: String, error: ApiError? = null) {
        // switchToGuest clears the stored token before fetching a guest token. If that fetch
        // fails, no token is left at all, so a logout is required.
        val result = switchToGuest()
        
        if (result.isSuccess) {
            // Emit SwitchToGuest event
            networkEventBus.emit(NetworkEvent.SwitchToGuest(reason, error))
        } else {
            // Guest token failed too → Force logout
            networkEventBus.emit(NetworkEvent.LogoutRequired("$reason (guest token unavailable)", error))
        }
    }

    /**
     * Switch from user token to guest token.
     * This is called when refresh fails but we should continue as guest.
     */
    suspend fun switchToGuest(): ApiResult<TokenData> {
        // Clear current user token
        tokenStorage.clearToken()
        
        // Get fresh guest token
        return getGuestToken()
    }

    /**
     * Gets a guest token using the guest client credentials.
     * 
     * A stored guest token that has not expired is returned as is.
     * 
     * Grant Type: client_credentials
     */
    suspend fun getGuestToken(): ApiResult<TokenData> {
        // This lock is separate from refreshMutex because refreshToken calls getGuestToken while
        // holding refreshMutex. The lock order is always refresh first, then guest.
        return guestTokenMutex.withLock {
            val currentToken = tokenStorage.getToken()
            // Only an unexpired guest token is reused. A stored user token never matches, so it is
            // replaced by the saved guest token below.
            if (currentToken != null && currentToken.isGuestToken && !currentToken.isExpired()) {
                return@withLock ApiResult.success(currentToken)
            }

            val api = authApiProvider.get()
            try {
                val response = api.getGuestToken(
                    clientId = NetworkConstants.GUEST_CLIENT_ID,
                    clientSecret = NetworkConstants.GUEST_CLIENT_SECRET,
                    grantType = "client_credentials"
                )

                if (response.isSuccessful && response.body() != null) {
                    val tokenData = response.body()!!.toTokenData(grantType = "client_credentials")
                    tokenStorage.saveToken(tokenData)
                    ApiResult.success(tokenData)
                } else {
                    ApiResult.failure(errorParser.parseError(response))
                }
            } catch (e: Exception) {
                ApiResult.failure(ApiError.fromException(e))
            }
        }
    }

    suspend fun socialLogin(
        socialToken: String,
        socialType: String,
        username: String
    ): ApiResult<TokenData> {
        val api = authApiProvider.get()
        return try {
            val response = api.socialLogin(
                clientId = NetworkConstants.SOCIAL_LOGIN_CLIENT_ID,
                clientSecret = NetworkConstants.SOCIAL_LOGIN_CLIENT_SECRET,
                grantType = "social_login",
                socialToken = socialToken,
                socialTenantId = socialType,
                timeZone = TimeZone.getDefault().id
            )

            if (response.isSuccessful && response.body() != null) {
                val tokenData = response.body()!!.toTokenData(grantType = "social_login")
                tokenStorage.saveToken(tokenData, userId = username)
                ApiResult.success(tokenData)
            } else {
                ApiResult.failure(errorParser.parseError(response))
            }
        } catch (e: Exception) {
            ApiResult.failure(ApiError.fromException(e))
        }
    }
}
