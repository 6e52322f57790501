/*
 * Merges loaded full product details into the product currently shown on one side, chosen by
 * isTop, and tracks a variant-loading flag shared by both sides. Loading and Error touch only that
 * flag and the error message. A success with data replaces the shown product's variants and
 * fullDetails.
 */
package com.selroren.app.ui.product.combine.bikini

import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.ui.base.UIState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BikiniProductVariantsCollector(
    private val viewModel: BikiniCombineViewModel,
    private val isTop: Boolean,
) : FlowCollector<UIState<ProductFullDetailsData>> {
    override suspend fun emit(state: UIState<ProductFullDetailsData>) {
        // isVariantLoading is one flag for both sides, so a result for either side clears it.
        viewModel._uiState.update { currentState ->
            when (state) {
                is UIState.Error -> currentState.copy(
                    errorMessage = state.exception?.message,
                    isVariantLoading = false,
                )
                is UIState.Loading -> currentState.copy(isVariantLoading = true)
                is UIState.Success -> {
                    val data = state.data
                    if (data != null) {
                        // Attach the loaded details to the product currently shown on that side.
                        if (isTop) {
                            // Built from viewModel._uiState.value. With no current top product,
                            // the safe call gives null, so currentTopProduct stays null while the
                            // loading flag still clears.
                            val updatedProduct =
                                viewModel._uiState.value.currentTopProduct?.copy(
                                    variants = data.variantOptions,
                                    fullDetails = data,
                                )
                            currentState.copy(
                                currentTopProduct = updatedProduct,
                                isVariantLoading = false,
                            )
                        } else {
                            // Same as the top branch, applied to the bottom product.
                            val updatedProduct =
                                viewModel._uiState.value.currentBottomProduct?.copy(
                                    variants = data.variantOptions,
                                    fullDetails = data,
                                )
                            currentState.copy(
                                currentBottomProduct = updatedProduct,
                                isVariantLoading = false,
                            )
                        }
                    } else {
                        // A success without data leaves everything as it was, including
                        // isVariantLoading.
                        currentState
                    }
                }
                else -> currentState
            }
        }
    }
}
