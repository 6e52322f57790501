/*
 * Holds the delivery checkout screen's state. On creation it starts collecting the shared address
 * flow from AddressManagerKotlin and copies each emitted list into the private state, which the
 * screen reads through uiState. A second flow, actionState, starts as UIState.Empty and is exposed
 * read-only.
 */
package com.selroren.feature.checkout.ui.screens.delivery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.use_case.checkout.CheckoutInitialUseCase
import com.selroren.feature.checkout.use_case.checkout.SetCartBillingAddressUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CheckoutDeliveryViewModel @Inject constructor(
    private val setCartBillingAddressUseCase: SetCartBillingAddressUseCase,
    private val initialUseCase: CheckoutInitialUseCase
) :
    ViewModel() {


    private val _uiState = MutableStateFlow(
        CheckoutDeliveryUIStateModel()
    )
    /**
     * Eagerly starts sharing at once in viewModelScope, so uiState mirrors _uiState for the view
     * model's whole lifetime, even before anyone collects it.
     */
    val uiState: StateFlow<CheckoutDeliveryUIStateModel> = _uiState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        CheckoutDeliveryUIStateModel()
    )

    private val _actionState: MutableStateFlow<UIState<Any?>> = createEmptyStateFlow()
    /**
     * The UIState.Empty passed here is only the starting value of the shared flow.
     */
    val actionState: StateFlow<UIState<Any?>> = _actionState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UIState.Empty()
        )

    fun updateUIEvents(event: CheckoutDeliveryUIEvents) {

    }


    /**
     * Property initializers run in textual order before this block, so _uiState already exists
     * when getAddresses writes to it.
     */
    init {
        getAddresses()
    }

    private fun getAddresses() {
        viewModelScope.launch {
            // collect suspends for as long as the flow emits, so this coroutine runs until
            // viewModelScope is cancelled when the view model is cleared. Each emission replaces
            // only addresses, through copy.
            AddressManagerKotlin.getInstance().addressDataFlow.collect { addresses ->
                _uiState.value = _uiState.value.copy(addresses = addresses)
            }
        }
    }
}
