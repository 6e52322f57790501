/*
 * Runs a screen that pairs a top product with a bottom product. It loads a product list for each
 * side, lets the user step through, filter and page those lists, pick variants, add the pair to
 * the cart, mark favorites and collections, and fetch the combined price of the pair shown. All
 * screen state lives in one MutableStateFlow that the event handlers replace through data class
 * copies. Favorite API results go out through a separate conflated channel. Creating the ViewModel
 * loads the category model, then the first page of each main category, then the first combined
 * price. The page counters and the activeFilter flag are plain fields that paging, filtering and
 * navigation share, and both LoadInitialState and ApplyFilter set the counters back to 0.
 */
package com.selroren.app.ui.product.combine.bikini

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.ui_model.combine.BikiniCombineUIModel
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.CartActions
import com.selroren.feature.init.data.ui.BikiniCombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.BikiniCombineProductType
import com.selroren.feature.init.data.ui.BikiniFilterDrawerUIModel
import com.selroren.feature.init.data.ui.BikiniSubFilter
import com.selroren.feature.pdp.use_case.combine.GetCombineUseCase
import com.selroren.feature.pdp.use_case.combine.GetPriceCombineUseCase
import com.selroren.feature.pdp.use_case.combine.GetProductsFilteredByCategoryUseCase
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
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

/** ViewModel for the bikini combine screen with state management */
@HiltViewModel
class BikiniCombineViewModel @Inject constructor(
    private val getCombineUseCase: GetCombineUseCase,
    private val getProductsFilteredByCategoryUseCase: GetProductsFilteredByCategoryUseCase,
    private val getPriceCombineUseCase: GetPriceCombineUseCase,
    private val getProductDetailUseCase: ProductDetailUseCase,
    internal val cartActions: CartActions,
    private val addFavoriteUseCase: ProductAddFavoriteUseCase,
    private val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,
    private val syncProductWishStatesUseCase: SyncProductWishStatesUseCase,
) : ViewModel() {

    /**
     * Writable source of the screen state. It is internal, so code in the same module can reach
     * it, including the AddToCartCollector created in onAddToCartClick. Every change is made with
     * update and copy, so earlier state values are never changed in place.
     */
    internal val _uiState = MutableStateFlow(BikiniCombineUiStateModel())
    /**
     * Shares the state with SharingStarted.Eagerly in viewModelScope, so collection starts at
     * once. Readers get a default model until the first value is forwarded. As a StateFlow it
     * keeps only the latest value and skips values equal to the previous one.
     */
    val uiState: StateFlow<BikiniCombineUiStateModel> = _uiState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            BikiniCombineUiStateModel()
        )

    /**
     * A conflated channel keeps only the newest unread favorite result, so send never suspends. A
     * newer result replaces one the UI has not read yet.
     */
    internal val _favoriteChannel = Channel<UIState<ProductActionSuccessType>> (
        Channel.CONFLATED
    )
    /**
     * With receiveAsFlow each result goes to a single collector and is consumed once.
     * ResetFavoriteChannel then sends an Empty value.
     */
    val favoriteChannel: Flow<UIState<ProductActionSuccessType>> = _favoriteChannel.receiveAsFlow()

    /**
     * Index of the last page loaded for the top side. Page 0 is the one loadInitialState or the
     * filter fetch requests. It only advances in loadMoreProducts, and only when a page returns
     * products.
     */
    internal var topCurrentPage = 0
    /**
     * Same as topCurrentPage, for the bottom side.
     */
    internal var bottomCurrentPage = 0
    /**
     * When true, navigation and the hasNext/hasPrevious checks use the filtered lists, and
     * loadMoreProducts appends new pages to the filtered lists as well as the full ones. Only
     * appliedFilter sets it.
     */
    internal var activeFilter = false

    init {
        // Loading starts when the ViewModel is created, so the UI does not have to send the first
        // event itself.
        onEvent(BikiniCombineEvent.LoadInitialState)
    }

    /**
     * Single entry point for UI events. Some branches change the state at once. Others launch a
     * coroutine, and their change lands after onEvent returns, so two events sent back to back may
     * not take effect in the order they were sent.
     */
    fun onEvent(event: BikiniCombineEvent) {
        when (event) {
            is BikiniCombineEvent.LoadInitialState -> loadInitialState()
            is BikiniCombineEvent.SetSelectedFilter -> setSelectedFilter(event.category)
            is BikiniCombineEvent.OnTopPreviousClick -> onTopPreviousClick()
            is BikiniCombineEvent.OnTopNextClick -> onTopNextClick()
            is BikiniCombineEvent.OnBottomPreviousClick -> onBottomPreviousClick()
            is BikiniCombineEvent.OnBottomNextClick -> onBottomNextClick()
            is BikiniCombineEvent.ApplyFilter -> appliedFilter(event.filterItem)
            is BikiniCombineEvent.GetProductVariants -> getProductVariants(event.product)
            is BikiniCombineEvent.SelectVariant -> selectedVariant(event.productUIModel, event.variantOption, event.productType)
            is BikiniCombineEvent.SelectVariantCompleted -> selectedVariantCompleted(event.productUIModel, event.variantOption, event.productType)
            is BikiniCombineEvent.AddToCart -> onAddToCartClick()
            is BikiniCombineEvent.DismissCartPopup -> _uiState.update {
                // A null value hides the cart popup.
                it.copy(
                    showAddedCartProductPopup = null
                )
            }
            is BikiniCombineEvent.DismissWishlistPopup -> _uiState.update {
                // A null value hides the wishlist popup.
                it.copy(
                    showAddedWishlistProductPopup = null
                )
            }
            is BikiniCombineEvent.DismissCollectionPopup -> {
                // The refresh runs at once and rereads collection ids. The popup is cleared
                // afterwards, inside a launched coroutine.
                onEvent(BikiniCombineEvent.RefreshProductsForAddedCollection)
                viewModelScope.launch {
                    _uiState.update {
                        it.copy(
                            showAddedCollectionPopup = null
                        )
                    }
                }
            }
            is BikiniCombineEvent.AddToWishlist -> {
                // addProductFavorite starts its own coroutine and returns right away. The local
                // isFavorite flags and the popup therefore change before the API answers, and that
                // answer arrives later through favoriteChannel.
                viewModelScope.launch {
                    addProductFavorite(event.productUIModel.productId)
                    // The product id is matched in both current products and in all four lists.
                    // That way the heart stays right after navigating or switching between
                    // filtered and full lists.
                    _uiState.update { state ->
                        state.copy(
                            currentTopProduct = if (state.currentTopProduct?.productId == event.productUIModel.productId) {
                                state.currentTopProduct.copy(isFavorite = true)
                            } else {
                                state.currentTopProduct
                            },
                            currentBottomProduct = if (state.currentBottomProduct?.productId == event.productUIModel.productId) {
                                state.currentBottomProduct.copy(isFavorite = true)
                            } else {
                                state.currentBottomProduct
                            },
                            topProducts = state.topProducts.map {
                                if (it.productId == event.productUIModel.productId) {
                                    it.copy(isFavorite = true)
                                } else {
                                    it
                                }
                            }.toMutableList(),
                            filteredTopProducts = state.filteredTopProducts.map {
                                if (it.productId == event.productUIModel.productId) {
                                    it.copy(isFavorite = true)
                                } else {
                                    it
                                }
                            }.toMutableList(),
                            bottomProducts = state.bottomProducts.map {
                                if (it.productId == event.productUIModel.productId) {
                                    it.copy(isFavorite = true)
                                } else {
                                    it
                                }
                            }.toMutableList(),
                            filteredBottomProducts = state.filteredBottomProducts.map {
                                if (it.productId == event.productUIModel.productId) {
                                    it.copy(isFavorite = true)
                                } else {
                                    it
                                }
                            }.toMutableList(),
                            showAddedWishlistProductPopup = event.productUIModel
                        )
                    }
                }
            }
            is BikiniCombineEvent.RemoveToWishlist -> {
                // Mirrors AddToWishlist, but sets isFavorite to false and shows no popup.
                viewModelScope.launch {
                    // This call also returns at once, and the flags below are cleared before the
                    // remove request finishes.
                    removeProductFavorite(event.productUIModel.productId)
                    _uiState.update { state ->
                        state.copy(
                            currentTopProduct = if (state.currentTopProduct?.productId == event.productUIModel.productId) {
                                state.currentTopProduct.copy(isFavorite = false)
                            } else {
                                state.currentTopProduct
                            },
                            currentBottomProduct = if (state.currentBottomProduct?.productId == event.productUIModel.productId) {
                                state.currentBottomProduct.copy(isFavorite = false)
                            } else {
                                state.currentBottomProduct
                            },
                            topProducts = state.topProducts.map {
                                if (it.productId == event.productUIModel.productId) {
                                    it.copy(isFavorite = false)
                                } else {
                                    it
                                }
                            }.toMutableList(),
                            filteredTopProducts = state.filteredTopProducts.map {
                                if (it.productId == event.productUIModel.productId) {
                                    it.copy(isFavorite = false)
                                } else {
                                    it
                                }
                            }.toMutableList(),
                            bottomProducts = state.bottomProducts.map {
                                if (it.productId == event.productUIModel.productId) {
                                    it.copy(isFavorite = false)
                                } else {
                                    it
                                }
                            }.toMutableList(),
                            filteredBottomProducts = state.filteredBottomProducts.map {
                                if (it.productId == event.productUIModel.productId) {
                                    it.copy(isFavorite = false)
                                } else {
                                    it
                                }
                            }.toMutableList()
                        )
                    }
                }
            }
            is BikiniCombineEvent.AddToCollection -> {
                // Writes the new collectionId on matching items in the four lists only. The
                // current top and bottom products get theirs from CollectionsManager when a popup
                // dismissal triggers RefreshProductsForAddedCollection. If productUIModel is null,
                // no item matches and the popup data holds empty strings.
                viewModelScope.launch {
                    _uiState.update { state ->
                        val data = AddCollectionData(
                            event.collectionId,
                            (event.productUIModel?.productId?: ""),
                            (event.productUIModel?.name?: ""),
                            (event.productUIModel?.image?: "")
                        )
                        // Setting showAddedCollectionPopup makes the UI show the confirmation for
                        // this collection and product.
                        state.copy(
                            topProducts = state.topProducts.map {
                                if (it.productId == event.productUIModel?.productId) {
                                    it.copy(collectionId = event.collectionId)
                                } else {
                                    it
                                }
                            }.toMutableList(),
                            filteredTopProducts = state.filteredTopProducts.map {
                                if (it.productId == event.productUIModel?.productId) {
                                    it.copy(collectionId = event.collectionId)
                                } else {
                                    it
                                }
                            }.toMutableList(),
                            bottomProducts = state.bottomProducts.map {
                                if (it.productId == event.productUIModel?.productId) {
                                    it.copy(collectionId = event.collectionId)
                                } else {
                                    it
                                }
                            }.toMutableList(),
                            filteredBottomProducts = state.filteredBottomProducts.map {
                                if (it.productId == event.productUIModel?.productId) {
                                    it.copy(collectionId = event.collectionId)
                                } else {
                                    it
                                }
                            }.toMutableList(),
                            showAddedCollectionPopup = data
                        )
                    }
                }
            }
            is BikiniCombineEvent.DismissCollection -> {
                // The popup is cleared first, then collection ids are reread for every product
                // held in the state.
                _uiState.update {
                    it.copy(showCollectionPopup = null)
                }
                onEvent(BikiniCombineEvent.RefreshProductsForAddedCollection)
            }
            is BikiniCombineEvent.ShowCollectionPopup -> {
                viewModelScope.launch {
                    _uiState.update { state ->
                        state.copy(
                            showCollectionPopup = event.productUIModel
                        )
                    }
                }
            }
            is BikiniCombineEvent.ResetFavoriteChannel -> {
                // Puts a neutral value in the channel so a favorite result that was already shown
                // is not handled again.
                resetFavoriteChannel()
            }
            is BikiniCombineEvent.RemoveFromCollection -> {
                // Clears collectionId only on the current top or bottom product. The top side is
                // checked first, so if both sides hold the same id only the top one is cleared.
                // List items keep their value until the next refresh.
                _uiState.update { state ->
                    var resultState = state
                    // 1. Remove from currentTopProduct
                    if (event.productUIModel.productId == _uiState.value.currentTopProduct?.productId) {
                        resultState = resultState.copy(
                            currentTopProduct = _uiState.value.currentTopProduct?.copy(
                                collectionId = null
                            )
                        )
                    // 2. Otherwise remove from currentBottomProduct
                    } else if (event.productUIModel.productId == _uiState.value.currentBottomProduct?.productId) {
                        resultState = resultState.copy(
                            currentBottomProduct = _uiState.value.currentBottomProduct?.copy(
                                collectionId = null
                            )
                        )
                    }
                    resultState
                }
            }
            is BikiniCombineEvent.RefreshProductsForAddedCollection -> {
                // Rereads collectionId from CollectionsManager for both current products and all
                // four lists, creating a new manager for each lookup. A null current product stays
                // null. Every item is copied, even when its id is unchanged.
                _uiState.update { state ->
                    state.copy(
                        // Current products
                        currentTopProduct = _uiState.value.currentTopProduct?.copy(
                            collectionId = CollectionsManager().getCollectionId(
                                _uiState.value.currentTopProduct?.productId ?: ""
                            )
                        ),
                        currentBottomProduct = _uiState.value.currentBottomProduct?.copy(
                            collectionId = CollectionsManager().getCollectionId(
                                _uiState.value.currentBottomProduct?.productId ?: ""
                            )
                        ),
                        // All products lists
                        topProducts = _uiState.value.topProducts.map { product ->
                            product.copy(
                                collectionId = CollectionsManager().getCollectionId(
                                    product.productId
                                )
                            )
                        }.toMutableList(),
                        bottomProducts = _uiState.value.bottomProducts.map { product ->
                            product.copy(
                                collectionId = CollectionsManager().getCollectionId(
                                    product.productId
                                )
                            )
                        }.toMutableList(),
                        filteredTopProducts = _uiState.value.filteredTopProducts.map { product ->
                            product.copy(
                                collectionId = CollectionsManager().getCollectionId(
                                    product.productId
                                )
                            )
                        }.toMutableList(),
                        filteredBottomProducts = _uiState.value.filteredBottomProducts.map { product ->
                            product.copy(
                                collectionId = CollectionsManager().getCollectionId(
                                    product.productId
                                )
                            )
                        }.toMutableList()
                    )
                }
            }
            is BikiniCombineEvent.ChangeView -> {
                // Stores which view of the products is selected. Nothing else reads the value
                // here.
                _uiState.update {
                    it.copy(
                        frontAndBackViewSelect = event.view
                    )
                }
            }
        }
    }

    /**
     * Fire and forget: every value the use case flow emits is sent to the conflated channel. If
     * several arrive before the UI reads them, only the last one is seen.
     */
    private fun addProductFavorite(productId: String) {
        viewModelScope.launch {
            addFavoriteUseCase.invoke(
                productId
            ).collect { response ->
                _favoriteChannel.send(response)
            }
        }
    }

    /**
     * Same as addProductFavorite, for the remove use case.
     */
    private fun removeProductFavorite(productId: String) {
        viewModelScope.launch {
            removeFavoriteUseCase.invoke(
                productId
            ).collect { response ->
                _favoriteChannel.send(response)
            }
        }
    }

    /**
     * Resets both page counters, then collects the combine model. The nested collect calls run in
     * order: each category's product flow has to finish before the next category starts, and the
     * price request waits until all of them are done.
     */
    private fun loadInitialState() {
        topCurrentPage = 0
        bottomCurrentPage = 0
        viewModelScope.launch {
            getCombineUseCase.getCombineForBikini().collect { uiState ->
                when (uiState) {
                    is UIState.Loading -> {
                        // Sets the screen-wide loading flag and clears any earlier error message.
                        _uiState.update { currentUIState ->
                            currentUIState.copy(
                                isLoading = true,
                                errorMessage = null
                            )
                        }
                    }
                    is UIState.Success -> {
                        // Success with null data only clears the loading flag, and no category is
                        // loaded.
                        if (uiState.data == null) {
                            // The per-side loading flags are left as they are on this path.
                            _uiState.update { currentUIState -> currentUIState.copy(isLoading = false) }
                        }
                        // The stored model supplies the category list that setSelectedFilter,
                        // loadMoreProducts and checkAndLoadMoreProducts read later.
                        uiState.data?.let { initialBikiniCombineModel ->
                            _uiState.update { currentUIState ->
                                currentUIState.copy(
                                    initialBikiniCombineUIModel = initialBikiniCombineModel,
                                    isLoading = false,
                                    errorMessage = null
                                )
                            }
                            // Load the first page of every main category
                            initialBikiniCombineModel.createCombineCategory.forEach { mainCategory ->
                                getProductsFilteredByCategoryUseCase.invoke(
                                    0,
                                    mainCategory.categories.map { it.subFilterCode }
                                ).collect { productsState ->
                                    if (productsState is UIState.Success) {
                                        // Null data becomes an empty list, which leaves that side
                                        // with no current product.
                                        val products = productsState.data ?: emptyList()
                                        // A category that is not top always fills the bottom side.
                                        // If two categories map to the same side, the later one
                                        // overwrites the earlier. For example, categories [top,
                                        // bottom] fill topProducts from the first call and
                                        // bottomProducts from the second.
                                        _uiState.update { currentUIState ->
                                            if (mainCategory.isTop()) {
                                                currentUIState.copy(
                                                    topProducts = products.toMutableList(),
                                                    filteredTopProducts = products.toMutableList(),
                                                    currentTopProduct = products.firstOrNull(),
                                                    isLoadingTop = false
                                                )
                                            } else {
                                                currentUIState.copy(
                                                    bottomProducts = products.toMutableList(),
                                                    filteredBottomProducts = products.toMutableList(),
                                                    currentBottomProduct = products.firstOrNull(),
                                                    isLoadingBottom = false
                                                )
                                            }
                                        }
                                        // Favorite flags for this page come from the bulk wishlist
                                        // sync and are resolved when it succeeds.
                                        syncFavoriteStates(products)
                                    }
                                }
                            }
                            // The first combine price, once both sides have a product.
                            val top = _uiState.value.currentTopProduct
                            // The state is read only after every category has loaded, so both
                            // sides reflect their first page.
                            val bottom = _uiState.value.currentBottomProduct
                            // The price is requested only when both sides have a product. An empty
                            // side means no price call.
                            if (top != null && bottom != null) combinePriceUpdate(top, bottom)
                        }
                    }
                    is UIState.Error -> {
                        // Uses the exception message if there is one, otherwise a fixed text. Both
                        // sides keep whatever they already had.
                        _uiState.update { currentUIState ->
                            currentUIState.copy(
                                isLoading = false,
                                errorMessage = uiState.exception?.message ?: "Failed to load products"
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Always requests page 0 with each filter's code. It replaces only the filtered list and
     * current product of one side, and leaves the full list intact so resetFilterProducts can
     * restore it. It uses the screen-wide isLoading flag, not the per-side ones.
     */
    private fun fetchProductsByFilters(filters: List<BikiniSubFilter>, isTop: Boolean) {
        viewModelScope.launch {
            getProductsFilteredByCategoryUseCase.invoke(
                0,
                filters.map { data ->
                    data.code
                }
            ).collect { productsState ->
                when (productsState) {
                    is UIState.Loading -> {
                        _uiState.update { currentUIState ->
                            currentUIState.copy(
                                isLoading = true,
                                errorMessage = null
                            )
                        }
                    }
                    is UIState.Success -> {
                        _uiState.update { currentUIState ->
                            val products = (productsState.data ?: emptyList()).toMutableList()
                            if (isTop) {
                                // An empty result keeps the previous current product while the
                                // filtered list becomes empty. Navigation then stops at the
                                // empty-list check in updateCurrentProductIndex.
                                currentUIState.copy(
                                    isLoading = false,
                                    filteredTopProducts = products,
                                    currentTopProduct = products.firstOrNull() ?: currentUIState.currentTopProduct,
                                    errorMessage = null
                                )
                            } else {
                                // Same as the top branch, for the bottom side.
                                currentUIState.copy(
                                    isLoading = false,
                                    filteredBottomProducts = products,
                                    currentBottomProduct = products.firstOrNull() ?: currentUIState.currentBottomProduct,
                                    errorMessage = null
                                )
                            }
                        }
                    }
                    is UIState.Error -> {
                        // On error the filtered list and current product keep their previous
                        // values.
                        _uiState.update { currentUIState ->
                            currentUIState.copy(
                                isLoading = false,
                                errorMessage = productsState.exception?.message ?: "Failed to load products"
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun getTopProductsByFilters(filters : List<BikiniSubFilter>) {
        // Only sub filters marked as top go to the top request.
        fetchProductsByFilters(filters.filter { it.isTop }, true)
    }

    private fun getBottomProductsByFilters(filters : List<BikiniSubFilter>) {
        // Sub filters not marked as top go to the bottom request, so every selected sub filter
        // ends up on exactly one side.
        fetchProductsByFilters(filters.filter { !it.isTop }, false)
    }

    private fun resetFilterProducts() {
        // The filtered lists point back at the full lists. The current products are not moved, so
        // each stays wherever the last filter left it.
        _uiState.update { currentUIState ->
            currentUIState.copy(
                filteredTopProducts = currentUIState.topProducts,
                filteredBottomProducts = currentUIState.bottomProducts,
                errorMessage = null,
                isLoadingTop = false,
                isLoadingBottom = false
            )
        }
    }


    /**
     * Only toggles isSelected on the matching sub category and does not fetch anything. The
     * selection is read later by loadMoreProducts. If no model has loaded yet, the state is copied
     * unchanged.
     */
    private fun setSelectedFilter(category: BikiniCombineUIModel.CreateCombineCategory.Category) {
        // Toggle the selection of the given filter inside its main category
        _uiState.update { currentUIState ->
            val updatedCategories = currentUIState.initialBikiniCombineUIModel?.createCombineCategory?.map { parentCategory ->
                if (parentCategory.code == category.mainFilterCode) {
                    // Only the parent whose code matches category.mainFilterCode produces items.
                    // Other parents add an empty list, so after flatten updatedCategories holds
                    // just that parent's sub categories with one of them flipped.
                    parentCategory.categories.map { nestedCategory ->
                        if (nestedCategory.code == category.code) {
                            nestedCategory.copy(
                                isSelected = !nestedCategory.isSelected
                            )
                        } else {
                            nestedCategory
                        }
                    }
                } else {
                    emptyList()
                }
            }?.flatten() ?: emptyList()

            currentUIState.copy(
                initialBikiniCombineUIModel = currentUIState.initialBikiniCombineUIModel?.let { initialModel ->
                    initialModel.copy(
                        createCombineCategory = initialModel.createCombineCategory.map { parentCategory ->
                            if (parentCategory.code == category.mainFilterCode) {
                                // The rebuilt list replaces the categories of the matching parent,
                                // and every other parent keeps its own.
                                parentCategory.copy(categories = updatedCategories)
                            } else {
                                parentCategory
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * The side is decided by whether the product code is in the full or filtered top list. Any
     * code not found there is treated as bottom.
     */
    private fun getProductVariants(product: BikiniCombineProductDrawerUIModel) {
        // The side is chosen from the lists before the request is sent. The details are then
        // written onto that side's current product, not onto the list item with that code. For
        // example, a code found only in filteredTopProducts updates currentTopProduct.
        viewModelScope.launch {
            val topProduct = _uiState.value.topProducts.any { it.productId == product.productCode } ||
                _uiState.value.filteredTopProducts.any { it.productId == product.productCode }
            // Each emission of the detail flow is handled in turn: Loading, then Success or Error.
            getProductDetailUseCase(
                product.productCode
            ).collect { productDetailState ->
                when (productDetailState) {
                    is UIState.Loading -> {
                        _uiState.update { currentUIState ->
                            currentUIState.copy(
                                isLoading = true,
                                errorMessage = null
                            )
                        }
                    }
                    is UIState.Success -> {
                        // Stores both the variant options and the full detail response on the
                        // current product. A null current product stays null.
                        productDetailState.data?.let { productDetail ->
                            _uiState.update { currentUIState ->
                                if(topProduct) {
                                    currentUIState.copy(
                                        currentTopProduct = currentUIState.currentTopProduct?.copy(variants = productDetail.variantOptions, fullDetails = productDetail),
                                        isLoading = false,
                                        errorMessage = null
                                    )
                                } else {
                                    currentUIState.copy(
                                        currentBottomProduct = currentUIState.currentBottomProduct?.copy(variants = productDetail.variantOptions, fullDetails = productDetail),
                                        isLoading = false,
                                        errorMessage = null
                                    )
                                }
                            }
                        }
                    }
                    is UIState.Error -> {
                        // On error the current products keep their previous variants.
                        _uiState.update { currentUIState ->
                            currentUIState.copy(
                                isLoading = false,
                                errorMessage = productDetailState.exception?.message ?: "Failed to load products"
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }


    /**
     * A null variantOption clears selectedVariant. A null product is ignored. The updated copy
     * replaces the current product and every list item with the same productIdUnique.
     */
    private fun selectedVariant(
        productUIModel: ProductUIModel?,
        variantOption: ProductDetailsResponse.VariantOption?,
        productType: BikiniCombineProductType
    ) {
        // Without a product there is nothing to copy, so no state change happens.
        if (productUIModel != null) {
            updateProductState(productType, productUIModel.copy(selectedVariant = variantOption))
        }
    }

    /**
     * Writes selectedVariantForAdding instead of selectedVariant. onAddToCartClick reads only
     * selectedVariant.
     */
    private fun selectedVariantCompleted(
        productUIModel: ProductUIModel?,
        variantOption: ProductDetailsResponse.VariantOption?,
        productType: BikiniCombineProductType
    ) {
        if (productUIModel != null) {
            updateProductState(productType, productUIModel.copy(selectedVariantForAdding = variantOption))
        }
    }

    /**
     * Each product is added with quantity 1. With a top variant selected, the top product is added
     * and AddToCartCollector adds the bottom one after it; otherwise the bottom product alone.
     */
    private fun onAddToCartClick() {
        // The top side wins: when the top product has a selected variant, the bottom branch is
        // skipped even if a bottom variant is selected too.
        viewModelScope.launch {
            // Set loading state
            _uiState.update { it.copy(isLoading = true) }
            if (_uiState.value.currentTopProduct?.selectedVariant != null){
                // A selected variant without a code stops the add and shows the generic error.
                // The product code is registered only once the add succeeds.
                val variantCode = _uiState.value.currentTopProduct?.selectedVariant?.code
                // isNullOrBlank covers both a missing code and an empty or whitespace-only one.
                if(variantCode.isNullOrBlank()){
                    _uiState.update { state ->
                        state.copy(
                            errorMessage = AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later),
                            isLoading = false
                        )
                    }
                    // Leaves the coroutine, so no cart call is made.
                    return@launch
                }
                // The collector receives the ViewModel itself and handles each response of the top
                // add.
                cartActions.addToCart(variantCode,1).collect(AddToCartCollector(this@BikiniCombineViewModel))
            } else if (_uiState.value.currentBottomProduct?.selectedVariant != null){
                // Reached only when the top product has no selected variant.
                val variantCode = _uiState.value.currentBottomProduct?.selectedVariant?.code
                // A missing or blank code gets the same treatment as in the top branch.
                if(variantCode.isNullOrBlank()){
                    _uiState.update { state ->
                        state.copy(
                            errorMessage = AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later),
                            isLoading = false
                        )
                    }
                    // Leaves the coroutine without calling the cart.
                    return@launch
                }
                // Adds the bottom variant alone, with quantity 1, and handles the responses
                // inline.
                cartActions.addToCart(variantCode,1).collect { response ->
                    when (response) {
                        is UIState.Success -> {
                            // Records the bottom productId under the current cart id, or an empty
                            // string if the bottom product is gone by then.
                            ProductCodesInCartManager.getInstance().addProductCode(UserAccountManager.getCartId(), _uiState.value.currentBottomProduct?.productId ?: "")
                            // On success the error message is set to an empty string, not null.
                            // The popup list holds the bottom product, or is empty if that product
                            // is null.
                            _uiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    errorMessage = "",
                                    showAddedCartProductPopup = listOfNotNull(state.currentBottomProduct)
                                )
                            }
                        }
                        is UIState.Error -> {
                            // Uses the exception message if there is one, otherwise a fixed cart
                            // text.
                            _uiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    errorMessage = response.exception?.message ?: "Failed to add product to cart"
                                )
                            }
                        }
                        else -> Unit
                    }
                }
            } else {
                // With no selected variant on either side nothing is added, and loading is simply
                // turned off.
                _uiState.update { it.copy(isLoading = false) }
            }

        }
    }

    // Navigation methods for Top products
    private fun onTopPreviousClick() {
        // Steps one item back in the visible top list.
        updateCurrentProductIndex(isTop = true, isNext = false)
    }

    private fun onTopNextClick() {
        // Steps one item forward in the visible top list, which may also trigger paging.
        updateCurrentProductIndex(isTop = true, isNext = true)
    }

    // Navigation methods for Bottom products
    private fun onBottomPreviousClick() {
        // Steps one item back in the visible bottom list.
        updateCurrentProductIndex(isTop = false, isNext = false)
    }

    private fun onBottomNextClick() {
        // Steps one item forward in the visible bottom list, which may also trigger paging.
        updateCurrentProductIndex(isTop = false, isNext = true)
    }

    /**
     * Read-only checks for the UI arrows. They use the same visible list and lookup as navigation,
     * so an arrow is enabled exactly when the matching click would move.
     */
    fun hasPreviousTopProduct(): Boolean = hasProductInDirection(isTop = true, isNext = false)

    fun hasNextTopProduct(): Boolean = hasProductInDirection(isTop = true, isNext = true)

    fun hasPreviousBottomProduct(): Boolean = hasProductInDirection(isTop = false, isNext = false)

    fun hasNextBottomProduct(): Boolean = hasProductInDirection(isTop = false, isNext = true)

    /**
     * Fetches the next page for one side and appends it. The guards return early while that side
     * is loading, when there is no category for the side, or when the next page is at or past
     * mainFilterPageSize. For example, with mainFilterPageSize 5 and topCurrentPage 4, nextPage is
     * 5 and nothing is requested, so pages 0 to 4 can load.
     */
    internal fun loadMoreProducts(isTop: Boolean) {
        // Prevent multiple simultaneous load requests
        val currentState = _uiState.value
        // The loading flag is set synchronously below, before the coroutine starts, so a second
        // call made right away returns here.
        if (isTop && currentState.isLoadingTop) return
        if (!isTop && currentState.isLoadingBottom) return

        // Get the appropriate category
        val mainCategory = currentState.initialBikiniCombineUIModel?.createCombineCategory
            ?.find { if (isTop) it.isTop() else it.isBottom() } ?: return

        // Get next page number
        val nextPage = if (isTop) topCurrentPage + 1 else bottomCurrentPage + 1

        // Check if we've reached the end
        if (nextPage >= mainCategory.mainFilterPageSize) return

        // Set loading state
        _uiState.update { state ->
            if (isTop) {
                // Marks only the top side as loading, which leaves the bottom side free to page at
                // the same time.
                state.copy(isLoadingTop = true)
            } else {
                state.copy(isLoadingBottom = true)
            }
        }

        // Load the next page with the selected sub filters, or with all categories of the main category
        viewModelScope.launch {
            // Selection is read when the coroutine runs. If any sub filter is selected on either
            // side, only this side's selected ones are sent, so this can be an empty list. For
            // example, with only a top sub filter selected, loading the bottom side sends no
            // codes.
            val selectedCategories = _uiState.value.initialBikiniCombineUIModel?.createCombineCategory
                ?.flatMap { it.categories }
                ?.filter { it.isSelected }
                ?: emptyList()
            val categories = if (selectedCategories.isNotEmpty()) {
                if (isTop) {
                    selectedCategories.filter { it.isSubFilterTop() }
                } else {
                    selectedCategories.filter { it.isSubFilterBottom() }
                }
            } else {
                // With nothing selected, the page covers every sub category of the main category.
                mainCategory.categories
            }

            getProductsFilteredByCategoryUseCase.invoke(
                nextPage,
                categories.map { it.subFilterCode }
            ).collect { productsState ->
                when (productsState) {
                    is UIState.Success -> {
                        // Null data counts as an empty page.
                        val newProducts = productsState.data ?: emptyList()

                        // The counter moves only when products arrive, so an empty page is
                        // requested again next time. For example, if topCurrentPage is 2 and page
                        // 3 comes back empty, the counter stays at 2.
                        if (newProducts.isNotEmpty()) {
                            if (isTop) topCurrentPage = nextPage else bottomCurrentPage = nextPage
                        }

                        // The full list always grows. The filtered list grows only while a filter
                        // is active, so items from this page show up in navigation in both modes.
                        _uiState.update { currentUIState ->
                            if (isTop) {
                                currentUIState.copy(
                                    // In filter mode the filtered list grows as well
                                    filteredTopProducts = if(activeFilter) {
                                        (currentUIState.filteredTopProducts + newProducts).toMutableList()
                                    } else {
                                        // Without an active filter, navigation reads the full
                                        // list, so the filtered list is left as it is.
                                        currentUIState.filteredTopProducts
                                    },
                                    topProducts = (currentUIState.topProducts + newProducts).toMutableList(),
                                    isLoadingTop = false
                                )
                            } else {
                                currentUIState.copy(
                                    filteredBottomProducts = if(activeFilter) {
                                        (currentUIState.filteredBottomProducts + newProducts).toMutableList()
                                    } else {
                                        currentUIState.filteredBottomProducts
                                    },
                                    bottomProducts = (currentUIState.bottomProducts + newProducts).toMutableList(),
                                    isLoadingBottom = false
                                )
                            }
                        }
                    }

                    is UIState.Error -> {
                        // An error only clears the side's loading flag. The counter does not move,
                        // so the same page is requested again on the next attempt.
                        _uiState.update { currentUIState ->
                            if (isTop)
                                currentUIState.copy(isLoadingTop = false)
                            else
                                currentUIState.copy(isLoadingBottom = false)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }


    /**
     * Finds the current product in the visible list by productIdUnique and moves one step. It does
     * nothing on an empty list, a missing current product, a product not in the list, or a step
     * out of range. For example, with 10 items and the current one at index 9, a next click
     * computes 10, which is outside the indices, so it returns.
     */
    private fun updateCurrentProductIndex(isTop: Boolean, isNext: Boolean) {
        val currentProduct = if (isTop) {
            _uiState.value.currentTopProduct
        } else {
            _uiState.value.currentBottomProduct
        }

        // The visible list is the filtered one while a filter is active, otherwise the full one.
        val availableProducts: List<ProductUIModel> = getVisibleProducts(isTop = isTop)
        if (availableProducts.isEmpty()) {
            return
        }

        // A null current product returns through the elvis operator, before the -1 check.
        val currentIndex = currentProduct?.let { indexOfSameProduct(availableProducts, product = it) }
            ?: return
        // -1 means the current product is not in the visible list.
        if (currentIndex == -1) {
            return
        }

        val nextIndex = currentIndex + if (isNext) 1 else -1
        if (nextIndex !in availableProducts.indices) {
            return
        }
        // The next product object is the one held in the list.
        val nextProduct = availableProducts[nextIndex]
        // Sets these fields on that object directly, so the list item changes as well as the new
        // current product. The values come from the favorites cache and CollectionsManager at the
        // moment of the click.
        nextProduct.isFavorite = FavoritesManager.getInstance().searchFavoriteList(nextProduct.productId)
        nextProduct.collectionId = CollectionsManager().getCollectionId(nextProduct.productId)

        // Update the appropriate product and keep the one shown before
        _uiState.update { state ->
            if (isTop) {
                // The product shown before is kept as lastSelectedTopProduct.
                state.copy(
                    currentTopProduct = nextProduct,
                    lastSelectedTopProduct = currentProduct
                )
            } else {
                // The product shown before is kept as lastSelectedBottomProduct.
                state.copy(
                    currentBottomProduct = nextProduct,
                    lastSelectedBottomProduct = currentProduct
                )
            }
        }

        // Get the current products for price calculation
        val updatedCurrentTopProduct = if (isTop) nextProduct else _uiState.value.currentTopProduct
        // The other side is read after the update, which leaves it unchanged, so the pair always
        // holds the new product plus the other side's current one.
        val updatedCurrentBottomProduct = if (isTop) _uiState.value.currentBottomProduct else nextProduct

        // Call combinePriceUpdate with the updated products
        if (isTop) {
            // A new price is requested only when the other side has a product.
            updatedCurrentBottomProduct?.let { bottomProduct ->
                combinePriceUpdate(nextProduct, bottomProduct)
            }
        } else {
            // Same as the top branch: no bottom price request without a top product.
            updatedCurrentTopProduct?.let { topProduct ->
                combinePriceUpdate(topProduct, nextProduct)
            }
        }

        // Check for load more after successful navigation
        if (isNext && currentIndex >= availableProducts.size - REMAINING_PRODUCTS_THRESHOLD) {
            // currentIndex is the index before the move. With 20 visible items and a threshold of
            // 3, a next click from index 17 or later (17 ≥ 20 − 3) asks for more, while a click
            // from index 16 does not.
            checkAndLoadMoreProducts(isTop)
        }
    }

    /**
     * Chooses the list used by navigation and the arrow checks, based on the side and on
     * activeFilter.
     */
    private fun getVisibleProducts(isTop: Boolean): List<ProductUIModel> {
        return when {
            isTop -> when {
                activeFilter -> _uiState.value.filteredTopProducts
                else -> _uiState.value.topProducts
            }
            else -> when {
                activeFilter -> _uiState.value.filteredBottomProducts
                else -> _uiState.value.bottomProducts
            }
        }
    }

    /** Finds a product by its productIdUnique, so the same product is matched
     * in filtered and unfiltered lists. Returns -1 if it is not present.
     */
    private fun indexOfSameProduct(
        availableProducts: List<ProductUIModel>,
        product: ProductUIModel
    ): Int {
        // Linear scan that returns the first item with an equal productIdUnique.
        availableProducts.forEachIndexed { index, value ->
            if(value.productIdUnique == product.productIdUnique) {
                return index
            }
        }
        return -1
    }

    private fun appliedFilter(filterItem : BikiniFilterDrawerUIModel) {
        // Both counters go back to 0 because each filter fetch requests page 0, so the next
        // loadMoreProducts asks for page 1.
        topCurrentPage =  0
        bottomCurrentPage = 0
        // Selection comes from the drawer model passed in, not from the isSelected flags that
        // setSelectedFilter changes.
        val subFilters = filterItem.filters.flatMap { it.subFilters }
        val filterAppliedApi = subFilters.filter { it.isSelected }

        viewModelScope.launch {
            // With no sub filter selected, filter mode is turned off and the filtered lists are
            // restored from the full ones.
            if (filterAppliedApi.isEmpty()) {
                activeFilter = false
                resetFilterProducts()
            } else {
                activeFilter = true
                // Each side fetches in its own coroutine, so the two results can arrive in either
                // order. activeFilter is already true while they load, so navigation uses the old
                // filtered lists until then.
                getTopProductsByFilters(filterAppliedApi)
                getBottomProductsByFilters(filterAppliedApi)
            }
        }
    }

    /**
     * TOP updates the top side, and any other type is treated as bottom. The product replaces the
     * current one and every list item with the same productIdUnique. A null product changes
     * nothing.
     */
    private fun updateProductState(
        productType: BikiniCombineProductType,
        updatedProduct: ProductUIModel?
    ) {
        if (updatedProduct != null) {
            _uiState.update { state ->
                when (productType) {
                    BikiniCombineProductType.TOP -> {
                        state.copy(
                            currentTopProduct = updatedProduct,
                            topProducts = replaceProduct(state.topProducts, updatedProduct),
                            filteredTopProducts = replaceProduct(state.filteredTopProducts, updatedProduct)
                        )
                    }
                    else -> {
                        state.copy(
                            currentBottomProduct = updatedProduct,
                            bottomProducts = replaceProduct(state.bottomProducts, updatedProduct),
                            filteredBottomProducts = replaceProduct(state.filteredBottomProducts, updatedProduct)
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces every item whose productIdUnique matches. If none matches, the list comes back
     * unchanged and the product is not appended.
     */
    private fun replaceProduct(
        products: List<ProductUIModel>,
        updatedProduct: ProductUIModel
    ) = products.map {
        if (it.productIdUnique == updatedProduct.productIdUnique) updatedProduct else it
    }.toMutableList()

    /**
     * Sending Empty replaces any unread result in the conflated channel, so an old favorite result
     * is not handled twice.
     */
    private fun resetFavoriteChannel() {
        viewModelScope.launch {
            _favoriteChannel.send(UIState.Empty())
        }
    }

    /**
     * Product ids are sent in top, bottom order. An empty or null price list only clears the
     * price loading flag and keeps the previous comparison data.
     */
    private fun combinePriceUpdate(topProduct: ProductUIModel, bottomProduct: ProductUIModel) {
        // The use case receives the two product ids in top, bottom order. Each call launches its
        // own collection, and earlier requests are not cancelled.
        viewModelScope.launch {
            getPriceCombineUseCase(listOf(
                topProduct.productId,
                bottomProduct.productId
                )
            ).collect { uiState ->
                when (uiState) {
                    is UIState.Loading -> {
                        // Only the price loading flag is set, so the product views are not marked
                        // as loading.
                        _uiState.update { currentUIState ->
                            currentUIState.copy(
                                isLoadingPrice = true,
                                errorMessage = null
                            )
                        }
                    }
                    is UIState.Success -> {
                        _uiState.update { currentUIState ->
                            if (uiState.data?.newPrice != null) {
                                currentUIState.copy(
                                    isLoadingPrice = false,
                                    totalPrice = uiState.data.newPrice.formattedValue.orEmpty(),
                                    totalPreviousPrice = uiState.data.previousPrice?.formattedValue,
                                    errorMessage = null
                                )
                            } else currentUIState.copy(isLoadingPrice = false)
                        }
                    }
                    is UIState.Error -> {
                        // Only the price loading flag is cleared, and the last totals remain on
                        // screen.
                        _uiState.update { currentUIState ->
                            currentUIState.copy(
                                isLoadingPrice = false,
                                errorMessage = uiState.exception?.message ?: "Failed to load products"
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Triggers paging only while pages remain. For example, with mainFilterPageSize 5, a
     * currentPage of 3 passes because 3 < 4, but 4 does not. A missing category counts as size 0,
     * so the limit is −1 and no page is requested.
     */
    private fun checkAndLoadMoreProducts(isTop: Boolean) {
        val category = _uiState.value.initialBikiniCombineUIModel
            ?.createCombineCategory
            ?.find { if (isTop) it.isTop() else it.isBottom() }

        val currentPage = if (isTop) topCurrentPage else bottomCurrentPage

        if (currentPage < (category?.mainFilterPageSize ?: 0) - 1) {
            // Skips the call while that side is loading. loadMoreProducts repeats this check
            // itself.
            if ((isTop && !_uiState.value.isLoadingTop) ||
                (!isTop && !_uiState.value.isLoadingBottom)
            ) {
                loadMoreProducts(isTop)
            }
        }
    }

    /**
     * True when a step in the given direction stays inside the visible list. For example, with 5
     * items and the current one at index 4, next is false and previous is true. A null current
     * product, an empty list or a product not in the list all give false.
     */
    private fun hasProductInDirection(isTop: Boolean, isNext: Boolean): Boolean {
        val currentState = _uiState.value
        val currentProduct = if (isTop) currentState.currentTopProduct else currentState.currentBottomProduct
        if (currentProduct == null) return false

        val availableProducts = getVisibleProducts(isTop = isTop)

        if (availableProducts.isEmpty()) return false
        val currentId = currentProduct.let { indexOfSameProduct(availableProducts, product = it) }

        if (currentId == -1) return false
        return if (isNext) currentId < availableProducts.size - 1 else currentId > 0
    }

    // -----------------------------------------------------------------
    // Favorites sync
    // -----------------------------------------------------------------

    /**
     * Syncs the wishlist state of the given products through the bulk wishlist API and
     * then resolves the favorite flag of every product held in the state from the
     * FavoritesManager cache. Does nothing for logged-out users or empty input;
     * API failures leave every `isFavorite` untouched.
     */
    internal fun syncFavoriteStates(products: List<ProductUIModel>) {
        if (!UserAccountManager.getInstance().isLogged()) return
        if (products.isEmpty()) return
        // Blank ids are dropped and duplicates removed. For example, ["a", "", "a", "b"] becomes
        // ["a", "b"].
        val productIds = products
            .map { it.productId }
            .filter { it.isNotBlank() }
            .distinct()
        if (productIds.isEmpty()) return

        viewModelScope.launch {
            // The use case is awaited directly and returns an ApiResult, not a flow.
            val result = syncProductWishStatesUseCase(productIds)
            if (result is ApiResult.Success) {
                // The state is read when the update runs, so lists that grew while the sync was in
                // flight are resolved too.
                _uiState.update { state ->
                    state.copy(
                        currentTopProduct = state.currentTopProduct?.withResolvedFavorite(),
                        topProducts = state.topProducts.withResolvedFavoriteStates(),
                        filteredTopProducts = state.filteredTopProducts.withResolvedFavoriteStates(),
                        currentBottomProduct = state.currentBottomProduct?.withResolvedFavorite(),
                        bottomProducts = state.bottomProducts.withResolvedFavoriteStates(),
                        filteredBottomProducts = state.filteredBottomProducts.withResolvedFavoriteStates()
                    )
                }
            }
            // Silent failure — combine heart stays in its current state on network error.
        }
    }

    /**
     * Returns a copy, unlike the in-place change made during navigation, so the earlier state
     * keeps its old flag.
     */
    private fun ProductUIModel.withResolvedFavorite(): ProductUIModel =
        copy(isFavorite = FavoritesManager.getInstance().searchFavoriteList(productId))

    /**
     * Resolves each product through withResolvedFavorite and returns a new MutableList.
     */
    private fun List<ProductUIModel>.withResolvedFavoriteStates(): MutableList<ProductUIModel> =
        map { product -> product.withResolvedFavorite() }.toMutableList()

    companion object {
        // Number of items from the end of the visible list at which a forward click asks for the
        // next page.
        private const val REMAINING_PRODUCTS_THRESHOLD : Int = 3
    }
}
