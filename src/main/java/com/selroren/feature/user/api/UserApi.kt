/*
 * Declares the Retrofit HTTP endpoints the app uses for accounts, carts, orders, consents,
 * favorites, sizes, OTP login and notifications. Every method is a suspend function returning
 * Response<T>, so a non-2xx status comes back as a Response for the caller to inspect rather than
 * as an exception. Network or conversion failures still throw. All paths start with "/", so
 * Retrofit resolves them against the host root of the base URL and drops any path the base URL
 * carries.
 */
package com.selroren.feature.user.api

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    /**
     * The path value has no encoded flag, so Retrofit percent-encodes cardGuid. The email travels
     * as a query parameter, not in a body.
     */
    @PUT("/pentiwebservices/v2/selroren/users/anonymous/carts/{cardGuid}/email")
    suspend fun createGuestUser(@Path(value = "cardGuid") cardGuid: String, @Query(value = "email") email: String): Response<Unit>

    @GET("/pentiwebservices/v2/selroren/users/{userId}/carts?fields=FULL")
    suspend fun getCart(
        @Path(value = "userId", encoded = true) userId: String,
        @Query(value = "isCartPage") isCartPage: Boolean,
        @Query(value = "lang") lang: String
    ): Response<com.selroren.core.data.model.CartResponse>

    /**
     * Unlike getCart, this returns the nested CartResponse.Cart type directly. Both path segments
     * are inserted without percent-encoding.
     */
    @GET("/pentiwebservices/v2/selroren/users/{userId}/carts/{guid}?fields=FULL")
    suspend fun getGuestCart(
        @Path(value = "userId", encoded = true) userId: String,
        @Path(value = "guid", encoded = true) guid: String,
        @Query(value = "isCartPage") isCartPage: Boolean,
        @Query(value = "lang") lang: String
    ): Response<com.selroren.core.data.model.CartResponse.Cart>

    /**
     * The untyped map is serialized by the configured converter, so field names and value types
     * are not checked at compile time.
     */
    @POST("/pentiwebservices/v2/selroren/users")
    suspend fun registerUser(@Body body: HashMap<String, Any?>): Response<Unit>

    /**
     * A raw RequestBody bypasses the converter. The caller chooses both the content and its media
     * type, and checkToken below works the same way.
     */
    @POST("/pentiwebservices/v2/selroren/resetpassword")
    suspend fun resetPassword(@Body body: RequestBody): Response<Unit>

    @POST("/pentiwebservices/v2/selroren/checktoken")
    suspend fun checkToken(@Body body: RequestBody): Response<com.selroren.core.data.response.common.SuccessResponse>

    @PUT("/pentiwebservices/v2/selroren/users/{userId}/disable")
    suspend fun disableUser(@Path(value = "userId", encoded = true) userId: String): Response<Unit>

    @GET("/pentiwebservices/v2/selroren/me/get-sizes")
    suspend fun getMySizes(@Query("lang") lang: String): Response<com.selroren.core.data.response.profile.GetMySizesResponse>

    /**
     * The request is sent as application/x-www-form-urlencoded with the single field sizeCodes. A
     * list of sizes must be joined into one String by the caller before this call.
     */
    @FormUrlEncoded
    @POST("/pentiwebservices/v2/selroren/me/add-sizes")
    suspend fun addSizes(@Field(value = "sizeCodes") sizeList: String): Response<com.selroren.core.data.response.profile.AddMySizesResponse>

    /**
     * This reads state but uses POST, so the product list can go in the JSON body while lang stays
     * in the query.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/product-wish-states")
    suspend fun getProductWishStates(
        @Path(value = "userId", encoded = true) userId: String,
        @Body requestData: com.selroren.core.data.request.ProductWishStatesRequestData,
        @Query(value = "lang") lang: String
    ): Response<com.selroren.core.data.response.profile.ProductWishStatesResponse>

    /**
     * Each Kotlin parameter is sent under a different query name: userEmail as userID and
     * phoneNumberOrMail as phoneNumber. Callers must match the server names, not the parameter
     * names.
     */
    @POST("/pentiwebservices/v2/selroren/forgottenpasswordtoken")
    suspend fun forgetUserPasswordForPhoneAndMail(
        @Query("userID") userEmail: String,
        @Query("resetType") resetType: String,
        @Query("phoneNumber") phoneNumberOrMail: String
    ): Response<Unit>

    @POST("/pentiwebservices/v2/selroren/users/{userId}/carts/{cartId}/entries")
    suspend fun addToCart(
        @Path(value = "userId", encoded = true) userId: String,
        @Path(value = "cartId", encoded = true) cartId: String,
        @Body product: com.selroren.core.data.model.AdToCartRequest
    ): Response<com.selroren.core.data.model.AdToCartResponse>

    /**
     * Both path parameters are nullable in Kotlin, but Retrofit rejects a null path value with
     * IllegalArgumentException before any request is made. The email address is percent-encoded
     * because encoded is not set.
     */
    @GET("/pentiwebservices/v2/selroren/guestOrder/users/{email_address}/orders/{order_code}?fields=FULL")
    suspend fun getGuestOrderDetail(
        @Path(value = "email_address") mailAddress: String?,
        @Path(value = "order_code") orderCode: String?
    ): Response<com.selroren.core.data.model.CartResponse.Cart>

    /**
     * This fetches the same Cart type as the guest variant but locates it by userId instead of an
     * email address.
     */
    @GET("/pentiwebservices/v2/selroren/users/{userId}/orders/{order_code}?fields=FULL")
    suspend fun getOrderDetail(
        @Path(value = "userId", encoded = true) userId: String?,
        @Path(value = "order_code") orderCode: String?
    ): Response<com.selroren.core.data.model.CartResponse.Cart>

    @GET("/pentiwebservices/v2/selroren/users/anonymous/consents")
    suspend fun getGuestConsent(@Query("lang") lang: String): Response<com.selroren.core.data.response.profile.MeConsentResponse>

    @GET("/pentiwebservices/v2/selroren/me/consent")
    suspend fun getMeConsent(@Query("lang") lang: String): Response<com.selroren.core.data.response.profile.MeConsentResponse>

    /**
     * The {userId} placeholder is filled from the parameter named email and is percent-encoded.
     */
    @PUT("/pentiwebservices/v2/selroren/users/{userId}/password")
    suspend fun changePassword(@Path(value = "userId") email: String, @Body requestData: com.selroren.core.data.request.ChangeUserPasswordRequestData): Response<Unit>

    @POST("/pentiwebservices/v2/penti/beforeRegisterV2")
    suspend fun validateRegistration(@Body requestData: com.selroren.core.data.request.BeforeRegisterV2RequestData, @Query(value = "lang") lang: String): Response<Unit>

    @POST("/pentiwebservices/v2/penti/login/sendOtp")
    suspend fun loginSendOtp(@Body requestData: com.selroren.core.data.request.LoginSendOtpRequestData): Response<Boolean>

    @POST("/pentiwebservices/v2/penti/validateCustomerAndSendOtp")
    suspend fun validateRegistrationSocialMedia(@Body requestData: com.selroren.core.data.request.ValidateCustomerAndSendOtpRequestData): Response<Unit>

    @POST("/pentiwebservices/v2/penti/validateOtp")
    suspend fun validateOtp(@Body verifyOtpRequestData: com.selroren.core.data.request.VerifyOtpRequestData, @Query(value = "lang") lang: String): Response<com.selroren.core.data.response.auth.SmsCodeValidationResponse>

    @POST("/pentiwebservices/v2/penti/verifyOtp")
    suspend fun validateSmsCode(@Body verifyOtpRequestData: com.selroren.core.data.request.VerifyOtpRequestData): Response<com.selroren.core.data.response.auth.SmsCodeValidationResponse>

    @GET("/pentiwebservices/v2/penti/getCustomerInfo")
    suspend fun getCustomerInfo(): Response<com.selroren.core.data.response.profile.CustomerInfoResponse>

    /**
     * There are two overloads of updateCustomer for one endpoint, and Kotlin picks between them by
     * argument count. This one sends a token query and parses UpdateCustomerResponse.
     */
    @POST("/pentiwebservices/v2/penti/updateCustomer")
    suspend fun updateCustomer(
        @Body requestData: com.selroren.core.data.request.ValidateCustomerAndSendOtpRequestData,
        @Query(value = "token") token: String
    ): Response<com.selroren.core.data.response.profile.UpdateCustomerResponse>

    /**
     * Without a token, the response body is mapped to Unit and not parsed.
     */
    @POST("/pentiwebservices/v2/penti/updateCustomer")
    suspend fun updateCustomer(@Body requestData: com.selroren.core.data.request.ValidateCustomerAndSendOtpRequestData): Response<Unit>

    /**
     * This hits the same URL as getCustomerInfo but adds a token query parameter.
     */
    @GET("/pentiwebservices/v2/penti/getCustomerInfo")
    suspend fun getCustomerInfoVerifiedPhoneNumber(@Query("token") token: String): Response<com.selroren.core.data.response.profile.CustomerInfoResponse>

    /**
     * Because lang has encoded = true, its value is appended without percent-encoding. The request
     * data goes as the JSON body.
     */
    @POST("/pentiwebservices/v2/selroren/social-login/{socialId}")
    suspend fun socialLogin(
        @Path(value = "socialId", encoded = true) socialId: String,
        @Query(value = "lang", encoded = true) lang: String, @Body data: com.selroren.core.data.request.SocialLoginUserRequestData
    ): Response<com.selroren.core.data.response.auth.LoginSocialMediaResponse>

    @GET("/pentiwebservices/v2/selroren/morepage/help")
    suspend fun getHelpScreenContent(@Query(value = "lang") language: String): Response<com.selroren.core.data.response.notification.HelpScreenContentData>

    /**
     * Retrofit omits query parameters whose value is null. With the defaults, a call sends only
     * lang, and the server's own paging applies.
     */
    @GET("/pentiwebservices/v2/selroren/me/favorites")
    suspend fun getMeFavoritesResponse(
        @Query(value = "lang") lang: String,
        @Query("page") page: Int? = null,
        @Query("pageSize") pageSize: Int? = null
    ): Response<com.selroren.core.data.response.profile.MeFavoritesModel>

    @GET("/pentiwebservices/v2/selroren/me/initial")
    suspend fun getMeInit(@Query(value = "lang") lang: String): Response<com.selroren.core.data.response.profile.MeInitResponse>

    /**
     * removeFavorite and addFavorite share one path and differ only in HTTP method. A null
     * productId drops that query parameter entirely.
     */
    @DELETE("/pentiwebservices/v2/selroren/favorites")
    suspend fun removeFavorite(
        @Query(value = "productId") productId: String?,
        @Query(value = "lang") lang: String
    ): Response<Unit>

    @POST("/pentiwebservices/v2/selroren/favorites")
    suspend fun addFavorite(
        @Query(value = "productId") productId: String?,
        @Query(value = "lang") lang: String
    ): Response<Unit>

    @GET("/pentiwebservices/v2/selroren/me/orders")
    suspend fun getMeLastOrders(@Query(value = "lang") lang: String): Response<com.selroren.core.data.response.order.MeLastOrdersResponse>

    /**
     * A POST carrying its data only in query parameters, with no body.
     */
    @POST("/pentiwebservices/v2/penti/checkUser")
    suspend fun checkUser(@Query(value = "uid") uid: String, @Query(value = "lang") lang: String): Response<com.selroren.core.data.response.auth.CheckUserResponse>

    @GET("/pentiwebservices/v2/selroren/me/address")
    suspend fun getMeAddress(@Query(value = "lang") lang: String): Response<com.selroren.core.data.response.profile.MeAddressResponse>

    @POST("/pentiwebservices/v2/selroren/e-news-letter/add")
    suspend fun sendMail(@Query(value = "email") email: String): Response<Unit>

    /**
     * The trailing comma after lang is allowed Kotlin syntax and adds no parameter.
     */
    @GET("/pentiwebservices/v2/penti/me/discountProducts")
    suspend fun getMeDiscountAlertProducts(
        @Query(value = "lang") lang: String,
    ): Response<com.selroren.core.data.response.product.MeDiscountAlertProductsResponse>

    /**
     * currentPage and type are sent as plain query values, so a page of 2 becomes currentPage=2.
     */
    @GET("/pentiwebservices/v2/selroren/users/{userId}/notifications")
    suspend fun getNotifications(
        @Path(value = "userId", encoded = true) userId: String,
        @Query(value = "currentPage") currentPage: Int,
        @Query(value = "type") type: String
    ): Response<com.selroren.core.data.response.notification.NotificationResponseKotlin>

    /**
     * The Boolean is rendered through toString, so the query reads giveConsent=true or
     * giveConsent=false.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/consents/whatsapp/giveConsent")
    suspend fun updateWhatsappConsent(
        @Path(value = "userId", encoded = true) userId: String,
        @Query("giveConsent") giveConsent: Boolean
    ): Response<Unit>

    /**
     * PATCH with no body: every value, including the OTP code and email token, goes in the URL
     * query. Unlike the other userId paths here, this one is percent-encoded because encoded is
     * not set.
     */
    @PATCH("/pentiwebservices/v2/selroren/users/{userId}/verifyAndUpdate")
    suspend fun verifyAndUpdateUser(
        @Path("userId") userId: String,
        @Query("phoneOrEmail") phoneOrEmail: String, // phone or mail
        @Query("otpCode") otpCode: String,
        @Query("emailToken") emailToken: String,
        @Query("phone") phone: String,
        @Query("email") email: String,
    ): Response<Unit>
}
