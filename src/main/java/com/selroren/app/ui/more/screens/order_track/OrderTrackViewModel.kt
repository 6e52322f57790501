/*
 * Holds the guest order-tracking form state and looks up an order for the entered mail and order
 * number. Screen events go through updateUIEvent, which either edits the form state or starts a
 * lookup whose results stream into orderDetail.
 */
package com.selroren.app.ui.more.screens.order_track

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.core.data.response.order.OrderDetailResponse
import com.selroren.core.ui.base.UIState
import com.selroren.feature.orders.use_case.order.GuestOrderDetailUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OrderTrackViewModel @Inject constructor(
    private val getGuestOrderDetailUseCase: GuestOrderDetailUseCase
) : ViewModel() {

    private val _orderDetail: MutableStateFlow<UIState<OrderDetailResponse>> =
        createEmptyStateFlow<OrderDetailResponse>()
    val orderDetail: StateFlow<UIState<OrderDetailResponse>> get() = _orderDetail.asStateFlow()

    private val _uiStates = MutableStateFlow(
        OrderTrackUIStateModel(
            errorType = OrderTrackErrorType.MAIL
        )
    )
    /**
     * Eagerly shares _uiStates with the same default (empty fields, hidden pop-up, MAIL error), so
     * the screen always has a value.
     */
    val uiStates = _uiStates.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        OrderTrackUIStateModel(errorType = OrderTrackErrorType.MAIL)
    )

    /**
     * Each call launches a new coroutine on the IO dispatcher and forwards every value the use
     * case flow emits into _orderDetail.
     */
    private fun getGuestOrderDetail(mailAddress: String, orderCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getGuestOrderDetailUseCase.invoke(mailAddress, orderCode).collect {
                _orderDetail.emit(it)
            }
        }
    }

    /**
     * Each branch handles one event type, and only ContinueButtonClicked calls the use case.
     */
    fun updateUIEvent(event: OrderTrackUIEvent) {
        when (event) {
            is OrderTrackUIEvent.UpdateMail -> {
                _uiStates.update {
                    it.copy(
                        mail = event.mail
                    )
                }
            }

            is OrderTrackUIEvent.UpdateOrderNo -> {
                _uiStates.update {
                    it.copy(
                        orderNo = event.orderNo
                    )
                }
            }

            is OrderTrackUIEvent.HidePopUp -> {
                // Sets showPopUp from the event, false by default, and also resets the last lookup
                // result to Empty.
                _uiStates.update {
                    it.copy(
                        showPopUp = event.popUpState
                    )
                }
                _orderDetail.value = UIState.Empty()
            }

            is OrderTrackUIEvent.ShowPopUp -> {
                // The error type and visibility flag change together in one update.
                _uiStates.update {
                    it.copy(
                        showPopUp = event.popUpState,
                        errorType = event.errorType
                    )
                }
            }

            OrderTrackUIEvent.ContinueButtonClicked -> {
                // Uses the mail and order number currently held in uiStates; empty fields are not
                // checked here.
                getGuestOrderDetail(uiStates.value.mail, uiStates.value.orderNo)
            }

            OrderTrackUIEvent.ClearState -> {
                // Unlike HidePopUp, resets orderDetail from a launched coroutine and leaves the
                // form fields untouched.
                viewModelScope.launch {
                    _orderDetail.emit(UIState.Empty())
                }
            }
        }

    }

}
