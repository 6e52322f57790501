/*
 * Holds the order tracking form and a cart result, and changes both only through handleEvent. Each
 * event writes a copy of OrderTrackState into uiState, which state mirrors with eager sharing.
 * cartState carries a Resource that starts as Idle and is set back to Idle by the loading and load
 * events.
 */
package com.selroren.app.new_ui.more.screens.order_track

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bw.t0_2
import com.selroren.app.di.template.model.CartResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import order.OrderTrackRepository
import ordertrack.DeliveryMethod
import ordertrack.OrderTrackState
import resource.Resource

class OrderTrackViewModel(
    val repository: OrderTrackRepository
) : ViewModel() {

    /**
     * Starts as Idle, and both the SetLoading and Load events put it back to Idle.
     */
    val cartState = MutableStateFlow<Resource<CartResponse.Cart>>(Resource.Idle())

    /**
     * Mail is the starting delivery method, and state uses the same value as its initial value, so
     * both agree before the first event arrives.
     */
    val uiState = MutableStateFlow(OrderTrackState(deliveryMethod = DeliveryMethod.MAIL))

    // One shared flow over uiState, built once for the view model.
    val state: StateFlow<OrderTrackState> = uiState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = OrderTrackState(deliveryMethod = DeliveryMethod.MAIL)
        )

    fun handleEvent(event: OrderTrackEvent) {
        when (event) {
            is OrderTrackEvent.SetEmail -> {
                // getAndUpdate applies the copy atomically, so an update to another field that
                // runs at the same time is not lost.
                uiState.getAndUpdate { it.copy(email = event.email) }
            }
            is OrderTrackEvent.SetOrderNumber -> {
                uiState.getAndUpdate { it.copy(orderNumber = event.orderNumber) }
            }
            OrderTrackEvent.Submit -> {
                // Reads the email and order number entered earlier through the SetEmail and
                // SetOrderNumber events.
                val email = state.value.email
                val orderNumber = state.value.orderNumber

                viewModelScope.launch(t0_2.c) {
                }
            }
            is OrderTrackEvent.SetLoading -> {
                uiState.getAndUpdate { it.copy(isLoading = event.isLoading) }
                cartState.value = Resource.Idle()
            }
            is OrderTrackEvent.SetDeliveryMethod -> {
                uiState.getAndUpdate {
                    // The loading flag follows isMailSelected, so choosing mail also marks the
                    // screen as loading.
                    it.copy(
                        isLoading = event.isMailSelected,
                        deliveryMethod = event.method,
                    )
                }
            }

            OrderTrackEvent.Load -> {
                viewModelScope.launch {
                    cartState.emit(Resource.Idle())
                }
            }
        }
    }
}
