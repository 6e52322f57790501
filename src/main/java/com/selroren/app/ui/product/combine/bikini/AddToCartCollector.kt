/*
 * Handles each state of the add-to-cart request for the current top product and, once it succeeds,
 * chains a second add for the selected bottom variant. On success the top product is recorded in
 * the cart-codes manager, the cart count is raised and the add is tracked. Then either a bottom
 * request is started, with its states passed to AddToCartResultCollector, or the flow ends with a
 * popup listing only the top product. The loading flag set on Loading stays on across both
 * requests until a final success or error clears it.
 */
package com.selroren.app.ui.product.combine.bikini

import com.selroren.app.managers.ProductCodesInCartManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.utils.CartCountManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.AdToCartResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AddToCartCollector(
    private val vm: BikiniCombineViewModel
) : FlowCollector<UIState<AdToCartResponse>> {

    override suspend fun emit(state: UIState<AdToCartResponse>) {
        when (state) {
            is UIState.Loading -> vm._uiState.update { it.copy(isLoading = true) }
            is UIState.Success -> {
                // This runs first on success, so the top product id is stored against the current
                // cart id even if the bottom add later fails.
                ProductCodesInCartManager.getInstance().addProductCode(
                    UserAccountManager.getCartId(),
                    vm._uiState.value.currentTopProduct?.productId ?: ""
                )
                CartCountManager.plusCartCount()
                // A response without an entry is still tracked, with quantity 1 and an empty base
                // product.
                val entry = state.data?.entry
                vm._uiState.value.currentTopProduct?.let { product ->
                    product.productFullDetailsData?.let {
                        UserActionTrackingManager.instance?.trackAddToCart(
                            it,
                            1,
                            entry?.quantity ?: 1,
                            null,
                            entry?.product?.baseProduct ?: "",
                            null
                        )
                    }
                }
                // A null bottom product, or one with no selected variant, takes the else branch,
                // so only the top item is shown as added.
                vm._uiState.value.currentBottomProduct.let { product ->
                    if (product?.selectedVariant != null) {
                        // The bottom product id is recorded only once its own add request succeeds.
                        val bottomProductId = vm._uiState.value.currentBottomProduct?.productId ?: ""
                        val bottomProductCode =
                            vm._uiState.value.currentBottomProduct?.selectedVariant?.code
                        // With no usable variant code no second request is made: the top item
                        // stays recorded and counted, and only an error is shown.
                        if (bottomProductCode.isNullOrBlank()) {
                            vm._uiState.update {
                                it.copy(
                                    errorMessage = AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later),
                                    isLoading = false
                                )
                            }
                        } else {
                            val resultCollector = AddToCartResultCollector(vm)
                            // The second request is collected inside emit, so this collector
                            // suspends until the bottom add finishes.
                            vm.cartActions.addToCart(bottomProductCode, 1)
                                .collect { result ->
                                    if (result is UIState.Success) {
                                        ProductCodesInCartManager.getInstance().addProductCode(
                                            UserAccountManager.getCartId(),
                                            bottomProductId
                                        )
                                    }
                                    // Every state is passed on, including Loading and Error; on
                                    // success the id is stored before the popup state is written.
                                    resultCollector.emit(result)
                                }
                        }
                    } else {
                        vm._uiState.update {
                            it.copy(
                                isLoading = false,
                                showAddedCartProductPopup = listOfNotNull(vm._uiState.value.currentTopProduct)
                            )
                        }
                    }
                }
            }

            is UIState.Error -> {
                // When the top add fails, neither the cart count nor the stored codes change.
                vm._uiState.update {
                    it.copy(
                        errorMessage = AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later),
                        isLoading = false,
                    )
                }
            }

            else -> Unit
        }
    }
}
