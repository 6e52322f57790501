/*
 * Keeps the state of a shop-to-look screen and of a modal drawer that lets the user add the
 * products of a look to the cart. The screen state lives in one StateFlow, seeded from the home
 * page's slider components. The drawer state lives in a second StateFlow. UI events arrive through
 * updateEvent and updateDrawerUIEvents, which dispatch to private handlers; some handlers call
 * updateDrawerUIEvents again to chain drawer steps. The drawer flow goes: Create opens a product
 * list, tapping a product loads its sizes, the sizes button writes the chosen size back and
 * reopens the products list, and the products button adds every sized product to the cart.
 * Favorite results go out through a separate conflated channel.
 */
package com.selroren.app.ui.home.shop_to_look

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.request.AddMultipleEntriesRequestData
import com.selroren.core.data.utils.mapProductFullDetailToSizeDrawerUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.drawer.DrawerUIState
import com.selroren.core.ui.custom.view.drawer.DrawerUIStateModel
import com.selroren.feature.cart.use_case.cart.GetCartUseCase
import com.selroren.feature.home.manager.HomePageManager
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.ProductDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import com.selroren.feature.orders.mapper.orders.toDrawerProductItemList
import com.selroren.feature.orders.use_case.order.AddMultipleEntriesUseCase
import com.selroren.feature.pdp.use_case.product.NotifyProductOnStockUseCase
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Hilt constructs this with its use cases. appContext is used here only to read the fallback error
 * string when a failure carries no message.
 */
@HiltViewModel
class ShopToLookViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val getProductDetailsUseCase: ProductDetailUseCase,
    private val addFavoriteUseCase: ProductAddFavoriteUseCase,
    private val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,
    private val addMultipleEntriesUseCase: AddMultipleEntriesUseCase,
    private val notifyProductOnStockUseCase: NotifyProductOnStockUseCase,
    private val getCartUseCase: GetCartUseCase,
    private val homePageManager: HomePageManager
) : ViewModel() {

    /**
     * A CONFLATED channel keeps only the latest unread value, so a fast add-then-remove leaves
     * just the last result. receiveAsFlow hands each value to one collector and consumes it.
     * ResetFavoriteChannel sends UIState.Empty so the collector can clear a result it has already
     * shown.
     */
    private val _favoriteChannel = Channel<UIState<ProductActionSuccessType?>>(Channel.CONFLATED)
    val favoriteChannel = _favoriteChannel.receiveAsFlow()

    /**
     * The slider list is read synchronously from the home data for the current locale when the
     * view model is built. If there is no home data, it falls back to an empty list. No code here
     * reloads it later; collection changes only rewrite this copy.
     */
    private val _uiState = MutableStateFlow(
        ShopToLookUIModel(
            shopToLookSliderComponents = homePageManager
                .getHomeData(LocaleHelper.getLocale())
                ?.cmsShopToLookSliderComponents2
                ?.toMutableList() ?: mutableListOf()
        )
    )
    private val _drawerState = MutableStateFlow(DrawerUIStateModel())

    val uiState: StateFlow<ShopToLookUIModel> = _uiState
    /**
     * SharingStarted.Eagerly starts mirroring _drawerState in viewModelScope immediately. The
     * initialValue matches _drawerState's default, so collectors never see a mismatched first
     * value.
     */
    val drawerState: StateFlow<DrawerUIStateModel> = _drawerState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = DrawerUIStateModel()
    )

    /**
     * Dispatches screen events. Each branch either updates _uiState directly or delegates to a
     * private handler that runs a use case in viewModelScope.
     */
    fun updateEvent(event: ShopToLookUIState) {
        when (event) {
            is ShopToLookUIState.AddFavorite -> addProductFavorite(event.productId)
            is ShopToLookUIState.RemoveFavorite -> removeProductFavorite(event.productId)
            ShopToLookUIState.ResetFavoriteChannel -> resetFavoriteChannel()
            is ShopToLookUIState.ShowCollection -> {
                // Unlike the other branches, this one updates the state inside a launched
                // coroutine, so the popup value can appear slightly after events handled
                // synchronously in the same frame.
                viewModelScope.launch {
                    _uiState.update {
                        it.copy(showCollectionPopup = event.productUIModel)
                    }
                }
            }

            is ShopToLookUIState.DismissCollection -> _uiState.value =
                _uiState.value.copy(showCollectionPopup = null)

            is ShopToLookUIState.AddToCollection -> {
                // A new CollectionsManager is created for each AddToCollection event, so this view
                // model keeps no collection state of its own beyond the collectionId copied into
                // the products below.
                val collectionsManager = CollectionsManager()
                collectionsManager.addProductIdForCollection(
                    event.collectionId,
                    event.productUIModel.productId
                )
                // The popup data is taken from the showCollectionPopup of the state before this
                // update; if no popup was open, productId, name and image become empty strings. A
                // product matches when either its baseProduct or its code equals the event's
                // productId, ignoring case. For example, id "ab12" tags both a variant with code
                // "AB12" and any product whose baseProduct is "ab12".
                _uiState.update {
                    it.copy(
                        showCollectionPopup = null,
                        showAddedCollectionPopup = AddCollectionData(
                            event.collectionId,
                            it.showCollectionPopup?.productId ?: "",
                            it.showCollectionPopup?.name ?: "",
                            it.showCollectionPopup?.image ?: ""
                        ),
                        shopToLookSliderComponents = it.shopToLookSliderComponents.map { slider ->
                            slider.copy(slides = slider.slides?.map { slide ->
                                slide.copy(
                                    productList = slide.productList?.map { product ->
                                        product.copy(collectionId = if (product.baseProduct.equals(event.productUIModel.productId, true) || product.code.equals(event.productUIModel.productId, true))
                                            event.collectionId else product.collectionId)
                                    }
                                )
                            })
                        }.toMutableList()
                    )
                }
            }

            is ShopToLookUIState.RemoveFromCollection -> {
                // Uses the same case-insensitive baseProduct-or-code match as AddToCollection, but
                // sets collectionId to null. The collection popup stays open with its collectionId
                // cleared.
                _uiState.update {
                    it.copy(
                        showCollectionPopup = it.showCollectionPopup?.copy(
                            collectionId = null,
                        ),
                        shopToLookSliderComponents = it.shopToLookSliderComponents.map { slider ->
                            slider.copy(slides = slider.slides?.map { slide ->
                                slide.copy(
                                    productList = slide.productList?.map { product ->
                                        product.copy(collectionId = if (product.baseProduct.equals(event.productUIModel.productId, true) || product.code.equals(event.productUIModel.productId, true))
                                            null else product.collectionId)
                                    }
                                )
                            })
                        }.toMutableList()
                    )
                }
            }

            is ShopToLookUIState.DismissCollectionAddedPopup -> {
                _uiState.update {
                    it.copy(showAddedCollectionPopup = null, showCollectionPopup = null)
                }
                // Dismissing the added-to-collection popup also closes the drawer, so both
                // overlays disappear together.
                updateDrawerUIEvents(DrawerUIState.Close)
            }

            is ShopToLookUIState.ShowLoading -> _uiState.update { it.copy(isLoading = true) }
            is ShopToLookUIState.DismissLoading -> _uiState.update { it.copy(isLoading = false) }
            is ShopToLookUIState.DismissErrorMessage -> _uiState.update {
                it.copy(errorMessage = null)
            }

            is ShopToLookUIState.DismissAddedCartProductPopup -> _uiState.update {
                it.copy(showAddedCartProductPopup = null)
            }

            is ShopToLookUIState.NotifyOnStockAlert -> notifyStockAlert(event.productCode)
        }
    }

    /**
     * Dispatches drawer events. Several branches call this function again, so one UI event can
     * trigger a short chain of state changes.
     */
    fun updateDrawerUIEvents(event: DrawerUIState) {
        when (event) {
            is DrawerUIState.HandleClick -> onDrawerItemClick(event.item)
            is DrawerUIState.HandleClickSecond -> onDrawerItemClick(event.item)

            is DrawerUIState.ButtonClick -> {
                // Check if this is products drawer or sizes drawer
                val firstItem = _drawerState.value.currentItems.firstOrNull()
                // The drawer type is judged by its first item. An empty list is not a
                // ProductDrawerUIModel, so it falls to the sizes branch, finds no selected size,
                // and just returns to the products list.
                if (firstItem is ProductDrawerUIModel) {
                    addToCart()
                } else {
                    // Sizes drawer - find selected size and apply
                    val selectedSize = _drawerState.value.currentItems.firstOrNull {
                        (it as SizeDrawerUIModel).isSelected
                    } as? SizeDrawerUIModel
                    // The size is written into the remembered product list before OpenBackDrawer
                    // rebuilds the drawer from that list, so the products drawer shows the new
                    // size and an enabled button.
                    selectedSize?.let { applySelectedSizeToLastProduct(it) }
                    updateDrawerUIEvents(DrawerUIState.OpenBackDrawer)
                }
            }

            // Closes the drawer and swaps its items back to the last products list (empty if none
            // was stored). Going through ChangeDrawerItems recomputes the button title, enabled
            // flag and drawer title.
            DrawerUIState.OpenBackDrawer -> {
                updateDrawerUIEvents(DrawerUIState.Close)
                updateDrawerUIEvents(
                    DrawerUIState.ChangeDrawerItems(
                        _uiState.value.lastProductsDrawerItems ?: emptyList()
                    )
                )

                viewModelScope.launch {
                    // The 100 ms pause between Close and Open lets the UI see a closed-then-open
                    // transition instead of two merged updates.
                    delay(100)
                    updateDrawerUIEvents(DrawerUIState.Open)
                }
            }

            is DrawerUIState.ChangeDrawerItems -> onDrawerItemsChanged(event.items)
            is DrawerUIState.ChangeTitle -> _drawerState.update { it.copy(drawerTitle = event.title) }
            is DrawerUIState.ChangeCloseIconLocation -> _drawerState.update {
                it.copy(
                    closeIconLocation = event.alignment
                )
            }

            is DrawerUIState.Create -> onDrawerCreate(event)
            is DrawerUIState.ChangeIsDrawerClosedOnItemClicked -> _drawerState.update {
                it.copy(isDrawerClosedOnItemClicked = event.isClosed)
            }

            DrawerUIState.Open -> _drawerState.update { it.copy(isOpen = true) }
            DrawerUIState.Close -> _drawerState.update { it.copy(isOpen = false) }
        }
    }

    /**
     * Every emission of the favorite use case, including loading and error states, is forwarded to
     * the channel in order.
     */
    private fun addProductFavorite(productId: String) {
        viewModelScope.launch {
            addFavoriteUseCase.invoke(productId).collect {
                _favoriteChannel.send(it)
            }
        }
    }

    private fun removeProductFavorite(productId: String) {
        viewModelScope.launch {
            removeFavoriteUseCase.invoke(productId).collect {
                _favoriteChannel.send(it)
            }
        }
    }

    private fun resetFavoriteChannel() {
        viewModelScope.launch {
            _favoriteChannel.send(UIState.Empty())
        }
    }

    private fun setLoading(isLoading: Boolean) {
        _uiState.update { it.copy(isLoading = isLoading) }
    }

    /**
     * The mapped products are saved as lastProductsDrawerItems right away, so OpenBackDrawer and
     * addToCart can use them before the drawer is even shown. The drawer is then closed, and after
     * 300 ms it is refilled and reopened. The button starts enabled only if at least one product
     * already has a selectedSize. For example, three products with none sized give a disabled
     * button.
     */
    private fun onDrawerCreate(event: DrawerUIState.Create) {
        val productsAsUI = event.products?.toDrawerProductItemList().orEmpty()
        _uiState.update {
            it.copy(lastProductsDrawerItems = productsAsUI)
        }
        viewModelScope.launch {
            updateDrawerUIEvents(DrawerUIState.Close)
            delay(300)
            _drawerState.update {
                it.copy(
                    currentItems = productsAsUI,
                    drawerTitle = R.string.add_to_cart,
                    buttonTitle = R.string.add_to_cart,
                    buttonEnabled = productsAsUI.isNotEmpty() && productsAsUI.any { product ->
                        product.selectedSize != null
                    },
                    isOpen = true
                )
            }
        }
    }

    /**
     * The drawer type comes from the first item. A size list gets the approve title and is enabled
     * once any size is selected. A product list is enabled once any product has a size. An empty
     * list matches neither type, so the button is disabled, titled add to cart, and the drawer
     * title becomes size selection.
     */
    private fun onDrawerItemsChanged(items: List<ModalDrawerUIModel>) {
        val isProductsDrawer = items.firstOrNull() is ProductDrawerUIModel
        val isSizesDrawer = items.firstOrNull() is SizeDrawerUIModel

        _drawerState.update {
            val buttonTitle =
                if (isSizesDrawer) R.string.approve else R.string.add_to_cart
            val isButtonEnabled = if (isProductsDrawer) {
                items.filterIsInstance<ProductDrawerUIModel>().any { it.selectedSize != null }
            } else if (isSizesDrawer) {
                items.filterIsInstance<SizeDrawerUIModel>().any { size -> size.isSelected }
            } else {
                false
            }
            it.copy(
                currentItems = items,
                buttonTitle = buttonTitle,
                buttonEnabled = isButtonEnabled
            )
        }

        // Only product lists are remembered, so the stored list always holds the latest size
        // choices when the drawer returns from the sizes step.
        if (isProductsDrawer) {
            _uiState.update { it.copy(lastProductsDrawerItems = items) }
            updateDrawerUIEvents(DrawerUIState.ChangeTitle(R.string.add_to_cart))
        } else {
            updateDrawerUIEvents(DrawerUIState.ChangeTitle(R.string.size_selection))
        }
    }

    /**
     * Tapping a product opens its sizes, and tapping a size marks it. Any other item type is
     * ignored.
     */
    private fun onDrawerItemClick(item: ModalDrawerUIModel) {
        when (item) {
            is ProductDrawerUIModel -> getProductDetailsForSizes(item)
            is SizeDrawerUIModel -> markSizeSelectedInCurrentDrawer(item)
            else -> Unit
        }
    }

    /**
     * Loads the tapped product's detail and turns it into size items for the drawer. The tapped
     * product is stored as lastProductSelected so the size picked later can be written back to it.
     * A Success with null data only clears the loading flag.
     */
    private fun getProductDetailsForSizes(item: ProductDrawerUIModel) {
        viewModelScope.launch {
            getProductDetailsUseCase.invoke(item.productCode).collect {
                when (it) {
                    is UIState.Loading -> {
                        setLoading(true)
                    }

                    is UIState.Success -> {
                        it.data?.let {
                            val sizeDrawerItems =
                                mapProductFullDetailToSizeDrawerUIModel(it)
                            updateDrawerUIEvents(
                                DrawerUIState.ChangeDrawerItems(
                                    sizeDrawerItems
                                )
                            )
                            _uiState.update { state ->
                                state.copy(lastProductSelected = item)
                            }
                        }
                        setLoading(false)
                    }

                    is UIState.Error -> {
                        setLoading(false)
                        // The error text prefers the exception message, then the first server
                        // error message, then a generic string resource.
                        _uiState.update { state ->
                            state.copy(
                                errorMessage = it.exception?.message ?: it.errors?.firstOrNull()?.message
                                ?: appContext.getString(R.string.something_went_wrong_try_again_later)
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Keeps a single selection: the tapped size is set selected and every other size item is
     * cleared. For example, with S selected and L tapped, S becomes false and L becomes true.
     * Tapping a size that is already selected changes nothing.
     */
    private fun markSizeSelectedInCurrentDrawer(sizeItem: SizeDrawerUIModel) {
        val currentItems = _drawerState.value.currentItems.toMutableList()
        val position =
            currentItems
                .indexOfFirst { it is SizeDrawerUIModel && it.sizeProductCode == sizeItem.sizeProductCode }
        // A size that is no longer among the drawer's current items is ignored.
        if (position == -1) return

        val item = currentItems[position] as SizeDrawerUIModel
        if (!item.isSelected) {
            currentItems.indices.forEach {
                // Items that are not size models are left untouched while the selection is
                // rewritten.
                val old = currentItems[it] as? SizeDrawerUIModel ?: return@forEach
                val isSelected = it == position
                currentItems[it] = old.copy(isSelected = isSelected)
            }
            _drawerState.update {
                val isButtonEnabled = currentItems.any { tempItem ->
                    tempItem is SizeDrawerUIModel && tempItem.isSelected
                }
                // The title follows the stock flag of the tapped size, so an out-of-stock size
                // shows an out-of-stock label instead of approve.
                val buttonTitle = if (item.sizeOutOfStock) R.string.out_of_stock else R.string.approve
                it.copy(
                    currentItems = currentItems.toList(),
                    buttonEnabled = isButtonEnabled,
                    buttonTitle = buttonTitle
                )
            }
        }
    }

    /**
     * Needs both a remembered product and a remembered product list; otherwise it does nothing.
     * The product is matched by productCode. The size's code and name are copied onto it, and both
     * lastProductSelected and the list are updated together so they stay consistent.
     */
    private fun applySelectedSizeToLastProduct(sizeItem: SizeDrawerUIModel) {
        val selectedProduct =
            _uiState.value.lastProductSelected ?: return
        val currentProducts =
            _uiState.value.lastProductsDrawerItems?.toMutableList() ?: return
        val position = currentProducts.indexOfFirst {
            it is ProductDrawerUIModel &&
                    it.productCode == selectedProduct.productCode
        }

        if (position == -1) return
        val oldProductSelected = currentProducts[position] as ProductDrawerUIModel
        val newProductSelected = oldProductSelected.copy(
            selectedSize = sizeItem.sizeProductCode,
            selectedName = sizeItem.sizeName
        )
        currentProducts[position] = newProductSelected

        _uiState.update {
            it.copy(
                lastProductSelected = newProductSelected,
                lastProductsDrawerItems = currentProducts
            )
        }
    }

    /**
     * Builds one cart entry with quantity 1 for each product in the remembered list that has a
     * selectedSize. For example, three products with two sized produce two entries. Loading is
     * switched on before anything else.
     */
    private fun addToCart() {
        _uiState.update { it.copy(isLoading = true) }
        val currentProducts = _uiState.value.lastProductsDrawerItems ?: return
        val selectedProducts = currentProducts.filterIsInstance<ProductDrawerUIModel>()
            .filter { it.selectedSize != null }
        val selectedProductSizes = selectedProducts.map {
            AddMultipleEntriesRequestData(
                product = AddMultipleEntriesRequestData.Product(it.selectedSize),
                quantity = 1,
            )
        }

        viewModelScope.launch {
            // With a stored cart id, the entries are added directly. Without one, the cart is
            // fetched first and the entries are added only after that fetch succeeds.
            val cartId = UserAccountManager.getCartId()
            if (!cartId.isNullOrEmpty()) {
                addMultipleEntriesUseCase.invoke(selectedProductSizes).collect {
                    when (it) {
                        is UIState.Loading -> _uiState.update { state -> state.copy(isLoading = true) }
                        is UIState.Empty -> return@collect
                        is UIState.Success -> {
                            _uiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    showAddedCartProductPopup = selectedProducts.filter { product -> product.selectedSize != null }
                                )
                            }
                        }

                        is UIState.Error -> {
                            val message = it.exception?.message
                                ?: it.errors?.firstOrNull()?.message
                                ?: appContext.getString(R.string.something_went_wrong_try_again_later)
                            _uiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    errorMessage = message
                                )
                            }
                        }
                    }
                }
            } else {
                // The argument false is passed unchanged to GetCartUseCase. Emissions other than
                // Success and Error, such as Loading, are ignored here.
                getCartUseCase.invoke(false).collect {
                    if (it is UIState.Success) {
                        // The add runs in its own coroutine, so collecting the cart flow is not
                        // suspended while the entries are being added.
                        viewModelScope.launch {
                            addMultipleEntriesUseCase.invoke(selectedProductSizes).collect {
                                when (it) {
                                    is UIState.Loading -> _uiState.update { state -> state.copy(isLoading = true) }
                                    is UIState.Empty -> return@collect
                                    is UIState.Success -> {
                                        _uiState.update { state ->
                                            state.copy(
                                                isLoading = false,
                                                showAddedCartProductPopup = selectedProducts.filter { product -> product.selectedSize != null }
                                            )
                                        }
                                    }

                                    is UIState.Error -> {
                                        val message = it.exception?.message
                                            ?: it.errors?.firstOrNull()?.message
                                            ?: appContext.getString(R.string.something_went_wrong_try_again_later)
                                        _uiState.update { state ->
                                            state.copy(
                                                isLoading = false,
                                                errorMessage = message
                                            )
                                        }
                                    }
                                }
                            }
                        }

                    } else if (it is UIState.Error) {
                        // In this branch only the exception message is used before falling back to
                        // the generic string; server error lists are not consulted.
                        val message = it.exception?.message
                            ?: appContext.getString(R.string.something_went_wrong_try_again_later)
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                errorMessage = message
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the current user id and the product code to the stock-alert use case. The flow is
     * collected only to run it, and its results do not change any state here.
     */
    private fun notifyStockAlert(productCode: String) {
        viewModelScope.launch {
            notifyProductOnStockUseCase.invoke(
                UserAccountManager.getId(),
                productCode
            ).collect {}
        }
    }
}
