/*
 * Adapts UserApi and CrmApi to suspend functions for the user feature: authentication and OTP,
 * registration, passwords, profile and consent data, favorites, sizes, carts and notifications.
 * Each method is a single call that forwards its arguments, and only getProductWishStates builds
 * its own request body. Every Response is returned as received. No state is held between calls and
 * no order is enforced, so any sequencing across calls is left to callers.
 */
package com.selroren.feature.user.data

import com.selroren.core.data.model.AdToCartRequest
import com.selroren.core.data.model.AdToCartResponse
import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.request.BeforeRegisterV2RequestData
import com.selroren.core.data.request.ChangeUserPasswordRequestData
import com.selroren.core.data.request.LoginSendOtpRequestData
import com.selroren.core.data.request.ProductWishStatesRequestData
import com.selroren.core.data.request.SocialLoginUserRequestData
import com.selroren.core.data.request.ValidateCustomerAndSendOtpRequestData
import com.selroren.core.data.request.VerifyOtpRequestData
import com.selroren.core.data.response.auth.CheckUserResponse
import com.selroren.core.data.response.auth.LoginSocialMediaResponse
import com.selroren.core.data.response.auth.SmsCodeValidationResponse
import com.selroren.core.data.response.common.SuccessResponse
import com.selroren.core.data.response.crm.CouponsAndCampaignsData
import com.selroren.core.data.response.notification.HelpScreenContentData
import com.selroren.core.data.response.notification.NotificationResponseKotlin
import com.selroren.core.data.response.order.MeLastOrdersResponse
import com.selroren.core.data.response.product.MeDiscountAlertProductsResponse
import com.selroren.core.data.response.profile.AddMySizesResponse
import com.selroren.core.data.response.profile.CustomerInfoResponse
import com.selroren.core.data.response.profile.GetMySizesResponse
import com.selroren.core.data.response.profile.MeAddressResponse
import com.selroren.core.data.response.profile.MeConsentResponse
import com.selroren.core.data.response.profile.MeFavoritesModel
import com.selroren.core.data.response.profile.MeInitResponse
import com.selroren.core.data.response.profile.ProductWishStatesResponse
import com.selroren.core.data.response.profile.UpdateCustomerResponse
import com.selroren.feature.user.api.CrmApi
import com.selroren.feature.user.api.UserApi
import javax.inject.Inject
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Holds two APIs: userApi serves every method except getCouponsAndCampaigns, which alone goes to
 * crmApi.
 */
class UserRemoteDataSource @Inject constructor(
    private val userApi: UserApi,
    private val crmApi: CrmApi
) {
    /**
     * Results are not unwrapped, so a non-success status still returns normally and callers must
     * check isSuccessful before reading the body.
     */
    suspend fun addFavorite(productId: String, lang: String): Response<Unit> =
        userApi.addFavorite(productId, lang)

    suspend fun addMySizes(sizeCodes: String): Response<AddMySizesResponse> =
        userApi.addSizes(sizeCodes)

    suspend fun addToCart(userId: String, cartId: String, product: AdToCartRequest): Response<AdToCartResponse> =
        userApi.addToCart(userId, cartId, product)

    suspend fun changePassword(email: String, requestData: ChangeUserPasswordRequestData): Response<Unit> =
        userApi.changePassword(email, requestData)

    /**
     * Takes a prebuilt RequestBody, so the caller owns its content and serialization;
     * resetPassword follows the same pattern.
     */
    suspend fun checkToken(body: RequestBody): Response<SuccessResponse> =
        userApi.checkToken(body)

    suspend fun checkUser(uid: String, lang: String): Response<CheckUserResponse> =
        userApi.checkUser(uid, lang)

    suspend fun createGuestUser(cardUid: String, email: String): Response<Unit> =
        userApi.createGuestUser(cardUid, email)

    suspend fun disableUser(userId: String): Response<Unit> =
        userApi.disableUser(userId)

    /**
     * All three parameters are Strings passed by position, so swapping resetType and
     * phoneNumberOrMail would compile and send the wrong values.
     */
    suspend fun forgetUserPasswordForPhoneAndMail(
        userEmail: String, resetType: String, phoneNumberOrMail: String
    ): Response<Unit> =
        userApi.forgetUserPasswordForPhoneAndMail(userEmail, resetType, phoneNumberOrMail)

    suspend fun getCart(userId: String, isCartPage: Boolean, lang: String): Response<CartResponse> =
        userApi.getCart(userId, isCartPage, lang)

    suspend fun getCouponsAndCampaigns(isCartPage: Boolean, lang: String): Response<CouponsAndCampaignsData> =
        crmApi.getCouponsAndCampaigns(isCartPage, lang)

    suspend fun getCustomerInfo(): Response<CustomerInfoResponse> =
        userApi.getCustomerInfo()

    /**
     * Returns the same response type as getCustomerInfo but passes an explicit token through to
     * the API.
     */
    suspend fun getCustomerInfoVerifiedPhoneNumber(token: String): Response<CustomerInfoResponse> =
        userApi.getCustomerInfoVerifiedPhoneNumber(token)

    /**
     * The signed-in getCart returns the full CartResponse, while this guest call returns only the
     * nested CartResponse.Cart, so the two results are not interchangeable.
     */
    suspend fun getGuestCart(
        userId: String, guid: String, isCartPage: Boolean, lang: String
    ): Response<CartResponse.Cart> =
        userApi.getGuestCart(userId, guid, isCartPage, lang)

    suspend fun getGuestConsent(lang: String): Response<MeConsentResponse> =
        userApi.getGuestConsent(lang)

    suspend fun getHelpScreenContent(language: String): Response<HelpScreenContentData> =
        userApi.getHelpScreenContent(language)

    suspend fun getMeAddress(lang: String): Response<MeAddressResponse> =
        userApi.getMeAddress(lang)

    suspend fun getMeConsent(lang: String): Response<MeConsentResponse> =
        userApi.getMeConsent(lang)

    suspend fun getMeDiscountAlertProducts(lang: String): Response<MeDiscountAlertProductsResponse> =
        userApi.getMeDiscountAlertProducts(lang)

    /**
     * page and pageSize default to null, so getMeFavoritesResponse(lang) requests without explicit
     * paging; the nulls reach userApi unchanged.
     */
    suspend fun getMeFavoritesResponse(
        lang: String, page: Int? = null, pageSize: Int? = null
    ): Response<MeFavoritesModel> =
        userApi.getMeFavoritesResponse(lang, page, pageSize)

    suspend fun getMeInit(lang: String): Response<MeInitResponse> =
        userApi.getMeInit(lang)

    suspend fun getMeLastOrders(lang: String): Response<MeLastOrdersResponse> =
        userApi.getMeLastOrders(lang)

    suspend fun getMySizes(lang: String): Response<GetMySizesResponse> =
        userApi.getMySizes(lang)

    /**
     * currentPage and type are forwarded as is; no paging state is kept here, so the caller tracks
     * which page comes next.
     */
    suspend fun getNotifications(
        userId: String, currentPage: Int, type: String
    ): Response<NotificationResponseKotlin> =
        userApi.getNotifications(userId, currentPage, type)

    /**
     * This is the only method that builds a request object itself: productCodes, e.g. listOf("A1",
     * "B2"), becomes the one constructor argument of ProductWishStatesRequestData, and an empty
     * list is still sent.
     */
    suspend fun getProductWishStates(
        userId: String, productCodes: List<String>, lang: String
    ): Response<ProductWishStatesResponse> =
        userApi.getProductWishStates(userId, ProductWishStatesRequestData(productCodes), lang)

    /**
     * The result comes back as a Boolean body rather than only a status, so callers read both.
     */
    suspend fun loginSendOtp(requestData: LoginSendOtpRequestData): Response<Boolean> =
        userApi.loginSendOtp(requestData)

    /**
     * The body is an untyped HashMap with nullable values, so its keys and any null entries go to
     * the API unchecked and the field names must match what the API expects.
     */
    suspend fun registerUser(body: HashMap<String, Any?>): Response<Unit> =
        userApi.registerUser(body)

    suspend fun removeFavorite(productId: String, lang: String): Response<Unit> =
        userApi.removeFavorite(productId, lang)

    suspend fun resetPassword(body: RequestBody): Response<Unit> =
        userApi.resetPassword(body)

    suspend fun sendMail(mail: String): Response<Unit> =
        userApi.sendMail(mail)

    suspend fun socialLogin(
        socialId: String, lang: String, data: SocialLoginUserRequestData
    ): Response<LoginSocialMediaResponse> =
        userApi.socialLogin(socialId, lang, data)

    /**
     * This is overloaded with the token-taking updateCustomer below: this one returns
     * Response<Unit>, that one an UpdateCustomerResponse body, and Kotlin picks the overload by
     * argument count.
     */
    suspend fun updateCustomer(requestData: ValidateCustomerAndSendOtpRequestData): Response<Unit> =
        userApi.updateCustomer(requestData)

    suspend fun updateWhatsappConsent(userId: String, giveConsent: Boolean): Response<Unit> =
        userApi.updateWhatsappConsent(userId, giveConsent)

    /**
     * validateOtp and validateSmsCode take the same VerifyOtpRequestData and return the same
     * response type; they differ only in lang and in the userApi endpoint they call.
     */
    suspend fun validateOtp(
        verifyOtpRequestData: VerifyOtpRequestData, lang: String
    ): Response<SmsCodeValidationResponse> =
        userApi.validateOtp(verifyOtpRequestData, lang)

    suspend fun validateRegistration(
        requestData: BeforeRegisterV2RequestData, lang: String
    ): Response<Unit> =
        userApi.validateRegistration(requestData, lang)

    suspend fun validateRegistrationSocialMedia(requestData: ValidateCustomerAndSendOtpRequestData): Response<Unit> =
        userApi.validateRegistrationSocialMedia(requestData)

    suspend fun validateSmsCode(verifyOtpRequestData: VerifyOtpRequestData): Response<SmsCodeValidationResponse> =
        userApi.validateSmsCode(verifyOtpRequestData)

    /**
     * Six String parameters are passed by position in this exact order, so the compiler cannot
     * catch a swapped pair such as phone and email.
     */
    suspend fun verifyAndUpdateUser(
        userId: String,
        phoneOrEmail: String,
        otpCode: String,
        emailToken: String,
        phone: String,
        email: String
    ): Response<Unit> = userApi.verifyAndUpdateUser(userId, phoneOrEmail, otpCode, emailToken, phone, email)

    /**
     * The token is passed alongside the same request data, and the typed body is returned for the
     * caller to read.
     */
    suspend fun updateCustomer(
        requestData: ValidateCustomerAndSendOtpRequestData,
        token: String
    ): Response<UpdateCustomerResponse> = userApi.updateCustomer(requestData, token)
}
