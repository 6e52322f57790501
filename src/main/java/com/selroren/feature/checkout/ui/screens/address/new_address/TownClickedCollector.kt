/*
 * Turns the states of a town-list request into view-model updates. Loading drives the isLoading
 * flag, an error goes to the action stream, and a success publishes the list and bumps the drawer
 * request with this title.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address

import com.selroren.core.ui.base.UIState
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TownClickedCollector(
    private val viewModel: CheckoutNewAddressViewModel,
    private val drawerTitle: String,
) : FlowCollector<UIState<List<ModalDrawerUIModel>>> {
    override suspend fun emit(value: UIState<List<ModalDrawerUIModel>>) {
        // This runs before the when for every state, so Success, Error and Empty all clear
        // isLoading.
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = value is UIState.Loading)
        when (value) {
            is UIState.Empty -> Unit
            is UIState.Error -> viewModel._actionState.emit(
                UIState.Error(Throwable(value.exception)),
            )

            is UIState.Loading -> return
            is UIState.Success -> {
                // Null data is published as an empty list.
                viewModel._drawerList.emit(value.data.orEmpty())
                viewModel._uiState.update {
                    it.copy(
                        drawerTitle = drawerTitle,
                        drawerRequestId = it.drawerRequestId + 1,
                    )
                }
            }
        }
    }
}
