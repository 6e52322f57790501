package com.selroren.core.network.auth

import com.selroren.core.network.config.NetworkConstants
import com.selroren.core.network.model.TokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * OAuth 2.0 token endpoint (form-encoded). Built on the auth client, which has no auth or
 * token-refresh interceptor, so these calls never carry a bearer token.
 */
interface AuthApi {

    @FormUrlEncoded
    @POST(NetworkConstants.AUTH_PATH)
    suspend fun login(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Response<TokenResponse>

    /**
     * Password grant where the one-time code stands in for the password and the phone number for
     * the username.
     */
    @FormUrlEncoded
    @POST(NetworkConstants.AUTH_PATH)
    suspend fun loginWithOtp(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("password") otpCode: String,
        @Field("username") username: String
    ): Response<TokenResponse>

    @FormUrlEncoded
    @POST(NetworkConstants.AUTH_PATH)
    suspend fun refreshToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String?
    ): Response<TokenResponse>

    @FormUrlEncoded
    @POST(NetworkConstants.AUTH_PATH)
    suspend fun getGuestToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String
    ): Response<TokenResponse>

    @FormUrlEncoded
    @POST(NetworkConstants.AUTH_PATH)
    suspend fun socialLogin(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("social_token") socialToken: String,
        @Field("social_tenant_id") socialTenantId: String,
        @Field("time_zone") timeZone: String
    ): Response<TokenResponse>

    /** Token revocation (RFC 7009) next to the token endpoint; only the status is read. */
    @FormUrlEncoded
    @POST("/authorizationserver/oauth/revoke")
    suspend fun logoutAccessToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("token") accessToken: String,
        @Field("token_type_hint") tokenTypeHint: String
    ): Response<Unit>
}
