/*
 * Runs the cart screen's state. The screen's events arrive through updateEvents, which either
 * edits state at once or launches a use-case call in viewModelScope. The results are folded into
 * three state flows: screen state, cart load results and the points drawer. Two conflated channels
 * carry one-off favorite and discount results. Changes to quantities, coupons, gifts and points
 * come back without a cart, so their success branches call getCart again. Shared singletons are
 * kept in step: CartCountManager gets the unit count on each load, and CheckoutManager's error
 * model is written on failures and copied back into uiState by a collector started in init.
 */
package com.selroren.feature.cart.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.data.product.ProductInCartData
import com.selroren.app.data.product.ProductListItemData
import com.selroren.app.managers.CartErrorModel
import com.selroren.app.managers.CheckoutManager
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.cart.CartSession
import com.selroren.app.managers.cart.CartWidgetAddToCartNotifier
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.app.utils.CartCountManager
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.CartResponse
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui_model.PointsUIStateModel
import com.selroren.core.data.ui_model.cart.CartUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.UserActionTracker
import com.selroren.feature.cart.ui.content.product.CartProductItemModel
import com.selroren.feature.cart.use_case.cart.AddCouponUseCase
import com.selroren.feature.cart.use_case.cart.AddGiftUseCase
import com.selroren.feature.cart.use_case.cart.CartRemoveProductUseCase
import com.selroren.feature.cart.use_case.cart.CartUpdateProductUseCase
import com.selroren.feature.cart.use_case.cart.DeleteCartUseCase
import com.selroren.feature.cart.use_case.cart.GetCartUseCase
import com.selroren.feature.cart.use_case.cart.RemoveCouponUseCase
import com.selroren.feature.cart.use_case.cart.SharedCartsUseCase
import com.selroren.feature.cart.use_case.cart.UpdateGiftUseCase
import com.selroren.feature.user.mapper.toWidgetUIModel
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase
import com.selroren.feature.user.use_case.user.PointsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject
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
 * userActionTracker is nullable, and every tracking call goes through ?. so no event is sent when
 * none is injected.
 */
@HiltViewModel
class CartScreenViewModel @Inject constructor(
    private val getCartUseCase: GetCartUseCase,
    private val deleteCartUseCase: DeleteCartUseCase,
    private val updateProductUseCase: CartUpdateProductUseCase,
    private val removeProductUseCase: CartRemoveProductUseCase,
    private val addFavoriteUseCase: ProductAddFavoriteUseCase,
    private val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,
    private val syncProductWishStatesUseCase: SyncProductWishStatesUseCase,
    private val addCouponUseCase: AddCouponUseCase,
    private val removeCouponUseCase: RemoveCouponUseCase,
    private val addGiftUseCase: AddGiftUseCase,
    private val updateGiftUseCase: UpdateGiftUseCase,
    private val pointsUseCase: PointsUseCase,
    private val collectionsManager: CollectionsManager,
    private val sharedCartsUseCase: SharedCartsUseCase,
    internal val userActionTracker: UserActionTracker?,
    internal val cartSession: CartSession,
) : ViewModel() {

    /**
     * CONFLATED keeps only the newest value not yet received, so send never suspends and an unread
     * result is replaced by the next one. receiveAsFlow hands each value to one collector only.
     */
    internal val _favoriteChannel: Channel<UIState<ProductActionSuccessType>> = Channel(Channel.CONFLATED)
    val favoriteChannel: Flow<UIState<ProductActionSuccessType>> = _favoriteChannel.receiveAsFlow()

    /**
     * Only success or failure matters to the receiver, so success is sent as UIState.Success(null)
     * and errors carry the exception and error list.
     */
    internal val _discountChannel: Channel<UIState<*>> = Channel(Channel.CONFLATED)
    val discountChannel: Flow<UIState<*>> = _discountChannel.receiveAsFlow()

    /**
     * Holds every cart load outcome, including Empty and Error, while _uiState.cartData keeps only
     * the last successful cart.
     */
    internal val _cartData: MutableStateFlow<UIState<CartUIModel>> = createEmptyStateFlow()

    /**
     * The single screen-state model; every writer goes through copy, so fields not named in a
     * write keep their values.
     */
    internal val _uiState: MutableStateFlow<CartScreenUIStateModel> = MutableStateFlow(
        CartScreenUIStateModel()
    )

    /**
     * State of the points drawer, filled from each loaded cart and changed by the point events in
     * updateEvents.
     */
    internal val _pointsUIState: MutableStateFlow<PointsUIStateModel> = MutableStateFlow(
        PointsUIStateModel()
    )

    /**
     * Both collectors start when the ViewModel is built and run until viewModelScope is cancelled.
     */
    init {
        listenCheckoutError()
        observeCartWidgetAddToCart()
    }

    private fun observeCartWidgetAddToCart() {
        viewModelScope.launch {
            // Every event from the shared notifier triggers a silent reload with isCartPage =
            // false, so a product added from a widget shows up here without a loading indicator.
            CartWidgetAddToCartNotifier.events.collect {
                refreshCartSilently(isCartPage = false)
            }
        }
    }

    /**
     * Because this collector runs for the whole ViewModel life, an error model set in getCart,
     * updateProduct or removeProduct reaches the screen only through here, as warningModel plus
     * showWarningContent taken from isError.
     */
    private fun listenCheckoutError() {
        viewModelScope.launch {
            // Mirrors the shared CheckoutManager error into uiState. Any writer of that model,
            // including DismissWarningContent here, changes warningModel through this
            // collector.
            CheckoutManager.getInstance().errorModel.collect { model ->
                _uiState.value = _uiState.value.copy(warningModel = model, showWarningContent = model.isError)
            }
        }
    }

    // Reloads the cart without switching the screen into its loading state
    private fun refreshCartSilently(isCartPage: Boolean) {
        viewModelScope.launch {
            // Only Success is handled; Empty and Error are ignored, so the cart already shown
            // stays. Unlike getCart, no favorite sync, tracking or points update takes place.
            getCartUseCase.invoke(isCartPage).collect { result ->
                if (result is UIState.Success) {
                    // return@collect skips only this emission; the collector keeps running for
                    // later results.
                    val cart = result.data ?: return@collect
                    // The cart count is updated before the flows emit, so collectors see the new
                    // cart with matching shared state.
                    syncCartCount(cart)
                    _cartData.emit(UIState.Success(cart))
                    _uiState.update { it.copy(cartData = cart) }
                }
            }
        }
    }

    /**
     * isLoading is set before the coroutine starts, so the loading state shows at once. The
     * Success, Empty and Error branches write isLoading = false.
     */
    internal fun getCart(sendTrackingEvent: Boolean = true, guestCardId: String? = null, isCartPage: Boolean = false) {

        _uiState.value = _uiState.value.copy(isLoading = true)

        viewModelScope.launch {
            // Each call launches its own collector, so two quick calls run side by side and
            // whichever finishes last writes the final state.
            getCartUseCase.invoke(isCartPage).collect { result ->
                when (result) {
                    is UIState.Success -> {
                        // A Success without data skips this emission, leaving uiState as it was.
                        val cart = result.data ?: return@collect
                        // The unit count is set first. Then the favorite sync starts its own
                        // coroutine, and only after that is the new cart emitted.
                        syncCartCount(cart)
                        syncCartFavoriteStates(cart)
                        _cartData.emit(UIState.Success(cart))

                        // redirectToCheckoutCartId is written on every successful load, so a load
                        // called without guestCardId clears a pending redirect and one called with
                        // it sets the redirect.
                        _uiState.value = _uiState.value.copy(
                            isError = false,
                            isLoading = false,
                            redirectToCheckoutCartId = guestCardId,
                            cartData = cart,
                            errorMessage = null,
                            discountCode = cart.discountCode,
                            isDiscountCodeApplied = cart.isDiscountApplied,
                            giftModel = cart.giftModel
                        )
                        // Loads made after a change inside this class pass false, so only loads
                        // sent through the GetCart event with tracking on report the cart checkout
                        // step. trackToBasketList reads uiState, which was just written above, so
                        // it lists the new cart.
                        if (sendTrackingEvent) {
                            userActionTracker?.trackCheckoutStepCart(trackToBasketList(), cart.priceModel.priceDouble)
                        }
                        // The points drawer takes its limits from the loaded cart. A selected amount above
                        // zero survives reloads; otherwise multiplesOfPoint is the starting amount.
                        _pointsUIState.update { points ->
                            points.copy(
                                totalPoint = cart.totalPoint,
                                maxRatioforCartTotal = cart.maxRatioforCartTotal,
                                multiplesOfPoint = cart.multiplesOfPoint,
                                useableCrmPoint = cart.useableCrmPoint,
                                totalPriceAmount = cart.priceModel.priceDouble.toFloat(),
                                endDate = cart.crmTotalPointValidEndDate,
                                selectedPointAmount = points.selectedPointAmount.takeIf { it > 0 } ?: cart.multiplesOfPoint
                            )
                        }

                    }

                    is UIState.Empty -> {
                        // Empty results go out through _cartData only; uiState.cartData
                        // keeps its last value.
                        CartCountManager.setCartCount(0)
                        _cartData.emit(UIState.Empty())
                        _uiState.value = _uiState.value.copy(isLoading = false)
                    }

                    is UIState.Error -> {
                        // Setting the shared error model is what shows the warning:
                        // listenCheckoutError copies it into uiState. The cart count is also reset
                        // to 0 when the load fails.
                        CheckoutManager.getInstance().setErrorModel(CartErrorModel(message = result.exception?.message.orEmpty(), isError = true))
                        CartCountManager.setCartCount(0)
                        _cartData.emit(UIState.Error(result.exception, result.errors))
                        _uiState.value = _uiState.value.copy(
                            isLoading = false
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Success resets the count, emits Empty and reloads (sendTrackingEvent is passed positionally
     * as false). Empty only resets and emits; errors are ignored.
     */
    private fun deleteCart() {
        viewModelScope.launch {
            deleteCartUseCase.invoke().collect {
                when (it) {
                    is UIState.Success -> {
                        CartCountManager.setCartCount(0)
                        _cartData.emit(UIState.Empty())
                        // The deletion answers without a cart, so the (now empty) cart is reloaded.
                        getCart(false, isCartPage = true)
                    }

                    is UIState.Empty -> {
                        CartCountManager.setCartCount(0)
                        _cartData.emit(UIState.Empty())
                    }

                    else -> {}
                }
            }
        }
    }

    private fun updateProduct(productId: String, quantity: Int, entryId: Int) {
        // The line is looked up by entryId first and falls back to a productCode equal to
        // productId. If neither matches, previousQuantity becomes 0 and no tracking runs.
        val currentProduct =
            _uiState.value.cartData.products.firstOrNull { it.entryId == entryId }
                ?: _uiState.value.cartData.products.firstOrNull { it.productCode == productId }

        // Read before the request, from the state at call time. For example, going from 3 to 5
        // calls trackAddToCart with addQuantity 2 and totalQuantity 5, and going from 5 to 2 calls
        // trackRemoveFromCart with amount 3. An equal quantity sends nothing.
        val previousQuantity = currentProduct?.productPiece ?: 0
        viewModelScope.launch {
            updateProductUseCase.invoke(productId, quantity, entryId).collect {
                when (it) {
                    is UIState.Success -> {
                        // The update answers without a cart, so the cart is reloaded.
                        getCart(false, isCartPage = true)
                        // Tracking runs after the reload is launched, but it uses the line
                        // captured before the request, so the product data is the pre-change line.
                        when {
                            quantity > previousQuantity -> {
                                // A null currentProduct (no matching line) sends no add event,
                                // even though quantity is above the previous 0.
                                currentProduct?.let { product ->
                                    userActionTracker?.trackAddToCart(
                                        productData = ProductFullDetailsData(product),
                                        addQuantity = quantity - previousQuantity,
                                        totalQuantity = quantity,
                                        blockId = null,
                                        productCode = product.productCode ?: productId,
                                        blockType = null
                                    )
                                }
                            }
                            quantity < previousQuantity -> {
                                currentProduct?.let { product ->
                                    userActionTracker?.trackRemoveFromCart(
                                        productData = ProductFullDetailsData(product),
                                        amount = previousQuantity - quantity,
                                    )
                                }
                            }
                            else -> {}
                        }
                    }

                    is UIState.Empty -> {
                        // Only _cartData changes here; uiState and the cart count keep their
                        // values.
                        _cartData.emit(UIState.Empty())
                    }

                    is UIState.Error -> {
                        // The error is shown through the shared model, and the cart is reloaded
                        // with isCartPage left at false so the lines show what the cart holds
                        // after the failure.
                        CheckoutManager.getInstance().setErrorModel(CartErrorModel(message = it.exception?.message.orEmpty(), isError = true))
                        getCart(false)
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * Success reloads the cart. Empty emits an empty cart and resets the count. An error only sets
     * the shared warning, with no reload.
     */
    private fun removeProduct(productId: String, quantity: Int, entryId: Int) {
        viewModelScope.launch {
            removeProductUseCase.invoke(productId, quantity, entryId).collect {
                when (it) {
                    is UIState.Success -> {
                        // The removal answers without a cart, so the cart is reloaded.
                        getCart(false, isCartPage = true)
                    }

                    is UIState.Empty -> {
                        _cartData.emit(UIState.Empty())
                        // Called with no cart, syncCartCount writes 0.
                        syncCartCount()
                    }

                    is UIState.Error -> {
                        CheckoutManager.getInstance().setErrorModel(CartErrorModel(message = it.exception?.message.orEmpty(), isError = true))
                    }

                    else -> {}
                }

            }
        }
    }

    private fun addProductFavorite(productId: String, baseProductId: String) {
        viewModelScope.launch {
            // The widget model is built from the cart line whose favorite code matches productId.
            // It is null when no line matches, and the log and use case then receive null.
            val widgetProduct = _uiState.value.cartData.products.firstOrNull { product ->
                isSameProductCode(favoriteProductCode(product), productId)
            }?.toWidgetUIModel()
            Logger.d(
                "CART_FAVORITES_WIDGET",
                "cart_add_favorite productId=$productId baseProductId=$baseProductId hasWidgetProduct=${widgetProduct != null} name=${widgetProduct?.productName} image=${widgetProduct?.imageUrl} price=${widgetProduct?.price} discountPrice=${widgetProduct?.discountPrice}",
            )
            addFavoriteUseCase.invoke(productId, baseProductId, widgetProduct).collect {
                when (it) {
                    is UIState.Success -> {
                        // The cart lines are flagged before the success is sent, so a collector
                        // reacting to the channel already sees the new flag in uiState.
                        updateCartProductFavoriteState(productId, baseProductId, true)
                        _favoriteChannel.send(UIState.Success(ProductActionSuccessType.AddedFavorite))
                    }

                    is UIState.Empty -> {
                        // An Empty answer counts as a failure and is sent as an Error with no
                        // exception.
                        _favoriteChannel.send(UIState.Error())
                    }

                    is UIState.Error -> {
                        _favoriteChannel.send(UIState.Error(it.exception, it.errors))
                    }

                    else -> {}
                }
            }
        }
    }

    private fun removeProductFavorite(productId: String, baseProductId: String) {
        viewModelScope.launch {
            removeFavoriteUseCase.invoke(productId, baseProductId).collect {
                when (it) {
                    is UIState.Success -> {
                        // The flag is cleared on matching lines before RemovedFavorite is sent, in
                        // the same order as when adding.
                        updateCartProductFavoriteState(productId, baseProductId, false)
                        _favoriteChannel.send(UIState.Success(ProductActionSuccessType.RemovedFavorite))
                    }


                    is UIState.Empty -> {
                        // As in adding, Empty is reported as an Error with no details.
                        _favoriteChannel.send(UIState.Error())
                    }

                    is UIState.Error -> {
                        _favoriteChannel.send(UIState.Error(it.exception, it.errors))
                    }

                    else -> {}
                }
            }
        }
    }

    private fun addCoupon(discountCode: String? = null) {
        viewModelScope.launch {
            // With no argument, the code typed through UpdateDiscountCode is sent.
            addCouponUseCase.invoke(
                discountCode ?: _uiState.value.discountCode
            ).collect {
                // On Success the typed code is cleared at once. The reload's Success branch writes
                // cart.discountCode into the same field when it arrives, so the field ends as the
                // cart's applied code.
                when (it) {
                    is UIState.Success -> {
                        // The coupon call answers without a cart, so the cart is reloaded.
                        getCart(false, isCartPage = true)
                        _discountChannel.send(UIState.Success(null))
                        _uiState.value = _uiState.value.copy(
                            discountCode = ""
                        )
                    }

                    is UIState.Empty -> {
                        _uiState.value = _uiState.value.copy(
                            discountCode = ""
                        )
                    }

                    is UIState.Error -> {
                        // The discount channel gets the error, and uiState gets the message plus
                        // isError.
                        _discountChannel.send(UIState.Error<Nothing>(it.exception, it.errors))
                        // The message shows in the screen's error pop-up, as AddCouponCollector sets it.
                        _uiState.value = _uiState.value.copy(errorMessage = it.exception?.localizedMessage, isError = true)
                    }

                    else -> {}
                }
            }
        }
    }

    private fun removeCoupon() {
        viewModelScope.launch {
            // Sends the current discountCode. RemoveDiscountCode calls this only when that code is
            // not empty.
            removeCouponUseCase.invoke(_uiState.value.discountCode).collect {
                when (it) {
                    is UIState.Success -> {
                        // Success and Empty both clear the code and any error. Only Success
                        // reloads the cart.
                        getCart(false, isCartPage = true)
                        _uiState.value = _uiState.value.copy(
                            discountCode = "",
                            isError = false,
                            errorMessage = null
                        )
                    }

                    is UIState.Empty -> {
                        _uiState.value = _uiState.value.copy(
                            discountCode = "",
                            isError = false,
                            errorMessage = null
                        )
                    }

                    is UIState.Error -> {
                        _uiState.value = _uiState.value.copy(
                            errorMessage = it.exception?.message,
                            isError = true
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Only Success (reload) and Error (message) act. An Empty answer changes nothing, and
     * isLoading is not touched here.
     */
    private fun addGift() {
        viewModelScope.launch {
            addGiftUseCase.invoke().collect {
                when (it) {
                    is UIState.Success -> {
                        getCart(false, isCartPage = true)
                    }

                    is UIState.Error -> {
                        _uiState.value = _uiState.value.copy(
                            errorMessage = it.exception?.message,
                            isError = true
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    private fun updateGift(quantity: Int) {
        viewModelScope.launch {
            // Unlike addGift, the error branch also clears isLoading, and Empty is named
            // explicitly as a no-op.
            updateGiftUseCase.invoke(quantity).collect {
                when (it) {
                    is UIState.Success -> {
                        getCart(false, isCartPage = true)
                    }

                    is UIState.Empty -> {}
                    is UIState.Error -> {
                        _uiState.value = _uiState.value.copy(
                            errorMessage = it.exception?.message,
                            isError = true,
                            isLoading = false
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends selectedPointAmount as it is when the request starts. Success and error both
     * clear isLoading.
     */
    private fun savePoint() {
        viewModelScope.launch {
            // The selected amount is read once when the call starts, so later increase or decrease
            // events do not change this request.
            pointsUseCase.savePoint(_pointsUIState.value.selectedPointAmount).collect {
                when (it) {
                    is UIState.Success -> {
                        getCart(false, isCartPage = true)
                        // openCartsScreen tells PointUseScreen the points were applied.
                        _pointsUIState.value = _pointsUIState.value.copy(isLoading = false, openCartsScreen = true)
                    }

                    is UIState.Error -> {
                        // The error goes into the points state, not the screen state, so it shows
                        // where the points drawer reads it.
                        _pointsUIState.value = _pointsUIState.value.copy(
                            isLoading = false, errorMessage = it.exception?.message, isError = true
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Success and error clear isLoading. Other results leave it as it is.
     */
    private fun removePoint() {
        viewModelScope.launch {
            pointsUseCase.removePoint().collect {
                when (it) {
                    is UIState.Success -> {
                        // selectedPointAmount is not reset. The reload keeps any amount above
                        // zero, so a selection of 200 stays 200 after removal.
                        getCart(false, isCartPage = true)
                        _pointsUIState.value = _pointsUIState.value.copy(isLoading = false)
                    }

                    is UIState.Error -> {
                        _pointsUIState.value = _pointsUIState.value.copy(isLoading = false)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Sending Empty replaces any unread favorite result in the conflated channel, so a collector
     * that subscribes again does not get an old Added or Removed result.
     */
    private fun resetFavoriteChannel() {
        viewModelScope.launch {
            _favoriteChannel.send(UIState.Empty())
        }
    }

     /**
      * Success stores the text for the share action and CancelSharedCarts clears it. Both branches
      * write isLoading = false.
      */
     private fun sharedCarts() {
        viewModelScope.launch {
            sharedCartsUseCase.invoke().collect {
                when (it) {
                    is UIState.Success -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            sharedCartsText = it.data
                        )

                    }

                    is UIState.Error -> {
                        _uiState.value = _uiState.value.copy(
                            errorMessage = it.exception?.message,
                            isError = true,
                            isLoading = false
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Runs only for a logged-in user and only when the cart has at least one favorite code. Codes
     * are deduplicated, so two lines of one base product send one code.
     */
    internal fun syncCartFavoriteStates(cart: CartUIModel) {
        if (!UserAccountManager.getInstance().isLogged()) {
            return
        }

        val productCodes = cart.products
            .mapNotNull { favoriteProductCode(it) }
            .distinct()

        if (productCodes.isEmpty()) {
            return
        }

        Logger.d(
            FAVORITE_FLOW_DEBUG_TAG,
            "cart_wish_states_sync_start requestedCount=${productCodes.size} productCodes=$productCodes",
        )

        viewModelScope.launch {
            // Only the result's type is checked. On success the flags are read back from
            // FavoritesManager for each line, not taken from the result.
            when (syncProductWishStatesUseCase.invoke(productCodes)) {
                is ApiResult.Success -> {
                    val updatedProducts = _uiState.value.cartData.products.map { product ->
                        product.apply {
                            favoriteProduct =
                                FavoritesManager.getInstance().searchFavoriteList(
                                    favoriteProductCode(product)
                                )
                        }
                    }
                    // Starts from uiState's cart at the time of the response, which may be newer
                    // than the cart passed in.
                    val updatedCart = _uiState.value.cartData.copy(products = updatedProducts.toList())
                    Logger.d(
                        FAVORITE_FLOW_DEBUG_TAG,
                        "cart_wish_states_sync_success requestedCount=${productCodes.size}",
                    )
                    _uiState.update { it.copy(cartData = updatedCart) }
                    _cartData.emit(UIState.Success(updatedCart))
                }

                is ApiResult.Failure -> {
                    // On failure the flags are only logged and left as they were.
                    Logger.d(
                        FAVORITE_FLOW_DEBUG_TAG,
                        "cart_wish_states_sync_failure requestedCount=${productCodes.size}",
                    )
                }
            }
        }
    }

    /**
     * The base code is used only when it is non-blank and contains a hyphen; otherwise a non-blank
     * productCode is used, else null. For example, base "AB-12" is used, while base "AB12" falls
     * back to productCode.
     */
    private fun favoriteProductCode(product: ProductListItemData): String? =
        product.baseProductCode?.takeIf { it.isNotBlank() && it.contains("-") }
            ?: product.productCode?.takeIf { it.isNotBlank() }

    /**
     * A null or blank code never matches. Codes that are equal ignoring case match at once;
     * otherwise both are normalized and compared.
     */
    private fun isSameProductCode(firstCode: String?, secondCode: String?): Boolean {
        if (firstCode.isNullOrBlank() || secondCode.isNullOrBlank()) return false
        if (firstCode.equals(secondCode, ignoreCase = true)) return true

        return normalizeProductCode(firstCode) == normalizeProductCode(secondCode)
    }

    /**
     * Drops every character outside ASCII letters and digits, then uppercases with Kotlin's
     * locale-independent uppercase(). For example, "ab-12" and "AB 12" both become "AB12" and so
     * match.
     */
    private fun normalizeProductCode(value: String): String =
        value.replace("[^A-Za-z0-9]".toRegex(), "").uppercase()

    internal fun updateCartProductFavoriteState(
        productId: String,
        baseProductId: String,
        isFavorite: Boolean,
    ) {
        // Sets the flag on every matching line, so the same product in several lines is updated
        // together. Matching lines are replaced by copies, so the old state keeps its objects and
        // the new state differs from it.
        val updatedProducts = _uiState.value.cartData.products.map { product ->
            if (isSameProductCode(favoriteProductCode(product), productId)) {
                // clone gives a new object for each matching line, so the update leaves earlier
                // state objects unchanged.
                product.clone().apply { favoriteProduct = isFavorite }
            } else {
                product
            }
        }
        // Uses the same predicate as the map, so the count equals the number of lines whose flag
        // was set.
        val updatedMatchCount = updatedProducts.count { product ->
            isSameProductCode(favoriteProductCode(product), productId)
        }
        Logger.d(
            FAVORITE_FLOW_DEBUG_TAG,
            "cart_update_favorite_state productId=$productId baseProductId=$baseProductId isFavorite=$isFavorite updatedCount=$updatedMatchCount"
        )

        // update applies the copy to the latest state, but with the product list built above from
        // the state read earlier.
        _uiState.update {
            it.copy(cartData = it.cartData.copy(products = updatedProducts.toList()))
        }
    }

    /**
     * Writes the cart's totalUnitCount to the shared counter. A null cart or response writes 0.
     */
    internal fun syncCartCount(cart: CartUIModel? = null) {
        CartCountManager.setCartCount(
            cart?.cartResponse?.totalUnitCount ?: 0
        )
    }

    /**
     * Reports the login checkout step with the lines and total price of the cart in uiState, and
     * an empty coupon code.
     */
    fun checkoutStepLogin(){
        userActionTracker?.trackCheckoutStepLogin(
            productInCartList = trackToBasketList(),
            couponCode = "",
            totalValue = _uiState.value.cartData.priceModel.priceDouble
        )
    }

    /**
     * Builds a new list each call, with one entry per cart line and an empty string as the second
     * argument.
     */
    internal fun trackToBasketList(): ArrayList<ProductInCartData> {
        val products = ArrayList<ProductInCartData>()
        _uiState.value.cartData.products.forEach { product ->
            products.add(ProductInCartData(product, ""))
        }
        return products
    }

    /**
     * Sets isCollection on the model passed in, from the collections manager's saved state for its
     * baseProductId, and returns that same instance.
     */
    fun newProductGetFindCollections(product: CartProductItemModel): CartProductItemModel {
        product.isCollection = collectionsManager.isSavedCollectionForProduct(product.baseProductId)
        return product
    }

    /**
     * Events that only edit state are applied before this returns. Events that need the network
     * launch a coroutine and return at once.
     */
    fun updateEvents(event: CartScreenUIEvents) {
        when (event) {
            is CartScreenUIEvents.GetCart -> getCart(
                sendTrackingEvent = event.sendTrackingEvent,
                guestCardId = event.guestCardId,
                isCartPage = event.isCartPage
            )

            is CartScreenUIEvents.RedirectCheckout -> {
                // A card id re-enters as GetCart with tracking off, and that load's Success stores
                // the id as redirectToCheckoutCartId. A null id clears any pending redirect.
                if (event.cardId != null) {
                    updateEvents(CartScreenUIEvents.GetCart(sendTrackingEvent = false, guestCardId = event.cardId))
                } else {
                    _uiState.value = _uiState.value.copy(
                        redirectToCheckoutCartId = null
                    )
                }

            }

            CartScreenUIEvents.DeleteCart -> deleteCart()
            is CartScreenUIEvents.UpdateProduct -> updateProduct(
                productId = event.product.productId,
                quantity = event.product.quantity,
                entryId = event.product.entryId,
            )

            CartScreenUIEvents.DismissPopUp -> {
                _uiState.value = _uiState.value.copy(
                    showPopUp = false,
                )
            }

            // The flag is hidden here, and the shared model is reset. The error collector then
            // writes the empty model into warningModel with showWarningContent false.
            CartScreenUIEvents.DismissWarningContent -> {
                _uiState.value = _uiState.value.copy(
                    showWarningContent = false,
                )
                CheckoutManager.getInstance().setErrorModel(CartErrorModel("", "", false))
            }

            is CartScreenUIEvents.RemoveProduct -> {
                // The removal and the favorite add launch separate coroutines, so their results
                // can arrive in either order.
                removeProduct(event.productModel.productId,event.productModel.quantity,event.productModel.entryId)
                if (event.shouldAddToFavorite) {
                    addProductFavorite(event.productModel.productId, event.productModel.baseProductId)
                }
            }

            is CartScreenUIEvents.FavoriteClicked -> {
                // isFavorite is the state before the click, so true removes the favorite and false
                // adds it.
                if (event.isFavorite) {
                    removeProductFavorite(event.productId, event.baseProductId)
                } else {
                    addProductFavorite(event.productId, event.baseProductId)
                }
            }

            is CartScreenUIEvents.ShowPopUpBeforeRemove -> {
                _uiState.value = _uiState.value.copy(
                    showPopUp = event.showPopUp,
                    popType = event.popUpType,
                    actionProductModel = event.actionModel
                )
            }

            is CartScreenUIEvents.UpdateDiscountCode -> {
                // The typed code is what addCoupon(null) and removeCoupon send.
                _uiState.value = _uiState.value.copy(discountCode = event.discountCode)
            }

            is CartScreenUIEvents.ApplyDiscountCode -> {
                // A null code applies the typed code from uiState; otherwise the given code is
                // sent.
                if (event.discountCode == null) {
                    addCoupon()
                } else {
                    addCoupon(event.discountCode)
                }
            }

            CartScreenUIEvents.RemoveDiscountCode -> {
                // No request is made when no code is held.
                if (_uiState.value.discountCode.isNotEmpty()) {
                    removeCoupon()
                }
            }

            CartScreenUIEvents.AddGift -> addGift()

            is CartScreenUIEvents.UpdateGift -> updateGift(event.quantity)

            is CartScreenUIEvents.ShowSummary -> {
                _uiState.value =
                    _uiState.value.copy(
                        showSummary = event.showSummary
                    )
            }

            CartScreenUIEvents.DismissError -> {
                _uiState.value = _uiState.value.copy(
                    isError = false,
                    errorMessage = null
                )
            }

            CartScreenUIEvents.ResetFavoriteChannel -> resetFavoriteChannel()

            is CartScreenUIEvents.ResetListPosition -> {
                _uiState.value = _uiState.value.copy(resetList = event.value)
            }

            is CartScreenUIEvents.EmployeeDiscountApply -> {}

            is CartScreenUIEvents.ApplySelectedPoint -> savePoint()

            is CartScreenUIEvents.IncreaseSelectedPoint -> {
                // An increase is accepted only up to useableCrmPoint. With 500 usable, 450 is
                // stored and 550 is ignored.
                if (_pointsUIState.value.useableCrmPoint >= event.newPoint) {
                    _pointsUIState.value = _pointsUIState.value.copy(
                        selectedPointAmount = event.newPoint
                    )
                }
            }

            is CartScreenUIEvents.DecreaseSelectedPoint -> {
                // A decrease is accepted only above zero. A new amount of 0 is ignored, so the
                // smallest amount kept is whatever positive value was last set.
                if (event.newPoint > 0) _pointsUIState.value =
                    _pointsUIState.value.copy(selectedPointAmount = event.newPoint)
            }

            is CartScreenUIEvents.ResetSelectedPoint -> {
                // Removes the applied points on the server; the local selection stays, as
                // described in removePoint.
                removePoint()
            }

            is CartScreenUIEvents.ResetOpenCartScreen -> {
                _pointsUIState.value = _pointsUIState.value.copy(openCartsScreen = false)
            }

            is CartScreenUIEvents.SharedCarts -> sharedCarts()
            is CartScreenUIEvents.CancelSharedCarts -> {
                _uiState.update { it.copy(sharedCartsText = null) }
            }

            is CartScreenUIEvents.OpenSizeSelectDrawer -> {
                // The drawer opens with the product's own size list, and changes below act on this
                // copy in uiState.
                _uiState.update {
                    it.copy(
                        sizeSelectDrawerItems = event.product.sizes,
                        openSizeSelectDrawer = event.product
                    )
                }
            }

            is CartScreenUIEvents.ChangedSizeSelectForDrawer -> {
                // Exactly the sizes whose code matches the selected one are flagged. If none
                // matches, every size ends up unselected.
                _uiState.update { cartState ->
                    val updatedSizeList = cartState.sizeSelectDrawerItems.map { sizeData ->
                        if (sizeData.sizeProductCode == event.selectedSize.sizeProductCode) {
                            sizeData.copy(isSelected = true)
                        } else {
                            sizeData.copy(isSelected = false)
                        }
                    }

                    cartState.copy(
                        sizeSelectDrawerItems = updatedSizeList,
                    )
                }
            }

            is CartScreenUIEvents.CloseSizeSelectDrawer -> {
                // Only openSizeSelectDrawer is cleared. sizeSelectDrawerItems keep their last active
                // flags until the drawer is opened again.
                _uiState.update { cartState ->
                    cartState.copy(
                        openSizeSelectDrawer = null
                    )
                }
            }
        }
    }

    /**
     * Eagerly starts collecting in viewModelScope at construction, so the value is current before
     * the screen collects. The initial model is seen only until _uiState's first value arrives.
     */
    val uiState: StateFlow<CartScreenUIStateModel> = _uiState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            CartScreenUIStateModel()
        )

    /**
     * Shows Empty until the first value from _cartData is collected.
     */
    val cartData: StateFlow<UIState<CartUIModel>> = _cartData.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UIState.Empty()
        )

    /**
     * Mirrors _pointsUIState from construction on, with a default model as the initial value.
     */
    val pointsUIState: StateFlow<PointsUIStateModel> = _pointsUIState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            PointsUIStateModel()
        )

    companion object {
        // Log tag shared by the favorite sync and the favorite-flag update messages.
        private const val FAVORITE_FLOW_DEBUG_TAG = "FAVORITE_FLOW_DEBUG"
    }
}
