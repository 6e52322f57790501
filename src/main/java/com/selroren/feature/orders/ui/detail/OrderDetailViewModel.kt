/*
 * Drives the order detail screen: it loads an order for either a guest (by e-mail) or the
 * signed-in account, rates ordered products, and lets the user re-add a product to the cart or ask
 * to be notified when a size is back in stock. The load use cases only set the screen type,
 * loading and error fields, while the order model itself is copied from the shared
 * OrderDetailManager's orderDetail flow into uiState. Re-adding runs through a size drawer: a
 * Create event fetches the product, fills drawerState with size items, stores the product as
 * lastProductSelected and opens the drawer. A later ButtonClick reads the selected size and either
 * calls notifyOnStock or addToCart, and addToCart reads lastProductSelected back from uiState.
 * Three state flows are exposed: uiState for the screen, drawerState for the size drawer, and
 * productActionState for notify-on-stock progress.
 */
package com.selroren.feature.orders.ui.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.OrderDetailManager
import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.CartCountManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel
import com.selroren.core.data.ui_model.orders.OrderDetailUIItemModel
import com.selroren.core.data.utils.mapProductFullDetailToSizeDrawerUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.custom.view.drawer.DrawerUIState
import com.selroren.core.ui.custom.view.drawer.DrawerUIStateModel
import com.selroren.feature.cart.use_case.cart.AddToCartUseCase
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import com.selroren.feature.orders.use_case.order.GuestOrderDetailUseCase
import com.selroren.feature.orders.use_case.order.IsProductReviewedUseCase
import com.selroren.feature.orders.use_case.order.NewOrderDetailUseCase
import com.selroren.feature.pdp.use_case.product.NotifyProductOnStockUseCase
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase
import com.selroren.feature.user.use_case.user.GetUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt injects the use cases, and the navigation arguments are read from the SavedStateHandle
 * once, at construction.
 */
@HiltViewModel
class OrderDetailViewModel @Inject constructor(
    private val orderDetailUseCase : NewOrderDetailUseCase,
    private val isProductReviewedUseCase : IsProductReviewedUseCase,
    savedStateHandle: SavedStateHandle,
    private val userUseCase: GetUserUseCase,
    private val guestOrderDetailUseCase : GuestOrderDetailUseCase,
    private val getProductDetailsUseCase: ProductDetailUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val notifyProductOnStockUseCase: NotifyProductOnStockUseCase,
) : ViewModel() {

    /**
     * Process-wide manager instance; init hands it the navigation arguments, and its orderDetail
     * flow is the only source of orderDetailUIModel apart from local edits.
     */
    private val manager = OrderDetailManager.instance
    /**
     * Each of these three may be null when the argument is absent; a null isGuest is treated as
     * false both in init and when passed to the manager.
     */
    private val isGuest = savedStateHandle.get<Boolean>("isGuest")
    private val orderNo = savedStateHandle.get<String>("orderNo")
    private val guestMail = savedStateHandle.get<String>("guestMail")


    private val _uiState = MutableStateFlow(OrderDetailUIStateModel())
    /**
     * Eager sharing starts collecting as soon as the ViewModel exists, so uiState.value reflects
     * _uiState even before the screen subscribes.
     */
    val uiState = _uiState.stateIn(viewModelScope, SharingStarted.Eagerly, OrderDetailUIStateModel())

    private val _drawerState = MutableStateFlow(DrawerUIStateModel())
    val drawerState = _drawerState.stateIn(viewModelScope, SharingStarted.Eagerly, DrawerUIStateModel())


    // Product action events (notify on stock)
    private val _productActionState = MutableStateFlow<UIState<ProductActionSuccessType>>(UIState.Empty())
    /**
     * Starts as Empty, moves to Loading and then Success(NotifyOnStock); failures go to
     * uiState.errorMessage instead, and the screen resets it through ResetProductActionState.
     */
    val productActionState = _productActionState.stateIn(viewModelScope, SharingStarted.Eagerly, UIState.Empty<ProductActionSuccessType>())
    // Product action events section ends

    private fun addToCart() {
        // Always a one-element list holding the product stored by getProductDetailsForSizes; it
        // can hold null if no product was stored, so items.size is 1 in both cases.
        val items = listOf(_uiState.value.lastProductSelected)
        var errorOccurred = false
        // These counters are shared by the launched coroutines; with one item, the first
        // successful add completes the batch.
        var successCount = 0 // Counter to track successful additions

        _uiState.update {
            it.copy(isLoading = true)
        }

        for (item in items) {
            viewModelScope.launch {

                // The size code is taken from the first drawer item whose sizeName equals the
                // ordered item's productSize, so it depends on the drawer having been filled by
                // getProductDetailsForSizes.
                val matchingSize = _drawerState.value.currentItems
                    .filter { (it as SizeDrawerUIModel).sizeName == item?.productSize }
                    .firstOrNull() as SizeDrawerUIModel?
                var productSizeCode = ""
                if (matchingSize != null) {
                    productSizeCode = matchingSize.sizeProductCode.orEmpty()
                }

                // Records the product code for the current cart id before the size check, so it is
                // recorded even when the add below never runs.
                ProductCodesInCartManager.getInstance().addProductCode(
                    UserAccountManager.getCartId(),
                    item?.productCode ?: ""
                )

                // Without a size code there is nothing to send, so the generic error is shown and
                // the coroutine ends without calling the use case.
                if (productSizeCode.isBlank()) {
                    errorOccurred = true
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later)
                        )
                    }
                    return@launch
                }

                // A null item or null quantity falls back to adding one unit.
                val quantity = item?.productQuantity ?: 1
                addToCartUseCase(productSizeCode, quantity).collect { result ->
                    when(result) {
                        is UIState.Success -> {
                            // The badge count, the cart-code registry (now with the size code) and
                            // the order's isAddedCart flags are all updated only on success.
                            CartCountManager.plusCartCount()
                            ProductCodesInCartManager.getInstance().addProductCode(
                                UserAccountManager.getCartId(),
                                productSizeCode
                            )

                            markProductAddedToCart(item?.productCode)

                            successCount += 1

                            // Example: items holds one product, the first Success makes
                            // successCount 1, which equals items.size, so loading stops and the
                            // popup shows that product; a null item gives an empty popup list.
                            if (successCount == items.size && !errorOccurred) {
                                _uiState.update {
                                    it.copy(
                                        isLoading = false,
                                        showAddedCartProductPopup = items.filterNotNull()
                                    )
                                }
                            }
                        }
                        is UIState.Error -> {
                            // A non-empty exception message is prefixed with the product name,
                            // e.g. "Shirt\n\nOut of stock"; otherwise the generic message is
                            // shown.
                            errorOccurred = true
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    errorMessage = result.exception?.message?.takeIf { msg -> msg.isNotEmpty() }
                                        ?.let { "${item?.productName}\n\n${result.exception?.message}" }
                                        ?: AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later)
                                )
                            }
                        }
                        is UIState.Loading -> {
                            _uiState.update {
                                it.copy(
                                    isLoading = true
                                )
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Runs onComplete after each Success emission; Error or Empty results leave isLoading as it is
     * and never call onComplete.
     */
    private fun getConsents(onComplete: () -> Unit) {
        viewModelScope.launch {
            userUseCase.getConsents().collectLatest {
                when (it) {
                    is UIState.Success -> {
                        _uiState.emit(_uiState.value.copy(
                            isLoading = false
                        ))
                        onComplete()
                    }

                    is UIState.Loading -> {
                        _uiState.emit(_uiState.value.copy(
                            isLoading = true
                        ))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Order matters: the manager receives the arguments first, then the fetch starts, then the
     * manager's flow is collected into uiState.
     */
    init {
        OrderDetailManager.instance.setValues(orderNo.orEmpty(), isGuest ?: false, guestMail)

        // The guest path needs isGuest true and a mail that is neither null, empty nor the literal
        // "empty" in any case; every other combination loads by the account id.
        if (isGuest == true && !guestMail.isNullOrEmpty() && !guestMail.equals("empty", ignoreCase = true)) {
            getGuestOrderDetail(guestMail)

        } else {
            getOrderDetail(UserAccountManager.getId())
        }
        getOrderDetailFromManager()
    }

    private fun getGuestOrderDetail(mailAddress: String) {
        viewModelScope.launch {
            guestOrderDetailUseCase.invoke(mailAddress, orderNo.orEmpty()).collect { result ->
                when (result) {
                    is UIState.Success -> {
                        // Only the screen type and loading flag change here; the order data
                        // arrives through getOrderDetailFromManager.
                        _uiState.value = _uiState.value.copy(screenType = OrderDetailScreenType.LOADED, isLoading = false)
                    }

                    is UIState.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }

                    is UIState.Error -> {
                        // The first error's message wins, then errorMessages if it is not empty,
                        // then the generic text with a "\n3" suffix, which differs from the "\n2"
                        // used by getOrderDetail.
                        _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = result.errors?.firstOrNull()?.message ?: result.errorMessages.ifEmpty { result.errors?.firstOrNull()?.message ?: AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later) + "\n3" })
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun getOrderDetail(userId: String) {
        viewModelScope.launch {
            orderDetailUseCase.invoke(userId, orderNo.orEmpty()).collect { result ->
                when (result) {
                    is UIState.Success -> {
                        // As in the guest path, success only marks the screen as loaded.
                        _uiState.value = _uiState.value.copy(screenType = OrderDetailScreenType.LOADED, isLoading = false)
                    }

                    is UIState.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }

                    is UIState.Error -> {
                        _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = result.errors?.firstOrNull()?.message ?: result.errorMessages.ifEmpty { result.errors?.firstOrNull()?.message ?: AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later) + "\n2" })
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun getOrderDetailFromManager() {
        viewModelScope.launch {
            // Null emissions are skipped, so the last non-null order model stays on screen.
            manager.orderDetail.collect { orderDetail ->
                if (orderDetail != null) {
                    _uiState.value = _uiState.value.copy(orderDetailUIModel = orderDetail)
                }
            }
        }
    }

    /**
     * Single entry point for screen events; each branch changes only the uiState or
     * productActionState field it names.
     */
    fun updateUIEvents(event: OrderDetailUIEvent) {
        when (event) {
            is OrderDetailUIEvent.OnRateClicked -> {
                onRateClicked(event.product, event.index)
            }

            OrderDetailUIEvent.ResetOpenRateState -> {
                _uiState.value = _uiState.value.copy(
                    openRateScreen = false
                )
            }

            is OrderDetailUIEvent.HideErrorMessage -> {
                // HideErrorMessage and DismissErrorMessage both clear errorMessage in the same
                // way.
                _uiState.value = _uiState.value.copy(
                    errorMessage = null
                )
            }

            is OrderDetailUIEvent.DismissAddedCartProductPopup -> _uiState.update {
                it.copy(
                    showAddedCartProductPopup = null
                )
            }
            is OrderDetailUIEvent.DismissErrorMessage -> _uiState.update {
                it.copy(
                    errorMessage = null
                )
            }

            // Putting the flow back to Empty makes the next notify attempt start from a state the
            // screen has not yet handled.
            OrderDetailUIEvent.ResetProductActionState -> _productActionState.value = UIState.Empty()
        }
    }

    /**
     * Runs the review check against the current order model, then loads consents, and applies the
     * result only once the consents have loaded successfully.
     */
    private fun onRateClicked(product: OrderDetailProductUIModel, index: Int = 0) {
        viewModelScope.launch {
            isProductReviewedUseCase.invoke(
                product = product,
                index = index,
                orderDetailUIModel = _uiState.value.orderDetailUIModel,
            ).collect { result ->
                when (result) {
                    is UIState.Success -> {
                            // The result is captured now, but the fallback order model is read
                            // when the consent callback runs, so it reflects any changes made in
                            // between.
                            val reviewResult = result.data
                            // getConsents has already cleared isLoading by the time this callback
                            // runs; openRateScreen stays true until ResetOpenRateState clears it.
                            getConsents {
                                _uiState.value = _uiState.value.copy(
                                    isLoading = false,
                                    orderDetailUIModel = reviewResult?.orderDetailUIModel ?: _uiState.value.orderDetailUIModel,
                                    openRateScreen = reviewResult?.openRateScreen ?: false
                                )
                            }
                    }

                    is UIState.Loading -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = true
                        )
                    }

                    is UIState.Error -> {
                        // A failed review check only stops loading; no error message is set.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    // region - Product Actions (Notify on stock)
    private fun getProductDetailsForSizes(item: OrderDetailProductUIModel) {
        viewModelScope.launch {
            // A null productCode is sent as an empty string.
            getProductDetailsUseCase(item.productCode.orEmpty()).collect { result ->
                when (result) {
                    is UIState.Empty<*> -> {

                    }
                    is UIState.Success -> {
                        // A Success with no data just stops loading and skips this emission.
                        val productFullDetails = result.data ?: run {
                            setLoading(false)
                            return@collect
                        }
                        // Goes through updateDrawerUIEvents so onDrawerItemsChanged also sets the
                        // button title, enable state and drawer title.
                        updateDrawerUIEvents(DrawerUIState.ChangeDrawerItems(mapProductFullDetailToSizeDrawerUIModel(productFullDetails))) // map to modal drawer item
                        // Stored so that addToCart later knows which ordered product the drawer
                        // was opened for.
                        _uiState.update { it.copy(lastProductSelected = item) }
                        // The drawer opens one second after its items are replaced, and loading
                        // stays on until then.
                        delay(1000)
                        updateDrawerUIEvents(DrawerUIState.Open)

                        setLoading(false)
                    }

                    is UIState.Loading<*> -> {
                        setLoading(true)
                    }

                    is UIState.Error<*> -> {
                        setLoading(false)
                        _uiState.update {
                            it.copy(
                                errorMessage = result.exception?.message ?: result.errors?.firstOrNull()?.message
                                ?: AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks every ordered product with the given code as added to the cart.
     */
    private fun markProductAddedToCart(productCode: String?) {
        // Blank or null codes would match nothing useful, so no state is rewritten.
        if (productCode.isNullOrBlank()) return

        _uiState.update { currentState ->
            val orderDetail = currentState.orderDetailUIModel

            // The same product may appear in the item list and in the deliver, refund and cancel
            // sections, and all of them are marked; sections that are null stay null.
            val updatedItems = orderDetail.orderDetailUIItems.map { it.markProductAddedToCart(productCode) }
            val updatedDeliver = orderDetail.orderDetailDeliverItem?.markProductAddedToCart(productCode)
            val updatedRefund = orderDetail.orderDetailRefundItem?.markProductAddedToCart(productCode)
            val updatedCancel = orderDetail.orderDetailCancelItem?.markProductAddedToCart(productCode)

            val updatedOrderDetail = orderDetail.copy(
                orderDetailUIItems = updatedItems,
                orderDetailDeliverItem = updatedDeliver,
                orderDetailRefundItem = updatedRefund,
                orderDetailCancelItem = updatedCancel,
            )

            currentState.copy(orderDetailUIModel = updatedOrderDetail)
        }
    }

    private fun markSizeSelectedInCurrentDrawer(sizeItem: SizeDrawerUIModel) {
        // Works on a mutable copy so the drawer state is replaced in a single update.
        val drawerItems = _drawerState.value.currentItems.toMutableList()

        val targetIndex = drawerItems.indexOfFirst {
            it is SizeDrawerUIModel && it.sizeProductCode == sizeItem.sizeProductCode
        }
        // A size that is not in the current drawer is ignored.
        if (targetIndex == -1) return

        val alreadySelected = drawerItems[targetIndex] as SizeDrawerUIModel
        // Tapping the already selected size keeps it selected rather than toggling it off.
        if (alreadySelected.isSelected) return

        // Makes exactly one size selected; e.g. with S, M (selected) and L, tapping L leaves only
        // L selected, and non-size items are untouched.
        drawerItems.indices.forEach { index ->
            val current = drawerItems[index]
            if (current is SizeDrawerUIModel) {
                drawerItems[index] = current.copy(
                    isSelected = index == targetIndex
                )
            }
        }

        // Out-of-stock sizes switch the button to the notify text; otherwise it reads approve.
        val selection = drawerItems.filterIsInstance<SizeDrawerUIModel>().firstOrNull { it.isSelected }

        _drawerState.update {
            it.copy(
                currentItems = drawerItems.toList(),
                buttonTitle = if (selection?.sizeOutOfStock == true)
                        R.string.product_details_screen_product_notify_when_available_button
                    else R.string.approve,
                buttonEnabled = selection != null
            )
        }

    }

    private fun notifyOnStock(productCode: String?) {
        // The request always uses the signed-in account id, even when the screen was opened as a
        // guest.
        val userId = UserAccountManager.getId()
        viewModelScope.launch {
            notifyProductOnStockUseCase(userId, productCode.orEmpty())
                .collect { result ->
                    when(result) {

                        is UIState.Loading -> _productActionState.emit(UIState.Loading())

                        is UIState.Success -> _productActionState.emit(UIState.Success(ProductActionSuccessType.NotifyOnStock))

                        is UIState.Error -> {
                            // Failures are shown through uiState rather than productActionState.
                            _uiState.update {
                                it.copy(
                                    errorMessage = result.exception?.message
                                        ?: AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later),
                                )
                            }
                        }
                        else -> Unit
                    }
                }
        }
    }
    // endregion - Product Actions

        // region - Drawer
        /**
        * Applies the new drawer items and updates the approve text and bottom button visibility from the selected size.
        */
        private fun onDrawerItemsChanged(drawerItems: List<ModalDrawerUIModel>) {

            // Unlike markSizeSelectedInCurrentDrawer, this keeps whatever selection the mapped
            // items already carry, and the button is enabled only if some size is selected.
            val selection = drawerItems.filterIsInstance<SizeDrawerUIModel>().firstOrNull { it.isSelected }

            _drawerState.update {
                it.copy(
                   currentItems = drawerItems,
                   buttonTitle = if (selection?.sizeOutOfStock == true)
                       R.string.product_details_screen_product_notify_when_available_button
                   else R.string.approve,
                    buttonEnabled = drawerItems.filterIsInstance<SizeDrawerUIModel>().any { it.isSelected }
               )
            }
            // The title is set after the items, through the same event entry point.
            updateDrawerUIEvents(DrawerUIState.ChangeTitle(R.string.size_selection))
        }

    /**
     * Public entry for drawer events from the screen; ChangeDrawerItems, click and button events
     * are also raised from inside this class.
     */
    fun updateDrawerUIEvents(event: DrawerUIState) {
        when (event) {
            DrawerUIState.Open -> _drawerState.update {
                it.copy(
                    isOpen = true,
                )
            }

            DrawerUIState.Close ->  _drawerState.update {
                it.copy(
                    isOpen = false
                )
            }

            is DrawerUIState.ChangeTitle -> _drawerState.update {
                it.copy(
                    drawerTitle = event.title
                )
            }

            // Ignored on this screen.
            DrawerUIState.OpenBackDrawer -> {}

            is DrawerUIState.HandleClick -> (event.item as? SizeDrawerUIModel)?.let {
                markSizeSelectedInCurrentDrawer(it)
            }

            is DrawerUIState.HandleClickSecond -> (event.item as? SizeDrawerUIModel)?.let {
                markSizeSelectedInCurrentDrawer(it)
            }

            is DrawerUIState.ChangeDrawerItems -> onDrawerItemsChanged(event.items)

            is DrawerUIState.ChangeCloseIconLocation -> _drawerState.update {
                it.copy(
                    closeIconLocation = event.alignment
                )
            }

            is DrawerUIState.ChangeIsDrawerClosedOnItemClicked -> _drawerState.update {
              it.copy(
                    isDrawerClosedOnItemClicked = event.isClosed
                )
            }

            is DrawerUIState.Create -> event.orderDetailProductUIModel?.let { item ->
                getProductDetailsForSizes(item)
            }

            is DrawerUIState.ButtonClick -> {
                // The selection is read before closing the drawer; an out-of-stock size triggers
                // notify, and any other case, including no selection, goes to addToCart.
                val selectedItem = _drawerState.value.currentItems.filterIsInstance<SizeDrawerUIModel>().firstOrNull { it.isSelected }
                updateDrawerUIEvents(DrawerUIState.Close)
                if (selectedItem?.sizeOutOfStock == true) {
                    notifyOnStock(selectedItem.sizeProductCode)
                } else {
                    addToCart()
                }
            }
        }
    }

    /**
     * Shared loading toggle for the product-detail fetch.
     */
    private fun setLoading(isLoading: Boolean) {
        _uiState.update {
            it.copy(isLoading = isLoading)
        }
    }
    // endregion - Drawer

    private fun OrderDetailUIItemModel.markProductAddedToCart(productCode: String): OrderDetailUIItemModel {
        // Returns a copy in which every product with the matching code has isAddedCart set; other
        // products are kept as they are.
        val updatedProducts = products.map { product ->
            if (product.productCode == productCode) {
                product.copy(isAddedCart = true)
            } else {
                product
            }
        }
        return copy(products = updatedProducts)
    }
}
