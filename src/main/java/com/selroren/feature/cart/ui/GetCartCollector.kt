/*
 * Applies the states of a cart fetch to the cart screen. Every state is first re-emitted to
 * _cartData. Success then copies the cart into the UI state and the points state, and Error
 * records the message. Cart fields, favourite states and the cart count change only when Success
 * carries non-null data, while tracking and logging run on every Success. Success overwrites
 * isDiscountCodeApplied and giftModel with the values carried by the cart.
 */
package com.selroren.feature.cart.ui

import com.google.gson.Gson
import com.selroren.app.utils.Logger
import com.selroren.core.data.ui_model.PointsUIStateModel
import com.selroren.core.data.ui_model.cart.CartUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class GetCartCollector(
    private val viewModel: CartScreenViewModel,
    private val sendTrackingEvent: Boolean,
    private val guestCardId: String?
) : FlowCollector<UIState<CartUIModel>> {
    override suspend fun emit(value: UIState<CartUIModel>) {
        // This runs before the when, so _cartData observers also receive Loading, Error and Empty.
        // They see each state before _uiState changes.
        viewModel._cartData.emit(value)
        when (value) {
            is UIState.Loading -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
            }

            is UIState.Success -> {
                value.data?.let { cartData ->
                    viewModel.syncCartCount(cartData)
                    // Reads each product code; the values are not used
                    cartData.products.forEach {
                        it.productCode
                    }
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        isLoading = false,
                        cartData = cartData,
                        lastApplyDiscountCode = cartData.discountCode,
                        isDiscountCodeApplied = cartData.isDiscountApplied,
                        giftModel = cartData.giftModel
                    )
                    viewModel.syncCartFavoriteStates(cartData)
                    val pointsState: PointsUIStateModel = viewModel._pointsUIState.value
                    // A selected point amount above zero survives a reload, and zero or less falls
                    // back to multiplesOfPoint. For example, a selection of 0 with
                    // multiplesOfPoint 50 gives 50, and a selection of 200 stays 200.
                    viewModel._pointsUIState.value = pointsState.copy(
                        totalPoint = cartData.totalPoint,
                        maxRatioforCartTotal = cartData.maxRatioforCartTotal,
                        multiplesOfPoint = cartData.multiplesOfPoint,
                        useableCrmPoint = cartData.useableCrmPoint,
                        selectedPointAmount = viewModel._pointsUIState.value.selectedPointAmount.takeIf { it > 0 }
                            ?: cartData.multiplesOfPoint,
                        totalPriceAmount = cartData.priceModel.priceDouble.toFloat(),
                        endDate = cartData.crmTotalPointValidEndDate
                    )
                    // redirectToCheckoutCartId is written in a separate copy after the points update, on every
                    // Success with non-null data.
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        redirectToCheckoutCartId = guestCardId
                    )
                }

                // This runs even when data is null, and then uses the cart data still held in the
                // UI state.
                if (sendTrackingEvent)
                    viewModel.userActionTracker?.trackCheckoutStepCart(
                        viewModel.trackToBasketList(),
                        viewModel._uiState.value.cartData.priceModel.priceDouble
                    )

                // checkoutUserId is serialised with Gson only to log it at error level.
                Logger.e("HomeScreenViewModel init ->>> ${Gson().toJson(viewModel.cartSession.checkoutUserId)}")
            }

            is UIState.Error -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    errorMessage = value.exception?.localizedMessage,
                    isError = true
                )
            }

            is UIState.Empty -> Unit
        }
    }

}
