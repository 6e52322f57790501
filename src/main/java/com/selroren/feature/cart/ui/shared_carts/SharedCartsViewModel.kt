/*
 * Loads one shared cart's detail by the id read from saved state, and lets the user flag
 * favorites, load a product's detail and add a chosen size to their own cart. Screen actions enter
 * through updateEvents, which launches one coroutine per action; each collects a use-case flow and
 * folds its UIState values into the single private MutableStateFlow that uiState republishes.
 * Add-to-cart tracking uses the product stored by an earlier GetProductDetail, and the screen must
 * send ResetUIStates to clear addToCartCompleted after handling it.
 */
package com.selroren.feature.cart.ui.shared_carts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.Logger
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.ProductActions
import com.selroren.core.ui.contracts.UserActionTracker
import com.selroren.feature.cart.use_case.cart.AddToCartUseCase
import com.selroren.feature.cart.use_case.cart.GetCartUseCase
import com.selroren.feature.cart.use_case.cart.SharedCartsDetailUseCase
import com.selroren.feature.cart.use_case.cart.SharedCartsUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private val CART_FAVORITE_DEBUG_TAG = "CART_FAVORITE_DEBUG"

@HiltViewModel
class SharedCartsViewModel @Inject constructor(
    private val sharedCartsUseCase: SharedCartsUseCase,
    private val sharedCartsDetailUseCase: SharedCartsDetailUseCase,
    private val productActions: ProductActions,
    private val addToCartUseCase: AddToCartUseCase,
    private val getCartUseCase: GetCartUseCase,
    private val addFavoriteUseCase: ProductAddFavoriteUseCase,
    private val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val userActionTracker: UserActionTracker?
) : ViewModel() {
    /**
     * Read once at construction from the navigation arguments under the key sharedCartId; null
     * when the key is absent, and getSharedCartsDetail passes it on through toString().
     */
    val sharedCartId = savedStateHandle.get<String>("sharedCartId")
    /**
     * Every handler writes here, some by replacing value with a copy and some through update;
     * uiState below republishes it to the screen.
     */
    private val _uiState = MutableStateFlow(SharedCartsUIData())

    /**
     * Runs after _uiState exists but before uiState is declared; the launched work writes only to
     * _uiState, which uiState picks up once it starts.
     */
    init {
        updateEvents(SharedCartsUIEvents.GetSharedCartsDetail)
        // The cart fetch runs alongside the detail load, and its results never reach _uiState.
        viewModelScope.launch {
            anyProductsInYourCart()
        }
    }

    /**
     * Called when FavoriteClicked reports the product as not yet a favorite; the screen and
     * FavoritesManager change only after the server answers with Success, so there is no
     * optimistic update to roll back on failure.
     */
    private fun addProductFavorite(productId: String) {
        viewModelScope.launch {
            Logger.d("CART_FAVORITE_DEBUG", "shared_cart_add_favorite_start productId=$productId")
            addFavoriteUseCase(productId).collect {
                Logger.d(
                    "CART_FAVORITE_DEBUG",
                    "shared_cart_add_favorite_state productId=$productId state=${it::class.simpleName} error=${(it as? UIState.Error)?.exception?.message}"
                )
                when (it) {
                    is UIState.Empty -> {

                    }

                    is UIState.Error -> {

                    }

                    is UIState.Loading -> {

                    }

                    is UIState.Success -> {
                        // Only products whose baseProduct equals productId are flagged. The list
                        // is rebuilt with the same product objects, changed in place, so the
                        // change count makes the new state differ. Empty, Error and Loading leave
                        // the screen unchanged.
                        _uiState.update { state ->
                            val updatedDetail = state.detailData?.copy(
                                productList = state.detailData.productList?.map { product ->
                                    if (product?.baseProduct == productId) {
                                        product.isFavorite = true
                                    }
                                    product
                                }
                            )
                            state.copy(detailData = updatedDetail, favoriteChanges = state.favoriteChanges + 1)
                        }
                        // Runs after the state update and keeps the shared FavoritesManager list
                        // in step; getSharedCartsDetail reads that list when it next builds the
                        // product list.
                        FavoritesManager.getInstance().addFavoriteList(productId)
                    }
                }
            }
        }
    }

    /**
     * Adds one unit of the chosen size to the user's own cart. A blank size code, an Error and a
     * Success all end with isLoading false and addToCartCompleted true, so that flag signals that
     * the attempt is over, not that it worked; Empty changes nothing.
     */
    private fun addToCartClicked(selectedSize: ProductSizeData) {
        viewModelScope.launch {
            val sizeCode = selectedSize.sizeCode
            // A null, empty or whitespace-only size code, for example " ", skips the request but
            // still reports completion.
            if (sizeCode.isNullOrBlank()) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    addToCartCompleted = true
                )
                return@launch
            }
            addToCartUseCase(
                productCode = sizeCode,
                quantity = 1,
            ).collect {
                when (it) {
                    is UIState.Empty -> {

                    }

                    is UIState.Error -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            addToCartCompleted = true
                        )
                    }

                    is UIState.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }

                    is UIState.Success -> {
                        // Records the product under the current cart id, preferring product.code,
                        // then product.baseCode, then an empty string when the size carries no
                        // product.
                        ProductCodesInCartManager.getInstance().addProductCode(UserAccountManager.getCartId(), selectedSize.product?.code ?: selectedSize.product?.baseCode ?: "")
                        val entry = it.data?.entry
                        // totalQuantity for tracking is the entry's quantity from the response,
                        // falling back to 1, while addQuantity stays 1 to match the request.
                        val quantity = entry?.quantity ?: 1
                        // Tracking needs the detail stored by getProductDetail; if none was
                        // loaded, or the tracker is null, the add still completes but nothing is
                        // tracked. The tracked productCode is the entry's baseProduct, or an empty
                        // string.
                        val product = _uiState.value.getSelectedProductDetail
                        val entryProduct = entry?.product
                        product?.let {
                            userActionTracker?.trackAddToCart(
                                productData = it,
                                addQuantity = 1,
                                totalQuantity = quantity,
                                blockId = null,
                                productCode = entryProduct?.baseProduct?:"",
                                blockType = null
                            )
                        }
                        _uiState.value = _uiState.value.copy(isLoading = false, addToCartCompleted = true)
                    }

                }
            }
        }
    }

    /**
     * Asks GetCartUseCase for the cart with isCartPage false and collects to completion,
     * discarding every emission.
     */
    private fun anyProductsInYourCart() {
        viewModelScope.launch {
            getCartUseCase(
                isCartPage = false,
            ).collect {}
        }
    }

    /**
     * Eagerly starts collecting _uiState in viewModelScope at construction, so the value is
     * current before the screen subscribes; the default SharedCartsUIData only covers the moment
     * before that first collection.
     */
    val uiState: StateFlow<SharedCartsUIData> = _uiState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            SharedCartsUIData()
        )

    /**
     * Each emission sets isLoading to whether it is Loading, so any other state clears the
     * spinner; only Success replaces getSelectedProductDetail, so an Error keeps the previously
     * selected product for add-to-cart tracking.
     */
    private fun getProductDetail(productId: String) {
        viewModelScope.launch {
            productActions.getProductDetail(productId).collect {
                _uiState.value = _uiState.value.copy(isLoading = it is UIState.Loading)
                if (it is UIState.Success) {
                    _uiState.value = _uiState.value.copy(getSelectedProductDetail = it.data)
                }
            }
        }
    }

    /**
     * Called by the screen directly, not through updateEvents. The tracker records the
     * subscription before the request starts, and the request's emissions are ignored.
     */
    fun notifyOnStockClicked(productCode: String, sizeCode: String) {
        userActionTracker?.subscribeForBackInStock(productCode, sizeCode)
        val customerId = UserAccountManager.getId()
        viewModelScope.launch {
            productActions.notifyProductOnStock(customerId!!, sizeCode).collect {}
        }
    }


    /**
     * A Success emission is used only when the payload's isSuccess is true and its result is
     * non-null; otherwise the payload's message, or the localized generic string when that is
     * null, goes to message. An Error puts the exception's message, possibly null, there instead.
     */
    private fun getSharedCartsDetail() {
        viewModelScope.launch {

            sharedCartsDetailUseCase(sharedCartId.toString()).collect {
                when (it) {
                    is UIState.Empty -> { }
                    is UIState.Error -> {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                message = it.exception?.message
                            )
                        }
                    }
                    is UIState.Loading -> {
                        _uiState.update { state ->
                            state.copy(isLoading = true)
                        }
                    }
                    is UIState.Success -> {
                        val dto = it.data
                        if (dto?.isSuccess == true && dto.result != null) {
                            // Sets each product's isFavorite from FavoritesManager by its code,
                            // changing the products in place, before the result is stored in the
                            // state.
                            dto.result?.productList = dto.result?.productList?.map { product ->
                                product?.isFavorite = FavoritesManager.getInstance().searchFavoriteList(product?.code)
                                product
                            }
                            _uiState.update { state ->
                                state.copy(
                                    detailData = dto.result,
                                    isLoading = false,
                                )
                            }
                        } else {
                            val message = dto?.message
                                ?: AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later)
                            _uiState.update { state ->
                                state.copy(isLoading = false, message = message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirror of addProductFavorite for a product currently marked as favorite: on Success it
     * clears isFavorite on products whose baseProduct matches, bumps favoriteChanges and removes
     * the id from FavoritesManager; other states change nothing.
     */
    private fun removeProductFavorite(productId: String) {
        viewModelScope.launch {
            Logger.d("CART_FAVORITE_DEBUG", "shared_cart_remove_favorite_start productId=$productId")
            removeFavoriteUseCase(productId).collect {
                Logger.d(
                    "CART_FAVORITE_DEBUG",
                    "shared_cart_remove_favorite_state productId=$productId state=${it::class.simpleName} error=${(it as? UIState.Error)?.exception?.message}"
                )
                when (it) {
                    is UIState.Empty -> {

                    }

                    is UIState.Error -> {

                    }

                    is UIState.Loading -> {

                    }

                    is UIState.Success -> {
                        _uiState.update { state ->
                            val updatedDetail = state.detailData?.copy(
                                productList = state.detailData.productList?.map { product ->
                                    if (product?.baseProduct == productId) {
                                        product.isFavorite = false
                                    }
                                    product
                                }
                            )
                            state.copy(detailData = updatedDetail, favoriteChanges = state.favoriteChanges + 1)
                        }
                        FavoritesManager.getInstance().removeFavoriteList(productId)
                    }
                }
            }
        }
    }

    /**
     * Single entry point for screen actions; loading and favorite events launch their own
     * coroutines and return at once, while CloseDrawer and ResetUIStates change the state
     * synchronously.
     */
    fun updateEvents(event: SharedCartsUIEvents) {
        when (event) {
            is SharedCartsUIEvents.CloseDrawer -> {
                _uiState.value = _uiState.value.copy(isDrawerOpen = false)
            }

            is SharedCartsUIEvents.GetSharedCartsDetail -> getSharedCartsDetail()
            is SharedCartsUIEvents.OpenDrawer -> {
            }

            is SharedCartsUIEvents.SelectedSizeAddToCart -> addToCartClicked(event.selectedSize)
            is SharedCartsUIEvents.GetProductDetail -> getProductDetail(event.productId)
            is SharedCartsUIEvents.ResetUIStates -> _uiState.value = _uiState.value.copy(addToCartCompleted = false)
            is SharedCartsUIEvents.FavoriteClicked -> {
                // true removes the favorite and false adds it, so the tap toggles the current
                // state.
                if (event.isFavorite) {
                    removeProductFavorite(event.productId)
                } else {
                    addProductFavorite(event.productId)
                }
            }
        }
    }
}
