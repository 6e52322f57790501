/*
 * Holds the main screen's shared UI state and turns screen events into state changes, analytics
 * calls and background requests. Events arrive through updateEvents, which copies new values into
 * the single state flow, forwards a tracking call to the Quin wrapper, or launches a coroutine in
 * viewModelScope that collects a use case flow and writes loading, success or error fields back.
 * Construction first fills the user name and cart count from the cached account or stored
 * preferences, then refreshes the user, consents and towns in the background. Favorite results
 * travel separately through a conflated channel, and Quin action state is mirrored from its
 * manager.
 */
package com.selroren.app.ui.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.auth.UserAccountData
import com.selroren.app.di.network.Constants
import com.selroren.app.managers.CheckoutManager
import com.selroren.app.managers.InformationManager
import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.utils.CartCountManager
import com.selroren.app.utils.Logger
import com.selroren.core.analytics.quin.manager.QuinActionManager
import com.selroren.core.analytics.quin.manager.QuinActionState
import com.selroren.core.analytics.quin.wrapper.QuinWrapper
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.utils.isAppInstalled
import com.selroren.feature.cart.use_case.cart.AddToCartUseCase
import com.selroren.feature.cart.use_case.cart.GetInstallmentUseCase
import com.selroren.feature.checkout.use_case.checkout.FinishPaymentUseCase
import com.selroren.feature.init.use_case.TownsUseCase
import com.selroren.feature.pdp.use_case.product.NotifyProductOnStockUseCase
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import com.selroren.feature.user.use_case.user.GetUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Collaborators arrive by Hilt injection; the two favorite use cases are internal rather than
 * private, so code in the same module can reach them.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val userUseCase: GetUserUseCase,
    internal val addFavoriteUseCase: ProductAddFavoriteUseCase,
    internal val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,
    private val finishPaymentUseCase: FinishPaymentUseCase,
    private val quinActionManager: QuinActionManager,
    private val quinWrapper: QuinWrapper,
    private val productDetailUseCase: ProductDetailUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val notifyProductOnStockUseCase: NotifyProductOnStockUseCase,
    private val townsUseCase: TownsUseCase,
    private val getInstallmentUseCase: GetInstallmentUseCase,
) : ViewModel() {
    /**
     * Holds the running user refresh so getUserData can cancel it before starting another; only
     * the latest refresh goes on to write name, cart count and profile flag.
     */
    private var getUserDataJob: Job? = null

    /**
     * Total price of the last successful installment request. getInstallment compares it with the
     * current total to skip a repeat request; it starts at 0.0, so a 0.0 total with installment
     * data already present reuses that data.
     */
    var lastRequestTotalPrice: Double = 0.0
    val user = UserAccountManager.getInstance()

    /**
     * Conflated, so only the newest favorite result not yet received is kept. receiveAsFlow hands
     * each value to one collector, so with two collectors a given result reaches only one of them.
     */
    internal val _favoriteChannel = Channel<UIState<ProductActionSuccessType>>(Channel.CONFLATED)
    val favoriteChannel: Flow<UIState<ProductActionSuccessType>> = _favoriteChannel.receiveAsFlow()
    /**
     * Every handler writes state here through copy, so any field a copy does not name keeps its
     * current value.
     */
    internal val _uiState = MutableStateFlow(MainActivityUIStateModel(isBottomBarVisible = true))
    /**
     * Eagerly starts collecting at once, so observers see the same values as _uiState from the
     * first read.
     */
    val uiState: StateFlow<MainActivityUIStateModel>
        = _uiState
            .stateIn(viewModelScope, SharingStarted.Eagerly, MainActivityUIStateModel(isBottomBarVisible = true))

    /**
     * Upstream is collected only while observed and for 5000 ms after the last observer leaves, so
     * a short gap does not restart it; before the first emission observers get an empty
     * QuinActionState.
     */
    val quinActionState: StateFlow<QuinActionState> =
        quinActionManager.actionState.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            QuinActionState(),
        )

    /**
     * Order number of the last purchase event sent. A null or blank order number is never tracked,
     * so the empty start value cannot match a real order.
     */
    private var lastTrackingSuccessEventOrderno: String = ""

    init {
        // Runs first so the name and cart count come synchronously from the cache before any
        // network refresh finishes.
        hydrateInitialUserState()
        // If hydrateInitialUserState already started getUserData because the cached account was
        // null, this call cancels that job and starts a new one.
        if (UserAccountManager.getInstance().isLogged()) {
            getUserData()
        }

        // Consents are requested only while the manager holds none; the flow is collected with an
        // empty block, so any effect comes from the use case itself.
        if (InformationManager.getInstance().isEmptyConsentList()) {
            getConsent()
        }
        getTowns()
    }

    companion object {
        private const val USER_REFRESH_LOG_TAG = "MainUserRefresh"
    }

    /**
     * Called on navigation changes. A logged-out user gets an empty name and the stored cart
     * count, and a logged-in user with no name yet triggers a refresh; then three route groups map
     * to Quin page events, and any other route sends nothing.
     */
    fun handleRouteChange(route: String?) {
        val logged = UserAccountManager.getInstance().isLogged()
        if (!logged) {
            _uiState.update {
                it.copy(
                    userName = "",
                    cartCount = getStoredCartCount(),
                )
            }
        } else if (_uiState.value.userName.isEmpty()) {
            getUserData()
        }
        // Routes must match exactly; the checkout case matches only the literal template with its
        // {cartId} placeholder, not a path with a real id filled in.
        when (route) {
            "cart_screen", "CartHost" -> {

                quinWrapper.sendGoToCart()
            }

            "HomeHost", "Home" -> {

                quinWrapper.sendPageViewHome()
            }

            "checkout_screen_host/{cartId}" -> {

                quinWrapper.sendCheckout()
            }
        }
    }

    /**
     * Single entry point for screen events. Each branch either updates state right away, delegates
     * to a private method that launches a coroutine, or forwards to quinWrapper.
     */
    fun updateEvents(event: MainActivityUIState) {
        when (event) {
            is MainActivityUIState.GetUserData -> {
                getUserData()
            }

            is MainActivityUIState.UpdateCartCount -> {
                _uiState.update {
                    it.copy(cartCount = event.cartCount)
                }
            }

            is MainActivityUIState.IsBottomBarVisible -> {
                _uiState.update {
                    // The bar stays hidden while the drawer is open, whatever value is requested:
                    // openDrawer true with value true yields false, and openDrawer false with
                    // value true yields true.
                    it.copy(isBottomBarVisible = !_uiState.value.openDrawer && event.value)
                }
            }

            is MainActivityUIState.UpdateUserName -> {
                _uiState.update {
                    it.copy(userName = event.userName)
                }
            }

            is MainActivityUIState.DeepLinkHandled -> {
                _uiState.update {
                    it.copy(
                        handleDeepLink = false
                    )
                }
            }

            is MainActivityUIState.AddProductToFavorite -> {
                setFavoriteProduct(event.isFavorite, event.productId)
            }

            is MainActivityUIState.ResetFavoriteChannel -> {
                resetFavoriteChannel()
            }

            is MainActivityUIState.ChangeLoginModalState -> {
                _uiState.value =
                    _uiState.value.copy(showLoginModal = event.value)
            }

            is MainActivityUIState.ChangeMandatoryProfileCompletionState -> {
                _uiState.update {
                    it.copy(shouldOpenMandatoryProfileCompletion = event.value)
                }
            }

            is MainActivityUIState.ResetCheckoutOrderSuccess -> {
                // Stored product codes for every cart are cleared before the success flag is
                // reset.
                val productCodesInCartManager = ProductCodesInCartManager.getInstance()
                productCodesInCartManager.clearAllCarts()

                _uiState.value = _uiState.value.copy(
                    checkoutOrderSuccess = false
                )
            }

            is MainActivityUIState.StartedFinishPayment -> {
                // The guest email is stored before finishPurchase launches, so it is already in
                // state when checkoutOrderSuccess turns true.
                _uiState.update { it.copy(checkoutOrderGuestMailAddress = event.guestMail) }
                finishPurchase(event.cartId, event.orderId)
            }

            is MainActivityUIState.HideErrorMessage -> {
                _uiState.update { it.copy(errorMessage = null) }
            }

            is MainActivityUIState.CloseDrawer -> {
                _uiState.update { it.copy(openDrawer = false) }
            }

            is MainActivityUIState.OpenDrawer -> {
                _uiState.update { it.copy(openDrawer = true) }
            }

            is MainActivityUIState.SelectedSizeAddToCart -> {
                addToCartClicked(event.selectedSize)
            }

            is MainActivityUIState.GetProductDetail -> {
                // false marks a normal request; the cart widget branch passes true, which
                // getProductDetail stores as isCartWidgetAddToCartFlow.
                getProductDetail(
                    event.productId,
                    false
                )
            }

            is MainActivityUIState.GetProductDetailFromCartWidget -> {
                getProductDetail(
                    event.productId,
                    true
                )
            }

            is MainActivityUIState.ResetUIStates -> {
                _uiState.update {
                    it.copy(
                        isAddedCart = false
                    )
                }
            }

            is MainActivityUIState.NotifyOnSaleClicked -> {
                notifyOnStockClicked(event.selectedSize)
            }

            is MainActivityUIState.ShowLoading -> {
                _uiState.update { it.copy(isLoading = true) }
            }

            is MainActivityUIState.HideLoading -> {
                _uiState.update { it.copy(isLoading = false) }
            }

            is MainActivityUIState.ShowErrorMessage -> {
                _uiState.update { it.copy(errorMessage = event.errorMessage) }
            }

            is MainActivityUIState.ShowNotifyOnSalePopup -> {
                _uiState.update { it.copy(showNotifyOnSalePopup = true) }
            }

            is MainActivityUIState.HideNotifyOnSalePopup -> {
                _uiState.update { it.copy(showNotifyOnSalePopup = false) }
            }

            is MainActivityUIState.DismissQuinAction -> {
                dismissQuinAction()
            }

            is MainActivityUIState.SendFilterAppliedEvent -> {
                quinWrapper.sendFilter()
            }

            is MainActivityUIState.SendPageViewListingEvent -> {
                quinWrapper.sendPageViewListing(event.breadCrumbLabel)
            }

            is MainActivityUIState.SendAddToCartListingEvent -> {
                quinWrapper.sendAddToCartListing(event.item)
            }

            is MainActivityUIState.SendPageViewDetailEvent -> {
                quinWrapper.sendPageViewDetail(event.item)
            }

            is MainActivityUIState.SendAddToCartDetailEvent -> {
                quinWrapper.sendAddToCartDetail(event.item, event.quantity)
            }

            is MainActivityUIState.SendAddToFavoritesEvent -> {
                quinWrapper.sendAddToFavorites(event.item)
            }

            is MainActivityUIState.SendAddToCartEvent -> {
                quinWrapper.sendAddToCartService(event.item)
            }

            is MainActivityUIState.SendEmptyCartsEvent -> {
                quinWrapper.sendEmptyCart()
            }

            is MainActivityUIState.SendRemoveFromCartsEvent -> {
                quinWrapper.sendRemoveFromCart(event.item)
            }

            is MainActivityUIState.SendDeliveryFeeViewEvent -> {
                quinWrapper.sendDeliveryFee()
            }

            is MainActivityUIState.SendDiscountCodeViewEvent -> {
                quinWrapper.sendDiscountCode(event.discountCode)
            }

            is MainActivityUIState.SendAddressEvent -> {
                quinWrapper.sendAddress()
            }

            is MainActivityUIState.SendCheckoutScreenSuccessEvent -> {
                quinWrapper.sendPurchaseCompleted(event.totalPrice)
            }

            is MainActivityUIState.SendCommentsEvent -> {
                quinWrapper.sendComments()
            }

            is MainActivityUIState.SendContinueShoppingEvent -> {
                quinWrapper.sendContinueShopping()
            }

            is MainActivityUIState.SendPaymentMethodEvent -> {
                quinWrapper.sendPaymentType()
            }

            is MainActivityUIState.SendLoginEvent -> {
                quinWrapper.sendLogin()
            }

            is MainActivityUIState.HidePaymentErrorMessage -> {
                _uiState.update {
                    it.copy(
                        errorMessage = null
                    )
                }
            }

            is MainActivityUIState.HideInstallmentDrawer -> {
                _uiState.update {
                    it.copy(
                        showInstallmentDrawer = false,
                    )
                }
            }

            is MainActivityUIState.ShowInstallmentDrawer -> {
                // The drawer is shown only by getInstallment, once installment data is available
                // from the previous request or a new successful one.
                getInstallment()
            }

            is MainActivityUIState.TotalPriceUpdatedForInstallmentService -> {
                // A null total is stored as 0.0.
                _uiState.update {
                    it.copy(
                        totalPriceForInstallmentService = event.totalPrice ?: 0.0
                    )
                }
            }

            is MainActivityUIState.HideNotLoginInUserPopup -> {
                _uiState.update {
                    it.copy(
                        showNotLoginInUserPopup = false
                    )
                }
            }

            is MainActivityUIState.ShowNotLoginInUserPopup -> {
                _uiState.update {
                    it.copy(
                        showNotLoginInUserPopup = true
                    )
                }
            }
        }
    }

    /**
     * Stores the chosen size and shows loading, then adds one unit of that size code. A null or
     * blank code clears loading without a request. Success sets isAddedCart, which ResetUIStates
     * clears; an error only clears loading, and any other state leaves the flags as they are.
     */
    private fun addToCartClicked(selectedSize: ProductSizeData) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, selectedSize = selectedSize)
            val sizeCode = selectedSize.sizeCode
            if (sizeCode.isNullOrBlank()) {
                _uiState.update { it.copy(isLoading = false) }
                return@launch
            }
            addToCartUseCase(sizeCode, 1).collect { state ->
                if (state is UIState.Success) {
                    _uiState.update { it.copy(isLoading = false, isAddedCart = true) }
                } else if (state is UIState.Error) {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Reads the trimmed order number from CheckoutManager, so " ord1 " and "ORD1" count as the
     * same order, and a null or blank number sends nothing. The last argument prefers the saved
     * cart total and falls back to checkoutData.totalPrice.
     */
    internal fun checkoutSuccessSendTracking() {
        val checkoutManager = CheckoutManager.getInstance()
        val orderNo = checkoutManager.orderNo?.trim()
        // Tracks each order number only once
        if (!orderNo.isNullOrEmpty() && !lastTrackingSuccessEventOrderno.equals(orderNo, ignoreCase = true)) {
            val checkoutData = checkoutManager.checkoutData.value
            // Recorded before the tracking call, so the order counts as sent even when the
            // tracking manager instance is null and nothing goes out.
            lastTrackingSuccessEventOrderno = orderNo
            UserActionTrackingManager.getInstance()?.trackPurchase(
                checkoutData.trackToBasketList(),
                checkoutData.couponCode,
                orderNo,
                checkoutData.totalPrice,
                null,
                checkoutData.cargoFee.toString(),
                checkoutData.selectedPaymentMode?.code,
                checkoutData.mainData.savedCartData?.totalPrice?.value ?: checkoutData.totalPrice,
            )
        }
    }

    private fun dismissQuinAction() {
        quinActionManager.dismissAction()
    }

    /**
     * Sets the finish-payment loading flag, then calls the payment service only if one of the
     * listed apps is installed. If none is installed, no request is made and the loading flag is
     * cleared.
     */
    private fun finishPurchase(cartId: String? = null, orderId: String? = null) {
        viewModelScope.launch {
            _uiState.update { it.copy(showLoadingContent = true) }
            val context = AppContextProvider.getContext()
            // The payment is only finished when one of the bank's apps is installed
            if (isAppInstalled(context, "com.ykb.avm") ||
                isAppInstalled(context, "com.ykb.android") ||
                isAppInstalled(context, "com.ykb.mobilebanking.uat")
            ) {
                // Success clears loading, sets checkoutOrderSuccess and then sends purchase
                // tracking, which reads CheckoutManager rather than this state; an error only
                // clears loading.
                finishPaymentUseCase.worldPayFinishPayment(cartId, orderId).collect { state ->
                    if (state is UIState.Success) {
                        _uiState.update { it.copy(showLoadingContent = false, checkoutOrderSuccess = true) }
                        checkoutSuccessSendTracking()
                    } else if (state is UIState.Error) {
                        _uiState.update { it.copy(showLoadingContent = false) }
                    }
                }
            } else {
                _uiState.update { it.copy(showLoadingContent = false) }
            }
        }
    }

    /**
     * The result is dropped; collecting with an empty block just runs the flow.
     */
    private fun getConsent() {
        viewModelScope.launch {
            userUseCase.getConsents().collect { }
        }
    }

    /**
     * Example: after a successful request at total 250.0, opening again at 250.0 shows the drawer
     * without a request; if the total becomes 300.0 a new request runs, and on success
     * lastRequestTotalPrice becomes 300.0. An error clears loading and leaves the drawer closed.
     */
    private fun getInstallment() {
        viewModelScope.launch {
            // Reuses the loaded installments when the total price has not changed
            if (lastRequestTotalPrice == _uiState.value.totalPriceForInstallmentService &&
                _uiState.value.installmentData != null
            ) {
                _uiState.update { it.copy(isLoading = false, showInstallmentDrawer = true) }
                return@launch
            }
            getInstallmentUseCase(_uiState.value.totalPriceForInstallmentService).collect { state ->
                if (state is UIState.Success) {
                    // Reads the total at success time, not at request time, so the stored price is
                    // whatever total the state holds when the result arrives.
                    lastRequestTotalPrice = _uiState.value.totalPriceForInstallmentService
                    _uiState.update {
                        it.copy(isLoading = false, installmentData = state.data, showInstallmentDrawer = true)
                    }
                } else if (state is UIState.Error) {
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Opens the drawer at once, before data arrives. Success stores the product in
     * getSelectedProductDetail and an error closes the drawer; a previously loaded product stays
     * in state until a new one replaces it.
     */
    private fun getProductDetail(productId: String, fromCartWidget: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(openDrawer = true, isCartWidgetAddToCartFlow = fromCartWidget) }
            productDetailUseCase(productId).collect { state ->
                if (state is UIState.Success) {
                    _uiState.update { it.copy(getSelectedProductDetail = state.data) }
                } else if (state is UIState.Error) {
                    _uiState.update { it.copy(openDrawer = false) }
                }
            }
        }
    }

    /**
     * Reads the cart count saved in private preferences, where CART_PREF_KEY is both the file name
     * and the key. A missing value gives 0, and so does any exception thrown while reading.
     */
    internal fun getStoredCartCount(): Int =
        runCatching {
            AppContextProvider.getContext()
                .getSharedPreferences(Constants.CART_PREF_KEY, Context.MODE_PRIVATE)
                .getInt(Constants.CART_PREF_KEY, 0)
        }.getOrDefault(0)

    /**
     * Result is dropped; the empty collect just runs the towns flow.
     */
    private fun getTowns() {
        viewModelScope.launch {
            townsUseCase().collect { }
        }
    }

    /**
     * Each call cancels the previous refresh. Logged out, it resets name, cart count and profile
     * flag without a request. Logged in, it requests the user and on success reads the account
     * back from UserAccountManager, not from the emitted data, to fill name, cart count and
     * profile flag.
     */
    private fun getUserData() {
        try {
            getUserDataJob?.cancel()
            getUserDataJob = viewModelScope.launch {
                if (!UserAccountManager.getInstance().isLogged()) {
                    _uiState.update {
                        it.copy(
                            userName = "",
                            cartCount = getStoredCartCount(),
                            shouldOpenMandatoryProfileCompletion = false
                        )
                    }
                    return@launch
                }
                // Cleared before the request so the profile page cannot open on a stale value
                // while the refresh runs.
                _uiState.update { it.copy(shouldOpenMandatoryProfileCompletion = false) }
                Logger.d(
                    USER_REFRESH_LOG_TAG,
                    "getUserData: refresh started, cleared mandatoryProfile flag until me/initial resolves"
                )
                userUseCase().collect { state ->
                    if (state is UIState.Success) {
                        val userAccount = UserAccountManager.getInstance().getUserAccount()
                        // The account's cart count wins; the stored preference count is used only
                        // when no account is present.
                        val cartItemCount = userAccount?.getCartItemCount() ?: getStoredCartCount()
                        _uiState.update {
                            it.copy(
                                userName = formatBottomBarUserName(userAccount?.getUserName()),
                                cartCount = cartItemCount,
                                shouldOpenMandatoryProfileCompletion = shouldOpenMandatoryProfileCompletion(userAccount)
                            )
                        }
                        // Keeps CartCountManager in step with the count now shown.
                        CartCountManager.setCartCount(cartItemCount)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Three cases: logged out resets name and cart count from preferences; logged in without a
     * cached account starts a refresh and returns; logged in with a cached account fills name,
     * cart count and profile flag synchronously.
     */
    private fun hydrateInitialUserState() {
        if (!UserAccountManager.getInstance().isLogged()) {
            _uiState.update {
                it.copy(
                    userName = "",
                    cartCount = getStoredCartCount(),
                    shouldOpenMandatoryProfileCompletion = false
                )
            }
            return
        }

        val cachedUser = UserAccountManager.getInstance().getUserAccount()
        if (cachedUser == null) {
            getUserData()
            return
        }

        val mappedCount = cachedUser.getCartItemCount()
        val cachedName = formatBottomBarUserName(cachedUser.getUserName())
        _uiState.update {
            // Computed inside the update block; besides returning the flag, the call can clear the
            // account's redirect flag.
            val shouldOpenMandatoryProfile = shouldOpenMandatoryProfileCompletion(cachedUser)
            it.copy(
                userName = cachedName,
                cartCount = mappedCount,
                shouldOpenMandatoryProfileCompletion = shouldOpenMandatoryProfile
            )
        }
        CartCountManager.setCartCount(mappedCount)
    }

    /**
     * Sends a back-in-stock tracking event with the loaded product's code, or an empty code when
     * none is loaded, plus the size code, then requests the notification for the current user id.
     * Success hides the popup; other states leave it as it is.
     */
    private fun notifyOnStockClicked(selectedSize: ProductSizeData) {
        UserActionTrackingManager.getInstance()?.subscribeForBackInStock(
            _uiState.value.getSelectedProductDetail?.code ?: "",
            selectedSize.sizeCode
        )
        val userId = UserAccountManager.getId()
        viewModelScope.launch {
            notifyProductOnStockUseCase(userId!!, selectedSize.sizeCode.toString()).collect { state ->
                if (state is UIState.Success) {
                    _uiState.update { it.copy(showNotifyOnSalePopup = false) }
                }
            }
        }
    }

    /**
     * Sends an Empty state so collectors can clear the previous favorite result; on a conflated
     * channel the send does not suspend.
     */
    private fun resetFavoriteChannel() {
        viewModelScope.launch {
            _favoriteChannel.send(UIState.Empty())
        }
    }

    /**
     * Runs on Dispatchers.IO. Every state from the add or remove flow is forwarded to the channel,
     * where conflation may drop earlier ones if the collector has not received them yet.
     */
    private fun setFavoriteProduct(isFavorite: Boolean, productId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isFavorite) {
                addFavoriteUseCase(productId).collect { _favoriteChannel.send(it) }
            } else {
                removeFavoriteUseCase(productId).collect { _favoriteChannel.send(it) }
            }
        }
    }

    /**
     * Keeps only the first word, lowercases it, then uppercases its first letter, all with the
     * root locale: "  jOHN paul " gives "john", then "John". Null or blank input gives an empty
     * string.
     */
    internal fun formatBottomBarUserName(firstName: String?): String {
        val firstToken = firstName?.trim()?.split(Regex("\\s+"))?.firstOrNull().orEmpty().lowercase(Locale.ROOT)
        return firstToken.replaceFirstChar { token -> token.uppercase(Locale.ROOT) }
    }

    /**
     * Decides whether the mandatory profile completion page should open.
     *
     * When the redirect flag is set but the required profile fields are already complete,
     * the flag is cleared on the account and the page is suppressed.
     */
    internal fun shouldOpenMandatoryProfileCompletion(userAccount: UserAccountData?): Boolean {
        // A null account, or a redirect flag that is not true, returns false without checking any
        // profile field.
        if (userAccount?.getRedirectMandatoryProfilePage() != true) {
            return false
        }

        val isProfileComplete = isMandatoryProfileComplete(userAccount)
        if (isProfileComplete) {
            // The change stays on the account object, so later checks on the same account return
            // false at the first test.
            userAccount.setRedirectMandatoryProfilePage(false)
            Logger.d(
                USER_REFRESH_LOG_TAG,
                "mandatory profile suppressed because required profile fields are already complete"
            )
        }

        return !isProfileComplete
    }

    /**
     * Complete only when all five values are non-null and non-blank; the birth date is checked
     * through its ddMMyyyy formatted string.
     */
    private fun isMandatoryProfileComplete(userAccount: UserAccountData): Boolean {
        val requiredValues = listOf<String?>(
            userAccount.getUserName(),
            userAccount.getUserSurname(),
            userAccount.getUserPhoneNumber(),
            userAccount.getGender(),
            userAccount.getFormattedBirthDate("ddMMyyyy")
        )
        return requiredValues.all { !it.isNullOrBlank() }
    }
}
