/*
 * Works out which cart, guest or customer, the current session should show, loads it from
 * CartRemoteDataSource, and writes the resulting ids back into CartSession and the product-code
 * store. getCart picks a loader from the session's guest guid, customer guid, login flag and the
 * customerCartGuidOriginal field; the merge loader can call getCart again after merging or failing
 * to merge. Cart-changing calls go through executeWithCartRecovery, which resolves a cart id first
 * (loading the cart if needed) and retries once on a fresh cart when the server reports the cart
 * as gone. customerCartGuidOriginal and suppressedMergeKey live on this instance, so their effect
 * lasts only as long as this repository object.
 */
package com.selroren.feature.cart.repository

import com.selroren.app.managers.cart.CartNotifier
import com.selroren.app.managers.cart.CartProductCodesStore
import com.selroren.app.managers.cart.CartSession
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.AdToCartRequest
import com.selroren.core.data.model.AdToCartResponse
import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.request.UpdateGiftRequestData
import com.selroren.core.data.response.cart.SharedCartsDetailResponse
import com.selroren.core.data.response.cart.SharedCartsResponse
import com.selroren.core.data.response.cart.UpdateGiftData
import com.selroren.core.data.response.payment.InstallmentData
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.auth.AuthManager
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiError
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.core.resources.R
import com.selroren.feature.cart.data.CartRemoteDataSource
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewCartRepository @Inject constructor(
    internal val dataSource: CartRemoteDataSource,
    internal val cartSession: CartSession,
    private val cartProductCodesStore: CartProductCodesStore,
    private val localeProvider: LocaleProvider,
    private val cartNotifier: CartNotifier,
    private val authManager: AuthManager,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus
) : BaseRepository(errorParser, cacheManager, networkEventBus) {
    private var isMergedCard = false
    /**
     * Written only by the merge loader. While it is null, getCart routes a session that holds both
     * a guest and a customer guid to the guest-cart loader instead of the merge loader.
     * resetCartIds clears the session copy but not this field.
     */
    private var customerCartGuidOriginal: String? = null
    /**
     * Holds the "guestGuid|customerGuid" pair whose merge failed with cannotRestore, so the same
     * pair is not sent to the merge endpoint again; a successful merge clears it.
     */
    private var suppressedMergeKey: String? = null

    override val serviceGroup: ServiceGroup = ServiceGroup.SELROREN

    /**
     * Product codes are keyed by the cart code for logged-in users and by the cart guid for
     * guests, so the same cart may be stored under different keys depending on login state.
     */
    private fun cartProductCodesStoreId(cart: CartResponse.Cart, isLoggedIn: Boolean): String? {
        return if (isLoggedIn) cart.code else cart.guid
    }

    /**
     * The wrapper supplies the cart id as the lambda argument and may run the call a second time
     * with a new id after a stale-cart error.
     */
    suspend fun addCoupon(couponCode: String): ApiResult<Unit> {
        return executeWithCartRecovery {
            execute {
                addCouponCall(it, couponCode)
            }
        }
    }

    suspend fun addGift(data: UpdateGiftRequestData): ApiResult<UpdateGiftData> {
        return executeWithCartRecovery {
            execute {
                addGiftCall(it, data)
            }
        }
    }

    /**
     * The request is built once, so a retry after cart recovery sends the same product and
     * quantity.
     */
    suspend fun addToCart(productCode: String, quantity: Int): ApiResult<AdToCartResponse> {
        val request = AdToCartRequest(productCode, quantity)
        return executeWithCartRecovery {
            execute {
                addToCartCall(it, request)
            }.also { result ->
                if (result is ApiResult.Success) {
                    // Runs only on success. It records the product under the cart id the attempt
                    // used, which after a recovery is the new id, not the original one.
                    cartProductCodesStore.addProductCode(it, productCode)
                }
            }
        }
    }

    /**
     * Bypasses cart recovery and uses the caller's ids exactly as given.
     */
    suspend fun deleteCart(userId: String, cartId: String): ApiResult<Unit> {
        return execute {
            dataSource.deleteCart(userId, cartId)
        }
    }

    /**
     * A stale or missing cart clears every stored id before reloading. With both guids null,
     * getCart takes its first branch and creates or fetches the user cart. Any other error is
     * passed through, and a null error becomes an unknown_error.
     */
    private suspend fun cartsServiceErrorControl(error: ApiError?): ApiResult<CartResponse> {
        if (shouldRecoverWithFreshCart(error)) {
            return withContext(Dispatchers.IO) {
                resetCartIds()
                getCart(false)
            }
        } else {
            return ApiResult.failure(error ?: unknownError("Unknown error"))
        }
    }

    /**
     * Returns the session's cart id when it is non-blank. Otherwise it loads the cart and re-reads
     * cartSession.cartId, relying on that load's session writes to fill it. A blank or failed
     * result yields null, which callers turn into the generic error.
     */
    private suspend fun ensureActiveCartId(): String? {
        val currentCartId = cartSession.cartId
        if (!currentCartId.isNullOrBlank()) {
            return currentCartId
        }

        val result = getCart(false)
        return if (result is ApiResult.Success) {
            cartSession.cartId?.takeIf { it.isNotBlank() }
        } else {
            null
        }
    }

    /**
     * Logged-in sessions skip the check. A guest session whose token is missing or not a guest
     * token is switched to a guest token. If the switch fails, its error is kept and the fallback
     * message is added only when the server gave none.
     */
    private suspend fun ensureTokenMatchesSession(): ApiResult<Unit> {
        if (cartSession.isLoggedIn) {
            return ApiResult.success(Unit)
        }

        val token = authManager.getToken()
        if (token?.isGuestToken == true) {
            return ApiResult.success(Unit)
        }

        return when (val switchResult = authManager.switchToGuest()) {
            is ApiResult.Success -> ApiResult.success(Unit)
            is ApiResult.Failure -> ApiResult.failure(
                switchResult.error.copy(
                    serverMessage = switchResult.error.serverMessage ?: "Guest token could not be retrieved before cart request"
                )
            )
        }
    }

    /**
     * Branches, traced on (guest, customer, loggedIn): (null, null, any) loads the user cart; (g,
     * null, false) or (g, c, any) with customerCartGuidOriginal null shows the guest cart; (null,
     * c, true) loads the user cart; (g, c, false) shows the guest cart; (null, c, false) loads the
     * user cart; the rest, namely (g, null, true) and (g, c, true) with an original guid already
     * stored, go to the merge loader.
     */
    suspend fun getCart(isCartPage: Boolean): ApiResult<CartResponse> {
        val tokenResult = ensureTokenMatchesSession()
        if (tokenResult is ApiResult.Failure) {
            return ApiResult.failure(tokenResult.error)
        }

        var response: ApiResult<CartResponse>
        val userId = cartSession.userId
        // The session values are read once here, so every branch test sees the same snapshot even
        // if a loader changes the session.
        val customerCartGuid = AtomicReference(cartSession.userCustomerCartGuid)
        val guestCartGuid = AtomicReference(cartSession.userGuestCartGuid)
        val isLoggedIn = cartSession.isLoggedIn
        if (guestCartGuid.get() == null && customerCartGuid.get() == null) { // user has no cart of any kind, let's create or retrieve one
            response = handleUserCart(userId, isCartPage)
        } else if ((guestCartGuid.get() != null && customerCartGuid.get() == null && !isLoggedIn)
            || customerCartGuid.get() != null && guestCartGuid.get() != null && customerCartGuidOriginal == null
        ) { // user has no customer cart, but has guest cart let's use guest cart to display
            // toString is applied to a non-null guid here, since both conditions of this branch
            // require the guest guid to be set.
            response = handleGuestCart(userId, guestCartGuid.get().toString(), isCartPage)
        } else if (guestCartGuid.get() == null && customerCartGuid.get() != null && isLoggedIn) {
            // user has customer cart but no guest cart, let's load the customer cart
            response = handleUserCart(userId, isCartPage)
        } else if (guestCartGuid.get() != null && !isLoggedIn) {
            // user has guest cart no cart, let's use guest cart to display
            response = handleGuestCart(
                userId, guestCartGuid.get().toString(), isCartPage
            )
        } else if (guestCartGuid.get() == null && !isLoggedIn) {
            // user has no cart, let's create or retrieve one
            val newCartId = cartSession.userId
            response = handleUserCart(newCartId, isCartPage)
        } else {
            // user has a guest cart and is logged in,
            // let's merge them
            response = handleUserCartAndMerge(userId)
        }
        return response
    }

    /**
     * The current locale language is sent along with the total, which the server uses to compute
     * the installment options.
     */
    suspend fun getInstallment(totalPrice: Double): ApiResult<InstallmentData> {
        return execute {
            dataSource.getInstallmentData(totalPrice, localeProvider.getLanguage())
        }
    }

    suspend fun removeCoupon(promotionCode: String): ApiResult<Unit> {
        return executeWithCartRecovery {
            execute {
                removeCouponCall(it, promotionCode)
            }
        }
    }

    /**
     * The cart id comes from the recovery wrapper, and entryNumber selects the cart line to
     * remove.
     */
    suspend fun removeProductFromCart(product: AdToCartRequest, userId: String, cartId: String, entryNumber: Int): ApiResult<Unit> {
        return executeWithCartRecovery {
            execute {
                removeProductFromCartCall(product, it, entryNumber)
            }
        }
    }

    /**
     * Like deleteCart, shared-cart calls skip token checks and cart recovery.
     */
    suspend fun sharedCarts(userId: String, cartId: String): ApiResult<SharedCartsResponse> {
        return execute {
            dataSource.sharedCarts(userId, cartId)
        }
    }

    suspend fun sharedCartsDetail(sharedId: String): ApiResult<SharedCartsDetailResponse> {
        return execute {
            dataSource.sharedCartsDetail(sharedId)
        }
    }

    suspend fun updateGift(data: UpdateGiftRequestData): ApiResult<UpdateGiftData> {
        return executeWithCartRecovery {
            execute {
                updateGiftCall(it, data)
            }
        }
    }

    suspend fun updateProductFromCart(product: AdToCartRequest, userId: String, cartId: String, entryNumber: Int): ApiResult<Unit> {
        return executeWithCartRecovery {
            execute {
                updateProductFromCartCall(product, it, entryNumber)
            }
        }
    }

    /**
     * The endpoint returns a single cart, which is wrapped in a one-element carts list so callers
     * get the same CartResponse shape as the user-cart load.
     */
    private suspend fun handleGuestCart(
        userId: String,
        guid: String,
        isCartPage: Boolean
    ): ApiResult<CartResponse> {
        val guestCartResponse = execute {
            dataSource.getGuestCart(userId, guid, isCartPage, localeProvider.getLanguage())
        }
        return when (guestCartResponse) {
            is ApiResult.Success -> {
                val transformed = CartResponse().apply {
                    val resp = ArrayList<CartResponse.Cart>().apply {
                        add(guestCartResponse.data)
                    }
                    carts = resp
                }
                val cart = transformed.carts?.firstOrNull()
                // A response without a guid fails and leaves the session untouched. With a guid,
                // the session's guest guid, deep-link id and product codes are all refreshed.
                if (!cart?.guid.isNullOrBlank()) {
                    cartSession.userGuestCartGuid = cart?.guid
                    cartSession.setCartIdForDeepLink(cart?.guid)
                    syncCartProductCodes(cart)
                    ApiResult.success(transformed)
                } else {
                    ApiResult.failure(unknownError("No guest cart found"))
                }
            }
            is ApiResult.Failure -> cartsServiceErrorControl(guestCartResponse.error)
        }
    }

    /**
     * Uses only the first cart returned. Logged-in users get the cart code stored as the customer
     * guid and the guid as the original guid; guests get the guid stored as the guest guid.
     */
    private suspend fun handleUserCart(
        userId: String,
        isCartPage: Boolean
    ): ApiResult<CartResponse> {
        val userCartResponse = execute {
            dataSource.getCart(userId, isCartPage, localeProvider.getLanguage())
        }
        return when (userCartResponse) {
            is ApiResult.Success -> {
                val cart = userCartResponse.data.carts?.firstOrNull()
                if (cart != null) {
                    if (cartSession.isLoggedIn) {
                        cartSession.userCustomerCartGuid = cart.code
                        cartSession.customerCartOriginalGuid = cart.guid
                    } else {
                        cartSession.userGuestCartGuid = cart.guid
                    }
                    cartSession.setCartIdForDeepLink(cart.guid)
                    syncCartProductCodes(cart)
                    ApiResult.success(userCartResponse.data)
                } else {
                    ApiResult.failure(unknownError("No cart found"))
                }
            }
            is ApiResult.Failure -> cartsServiceErrorControl(userCartResponse.error)
        }
    }

    /**
     * Reloads the customer cart to get its current guid, then merges the stored guest cart into it
     * unless the merge is pointless or suppressed.
     */
    private suspend fun handleUserCartAndMerge(userId: String): ApiResult<CartResponse> {
        val freshCustomerCartGuid = AtomicReference(cartSession.userCustomerCartGuid)
        val freshGuestCartGuid = AtomicReference(cartSession.userGuestCartGuid)
        val userCartResponse = execute {
            dataSource.getCart(userId, false, localeProvider.getLanguage())
        }
        return when (userCartResponse) {
            is ApiResult.Success -> {
                val cart = userCartResponse.data.carts?.firstOrNull()
                if (cart != null) {
                    val isLoggedIn = cartSession.isLoggedIn
                    if (isLoggedIn) {
                        cartSession.userCustomerCartGuid = cart.code
                        // Setting this field also makes later getCart calls stop routing a
                        // guest-plus-customer session to the guest loader.
                        customerCartGuidOriginal = cart.guid
                        cartSession.customerCartOriginalGuid = customerCartGuidOriginal
                    } else {
                        cartSession.userGuestCartGuid = cart.guid
                    }
                    // Takes the field value even when logged out, in which case it is whatever an
                    // earlier merge pass left there.
                    cartSession.setCartIdForDeepLink(customerCartGuidOriginal)
                    freshCustomerCartGuid.set(cartSession.userCustomerCartGuid)
                    freshGuestCartGuid.set(cartSession.userGuestCartGuid)
                    // With guest g1 and original c1 the key is "g1|c1"; a null part is appended as
                    // the text "null".
                    val mergeKey = buildString {
                        append(freshGuestCartGuid.get())
                        append("|")
                        append(customerCartGuidOriginal)
                    }
                    // The merge is skipped when either guid is blank, when both name the same
                    // cart, or when this exact pair failed before. The loaded cart is returned
                    // with its product codes synced.
                    if (
                        freshGuestCartGuid.get().isNullOrBlank() ||
                        customerCartGuidOriginal.isNullOrBlank() ||
                        freshGuestCartGuid.get() == customerCartGuidOriginal ||
                        suppressedMergeKey == mergeKey
                    ) {
                        cartProductCodesStore.setProductCodes(
                            cartProductCodesStoreId(cart, isLoggedIn),
                            extractProductCodes(cart)
                        )
                        return ApiResult.success(userCartResponse.data)
                    }
                    // toString is applied to values already checked non-blank above.
                    val mergeResponse = execute {
                        dataSource.mergeCarts(
                            userId,
                            freshGuestCartGuid.get().toString(),
                            customerCartGuidOriginal.toString()
                        )
                    }
                    when (mergeResponse) {
                        is ApiResult.Success -> {
                            cartSession.userGuestCartGuid = null
                            // runCatching keeps an exception thrown by the notifier from failing
                            // an otherwise successful merge.
                            runCatching { cartNotifier.onCartMerged() }
                            isMergedCard = true
                            suppressedMergeKey = null
                            // The guest guid is already null here, so this re-read follows the
                            // customer-cart branch and rewrites the session ids. Its result is
                            // returned when it succeeds; otherwise the cart read before the merge is.
                            val mergedCartResponse = getCart(false)
                            if (mergedCartResponse is ApiResult.Success) {
                                return mergedCartResponse
                            }
                            cartProductCodesStore.setProductCodes(
                                cartProductCodesStoreId(cart, isLoggedIn),
                                extractProductCodes(cart)
                            )
                            return ApiResult.success(userCartResponse.data)
                        }
                        is ApiResult.Failure -> {
                            // cannotRestore is read only from the first parsed error. Clearing
                            // both guids sends the next getCart down the first branch for a fresh
                            // cart, and remembering the key stops this pair from being merged
                            // again if it reappears.
                            val reason = mergeResponse.error.parsedErrors?.firstOrNull()?.reason
                            if (reason?.equals("cannotRestore", ignoreCase = true) == true) {
                                cartSession.userCustomerCartGuid = null
                                cartSession.userGuestCartGuid = null
                                cartSession.setCartIdForDeepLink(null)
                                suppressedMergeKey = mergeKey
                                return getCart(false)
                            }
                            // Any other merge failure is returned without touching the session.
                            return ApiResult.failure(mergeResponse.error)
                        }
                    }
                } else {
                    ApiResult.failure(unknownError("No cart found"))
                }
            }
            is ApiResult.Failure -> cartsServiceErrorControl(userCartResponse.error)
        }
    }

    /**
     * Clears the session ids and deep-link id but leaves the customerCartGuidOriginal and
     * suppressedMergeKey fields unchanged.
     */
    private fun resetCartIds() {
        cartSession.userCustomerCartGuid = null
        cartSession.userGuestCartGuid = null
        cartSession.customerCartOriginalGuid = null
        cartSession.setCartIdForDeepLink(null)
    }

    /**
     * Example: serverMessage "Cart not found." lowercases to "cart not found." and matches. A
     * parsed error with reason "NotFound" and subjectType "Cart" also matches. A top-level reason
     * notFound matches whatever the subject is.
     */
    private fun shouldRecoverWithFreshCart(error: ApiError?): Boolean {
        if (error == null) return false

        val message = listOf(error.serverMessage, error.displayMessage)
            .filterNotNull()
            .joinToString(" ")
            .lowercase()

        val isStaleCartMessage = message.contains("cart not found") ||
            message.contains("object no longer valid")
        val isCartNotFoundError = error.parsedErrors?.any {
            it.reason.equals("notFound", ignoreCase = true) &&
                it.subjectType.equals("cart", ignoreCase = true)
        } == true || error.reason.equals("notFound", ignoreCase = true)

        return isStaleCartMessage || isCartNotFoundError
    }

    /**
     * A null cart is ignored. Otherwise the stored codes are replaced, not merged, using the key
     * rule of cartProductCodesStoreId.
     */
    private fun syncCartProductCodes(cart: CartResponse.Cart?) {
        if (cart == null) return
        cartProductCodesStore.setProductCodes(
            cartProductCodesStoreId(cart, cartSession.isLoggedIn),
            extractProductCodes(cart)
        )
    }
    /**
     * Both the product code and the base product code are collected. Entry " P1 " with base "B1",
     * plus another entry with code "P1", gives {"P1", "B1"}; null entries, null products and blank
     * codes are dropped.
     */
    private fun extractProductCodes(cart: CartResponse.Cart): Set<String> {
        return cart.entries.orEmpty()
            .mapNotNull { entry ->
                listOfNotNull(entry?.product?.code, entry?.product?.baseProduct)
            }
            .flatten()
            .map(String::trim)
            .filter(String::isNotBlank)
            .toSet()
    }

    /**
     * Code -1 with the unknown_error key marks errors created locally instead of returned by the
     * server.
     */
    private fun unknownError(message: String): ApiError {
        return ApiError(-1, "unknown_error", message)
    }

    /**
     * The message is resolved through the app context in the current locale.
     */
    private fun genericCartOperationError(): ApiError {
        return unknownError(
            AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later)
        )
    }

    /**
     * Makes at most two attempts. If no cart id can be resolved, or the retry fails again as a
     * stale cart, the caller gets the generic localized error. A non-stale failure, from either
     * attempt, is returned unchanged.
     */
    private suspend fun <T> executeWithCartRecovery(
        operation: suspend (String) -> ApiResult<T>
    ): ApiResult<T> {
        val cartId = ensureActiveCartId() ?: return ApiResult.failure(genericCartOperationError())
        val firstAttempt = operation(cartId)
        // The cast holds because ApiResult is either Success or Failure, as the exhaustive when in
        // ensureTokenMatchesSession shows.
        if (firstAttempt is ApiResult.Success || !shouldRecoverWithFreshCart((firstAttempt as ApiResult.Failure).error)) {
            return firstAttempt
        }

        // Clearing the ids empties cartSession.cartId for the next call, which makes it load a new
        // cart.
        resetCartIds()
        val refreshedCartId = ensureActiveCartId() ?: return ApiResult.failure(genericCartOperationError())
        val secondAttempt = operation(refreshedCartId)
        return if (
            secondAttempt is ApiResult.Failure &&
            shouldRecoverWithFreshCart(secondAttempt.error)
        ) {
            ApiResult.failure(genericCartOperationError())
        } else {
            secondAttempt
        }
    }
}
