/*
 * Drives a screen that lists outfit combines for a category and lets the user pick one, choose
 * sizes for its products and add them all to the cart. Everything enters through onEvent. Each
 * event rewrites one or both of two flows: the UI state, whose combine model holds the selection
 * flags for combines, products and sizes, and a separate drawer list that shows either the
 * selected combine's products or one product's sizes. Size lists are cached in the combine model
 * once fetched, so later selections skip the network. Cart adds run one after another through a
 * suspended wait on each cart flow.
 */
package com.selroren.app.ui.product.combine.category

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.CartCountManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.mapper.mapCombineProductToCombineProductDrawerUIModel
import com.selroren.core.data.mapper.mapProductFullDetailToSizeDrawerUIModel
import com.selroren.core.data.ui_model.combine.CombineUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.CartActions
import com.selroren.feature.init.data.ui.CombineProductDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import com.selroren.feature.pdp.use_case.combine.GetCombineUseCase
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@HiltViewModel
class CombineViewModel @Inject constructor(
    private val combineUseCase: GetCombineUseCase,
    private val cartActions: CartActions,
    private val productDetailUseCase: ProductDetailUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read from saved state under "mainCategoryId"; when it is null, init and ChangeSubCategory
     * both use "kadin" instead.
     */
    private var categoryId: String? = savedStateHandle["mainCategoryId"]
    /**
     * Public to read but only set here. Callers treat the literal "{subCategoryId}" (any case) the
     * same as null.
     */
    var subCategoryId: String? = savedStateHandle["subCategoryId"]
        private set

    private val _uiState = MutableStateFlow(CombineUIStateModel())
    /**
     * With SharingStarted.Eagerly, collection starts at once in viewModelScope, so observers
     * always get the latest state, beginning with the default model.
     */
    val uiState: StateFlow<CombineUIStateModel> =
        _uiState.stateIn(viewModelScope, SharingStarted.Eagerly, CombineUIStateModel())

    /**
     * Holds mixed ModalDrawerUIModel entries: product rows after a combine is picked, size rows
     * after a product is picked.
     */
    private val _drawerList = MutableStateFlow<List<ModalDrawerUIModel>>(emptyList())
    val drawerList: StateFlow<List<ModalDrawerUIModel>> =
        _drawerList.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Tracks the one in-flight size fetch, so picking another product cancels it before its result
     * can overwrite the drawer.
     */
    private var sizesJob: Job? = null

    fun onEvent(event: CombineUIEvent) {
        when (event) {
            is CombineUIEvent.GetCombine -> {
                getCombine(event.categoryId, event.subCategoryId)
            }

            is CombineUIEvent.SelectCombine -> {
                // The drawer shows the combine's products. A second mapped copy is kept in
                // lastCombineProducts so that RefreshCombineProductsContent can restore the
                // product list after the size step.
                val newProducts = event.combine.products
                    .map { mapCombineProductToCombineProductDrawerUIModel(it) }
                    .toMutableList()
                _drawerList.value = newProducts

                // Only the combine whose id matches the event is flagged selectedCombine; all
                // other combines lose the flag.
                _uiState.update { state ->
                    state.copy(
                        combineUIModel = _uiState.value.combineUIModel?.copy(
                            combines = _uiState.value.combineUIModel?.combines.orEmpty().map { item ->
                                item.copy(selectedCombine = item.combineId == event.combine.combineId)
                            }
                        ),
                        lastCombineProducts = event.combine.products
                            .map { mapCombineProductToCombineProductDrawerUIModel(it) }
                            .toMutableList()
                    )
                }
            }

            is CombineUIEvent.SelectProductSize -> {
                // Searches the products of every combine and takes the first one whose productId
                // matches.
                val model = _uiState.value.combineUIModel?.combines.orEmpty()
                    .flatMap { it.products }
                    .find { it.productId == event.productId }

                val sizes = model?.sizes.orEmpty()

                // If sizes are cached, they are shown at once and any pending fetch is cancelled
                // so it cannot replace them. A null or empty size list triggers a fetch.
                if (sizes.isNotEmpty()) {
                    sizesJob?.cancel()
                    _drawerList.value = sizes
                } else {
                    fetchProductSizes(event.productId)
                }

                // Flags the product as selected in every combine that contains it, and clears the
                // flag on all other products.
                _uiState.update { state ->
                    state.copy(
                        combineUIModel = _uiState.value.combineUIModel?.copy(
                            combines = _uiState.value.combineUIModel?.combines.orEmpty().map { item ->
                                item.copy(
                                    products = item.products.map { product ->
                                        product.copy(selectedProduct = product.productId == event.productId)
                                    }
                                )
                            }
                        )
                    )
                }
            }

            is CombineUIEvent.SelectSize -> {
                _drawerList.update { list ->
                    list.map { modal ->
                        if (modal is SizeDrawerUIModel)
                            // Works as a toggle with at most one size selected. For example, with
                            // A selected and B not: tapping A gives A=false and B=false; tapping B
                            // gives B=true and A=false.
                            modal.copy(isSelected = modal.sizeProductCode == event.size.sizeProductCode && !modal.isSelected)
                        else modal
                    }
                }
            }

            is CombineUIEvent.SelectedSize -> {
                val selectedProductCode = event.size.sizeProductCode
                val selectedSizeName = event.size.sizeName

                // Confirming a size rebuilds the drawer from the selected combine's products. The
                // list is empty when no combine is selected.
                _drawerList.value =
                    _uiState.value.combineUIModel?.combines.orEmpty()
                        .find { it.selectedCombine }?.products
                        ?.map { mapCombineProductToCombineProductDrawerUIModel(it) }
                        ?.toMutableList() ?: emptyList()

                // The product row whose productCode equals the selected product's productId then
                // shows the chosen size name and code. All other rows are left unchanged.
                _drawerList.update { list ->
                    val selectedProductId = _uiState.value.combineUIModel
                        ?.combines
                        ?.find { it.selectedCombine }?.products
                        ?.find { it.selectedProduct }
                        ?.productId

                    list.map {
                        if (it is CombineProductDrawerUIModel && selectedProductId == it.productCode) {
                            it.copy(
                                selectedName = selectedSizeName,
                                selectedSize = selectedProductCode
                            )
                        } else {
                            it
                        }
                    }
                }

                // Stores the choice on the selected product, so only the confirmed size code stays
                // selected. A product whose sizes are null keeps null.
                _uiState.update { state ->
                    state.copy(
                        combineUIModel = state.combineUIModel?.copy(
                            combines = state.combineUIModel.combines.orEmpty().map { item ->
                                item.copy(products = item.products.map { p ->
                                    if (p.selectedProduct) {
                                        p.copy(
                                            sizes = p.sizes?.map { size ->
                                                size.copy(isSelected = size.sizeProductCode == selectedProductCode)
                                            }
                                        )
                                    } else {
                                        p
                                    }
                                })
                            }
                        )
                    )
                }
            }

            is CombineUIEvent.ProductsAddToCart -> {
                // Keeps the products that have at least one selected size. They are deduplicated
                // by productId because the same product can sit in several combines, and without
                // this its sizes would be added more than once.
                val selectedProducts = _uiState.value.combineUIModel?.combines
                    ?.flatMap { it.products }
                    ?.filter { product -> product.sizes?.any { it.isSelected } == true }
                    ?.distinctBy { it.productId }

                // Uses the media of the last combine flagged as selected; it is null if none is
                // selected.
                val combineMediaUrl = _uiState.value.combineUIModel?.combines
                    ?.lastOrNull { it.selectedCombine }?.combineMedia

                // The popup appears only when every add succeeds. On failure, productsAddToCart
                // has already cleared loading and set errorMessage. An empty selection still
                // reports success, with a product size of 0.
                productsAddToCart(selectedProducts, combineMediaUrl) { success ->
                    if (success) {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                showAddedCartPopup = ShowAddedCartPopup(
                                    combineMedia = combineMediaUrl,
                                    productSize = selectedProducts?.size
                                )
                            )
                        }
                    }
                }
            }

            is CombineUIEvent.DismissAddedCartPopup -> {
                _uiState.update { it.copy(showAddedCartPopup = null) }
            }

            is CombineUIEvent.DismissError -> {
                // The message is cleared together with the flag, so a later error without a
                // message will not show a stale one.
                _uiState.update { it.copy(isError = false, errorMessage = null) }
            }

            is CombineUIEvent.ResetCombineSelectedSizes -> {
                // Unselects every size of every product. Null size lists become empty lists.
                _uiState.update { state ->
                    state.copy(
                        combineUIModel = state.combineUIModel?.copy(
                            combines = state.combineUIModel.combines.orEmpty().map { item ->
                                item.copy(products = item.products.map { product ->
                                    product.copy(sizes = product.sizes.orEmpty()
                                        .map { it.copy(isSelected = false) })
                                })
                            }
                        )
                    )
                }
            }

            is CombineUIEvent.ChangeSubCategory -> {
                // The event's sub-category wins; otherwise the saved one is used unless it is the
                // unfilled "{subCategoryId}" placeholder. A missing category uses the same
                // fallback as init.
                getCombine(
                    categoryId ?: "kadin",
                    subCategoryId = event.subCategoryId ?: subCategoryId.takeUnless {
                        // The comparison ignores case. A null value is not equal to the
                        // placeholder, so it passes through as null.
                        it.equals(
                            "{subCategoryId}",
                            true
                        )
                    }
                )
            }

            is CombineUIEvent.RefreshCombineProductsContent -> {
                // Nothing happens until a combine has been selected at least once, because only
                // SelectCombine fills lastCombineProducts.
                val lastProducts = _uiState.value.lastCombineProducts
                if (lastProducts != null) {
                    _drawerList.value = lastProducts
                }
            }
        }
    }

    /**
     * Loading emissions are ignored. A Success with null data is skipped. Success both replaces
     * the drawer with size rows and caches them on the product, so the next SelectProductSize uses
     * the cached sizes. An Error with no exception message falls back to the generic string
     * resource.
     */
    private fun fetchProductSizes(productId: String) {
        sizesJob?.cancel()
        sizesJob = viewModelScope.launch {
            productDetailUseCase.invoke(productId).collect { result ->
                if (result is UIState.Success) {
                    val product = result.data ?: return@collect
                    val sizeDrawerList = mapProductFullDetailToSizeDrawerUIModel(product)
                    _drawerList.value = sizeDrawerList
                    _uiState.update { state ->
                        state.copy(
                            combineUIModel = state.combineUIModel?.copy(
                                combines = state.combineUIModel.combines.orEmpty().map {
                                    // Writes the sizes into every combine's copy of the product,
                                    // so whichever copy is looked up later finds them cached.
                                    it.copy(products = it.products.map { p ->
                                        if (p.productId == productId) p.copy(sizes = sizeDrawerList)
                                        else p
                                    })
                                }
                            )
                        )
                    }
                } else if (result is UIState.Error) {
                    _uiState.update {
                        it.copy(
                            isError = true,
                            errorMessage = result.exception?.message
                                ?: AppContextProvider.getContext()
                                    .getString(R.string.something_went_wrong_try_again_later)
                        )
                    }
                }
            }
        }
    }

    /**
     * Turns on loading, then collects the size codes marked selected across the given products in
     * reverse order and adds them one at a time. onCompletion receives true only if every add
     * succeeds; it also receives true when products is null, since nothing is attempted.
     */
    private fun productsAddToCart(
        products: List<CombineUIModel.CombineUIModelItem.CombineProductUIModel>?,
        combineMedia: String? = null,
        onCompletion: ((Boolean) -> Unit)? = null
    ) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            var isSuccess = true

            if (products != null) {
                val selectedSizes = products
                    .flatMap { it.sizes.orEmpty() }
                    .filter { it.isSelected }
                    .map { it.sizeProductCode }
                    .reversed()

                // Adds each selected size to the cart one by one, stopping at the first failure.
                for (size in selectedSizes) {
                    // Finds the first product that owns this size code. The result is an empty
                    // string if none does, and that value is what gets recorded in the cart code
                    // list.
                    val productId = products
                        .find { p -> p.sizes.orEmpty().any { it.sizeProductCode == size } }
                        ?.productId.orEmpty()

                    // Suspends until the cart flow emits Success or Error; other emissions leave
                    // it waiting. The product code is recorded only once the add succeeds.
                    val result = suspendCancellableCoroutine<Boolean> { continuation ->

                        viewModelScope.launch {
                            // Adds one unit of this size. Collection runs in its own coroutine,
                            // and the outer coroutine waits on the continuation until Success or
                            // Error arrives.
                            cartActions.addToCart(size, 1)
                                .collect { cartAdd ->
                                    if (cartAdd is UIState.Success) {
                                        ProductCodesInCartManager.getInstance()
                                            .addProductCode(UserAccountManager.getCartId(), productId)
                                        CartCountManager.plusCartCount()
                                        // The empty onCancellation lambda means a cancelled resume
                                        // does no extra cleanup.
                                        continuation.resume(true) {}
                                    } else if (cartAdd is UIState.Error) {
                                        _uiState.update {
                                            it.copy(
                                                isLoading = false,
                                                errorMessage = cartAdd.exception?.message
                                                    ?: AppContextProvider.getContext()
                                                        .getString(R.string.something_went_wrong_try_again_later)
                                            )
                                        }
                                        continuation.resume(false) {}
                                    }
                                }
                        }
                    }

                    // Sizes after the first failure are not attempted. Sizes already added stay in
                    // the cart.
                    if (!result) {
                        isSuccess = false
                        break
                    }
                }
            }

            // Runs after the last size or after the first failure, still inside viewModelScope.
            onCompletion?.invoke(isSuccess)
        }
    }

    /**
     * Each call launches its own collector. Loading turns the spinner on. Success replaces the
     * whole combine model and clears any error. Error keeps the current model but sets the error
     * flags. Empty changes nothing.
     */
    private fun getCombine(categoryId: String, subCategoryId: String?) {
        viewModelScope.launch {
            combineUseCase.getCombineWithCategoryId(categoryId, subCategoryId)
                .collect { result ->
                    when (result) {
                        is UIState.Empty -> {}
                        is UIState.Error -> {
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    isError = true,
                                    errorMessage = result.exception?.message
                                )
                            }
                        }

                        is UIState.Loading -> {
                            _uiState.update { it.copy(isLoading = true) }
                        }

                        is UIState.Success -> {
                            _uiState.update {
                                it.copy(
                                    combineUIModel = result.data,
                                    isLoading = false,
                                    isError = false,
                                    errorMessage = null
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Placed after all property initializers, which run in declaration order, so both flows and
     * sizesJob exist before the first load begins.
     */
    init {
        onEvent(
            CombineUIEvent.GetCombine(
                categoryId = categoryId ?: "kadin",
                subCategoryId = subCategoryId.takeUnless { it.equals("{subCategoryId}", true) }
            )
        )
    }
}
