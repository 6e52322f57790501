/*
 * Backs the checkout screen where a saved address is picked for delivery or billing. On creation
 * it reads the navigation arguments. It then keeps the uiState address list in step with the
 * logged-in or guest address flow, flagging the entry whose id matches addressId. A pick arrives
 * through updateUIEvents, which calls the matching cart use case and forwards each state it emits
 * to actionState. After a delivery success with isBoth set to "both", the same address is also
 * sent as billing before a final Success(null).
 */
package com.selroren.feature.checkout.ui.screens.address.choose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.app.utils.CheckoutAddressDebug
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.AddressData
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.use_case.checkout.SetCartBillingAddressUseCase
import com.selroren.feature.checkout.use_case.checkout.SetCartDeliveryAddressUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CheckoutChoseAddressViewModel @Inject constructor
    (
    savedStateHandle: SavedStateHandle,
    private val setCartBillingAddressUseCase: SetCartBillingAddressUseCase,
    private val setCartDeliveryAddressUseCase: SetCartDeliveryAddressUseCase
) : ViewModel() {
    // All three arguments are null when absent: a null type keeps the default address type, and a
    // null addressId leaves every address unselected.
    val type = savedStateHandle.get<String>("addressType")
    val addressId = savedStateHandle.get<String>("addressId")
    val isBothAddress = savedStateHandle.get<String>("isBoth")

    // uiState mirrors this flow through an eager stateIn, so it holds the latest value even before
    // the screen collects.
    private val _uiState = MutableStateFlow(ChooseAddressUIStateModel())
    val uiState: StateFlow<ChooseAddressUIStateModel> = _uiState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ChooseAddressUIStateModel()
    )

    init {
        Logger.d(
            "CheckoutAddressDebug",
            "ChooseAddress init addressId=$addressId addressType=$type isBoth=$isBothAddress",
        )
        initUIData()
    }

    private fun initUIData() {
        // Only the exact string "delivery" maps to DELIVER; any other non-null value, such as
        // "billing" or a typo, becomes BILLING.
        type?.let {
            _uiState.value =
                _uiState.value.copy(addressType = if (it == "delivery") AddressType.DELIVER else AddressType.BILLING)
        }
        viewModelScope.launch {
            // Login state is read once here, and the chosen flow is collected for the ViewModel's
            // lifetime, so logging in or out later does not switch sources.
            if (UserAccountManager.getInstance().isLogged) {
                val collectFlow = AddressManagerKotlin.getInstance().addressDataFlow
                collectFlow.collect {
                    // isSelected is written on the AddressData objects the flow emitted, and
                    // toMutableList then gives uiState a new list, so the copied state is not the
                    // same list instance as the previous one.
                    it.forEach { data ->
                        data.isSelected = data.id ==  addressId
                    }
                    _uiState.value = _uiState.value.copy(addresses = it.toMutableList())
                    Logger.d(
                        "CheckoutAddressDebug",
                        "ChooseAddress logged addresses -> ${CheckoutAddressDebug.summarizeAddresses(it)} selectedId=${addressId}",
                    )
                }
            } else {
                val collectFlow = AddressManagerKotlin.getInstance().guestAddressesFlow
                collectFlow.collect {
                    it.forEach { data ->
                        data.isSelected = data.id == addressId
                    }
                    _uiState.value = _uiState.value.copy(addresses = it.toMutableList())
                    Logger.d(
                        "CheckoutAddressDebug",
                        "ChooseAddress guest addresses -> ${CheckoutAddressDebug.summarizeAddresses(it)} selectedId=${addressId}",
                    )
                }
            }
        }
    }

    fun updateUIEvents(event: CheckoutChoseAddressUIEvents) {
        when (event) {
            is CheckoutChoseAddressUIEvents.UpdateAddressCheckout -> {
                // Every type other than BILLING is treated as delivery.
                if (event.addressType == AddressType.BILLING) {
                    updateBillingAddress(event.addressData)
                } else {
                    updateDeliveryAddress(event.addressData)
                }
            }
        }
    }

    private fun updateBillingAddress(addressData: AddressData) {
        Logger.d(
            "CheckoutAddressDebug",
            "ChooseAddress updateBillingAddress -> ${CheckoutAddressDebug.summarizeAddress(addressData)}",
        )
        viewModelScope.launch {
            // id must be non-null here or the !! throws inside the coroutine. Every emitted state,
            // including loading and errors, is forwarded before the success check.
            setCartBillingAddressUseCase(addressData.id!!).collect {
                _actionState.emit(it)
                if (it is UIState.Success) {
                    updateCheckoutData()
                }
            }
        }
    }

    private fun updateDeliveryAddress(addressData: AddressData) {
        Logger.d(
            "CheckoutAddressDebug",
            "ChooseAddress updateDeliveryAddress -> ${CheckoutAddressDebug.summarizeAddress(addressData)}",
        )
        viewModelScope.launch {
            setCartDeliveryAddressUseCase(addressData.id!!).collect {
                _actionState.emit(it)
                if (it is UIState.Success) {
                    // With "both", a delivery success starts the billing call, so actionState sees
                    // the delivery states, then the billing states, and only the billing success
                    // ends in Success(null).
                    if (isBothAddress == "both") {
                        updateBillingAddress(addressData)
                    } else {
                        updateCheckoutData()
                    }
                }
            }
        }
    }

    private val _actionState = createEmptyStateFlow<Any?>()
    // actionState starts as UIState.Empty() and, being eager, keeps the last emitted state for
    // late subscribers.
    val actionState: StateFlow<UIState<Any?>> = _actionState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UIState.Empty()
        )

    private fun updateCheckoutData() {
        // Success(null) marks the cart address as saved. It follows the use case's own Success, so
        // observers see two successes in a row.
        viewModelScope.launch { _actionState.emit(UIState.Success(null)) }
    }
}
