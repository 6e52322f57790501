/*
 * Drives the favorites screen with two flows: a screen state and a separate result state for
 * remove, stock-notify and add-to-cart actions. The favorites list itself is only written from the
 * favorites manager stream observed at construction, or locally when collection membership
 * changes; remote fetches only update loading and pagination fields. updateUIEvents is the single
 * public entry point and dispatches each event to a private method, most of which launch in
 * viewModelScope. requestedPaginationPage and paginationBaselineCount are shared between
 * loadNextPage and handleFavoritesSuccess to block duplicate page requests and to stop paging when
 * a page adds nothing. Adding to cart goes through a size drawer: AddToCart opens it, then
 * SelectedSizeToCart asks for a stock notification, clears the cart before adding, or adds
 * directly.
 */
package com.selroren.app.ui.profile.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.product.FavoriteData
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.FavoritesManagerKotlin
import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.app.ui.product.detail.convertToSizeList
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.data.response.profile.MeFavoritesModel
import com.selroren.core.ui.base.UIState
import com.selroren.feature.cart.use_case.cart.AddToCartUseCase
import com.selroren.feature.cart.use_case.cart.DeleteCartUseCase
import com.selroren.feature.cart.use_case.cart.GetCartUseCase
import com.selroren.feature.pdp.use_case.product.NotifyProductOnStockUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import com.selroren.feature.user.use_case.user.GetUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Injected by Hilt; every use case is called through its flow and collected in viewModelScope, so
 * work is cancelled when the ViewModel is cleared.
 */
@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val getCartUseCase: GetCartUseCase,
    private val notifyProductOnStockUseCase: NotifyProductOnStockUseCase,
    private val deleteCartUseCase: DeleteCartUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(FavoritesScreenUIStateModel())
    /**
     * stateIn with Eagerly starts sharing immediately, so the exposed flow mirrors _uiState from
     * construction and starts with a default model.
     */
    val uiState = _uiState.stateIn(viewModelScope, SharingStarted.Eagerly, FavoritesScreenUIStateModel())

    /**
     * Kept apart from _uiState so action results (loading, success type, error) can be shown and
     * reset without touching list or pagination fields.
     */
    private val _productActionsState = createEmptyStateFlow<ProductActionSuccessType>()
    val productActionsState = _productActionsState.stateIn(viewModelScope, SharingStarted.Eagerly, UIState.Empty())

    /**
     * Page whose fetch is in flight, or null when none; it lets loadNextPage ignore a repeated
     * request for the same page.
     */
    private var requestedPaginationPage: Int? = null
    /**
     * Favorites count taken just before a page request; compared after success to see whether that
     * page appended anything.
     */
    private var paginationBaselineCount: Int = 0

    init {
        // Called at construction so the list follows the favorites manager before any remote fetch
        // is requested.
        observeFavorites()
    }

    private companion object {
        /**
         * Sent as pageSize on every fetch and used as the fallback when the response has no
         * pagination.pageSize.
         */
        const val DEFAULT_PAGE_SIZE = 20
    }

    /**
     * Updates the UI state with the data got from favorite manager
     */
    private fun observeFavorites() {
        viewModelScope.launch {
            // Collects for the lifetime of viewModelScope; each emission replaces the whole
            // favorites list in the state.
            FavoritesManagerKotlin.getInstance().getFavorites().collect { favorites ->
                _uiState.update { it.copy(favorites = favorites) }
            }
        }
    }

    /**
     * Removes the product from favorites on remote
     */
    private fun removeFromFavorites(productId: String) {
        viewModelScope.launch {
            // Every state from the use case, including Loading and Error, is forwarded to the
            // action state unchanged.
            removeFavoriteUseCase.invoke(productId).collect { uiState ->
                _productActionsState.emit(uiState)
            }
        }
    }

    /**
     * Gets the favorite from remote
     */
    private fun getFavoritesFromRemote() {
        viewModelScope.launch {
            // Clearing the in-flight page and baseline here keeps a marker left by earlier paging
            // from blocking pages after a full reload.
            requestedPaginationPage = null
            paginationBaselineCount = 0
            // currentPage 0 and canLoadMore false make loadNextPage return early until the first
            // page succeeds.
            _uiState.update {
                it.copy(
                    isLoading = true,
                    isPaginationLoading = false,
                    loadUI = false,
                    currentPage = 0,
                    canLoadMore = false
                )
            }
            // A null page leaves the page choice to the backend; the success handler treats it as
            // page 0.
            fetchFavoritesPage(requestedPage = null, isPagination = false)
        }
    }

    /**
     * Loads the next favorites page
     */
    private fun loadNextPage() {
        val currentState = _uiState.value
        // No paging while a full load or another page is running, or once canLoadMore has gone
        // false.
        if (currentState.isLoading || currentState.isPaginationLoading || !currentState.canLoadMore) {
            return
        }
        val nextPage = currentState.currentPage + 1
        // Also skips the call when this exact page is already requested.
        if (requestedPaginationPage == nextPage) {
            return
        }
        viewModelScope.launch {
            requestedPaginationPage = nextPage
            // The baseline is the list size on screen before the next page is fetched.
            paginationBaselineCount = currentState.favorites.size
            _uiState.update { it.copy(isPaginationLoading = true) }
            fetchFavoritesPage(requestedPage = nextPage, isPagination = true)
        }
    }

    /**
     * Fetches favorites page from backend and handles appending + pagination metadata
     */
    private suspend fun fetchFavoritesPage(requestedPage: Int?, isPagination: Boolean) {
        // Loading states are ignored here because the callers set isLoading or isPaginationLoading
        // before calling.
        getUserUseCase.getFavorites(
            forceRemote = true,
            page = requestedPage,
            pageSize = DEFAULT_PAGE_SIZE
        ).collect { uiState ->
            when (uiState) {
                is UIState.Success -> {
                    handleFavoritesSuccess(
                        response = uiState.data,
                        requestedPage = requestedPage ?: 0,
                        isPagination = isPagination
                    )
                }

                is UIState.Error -> {
                    // Clearing the marker and leaving currentPage and canLoadMore unchanged means
                    // the next LoadNextPage retries the same page.
                    requestedPaginationPage = null
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isPaginationLoading = false,
                            loadUI = true
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Updates pagination state after successful favorites fetch
     */
    private fun handleFavoritesSuccess(
        response: MeFavoritesModel?,
        requestedPage: Int,
        isPagination: Boolean
    ) {
        val pagination = response?.pagination
        // Server pagination values win; the requested page and DEFAULT_PAGE_SIZE fill in when they
        // are absent.
        val actualPage = pagination?.currentPage ?: requestedPage
        val pageSize = pagination?.pageSize ?: DEFAULT_PAGE_SIZE
        val totalPages = pagination?.totalPages
        val totalResults = pagination?.totalResults
        // Counts as 0 when the response or its product list is null, which ends paging below.
        val fetchedPageSize = response?.productList?.size ?: 0
        // Measured from the favorites manager's list rather than from _uiState.
        val currentFavoritesSize = FavoritesManagerKotlin.getInstance().getFavoriteList().size
        // A next page that added nothing to the favorites list stops further pagination
        val paginationDidAppend = isPagination && currentFavoritesSize > paginationBaselineCount
        // Checked in order: an empty page, then a page that appended nothing, then totalPages,
        // then totalResults, and last whether a full page came back. With 20 fetched and pageSize
        // 20 it stays true; with 12 it becomes false.
        val canLoadMore = when {
            fetchedPageSize == 0 -> false
            isPagination && !paginationDidAppend -> false
            // Pages count from zero: with totalPages 5, page 3 gives 3 < 4, so more remain, while
            // page 4 ends paging.
            totalPages != null -> actualPage < totalPages - 1
            // With 40 favorites held and totalResults 45 it stays true; at 45 it becomes false.
            totalResults != null -> currentFavoritesSize < totalResults
            else -> fetchedPageSize >= pageSize
        }
        requestedPaginationPage = null
        _uiState.update {
            it.copy(
                isLoading = false,
                isPaginationLoading = false,
                loadUI = true,
                currentPage = actualPage,
                canLoadMore = canLoadMore
            )
        }
    }

    /**
     * Asks the backend to notify the user when the item is back in stock
     */
    private fun notifyOnStockClicked(productId: String) {
        // Read once, before the coroutine starts.
        val userId = UserAccountManager.getId()
        viewModelScope.launch {
            notifyProductOnStockUseCase.invoke(userId, productId).collect {
                _productActionsState.emit(it)
            }
        }
    }

    /**
     * Invokes when user adds product to the cart
     */
    private fun addToCartClicked(productSize: ProductSizeData) {
        viewModelScope.launch {
            // Loading is emitted before the size check, so a blank size code still passes through
            // Loading before Error.
            _productActionsState.emit(UIState.Loading())
            val sizeCode = productSize.sizeCode
            // A missing or blank size code gives an Error with an empty Throwable and sends no
            // cart request.
            if (sizeCode.isNullOrBlank()) {
                _productActionsState.update { UIState.Error(Throwable()) }
                return@launch
            }
            // Always adds exactly one unit of the chosen size.
            addToCartUseCase.invoke(sizeCode, quantity = 1).collect {
                when (it) {
                    is UIState.Loading -> _productActionsState.emit(UIState.Loading())
                    is UIState.Success -> {
                        // On success the product code is recorded under the current cart id,
                        // falling back from code to baseCode to an empty string.
                        ProductCodesInCartManager.getInstance().addProductCode(
                            UserAccountManager.getCartId(),
                            productCode = productSize.product?.code
                                ?: productSize.product?.baseCode
                                ?: ""
                        )
                        _productActionsState.update { UIState.Success(ProductActionSuccessType.AddedCart) }
                    }

                    is UIState.Error -> _productActionsState.update { _ -> UIState.Error(it.exception ?: Throwable()) }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Adds the product to the given collection, or removes it from its current collection when none is given
     */
    private fun addedProductCollection(collectionId: String? = null, productId: String) {
        viewModelScope.launch {

            // The spinner shows while membership changes; the final update always clears it.
            _uiState.update { it.copy(isLoading = true, loadUI = false) }

            // Only the list is new; its FavoriteData objects are shared, so setting collectionId
            // below also changes the objects held by the previous state.
            val updatedFavoritesList = _uiState.value.favorites.toMutableList()
            // Matches the given id against code or baseCode, ignoring case; the first match wins.
            val selectedFavorite = updatedFavoritesList.firstOrNull {
                it.code.equals(productId, ignoreCase = true)
                        || it.baseCode.equals(productId, ignoreCase = true)
            }
            var productCollected: FavoriteData? = null

            if (selectedFavorite != null) {
                // Prefers code, then baseCode, then the id passed in.
                val mainProductId = selectedFavorite.code
                    ?: selectedFavorite.baseCode
                    ?: productId

                // Set only when code and baseCode are both non-blank and differ; for code "A1" and
                // baseCode "A", the main id is "A1" and this is "A".
                val additionalProductId =
                    if (!selectedFavorite.code.isNullOrBlank() && !selectedFavorite.baseCode.isNullOrBlank()
                        && !selectedFavorite.code.equals(selectedFavorite.baseCode, ignoreCase = true)
                    ) {
                        if (mainProductId.equals(selectedFavorite.code, ignoreCase = true)) {
                            selectedFavorite.baseCode
                        } else {
                            selectedFavorite.code
                        }
                    } else {
                        null
                    }

                if (collectionId != null) {
                    // The main id and, when present, the additional id are both registered under
                    // the same collection.
                    CollectionsManager().addProductIdForCollection(collectionId, mainProductId)
                    if (additionalProductId != null) {
                        CollectionsManager().addProductIdForCollection(collectionId, additionalProductId)
                    }
                    selectedFavorite.collectionId = collectionId
                    // Only set when adding, so removing leaves addedCollectionPopup empty and shows
                    // no added-to-collection popup.
                    productCollected = selectedFavorite
                } else {
                    // Finds the current collection by the main id, falling back to the additional
                    // id; if neither is found nothing is removed and collectionId stays as it was.
                    var removedCollectionId = CollectionsManager().getCollectionId(mainProductId)

                    if (removedCollectionId == null && additionalProductId != null) {
                        removedCollectionId = CollectionsManager().getCollectionId(additionalProductId)
                    }

                    if (removedCollectionId != null) {
                        CollectionsManager().removeProductForCollection(removedCollectionId, mainProductId)
                        if (additionalProductId != null) {
                            CollectionsManager().removeProductForCollection(removedCollectionId, additionalProductId)
                        }
                        selectedFavorite.collectionId = null
                    }
                }
            }
            // Runs even when no favorite matched, which clears isLoading and sets loadUI with the
            // list unchanged.
            _uiState.update {
                // addedCollectionPopup is null after a removal or when no favorite matched.
                it.copy(
                    favorites = updatedFavoritesList,
                    isLoading = false,
                    addedCollectionPopup = productCollected,
                    loadUI = true
                )
            }

        }
    }

    private fun anyProductsInYourCart() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(isLoading = true)
            }
            // Only Success and Error clear isLoading; other states leave it set.
            getCartUseCase.invoke(isCartPage = false).collect { state ->
                if (state is UIState.Success) {
                    // True only when the first cart entry has a non-null product.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            anyProductsInYourCart = state.data?.cartResponse?.entries?.firstOrNull()?.product != null
                        )
                    }
                } else if (state is UIState.Error) {
                    _uiState.update { it.copy(isLoading = false, anyProductsInYourCart = false) }
                }
            }
        }
    }

    /**
     * Handles the UI events from user interactions
     */
    fun updateUIEvents(event: FavoritesScreenUIEvents) {
        // Each event maps to one method or a direct state update; HideSuccessPopUp does nothing.
        when (event) {
            is FavoritesScreenUIEvents.RemoveFromFavorite -> {
                removeFromFavorites(event.productId)
            }

            FavoritesScreenUIEvents.GetFavoritesFromRemote -> {
                getFavoritesFromRemote()
            }

            FavoritesScreenUIEvents.LoadNextPage -> {
                loadNextPage()
            }

            is FavoritesScreenUIEvents.HideSuccessPopUp -> {

            }

            // Returns the action state to Empty, its starting value.
            FavoritesScreenUIEvents.ResetSuccessState -> {
                _productActionsState.update { UIState.Empty() }
            }
            is FavoritesScreenUIEvents.AddToCart -> {
                // Stores the quick-buy type, then fills the size options and opens the drawer.
                _uiState.update { it.copy(quickBuyType = event.quickBuyType) }
                showSizes(event.product)
            }
            is FavoritesScreenUIEvents.SelectedSizeToCart -> {
                // An out-of-stock size triggers a stock notification for that size code instead of
                // a cart add.
                if(event.productSize.outOfStock == true) {
                    notifyOnStockClicked(event.productSize.sizeCode.toString())
                    return
                }

                // For the clear-cart quick buy, the add runs only after the cart delete succeeds,
                // inside deleteCart.
                if (event.quickBuyType == QUICK_BUY_TYPE.CLEAR_MY_CART_AND_BUY_ONLY_THIS_ITEM) {
                    deleteCart(event.productSize)
                } else {
                    addToCartClicked(event.productSize)
                }
            }
            FavoritesScreenUIEvents.ResetDrawerState -> {
                // Only closes the drawer; size options and image stay in the state.
                _uiState.value = _uiState.value.copy(showDrawer = false)
            }
            is FavoritesScreenUIEvents.UpdateCollectionProduct -> {
                addedProductCollection(event.collectionId, event.productId)
            }

            is FavoritesScreenUIEvents.DismissAddedCollectionPopup -> {
                // Clearing the popup leaves the collection change itself in place.
                _uiState.update { it.copy(addedCollectionPopup = null) }
            }

            is FavoritesScreenUIEvents.AnyProductsInYourCart -> {
                anyProductsInYourCart()
            }

            is FavoritesScreenUIEvents.ResetAnyProductsInYourCart -> {
                // Null, not false, which the cart-check Error path sets.
                _uiState.update { it.copy(anyProductsInYourCart = null) }
            }
        }
    }

    /**
     * Builds the drawer's size list from the favorite's product and bodySizeList and shows the
     * favorite's image beside it.
     */
    private fun showSizes(product: FavoriteData) {
        _uiState.update {
            it.copy(
                sizeOptions = convertToSizeList(ProductFullDetailsData(product.product), product.bodySizeList),
                addedCartProductImage = product.imageUrl,
                showDrawer = true
            )
        }
    }

    /**
     * Errors only clear isLoading, so no add happens; Empty states are ignored.
     */
    private fun deleteCart(cartItem: ProductSizeData) {
        viewModelScope.launch {
            deleteCartUseCase().collect {
                when (it) {
                    is UIState.Empty -> {
                    }

                    is UIState.Error -> {
                        _uiState.value = _uiState.value.copy(isLoading = false)
                    }

                    is UIState.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }

                    is UIState.Success -> {
                        _uiState.value = _uiState.value.copy(isLoading = false)
                        // addToCartClicked launches its own coroutine, so the add runs separately
                        // from this collection and reports through the action state.
                        addToCartClicked(cartItem)
                    }
                }
            }
        }
    }
}
