/*
 * Handles the states of a city-list request. The loading flag follows Loading, and errors go to
 * the action flow. On success the list is published to the drawer flow, and the UI state gets this
 * collector's title and a new request id.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address

import com.selroren.core.ui.base.UIState
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CityClickedCollector(
    private val viewModel: CheckoutNewAddressViewModel,
    private val drawerTitle: String
) : FlowCollector<UIState<List<ModalDrawerUIModel>>> {
    override suspend fun emit(state: UIState<List<ModalDrawerUIModel>>) {
        val currentState = viewModel._uiState.value
        // Every state other than Loading resets isLoading to false, including Empty.
        viewModel._uiState.value = currentState.copy(
            isLoading = state is UIState.Loading
        )

        when (state) {
            is UIState.Empty -> { }
            is UIState.Error -> viewModel._actionState.emit(UIState.Error(Throwable(state.exception)))
            is UIState.Loading -> { }
            is UIState.Success -> {
                // Null data is published as an empty list.
                viewModel._drawerList.emit(state.data ?: emptyList())
                // The id grows by one on each success, for example from 3 to 4, so a repeated list
                // and title still give a changed state.
                viewModel._uiState.update { stateModel ->
                    stateModel.copy(
                        drawerTitle = drawerTitle,
                        drawerRequestId = stateModel.drawerRequestId + 1
                    )
                }
            }
        }
    }
}
