/*
 * Turns card-point lookup states into checkout view-model state. Loading sets a loading flag.
 * Success records the query key this collector was built with and pushes the point amount, name
 * and the card's selection flag through updateCardPointState. Error resets the key and clears the
 * point state, and Empty changes nothing.
 */
package com.selroren.feature.checkout.ui.screens.payment

import com.selroren.core.data.response.payment.CardPointInfoResponse
import com.selroren.core.data.ui_model.checkout.CreditCardUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CardPointInfoCollector(
    private val viewModel: CheckoutPaymentViewModel,
    private val queryKey: String,
    private val currentCard: CreditCardUIModel
) : FlowCollector<UIState<CardPointInfoResponse>> {
    override suspend fun emit(value: UIState<CardPointInfoResponse>) {
        when (value) {
            is UIState.Loading -> {
                viewModel._uiState.update { it.copy(isCardPointLoading = true) }
            }
            is UIState.Success -> {
                // Set only on success, and reset to null on error, so the view model's last key
                // only ever names a query that completed.
                viewModel.lastCardPointQueryKey = queryKey

                val data: CardPointInfoResponse? = value.data

                // Missing fields fall back to an empty string and 0.0, so a success with null data
                // still updates the state with blank values instead of clearing it.
                val formattedPoint = data?.pointAmount?.formattedValue ?: ""
                val pointValue = data?.pointAmount?.value ?: 0.0
                val pointName = data?.pointName ?: ""

                // The selection flag comes from the card captured at construction, not from the
                // response.
                val isCardPointSelected = currentCard.isCardPointSelected

                viewModel.updateCardPointState(
                    cardPointFormattedValue = formattedPoint,
                    cardPointValue = pointValue,
                    cardPointName = pointName,
                    isCardPointSelected = isCardPointSelected
                )
            }
            is UIState.Error -> {
                // Reset lastCardPointQueryKey
                viewModel.lastCardPointQueryKey = null
                viewModel.clearCardPointState()
            }
            is UIState.Empty -> {
                // No-op
            }
        }

    }
}
