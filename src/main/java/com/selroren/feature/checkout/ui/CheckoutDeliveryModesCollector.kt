/*
 * Folds delivery-mode load states into the view model's UI state. A success stores the loaded
 * model and then marks the cart's saved mode. Loading clears the model. An error is forwarded to
 * the checkout data flow and, if no model is held, one is built from the cart's delivery modes.
 * Every write is a compareAndSet loop over a fresh read.
 */
package com.selroren.feature.checkout.ui

import com.selroren.core.data.ui_model.checkout.DeliveryModesUIModel
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CheckoutDeliveryModesCollector(private val viewModel: CheckoutViewModel) :
    FlowCollector<UIState<DeliveryModesUIModel>> {

    override suspend fun emit(value: UIState<DeliveryModesUIModel>) {
        if (value is UIState.Success) {
            // The selection loop is separate, so it reads the model just stored, or a newer one if
            // another writer got in between.
            do {
                val oldState = viewModel._uiState.value
                val newState = oldState.copy(
                    loading = false,
                    deliveryModesUIModel = value.data
                )
            } while (!viewModel._uiState.compareAndSet(oldState, newState))

            // Mark the delivery mode saved in the cart as selected; without modes, build them from the cart data
            do {
                val oldState = viewModel._uiState.value
                // The cart-data fallback runs only when a model exists but its modes are null. A
                // null model, such as one from a success with null data, stays null.
                val newState = oldState.copy(
                    deliveryModesUIModel = viewModel._uiState.value.deliveryModesUIModel?.copy(
                            modes = viewModel._uiState.value.deliveryModesUIModel?.modes?.map {
                                // A mode is selected when its code equals the saved cart mode's
                                // code. In the fallback, a mode with a null code is also selected
                                // when the saved code is null, since null equals null.
                                it.copy(isSelected = it.code == viewModel._uiState.value.data.mainData.savedCartData?.deliveryMode?.code)
                            } ?: viewModel.uiState.value.data.mainData.deliveryModes.map { deliveryMode ->
                                DeliveryModesUIModel.DeliveryMode(deliveryMode.code ?: "",
                                    deliveryMode.name ?: "",
                                    deliveryMode.deliveryCost?.formattedValue ?: "",
                                    deliveryMode.description ?: "",
                                    isSelected = deliveryMode.code == viewModel._uiState.value.data.mainData.savedCartData?.deliveryMode?.code)
                            }
                        )
                )
            } while (!viewModel._uiState.compareAndSet(oldState, newState))
        } else if (value is UIState.Loading) {
            // Loading drops any held model and sets loading to false, not true.
            viewModel._uiState.update {
                it.copy(loading = false, deliveryModesUIModel = null)
            }
        } else if (value is UIState.Error) {
            viewModel._checkoutData.emit(UIState.Error(value.exception))

            // Fall back to the delivery modes of the cart data when none are loaded
            do {
                val oldState = viewModel._uiState.value
                // A model that is already loaded is kept as it is. Only a null model is replaced
                // by one built from the cart's delivery modes.
                val newState = oldState.copy(
                    loading = false,
                    deliveryModesUIModel = viewModel._uiState.value.deliveryModesUIModel ?: (DeliveryModesUIModel(
                    viewModel._uiState.value.data.mainData.deliveryModes.map { deliveryMode ->
                        DeliveryModesUIModel.DeliveryMode(deliveryMode.code ?: "",
                            deliveryMode.name ?: "",
                            deliveryMode.deliveryCost?.formattedValue ?: "",
                            deliveryMode.description ?: "",
                            isSelected = deliveryMode.code == viewModel._uiState.value.data.mainData.savedCartData?.deliveryMode?.code)
                    }, false, null, 0)
                        )
                )
            } while (!viewModel._uiState.compareAndSet(oldState, newState))
        }
    }
}
