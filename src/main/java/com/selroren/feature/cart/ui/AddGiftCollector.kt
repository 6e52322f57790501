/*
 * Applies the states of a gift update to the cart screen's UI state. Success writes the returned
 * quantity into the stored gift model and then calls getCart. When a cart load succeeds with data,
 * GetCartCollector replaces giftModel with the cart's own, so this local quantity lasts only until
 * such a load lands.
 */
package com.selroren.feature.cart.ui

import com.selroren.core.data.response.cart.UpdateGiftData
import com.selroren.core.data.ui_model.cart.GiftCartModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class AddGiftCollector(private val viewModel: CartScreenViewModel) :
    FlowCollector<UIState<UpdateGiftData>> {
    override suspend fun emit(state: UIState<UpdateGiftData>) {
        when (state) {
            is UIState.Loading -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
            }

            is UIState.Success -> {
                // Only quantity changes and the other gift fields are kept. A null payload
                // or null quantity counts as 1.
                val giftModel: GiftCartModel = viewModel._uiState.value.giftModel
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    giftModel = giftModel.copy(
                        quantity = state.data?.quantity ?: 1
                    ),
                )
                viewModel.getCart()
            }

            is UIState.Error -> {
                // Error clears loading and sets the message and isError, but leaves the gift model
                // as it was.
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    errorMessage = state.exception?.localizedMessage,
                    isError = true
                )
            }

            is UIState.Empty -> Unit
        }
    }
}
