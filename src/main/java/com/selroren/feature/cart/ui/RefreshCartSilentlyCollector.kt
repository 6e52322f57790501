/*
 * Applies each cart load result to the view model's shared states without ever setting a loading
 * flag itself. Success pushes the cart into the cart count, _cartData, _uiState, the favourite
 * states and _pointsUIState, in that order. Empty clears the cart content, Error records the
 * message, and Loading is ignored. The collector writes straight into the view model's mutable
 * flows, so it and the view model share one set of screen state.
 */
package com.selroren.feature.cart.ui

import com.selroren.core.data.ui_model.cart.CartUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class RefreshCartSilentlyCollector<T>(
    private val viewModel: CartScreenViewModel
) : FlowCollector<UIState<CartUIModel>> {
    override suspend fun emit(value: UIState<CartUIModel>) {
        when (val state = value) {
            is UIState.Success -> {
                // A Success with null data returns here and leaves every state untouched,
                // including isLoading.
                val data = state.data ?: return
                viewModel.syncCartCount(data)
                viewModel._cartData.emit(UIState.Success(data))

                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        cartData = data,
                        discountCode = data.discountCode,
                        isDiscountCodeApplied = data.isDiscountApplied,
                        giftModel = data.giftModel
                    )
                }
                viewModel.syncCartFavoriteStates(data)
                // A positive earlier selection is kept; otherwise, as with 0, it falls back to
                // data.multiplesOfPoint, so a cart with multiplesOfPoint 100 preselects 100
                // points.
                viewModel._pointsUIState.value = viewModel._pointsUIState.value.copy(
                    totalPoint = data.totalPoint,
                    totalPriceAmount = data.priceModel.priceDouble.toFloat(),
                    maxRatioforCartTotal = data.maxRatioforCartTotal,
                    multiplesOfPoint = data.multiplesOfPoint,
                    useableCrmPoint = data.useableCrmPoint,
                    endDate = data.crmTotalPointValidEndDate,
                    selectedPointAmount =
                        viewModel._pointsUIState.value.selectedPointAmount.takeIf { it > 0 }
                            ?: data.multiplesOfPoint
                )
            }

            is UIState.Empty -> {
                // Called without a cart, unlike the Success branch, which passes the loaded data.
                viewModel.syncCartCount()
                viewModel._cartData.emit(UIState.Empty())
                // Reset the cart content when the cart has become empty
                viewModel._uiState.update {
                    // Gift fields other than isGiftCardVisible survive the reset.
                    it.copy(
                        isLoading = false,
                        cartData = CartUIModel(),
                        discountCode = "",
                        isDiscountCodeApplied = false,
                        giftModel = it.giftModel.copy(isGiftCardVisible = false)
                    )
                }
            }

            is UIState.Error -> {
                // The last cart content stays in place; only the loading flag, the message and
                // isError change.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = state.exception?.localizedMessage,
                        isError = true
                    )
                }
            }

            is UIState.Loading -> Unit
        }
    }
}
