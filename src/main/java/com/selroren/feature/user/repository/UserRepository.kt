/*
 * Wraps the user, profile, authentication and guest-cart calls of UserRemoteDataSource in
 * BaseRepository.execute, returning each outcome as an ApiResult, and passes the current locale
 * language to most endpoints. Most methods make one call, but three add logic: getMeInit keeps a
 * short process-wide cache and lets concurrent callers share one request; getMeConsent can fall
 * back to guest consent; and createGuestUser can move a guest cart's items into a new cart before
 * assigning the email. The getMeInit cache, mutex, in-flight request and coroutine scope live in
 * the companion object, so every instance shares them. Guest-cart state is read from and written
 * to CartSession and the UserAccountManager singleton.
 */
package com.selroren.feature.user.repository

import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.cart.CartSession
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.AdToCartRequest
import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.request.AddMySizesRequestData
import com.selroren.core.data.request.BeforeRegisterV2RequestData
import com.selroren.core.data.request.ChangeUserPasswordRequestData
import com.selroren.core.data.request.LoginSendOtpRequestData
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
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiError
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.user.data.UserRemoteDataSource

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.RequestBody

class UserRepository @Inject constructor(
    private val dataSource: UserRemoteDataSource,
    private val cartSession: CartSession,
    private val localeProvider: LocaleProvider,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus,
) : BaseRepository(errorParser, cacheManager, networkEventBus) {

    override val serviceGroup = ServiceGroup.SELROREN

    /**
     * Returns the cached result without locking when it is at most ME_INIT_CACHE_WINDOW_MS old and
     * belongs to the current user; otherwise it awaits a shared request. For example, a result
     * stored at t=1000 is still served at t=6000 (5000 ≤ 5000) but not at t=6001.
     */
    suspend fun getMeInit(): ApiResult<MeInitResponse> {
        // With no signed-in uid this is empty, and a cached response with a null uid also reads as
        // empty, so the two still match.
        val currentUserId = UserAccountManager.getInstance().userUid ?: ""

        cachedMeInitResult?.let { cached ->
            val isFresh =
                (System.currentTimeMillis() - cachedMeInitTimestamp) <= ME_INIT_CACHE_WINDOW_MS
            val isSameUser = cached.data?.uid.orEmpty() == currentUserId
            // Reading the volatile field again confirms the snapshot was not cleared or replaced
            // by invalidateMeInitCache or a newer request in the meantime.
            if (isFresh && isSameUser && cachedMeInitResult === cached) {
                return cached
            }
        }

        // Concurrent callers share one in-flight request; the cache is checked again under the lock
        val deferred = meInitMutex.withLock {
            // Rechecked under the lock, because another caller may have stored a fresh result
            // while this one waited.
            val now = System.currentTimeMillis()
            val cached = cachedMeInitResult
            if (cached != null &&
                cached.data?.uid.orEmpty() == currentUserId &&
                (now - cachedMeInitTimestamp) <= ME_INIT_CACHE_WINDOW_MS
            ) {
                // Wraps the cached value in a Deferred so both branches of the lock block return
                // the same type for the await below.
                return@withLock repositoryScope.async<ApiResult<MeInitResponse>> { cached }
            }

            val activeRequest = inFlightMeInit
            // An active request is reused, so N concurrent callers trigger one network call. A
            // finished request that has not yet been cleared by its completion handler is not
            // reused.
            if (activeRequest != null && activeRequest.isActive) {
                activeRequest
            } else {
                startMeInitRequest()
            }
        }

        // If invalidateMeInitCache cancels the shared request, every waiting caller gets a
        // CancellationException here.
        return deferred.await()
    }

    suspend fun getMeAddress(): ApiResult<MeAddressResponse> =
        execute { dataSource.getMeAddress(localeProvider.language) }

    suspend fun getMeConsent(userId: String): ApiResult<MeConsentResponse> {
        // This exact comparison skips the member endpoint entirely for the literal anonymous id.
        if (userId == ANONYMOUS_USER_ID) {
            return execute { dataSource.getGuestConsent(localeProvider.language) }
        }

        val meConsentResult = execute { dataSource.getMeConsent(localeProvider.language) }
        if (meConsentResult is ApiResult.Success) return meConsentResult

        // Only a failure from the member endpoint can trigger the fallback;
        // shouldRetryConsentsAsAnonymous limits it to email-like ids and certain errors.
        val shouldFallbackToGuestConsent = meConsentResult is ApiResult.Failure &&
            shouldRetryConsentsAsAnonymous(userId, meConsentResult.error)
        if (!shouldFallbackToGuestConsent) return meConsentResult

        return execute { dataSource.getGuestConsent(localeProvider.language) }
    }

    suspend fun getMeLastOrders(): ApiResult<MeLastOrdersResponse> =
        execute { dataSource.getMeLastOrders(localeProvider.language) }

    suspend fun getMeFavoritesResponse(
        page: Int? = null,
        pageSize: Int? = null
    ): ApiResult<MeFavoritesModel> =
        execute { dataSource.getMeFavoritesResponse(localeProvider.language, page, pageSize) }

    suspend fun getNotifications(
        userId: String,
        currentPage: Int,
        type: String
    ): ApiResult<NotificationResponseKotlin> =
        execute { dataSource.getNotifications(userId, currentPage, type) }

    suspend fun updateWhatsappConsent(userId: String, giveConsent: Boolean): ApiResult<Unit> =
        execute { dataSource.updateWhatsappConsent(userId, giveConsent) }

    suspend fun getCustomerInfo(): ApiResult<CustomerInfoResponse> =
        execute { dataSource.getCustomerInfo() }

    suspend fun validateRegistration(requestData: BeforeRegisterV2RequestData): ApiResult<Unit> {
        // An empty birth date is replaced in place on the caller's request object before sending,
        // so the caller sees the changed field afterwards.
        if (requestData.birthDate.isEmpty()) {
            requestData.birthDate = "..."
        }
        return execute { dataSource.validateRegistration(requestData, localeProvider.language) }
    }

    suspend fun validateRegistrationSocialMedia(requestData: ValidateCustomerAndSendOtpRequestData): ApiResult<Unit> =
        execute { dataSource.validateRegistrationSocialMedia(requestData) }

    suspend fun getMeDiscountAlertProducts(): ApiResult<MeDiscountAlertProductsResponse> =
        execute { dataSource.getMeDiscountAlertProducts(localeProvider.language) }

    suspend fun getCustomerInfoVerifiedPhoneNumber(token: String): ApiResult<CustomerInfoResponse> =
        execute { dataSource.getCustomerInfoVerifiedPhoneNumber(token) }

    suspend fun loginSendOtp(requestData: LoginSendOtpRequestData): ApiResult<Boolean> =
        execute { dataSource.loginSendOtp(requestData) }

    suspend fun sendMail(mail: String): ApiResult<Unit> =
        execute { dataSource.sendMail(mail) }

    suspend fun validateSmsCode(verifyOtpRequestData: VerifyOtpRequestData): ApiResult<SmsCodeValidationResponse> =
        execute { dataSource.validateSmsCode(verifyOtpRequestData) }

    suspend fun getCouponsAndCampaigns(isCartPage: Boolean): ApiResult<CouponsAndCampaignsData> =
        execute { dataSource.getCouponsAndCampaigns(isCartPage, localeProvider.language) }

    /**
     * Tries the email assignment on the given cart first. The cart is rotated first if this cart
     * already had an email set, or afterwards if the server denies access to the guest cart.
     */
    suspend fun createGuestUser(cardUid: String, email: String): ApiResult<Unit> {
        val proactiveRotation = shouldProactivelyRotateGuestCart(cardUid)
        if (proactiveRotation) {
            return rotateGuestCartAndAssignEmail(cardUid, email)
        }

        val assignEmailResult = execute { dataSource.createGuestUser(cardUid, email) }
        if (assignEmailResult is ApiResult.Success) {
            // Records this cart as having its email set, so a later call with the same cart goes
            // straight to rotation.
            cacheGuestEmailSetCartGuid(cardUid)
            return assignEmailResult
        }

        // A 400 with error type html_error counts as success, but unlike a real success the cart
        // guid is not recorded.
        val shouldTreatHtmlErrorAsSuccess =
            assignEmailResult is ApiResult.Failure &&
                assignEmailResult.error.httpCode == 400 &&
                assignEmailResult.error.errorType == "html_error"
        if (shouldTreatHtmlErrorAsSuccess) {
            return ApiResult.success(Unit)
        }

        val shouldRecoverGuestCart = assignEmailResult is ApiResult.Failure &&
            shouldRecoverGuestCart(assignEmailResult.error, cardUid)
        if (!shouldRecoverGuestCart) return assignEmailResult

        return rotateGuestCartAndAssignEmail(cardUid, email)
    }

    suspend fun addFavorite(productId: String): ApiResult<Unit> =
        execute { dataSource.addFavorite(productId, localeProvider.language) }

    suspend fun removeFavorite(productId: String): ApiResult<Unit> =
        execute { dataSource.removeFavorite(productId, localeProvider.language) }

    suspend fun getProductWishStates(
        productCodes: List<String>
    ): ApiResult<ProductWishStatesResponse> {
        // Blank and repeated codes are dropped before the request, e.g. ["A", "", "A", "B"]
        // becomes ["A", "B"]. If nothing is left, an empty response is returned without a network
        // call.
        val uniqueProductCodes = productCodes
            .filter { it.isNotBlank() }
            .distinct()
        if (uniqueProductCodes.isEmpty()) {
            return ApiResult.success(ProductWishStatesResponse())
        }

        // The wish-state endpoint needs a customer id. Without a signed-in uid an empty response
        // is returned instead of calling the server.
        val customerId = UserAccountManager.getInstance().userUid.orEmpty()
        if (customerId.isBlank()) {
            return ApiResult.success(ProductWishStatesResponse())
        }

        return execute {
            dataSource.getProductWishStates(
                customerId,
                uniqueProductCodes,
                localeProvider.language
            )
        }
    }

    suspend fun getMySizes(): ApiResult<GetMySizesResponse> =
        execute { dataSource.getMySizes(localeProvider.language) }

    suspend fun registerUser(body: HashMap<String, Any?>): ApiResult<Unit> =
        execute { dataSource.registerUser(body) }

    suspend fun addMySizes(requestData: AddMySizesRequestData): ApiResult<AddMySizesResponse> =
        execute { dataSource.addMySizes(requestData.sizeCodes) }

    suspend fun getHelpScreenContent(language: String): ApiResult<HelpScreenContentData> =
        execute { dataSource.getHelpScreenContent(language) }

    suspend fun validateOtp(verifyOtpRequestData: VerifyOtpRequestData): ApiResult<SmsCodeValidationResponse> =
        execute { dataSource.validateOtp(verifyOtpRequestData, localeProvider.language) }

    suspend fun socialLogin(
        socialId: String,
        data: SocialLoginUserRequestData
    ): ApiResult<LoginSocialMediaResponse> =
        execute { dataSource.socialLogin(socialId, localeProvider.language, data) }

    suspend fun checkToken(body: RequestBody): ApiResult<SuccessResponse> =
        execute { dataSource.checkToken(body) }

    /**
     * The same address is sent as both the first and the last argument, with the "email" channel;
     * the phone variant below follows the same pattern with "sms".
     */
    suspend fun forgetUserPasswordForMail(mail: String): ApiResult<Unit> =
        execute { dataSource.forgetUserPasswordForPhoneAndMail(mail, "email", mail) }

    suspend fun forgetUserPasswordForPhoneNumber(phoneNumber: String): ApiResult<Unit> =
        execute {
            dataSource.forgetUserPasswordForPhoneAndMail(
                phoneNumber,
                "sms",
                phoneNumber
            )
        }

    suspend fun resetPassword(body: RequestBody): ApiResult<Unit> =
        execute { dataSource.resetPassword(body) }

    suspend fun checkUser(uid: String): ApiResult<CheckUserResponse> =
        execute { dataSource.checkUser(uid, localeProvider.language) }

    suspend fun updateCustomer(requestData: ValidateCustomerAndSendOtpRequestData): ApiResult<Unit> =
        execute { dataSource.updateCustomer(requestData) }

    suspend fun disableUser(userId: String): ApiResult<Unit> =
        execute { dataSource.disableUser(userId) }

    suspend fun changePassword(
        email: String,
        requestData: ChangeUserPasswordRequestData
    ): ApiResult<Unit> =
        execute { dataSource.changePassword(email, requestData) }

    suspend fun verifyAndUpdateUser(
        userId: String,
        phoneOrEmail: String,
        otpCode: String,
        emailToken: String,
        phone: String,
        email: String
    ): ApiResult<Unit> =
        execute {
            dataSource.verifyAndUpdateUser(userId, phoneOrEmail, otpCode, emailToken, phone, email)
        }

    suspend fun updateCustomer(
        requestData: ValidateCustomerAndSendOtpRequestData,
        token: String
    ): ApiResult<UpdateCustomerResponse> =
        execute { dataSource.updateCustomer(requestData, token) }

    /**
     * True only for a guest (not logged in) whose given cart guid equals the guid cached after a
     * successful email assignment. A blank guid never matches.
     */
    private fun shouldProactivelyRotateGuestCart(cardUid: String): Boolean {
        if (cardUid.isBlank()) return false
        if (cartSession.isLoggedIn) return false

        val cachedGuestEmailSetCartGuid = UserAccountManager.getInstance().userGuestEmailSetCartGuid
        return cachedGuestEmailSetCartGuid == cardUid
    }

    private fun cacheGuestEmailSetCartGuid(cartGuid: String) {
        if (cartGuid.isBlank()) return
        UserAccountManager.getInstance().setUserGuestEmailSetCartGuid(cartGuid)
    }

    /**
     * Recovery applies only to a non-blank guest cart and a 401 response. Access denial is
     * detected from the top-level error type, the server message, or any parsed error item.
     */
    private fun shouldRecoverGuestCart(error: ApiError, cardUid: String): Boolean {
        if (cardUid.isBlank()) return false
        if (cartSession.isLoggedIn) return false
        if (error.httpCode != 401) return false

        if (error.errorType == "AccessDeniedError") return true
        if (error.serverMessage?.contains("Access is denied") == true) return true

        val parsedErrors = error.parsedErrors ?: return false
        // A missing or empty parsed-error list means no access-denied marker was found, so no
        // recovery.
        if (parsedErrors.isEmpty()) return false
        return parsedErrors.any { item ->
            item.type == "AccessDeniedError" ||
            item.message?.contains("Access is denied") == true
        }
    }

    // Moves the old guest cart's items to a fresh guest cart and assigns the email to that cart
    private suspend fun rotateGuestCartAndAssignEmail(oldCartGuid: String, email: String): ApiResult<Unit> {
        Logger.w(TAG, "createGuestUser: rotating guest cart before email assign oldCartGuid=$oldCartGuid")

        // The old cart's items are read first, so nothing in the session changes if this fetch
        // fails.
        val oldCartResult = execute {
            dataSource.getGuestCart(
                cartSession.userId,
                oldCartGuid,
                false,
                localeProvider.language
            )
        }
        if (oldCartResult is ApiResult.Failure) {
            Logger.w(
                TAG,
                "createGuestUser: old guest cart fetch failed during rotation code=${oldCartResult.error.httpCode} type=${oldCartResult.error.errorType}"
            )
            return ApiResult.failure(oldCartResult.error)
        }

        // Failures have returned above, so the result here is a Success.
        val oldCart = (oldCartResult as ApiResult.Success).data
        val transferItems = buildTransferItems(oldCart)

        // The session stops pointing at the old cart before the new cart is fetched. If that fetch
        // or anything after it fails, the old guid is not restored.
        cartSession.userGuestCartGuid = null
        cartSession.setCartIdForDeepLink(null)

        val newCartResult = execute {
            dataSource.getCart(
                cartSession.userId,
                false,
                localeProvider.language
            )
        }
        if (newCartResult is ApiResult.Failure) {
            Logger.w(
                TAG,
                "createGuestUser: fresh guest cart fetch failed during rotation code=${newCartResult.error.httpCode} type=${newCartResult.error.errorType}"
            )
            return ApiResult.failure(newCartResult.error)
        }

        // The first cart's guid is taken as the new guest cart. A missing or blank guid ends the
        // rotation with an unknown-error failure, leaving the session's guest cart guid cleared.
        val newCartGuid = (newCartResult as ApiResult.Success).data.carts?.firstOrNull()?.guid
        if (newCartGuid.isNullOrBlank()) {
            Logger.w(TAG, "createGuestUser: fresh guest cart recovery returned empty guid")
            return ApiResult.failure(ApiError.unknown("No guest cart found during recovery"))
        }

        // The session and the deep-link cart id are switched to the new cart before items are
        // added, so they point at it even if a later step fails.
        cartSession.userGuestCartGuid = newCartGuid
        cartSession.setCartIdForDeepLink(newCartGuid)

        // Items are added one request at a time. The first failure returns immediately, so items
        // added before it stay in the new cart and the email is not assigned.
        for ((code, quantity) in transferItems) {
            val addRequest = AdToCartRequest(code, quantity)
            val addResult = execute {
                dataSource.addToCart(cartSession.userId, newCartGuid, addRequest)
            }
            if (addResult is ApiResult.Failure) {
                Logger.w(
                    TAG,
                    "createGuestUser: addToCart recovery failed newCartGuid=$newCartGuid productCode=${code} quantity=$quantity code=${addResult.error.httpCode} type=${addResult.error.errorType}"
                )
                return ApiResult.failure(addResult.error)
            }
        }

        // The email assignment is retried on the new cart. Its result is returned whether it
        // succeeds or fails.
        val retryAssignEmailResult = execute { dataSource.createGuestUser(newCartGuid, email) }
        if (retryAssignEmailResult is ApiResult.Success) {
            // Only on success does the cart-code manager learn the transferred codes, and only
            // then is the new guid recorded as email-set.
            ProductCodesInCartManager.getInstance().setProductCodes(newCartGuid, transferItems.keys)
            cacheGuestEmailSetCartGuid(newCartGuid)
            Logger.w(
                TAG,
                "createGuestUser: rotation succeeded newCartGuid=$newCartGuid transferredCount=${transferItems.size}"
            )
        }

        return retryAssignEmailResult
    }

    /**
     * Builds product code → total quantity, skipping entries with a missing or blank code or a
     * quantity ≤ 0. For example, A×2, A×1, B×0 and blank×3 become {A=3}. A null cart or null
     * entries gives an empty map.
     */
    private fun buildTransferItems(oldCart: CartResponse.Cart?): Map<String, Int> {
        if (oldCart == null) return emptyMap()
        return oldCart.entries
            ?.mapNotNull { entry ->
                val code = entry.product?.code?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                val quantity = entry.quantity
                if (quantity <= 0) return@mapNotNull null
                code to quantity
            }
            ?.groupBy({ it.first }, { it.second })
            ?.mapValues { (_, quantities) -> quantities.sum() }
            ?: emptyMap()
    }

    private fun shouldRetryConsentsAsAnonymous(userId: String, error: ApiError): Boolean {
        val isGuestEmail = !userId.equals(ANONYMOUS_USER_ID, ignoreCase = true) && userId.contains("@")
        if (!isGuestEmail || error.errorType == "html_error") return false
        return error.httpCode == 400 || error.serverMessage.equals("Server error", ignoreCase = true)
    }

    /**
     * Called only while meInitMutex is held, so setting inFlightMeInit does not race with the
     * check in getMeInit.
     */
    private fun startMeInitRequest(): Deferred<ApiResult<MeInitResponse>> {
        val deferred = repositoryScope.async {
            val result = execute { dataSource.getMeInit(localeProvider.language) }

            // Only successes are cached, so a failure is retried on the next call instead of being
            // served for five seconds.
            if (result is ApiResult.Success) {
                cachedMeInitResult = result
                cachedMeInitTimestamp = System.currentTimeMillis()
            }

            result
        }

        inFlightMeInit = deferred
        // The completion handler cannot suspend, so it launches a coroutine to take the lock. The
        // identity check keeps it from clearing a newer request that has already replaced this
        // one.
        deferred.invokeOnCompletion {
            repositoryScope.launch {
                meInitMutex.withLock {
                    if (inFlightMeInit === deferred) {
                        inFlightMeInit = null
                    }
                }
            }
        }
        return deferred
    }

    companion object {
        private const val TAG = "UserRepository"
        private const val ME_INIT_CACHE_WINDOW_MS = 5_000L
        private const val ANONYMOUS_USER_ID = "anonymous"

        /**
         * SupervisorJob keeps one failed or cancelled request from cancelling the scope, so later
         * requests can still start.
         */
        private val repositoryJob = SupervisorJob()
        private val repositoryScope = CoroutineScope(repositoryJob + Dispatchers.IO)
        private val meInitMutex = Mutex()

        @Volatile
        private var cachedMeInitTimestamp: Long = 0
        @Volatile
        private var cachedMeInitResult: ApiResult.Success<MeInitResponse>? = null
        /**
         * Unlike the fields above it, this field is read and written under meInitMutex in
         * getMeInit, startMeInitRequest's completion handler and the launch it starts.
         */
        private var inFlightMeInit: Deferred<ApiResult<MeInitResponse>>? = null

        /**
         * Clears the cache and cancels any shared request, so the next getMeInit call goes to the
         * network. It does not take meInitMutex.
         */
        fun invalidateMeInitCache() {
            cachedMeInitResult = null
            cachedMeInitTimestamp = 0
            inFlightMeInit?.cancel()
            inFlightMeInit = null
        }
    }
}
