/*
 * Loads a paged order list and drives a modal drawer that puts the products of a past order back
 * into the cart. Two state flows are kept: one for the screen (orders, loading, errors, the
 * added-products popup, the saved product list and the product picked for sizing) and one for what
 * the drawer shows. The drawer starts on a product list. Clicking a product fetches its details
 * and swaps in a size list; approving a size writes it back onto that product in the saved list,
 * and the product list is then restored. Pressing the button on the product list adds every
 * product that has a size to the cart, fetching a cart first if there is no cart id.
 */
package com.selroren.feature.orders.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.CartCountManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.request.AddMultipleEntriesRequestData
import com.selroren.core.data.utils.mapProductFullDetailToSizeDrawerUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.drawer.DrawerUIState
import com.selroren.core.ui.custom.view.drawer.DrawerUIStateModel
import com.selroren.feature.cart.use_case.cart.GetCartUseCase
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.ProductDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import com.selroren.feature.orders.mapper.orders.toDrawerItemList
import com.selroren.feature.orders.use_case.order.AddMultipleEntriesUseCase
import com.selroren.feature.orders.use_case.order.GetOrderListUseCase
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OrdersViewModel @Inject constructor(
    private val getOrderListUseCase: GetOrderListUseCase,
    private val getProductDetailsUseCase: ProductDetailUseCase,
    private val getCartUseCase: GetCartUseCase,
    private val addMultipleEntriesUseCase: AddMultipleEntriesUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(OrdersUIStateModel())
    /**
     * Exposed read-only through stateIn with Eagerly sharing, so the flow is live from
     * construction and observers always get the latest value. All writes go through _uiState.
     */
    val uiState = _uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = OrdersUIStateModel()
    )

    /**
     * Kept apart from the screen state so that drawer layout changes (items, title, button, open
     * flag) do not touch the order data.
     */
    private val _drawerState = MutableStateFlow(DrawerUIStateModel())
    val drawerState = _drawerState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = DrawerUIStateModel()
    )

    init {
        // The first page is requested as soon as the ViewModel is created; later pages come only
        // from GetNextPage events.
        getOrders(page = 0)
    }


    private fun getOrders(page: Int) {
        viewModelScope.launch {
            // The orders already held are passed with the page number, and a Success result
            // replaces ordersUIModel with whatever the use case returns.
            val params = _uiState.value.ordersUIModel

            // Each call launches its own coroutine, and nothing cancels an earlier one. Error and
            // a null Success only clear the spinner and set no errorMessage, while Empty leaves
            // isLoading as it is.
            getOrderListUseCase.invoke(params, page).collect { orderUIState ->
                when (orderUIState) {
                    is UIState.Loading -> setLoading(true)

                    is UIState.Error -> setLoading(false)

                    is UIState.Success -> {
                        orderUIState.data?.let { data ->
                            _uiState.update { it.copy(ordersUIModel = data, isLoading = false) }
                        } ?: setLoading(false)
                    }

                    is UIState.Empty -> {}
                }
            }
        }
    }

    /**
     * Every network path in this class toggles the same single flag, so one isLoading covers order
     * paging, product details and cart calls.
     */
    internal fun setLoading(isLoading: Boolean) {
        _uiState.update { state ->
            state.copy(isLoading = isLoading)
        }
    }

    fun updateUIEvents(event: OrdersUIEvents) {
        when (event) {
            is OrdersUIEvents.GetNextPage -> {
                // The page number from the event is passed through unchecked.
                getOrders(page = event.page)
            }

            is OrdersUIEvents.DismissAddedCartProductPopup -> {
                _uiState.update { it.copy(showAddedCartProductPopup = null) }
            }

            is OrdersUIEvents.DismissErrorMessage -> {
                _uiState.update { it.copy(errorMessage = null) }
            }
        }
    }

    /**
     * Central dispatcher for drawer events, also called from inside this class to chain
     * transitions such as close, swap items, then reopen.
     */
    fun updateDrawerUIEvents(event: DrawerUIState) {
        when (event) {
            is DrawerUIState.Create -> {
                onDrawerCreate(event)
            }

            DrawerUIState.Open ->
                _drawerState.update { it.copy(isOpen = true) }

            DrawerUIState.Close ->
                _drawerState.update { it.copy(isOpen = false) }

            is DrawerUIState.ChangeTitle ->
                _drawerState.update { it.copy(drawerTitle = event.title) }

            is DrawerUIState.ChangeDrawerItems ->
                onDrawerItemsChanged(event.items)

            is DrawerUIState.ButtonClick -> {
                // The type of the first item decides which screen the drawer is on. A product list
                // means add to cart. Anything else, including an empty list, is treated as the
                // size list, whose entries are all cast to SizeDrawerUIModel.
                if (_drawerState.value.currentItems.firstOrNull() is ProductDrawerUIModel) {
                    addToCart()
                } else {
                    _drawerState.value.currentItems
                        .firstOrNull { (it as SizeDrawerUIModel).isSelected }
                        ?.let { applySelectedSizeToLastProduct(it as SizeDrawerUIModel) }

                    // Goes back to the product list whether or not a size was selected.
                    updateDrawerUIEvents(DrawerUIState.OpenBackDrawer)
                }
            }

            DrawerUIState.OpenBackDrawer -> {
                updateDrawerUIEvents(DrawerUIState.Close)
                // If no product list was saved, an empty list is shown, which onDrawerItemsChanged
                // treats as the size screen with a disabled button.
                val backupItems = _uiState.value.lastProductsDrawerItems

                updateDrawerUIEvents(
                    DrawerUIState.ChangeDrawerItems(
                        backupItems ?: emptyList()
                    )
                )

                // Reopen after the close has taken effect
                viewModelScope.launch {
                    // StateFlow conflates, so setting isOpen false and then true at once could
                    // reach the UI only as true. The short pause lets the closed state be observed
                    // before the drawer reopens with the restored items.
                    delay(100L)
                    updateDrawerUIEvents(DrawerUIState.Open)
                }
            }

            is DrawerUIState.HandleClick -> onDrawerItemClick(event.item)
            is DrawerUIState.HandleClickSecond -> onDrawerItemClick(event.item)

            is DrawerUIState.ChangeIsDrawerClosedOnItemClicked ->
                _drawerState.update { it.copy(isDrawerClosedOnItemClicked = event.isClosed) }

            is DrawerUIState.ChangeCloseIconLocation ->
                _drawerState.update { it.copy(closeIconLocation = event.alignment) }
        }
    }

    private fun onDrawerCreate(event: DrawerUIState.Create) {
        val currentRepeatOrder = _uiState.value.repeatOrderForDrawer
        val currentOrderNo = currentRepeatOrder?.orderNo
        // Two orders count as the same only when both order numbers are non-null and equal. A null
        // number always starts fresh.
        val isSameOrder = currentOrderNo != null && currentOrderNo == event.repeatOrder?.orderNo

        // The fresh product list is built even when it is not used, because it is the fallback
        // when no saved list exists.
        val items = event.repeatOrder?.products.toDrawerItemList()
        val itemsToShow =
            if (isSameOrder) _uiState.value.lastProductsDrawerItems ?: items else items

        _uiState.update {
            it.copy(
                repeatOrderForDrawer = event.repeatOrder,
                lastProductsDrawerItems = itemsToShow
            )
        }

        // Expects only ProductDrawerUIModel entries here. The button is enabled when at least one
        // product already has a size, which is possible when a saved list is reused.
        val isButtonEnabled =
            itemsToShow.any {
                (it as ProductDrawerUIModel).selectedSize != null
            }

        _drawerState.update { currentState ->
            currentState.copy(
                currentItems = itemsToShow,
                drawerTitle = R.string.add_to_cart,
                buttonTitle = R.string.add_to_cart,
                buttonEnabled = isButtonEnabled,
                isOpen = true
            )
        }
    }

    private fun onDrawerItemsChanged(items: List<ModalDrawerUIModel>) {
        val firstItem = items.firstOrNull()

        // The first item's type picks the button label and its enabled rule. For example, a size
        // list with nothing selected gives "approve" and a disabled button, while an empty list
        // falls to the else branch with a disabled add-to-cart button.
        val (newButtonText, newIsButtonEnabled) = when (firstItem) {
            is ProductDrawerUIModel -> {
                val hasSelections = items.filterIsInstance<ProductDrawerUIModel>()
                    .any { it.selectedSize != null }
                Pair(R.string.add_to_cart, hasSelections)
            }

            is SizeDrawerUIModel -> {
                val isAnySelected = items.filterIsInstance<SizeDrawerUIModel>()
                    .any { it.isSelected }
                Pair(R.string.approve, isAnySelected)
            }

            else -> Pair(R.string.add_to_cart, false)
        }

        _drawerState.update { currentState ->
            currentState.copy(
                currentItems = items,
                buttonTitle = newButtonText,
                buttonEnabled = newIsButtonEnabled
            )
        }

        when (firstItem) {
            is ProductDrawerUIModel -> {
                // Only product lists are saved, so showing a size list never overwrites the list
                // that OpenBackDrawer restores.
                _uiState.update { it.copy(lastProductsDrawerItems = items) }
                updateDrawerUIEvents(DrawerUIState.ChangeTitle(R.string.add_to_cart))
            }

            else -> updateDrawerUIEvents(DrawerUIState.ChangeTitle(R.string.size_selection))
        }
    }

    /**
     * HandleClick and HandleClickSecond both land here. Product clicks load sizes and size clicks
     * change the selection; other item types are ignored.
     */
    private fun onDrawerItemClick(item: ModalDrawerUIModel) {
        when (item) {
            is ProductDrawerUIModel ->
                getProductDetailsForSizes(item)

            is SizeDrawerUIModel ->
                markSizeSelectedInCurrentDrawer(item)

            else -> Unit
        }
    }

    private fun markSizeSelectedInCurrentDrawer(clickedSize: SizeDrawerUIModel) {
        val currentList = _drawerState.value.currentItems.toMutableList()
        // Matches by sizeProductCode rather than by instance, so the clicked item only needs the
        // same code as an entry in the current list.
        val clickedIndex =
            currentList.indexOfFirst {
                it is SizeDrawerUIModel &&
                        it.sizeProductCode == clickedSize.sizeProductCode
            }

        if (clickedIndex == -1) return

        val clickedItem = currentList[clickedIndex] as SizeDrawerUIModel
        // Clicking the size that is already selected is a no-op, so a size cannot be deselected
        // this way.
        if (clickedItem.isSelected) return

        // Single selection: for sizes S, M, L with M selected, clicking L sets the flags to false,
        // false, true. Non-size entries stay as they are.
        currentList.forEachIndexed { index, item ->
            if (item is SizeDrawerUIModel) {
                currentList[index] = item.copy(isSelected = index == clickedIndex)
            }
        }

        _drawerState.update {
            it.copy(
                currentItems = currentList.toList(),
                buttonEnabled = currentList.any { item ->
                    item is SizeDrawerUIModel && item.isSelected
                }
            )
        }
    }

    private fun applySelectedSizeToLastProduct(sizeItem: SizeDrawerUIModel) {
        // Needs lastProductSelected, which is set only after a product's details load
        // successfully, and a saved product list. Without either, the chosen size is dropped.
        val product = _uiState.value.lastProductSelected ?: return
        val currentList = _uiState.value.lastProductsDrawerItems ?: return

        val updatedList = currentList.toMutableList()
        // Finds the product by productCode in the saved list, not in the drawer, because the
        // drawer is showing sizes at this point.
        val index = updatedList.indexOfFirst {
            it is ProductDrawerUIModel && it.productCode == product.productCode
        }

        if (index == -1) return

        // The product keeps its own productCode but stores the size's product code as
        // selectedSize, which is the code later sent to the cart.
        val updatedProduct = (updatedList[index] as ProductDrawerUIModel).copy(
            selectedSize = sizeItem.sizeProductCode,
            selectedName = sizeItem.sizeName
        )

        updatedList[index] = updatedProduct

        // lastProductSelected is replaced too, so it stays equal to the entry now in the saved
        // list.
        _uiState.update {
            it.copy(
                lastProductsDrawerItems = updatedList,
                lastProductSelected = updatedProduct
            )
        }
    }

    private fun getProductDetailsForSizes(item: ProductDrawerUIModel) {
        viewModelScope.launch {
            getProductDetailsUseCase.invoke(item.productCode).collect { uiState ->
                when (uiState) {
                    is UIState.Loading -> setLoading(true)

                    is UIState.Success -> {
                        // On success the drawer switches to sizes first and only then records
                        // which product they belong to. A null payload leaves the drawer unchanged
                        // and just clears the spinner.
                        uiState.data?.let { data ->
                            val sizes = mapProductFullDetailToSizeDrawerUIModel(data)
                            updateDrawerUIEvents(DrawerUIState.ChangeDrawerItems(sizes))
                            _uiState.update { it.copy(lastProductSelected = item) }
                        }
                        setLoading(false)
                    }

                    is UIState.Error -> {
                        setLoading(false)
                        // Message fallback order: the exception's message, then the first error's
                        // message, then a generic localized string.
                        val errorMessage =
                            uiState.exception?.message
                                ?: uiState.errors?.firstOrNull()?.message
                                ?: AppContextProvider.getContext()
                                    .getString(R.string.something_went_wrong_try_again_later)

                        _uiState.update {
                            it.copy(
                                errorMessage = errorMessage
                            )
                        }
                    }

                    is UIState.Empty -> {}
                }

            }
        }
    }

    internal fun addToCart() {
        // Silently does nothing when no product list has been saved.
        val items = _uiState.value.lastProductsDrawerItems
            ?.filterIsInstance<ProductDrawerUIModel>() ?: return

        // Without a cart, fetch one first and retry once it is available
        if (UserAccountManager.getCartId().isNullOrEmpty()) {
            // After the cart fetch succeeds, addToCart runs again from the start and rereads both
            // the saved list and the cart id. A failed fetch shows a generic message and stops.
            viewModelScope.launch {
                setLoading(true)

                getCartUseCase.invoke(false).collect { state ->
                    when (state) {
                        is UIState.Success -> addToCart()
                        is UIState.Error -> {
                            _uiState.update { it.copy(errorMessage = AppContextProvider.getContext().getString(
                                R.string.something_went_wrong_try_again_later
                            )) }
                            setLoading(false)
                        }

                        else -> Unit
                    }
                }
            }
            return
        }

        viewModelScope.launch {
            // Only products with a selected size are sent. Their codes are recorded for the cart
            // once the result confirms they were added.
            val params = items
                .filter { !it.selectedSize.isNullOrEmpty() }
                .map {
                    // Products without a selected size are skipped. Each entry sends the size's
                    // product code with the product's quantity.
                    AddMultipleEntriesRequestData(
                        product = AddMultipleEntriesRequestData.Product(it.selectedSize),
                        quantity = it.quantity
                    )
                }

            addMultipleEntriesUseCase.invoke(params).collect { orderUIState ->
                when (orderUIState) {
                    is UIState.Loading -> setLoading(true)

                    is UIState.Error -> {
                        setLoading(false)
                        val errorMessage =
                            orderUIState.exception?.message
                                ?: orderUIState.errors?.firstOrNull()?.message
                                ?: AppContextProvider.getContext()
                                    .getString(R.string.something_went_wrong_try_again_later)

                        _uiState.update {
                            it.copy(
                                errorMessage = errorMessage
                            )
                        }
                    }

                    is UIState.Success -> {
                        val data = orderUIState.data
                        // Confirmed additions are read from each modification's base product code
                        // and matched against productCode, not against the size code that was
                        // sent.
                        val successfulCodes = data?.cartModifications
                            ?.map { it?.entry?.product?.baseProduct ?: "" }
                            ?: emptyList()
                        // For example, if two products were sent and only one base code comes
                        // back, only that product is recorded, counted and shown in the popup.
                        val addedProducts = items.filter { product ->
                            successfulCodes.contains(product.productCode)
                        }
                        addedProducts.forEach {
                            // Codes are stored under the current cart id, which was read at the
                            // moment of success.
                            ProductCodesInCartManager.getInstance().addProductCode(
                                cartId = UserAccountManager.getCartId(),
                                productCode = it.productCode
                            )
                        }

                        // The cart counter goes up once per unit. Quantities 2 and 1 give three
                        // plusCartCount calls.
                        addedProducts.sumOf { it.quantity }.let { count ->
                            repeat(count) { CartCountManager.plusCartCount() }
                        }

                        val allErrors = data?.cartModifications
                            ?.mapNotNull { it?.errorMessage }
                        // Per-entry errors are joined one per line. When there are none,
                        // errorMessage becomes null, which also clears any earlier message.
                        val errorMessage = if (!allErrors.isNullOrEmpty())
                            allErrors.joinToString("\n")
                        else null

                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                showAddedCartProductPopup = addedProducts,
                                errorMessage = errorMessage
                            )
                        }
                        setLoading(false)
                    }

                    is UIState.Empty -> {}
                }
            }
        }

    }
}
