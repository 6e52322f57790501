/*
 * Drives the order-cancel screen. At creation it fills the UI state with the order detail observed
 * from OrderDetailManager and the cancel reasons from AppInitManager, then reacts to UI events.
 * Picking a reason marks it in the list and stores it. Continuing calls the reason-bearing cancel
 * use case when a reason is stored, or the plain one otherwise. Both paths work out a mail value
 * and forward every emitted UIState to a channel that the screen collects as a flow.
 */
package com.selroren.feature.orders.ui.cancel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.OrderDetailManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.ui.base.UIState
import com.selroren.feature.init.AppInitManager
import com.selroren.feature.orders.mapper.orders.toCancelUIModel
import com.selroren.feature.orders.use_case.order.CancelOrderUseCase
import com.selroren.feature.orders.use_case.order.CancelOrderWithCancelReasonUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class OrderCancelViewModel @Inject constructor(
    private val cancelOrderWithCancelReasonUseCase: CancelOrderWithCancelReasonUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase
) : ViewModel() {

    val manager = OrderDetailManager.instance
    /**
     * These three values are read once, when the ViewModel is built, so later changes to the
     * manager's fields are not seen here.
     */
    private val isGuest = manager.isGuest
    private val orderNo = manager.orderNo
    private val guestMail = manager.guestMail
    
    private val _uiState = MutableStateFlow(OrderCancelUIStateModel())
    /**
     * Started eagerly with the same initial model, so uiState holds a value at once and follows
     * each write to _uiState.
     */
    internal val uiState = _uiState.stateIn(viewModelScope, SharingStarted.Eagerly, OrderCancelUIStateModel())
    
    /**
     * receiveAsFlow hands each sent value to a single collector, and send suspends until the
     * screen takes the value.
     */
    private val _cancelChannel = Channel<UIState<Unit>>()
    val cancelChannel = _cancelChannel.receiveAsFlow()
    
    init {
        getOrderDetailFromManager()
    }

    fun getUiState(): StateFlow<OrderCancelUIStateModel> = uiState
    val orderId get() = orderNo

    fun updateUIEvents(event: OrderCancelUIEvents) {
        when (event) {
            // A stored selectedReason leads to the reason-bearing cancel; with no stored reason
            // the plain cancel runs.
            OrderCancelUIEvents.OnContinueClick -> {
                //user select any reason from cancel reason list
                if (_uiState.value.selectedReason != null) cancelOrderWithReason()
                else if (_uiState.value.cancelReasons.isNotEmpty() && _uiState.value.cancelReasons.any { it.isSelected }
                    && _uiState.value.selectedReason != null){}
                else cancelOrder()
            }
            
            is OrderCancelUIEvents.OrderCancelSelected -> {
                // Matching is by title. Selecting a reason titled "Late delivery" sets every item
                // with that title to selected and all others to unselected.
                val updatedList = _uiState.value.cancelReasons.map { reasonsUIModel ->
                    reasonsUIModel.copy(isSelected = reasonsUIModel.title == event.cancelReason.title)
                }
                _uiState.value = _uiState.value.copy(
                    cancelReasons = updatedList,
                    selectedReason = event.cancelReason
                )
            }

            // Sending Empty through the channel gives the screen a neutral state after it has
            // handled a result.
            OrderCancelUIEvents.ResetCancelChannel -> {
                viewModelScope.launch {
                    _cancelChannel.send(UIState.Empty())
                }
            }
        }
    }

    private fun cancelOrder() {
        val userId = UserAccountManager.getId()
        
        // A logged-in user sends the user id as mail. A guest whose mail is null, empty or
        // "anonymous" in any case uses the account's stored guest mail. Any other guest uses the
        // manager's guest mail.
        val mail = if (UserAccountManager.getInstance().isLogged) userId else {
            if (guestMail.isNullOrEmpty() || guestMail.equals("anonymous", ignoreCase = true)) {
                UserAccountManager.getInstance().userGuestMailAdress
            } else {
                guestMail
            }
        }
        
        viewModelScope.launch {
            // Each state the use case emits, for example loading and then a result, is passed on
            // in order.
            cancelOrderUseCase(mail, orderNo, userId).collect {
                _cancelChannel.send(it)
            }
        }
    }

    private fun cancelOrderWithReason() {
        val userId = UserAccountManager.getId()
        
        val mail = if (UserAccountManager.getInstance().isLogged) userId else {
            if (guestMail.isNullOrEmpty() || guestMail.equals("anonymous", ignoreCase = true)) {
                UserAccountManager.getInstance().userGuestMailAdress
            } else {
                guestMail
            }
        }
        
        viewModelScope.launch {
            // The reason is read when the coroutine starts, so a selection made before Continue is
            // used.
            val reasonKey = _uiState.value.selectedReason?.key ?: ""
            cancelOrderWithCancelReasonUseCase(
                mail,
                orderNo,
                userId,
                reasonKey
            ).collect {
                _cancelChannel.send(it)
            }
        }
    }
    
    private fun getOrderDetailFromManager() {
        // Cancel reasons come from AppInitManager, the order detail from OrderDetailManager
        val cancelReasonList = AppInitManager.getInstance().cancelReasons ?: emptyList()
        viewModelScope.launch {
            manager.orderDetail.collect{
                // Null order details are skipped. Each non-null detail rebuilds the reasons from
                // the mapped list, which replaces the list updated on selection but leaves
                // selectedReason as it is.
                it?.let {
                    val uiModel = cancelReasonList.map { cancelReason ->
                        cancelReason.toCancelUIModel()
                    }
                    _uiState.value = _uiState.value.copy(
                        orderDetailUIModel = it,
                        cancelReasons = uiModel
                    )
                }
            }
        }
    }
}
