/*
 * Drives a refund form for one order: it loads the returnable products, prefills the form, edits
 * form state from UI events and submits the selected products for return. On creation it reads the
 * order number, guest flag, guest mail and the order detail from the shared OrderDetailManager
 * singleton. It also reads the current user from UserAccountManager and the refund reasons from
 * AppInitManager. Persistent form state lives in one MutableStateFlow that is replaced through
 * copy on every change. One-shot submission results and validation messages go through a separate
 * channel, so a screen must collect both flows.
 */
package com.selroren.feature.orders.ui.refund

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.OrderDetailManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.ui.base.UIState
import com.selroren.feature.init.AppInitManager
import com.selroren.feature.init.data.ui.RefundDrawerUIModel
import com.selroren.feature.orders.mapper.orders.toDrawerModel
import com.selroren.feature.orders.mapper.orders.toRefundUIModel
import com.selroren.feature.orders.use_case.order.GetReturnableProductsUseCase
import com.selroren.feature.orders.use_case.order.OrderReturnUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Every mutation goes through the updateUIEvents dispatcher, and the initial load runs once from
 * init.
 */
@HiltViewModel
class OrderRefundViewModel @Inject constructor(
    private val orderReturnUseCase: OrderReturnUseCase,
    private val getReturnableProductsUseCase: GetReturnableProductsUseCase
) : ViewModel() {

    /**
     * Order number, guest flag and guest mail are copied once at construction, so later changes in
     * the manager are not seen by this instance.
     */
    val manager = OrderDetailManager.instance
    private val isGuest: Boolean = manager.isGuest
    private val orderNo: String = manager.orderNo
    private val guestMail: String? = manager.guestMail

    private val _uiState = MutableStateFlow(OrderRefundUIStateModel())
    /**
     * stateIn with Eagerly mirrors the mutable flow from construction onward, so readers always
     * get the latest copy.
     */
    val uiState: StateFlow<OrderRefundUIStateModel> = _uiState
        .stateIn(
            viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = OrderRefundUIStateModel()
        )

    /**
     * A default Channel has no buffer, so each send suspends until a collector takes it.
     * receiveAsFlow hands each event to exactly one collector.
     */
    private val _refundChannel = Channel<UIState<Unit>>()
    val refundChannel: Flow<UIState<Unit>> = _refundChannel
        .receiveAsFlow()

    init {
        getOrderDetailFromManager()
    }

    private fun capitalize(text: String): String {
        return text.lowercase(Locale.ROOT).replaceFirstChar { Locale.ROOT.let { loc -> it.uppercase(loc) } }
    }

    private fun getOrderDetailFromManager() {
        val acc = UserAccountManager.getInstance()
        // A logged-in user is identified by id, or "" if it is null. A guest uses the manager's
        // guest mail unless it is empty or equals "anonymous" in any case. Otherwise it falls back
        // to the account's stored guest mail, or "".
        val currentUserId = if (acc.isLogged()) UserAccountManager.getId() ?: "" else guestMail?.takeIf { it.isNotEmpty() && !it.equals("anonymous", ignoreCase = true) } ?: (acc.getUserGuestMailAdress() ?: "")
        // The order detail is read once here, and the Success branch writes this snapshot rather
        // than the manager's later value.
        val orderInfo = manager.orderDetail.value


        // The early return also skips the name prefill and the refund-reason loading below,
        // leaving both at their defaults.
        if (orderNo.isBlank()) {
            // Sipariş numarası boş olduğunda yükleme durumunu sıfırla.
            _uiState.value = _uiState.value.copy(isLoading = false)
            return
        }

        // The launched collection runs asynchronously, so the prefill steps below usually finish
        // first. Each branch copies the current state, so the prefilled name and reasons survive.
        viewModelScope.launch {
            getReturnableProductsUseCase.invoke(currentUserId, orderNo)
                .collect { state ->
                    when (state) {
                        is UIState.Loading -> {
                            _uiState.value =
                                _uiState.value.copy(isLoading = true)
                        }
                        is UIState.Success -> {
                            // A null product list becomes an empty list, and each Success replaces
                            // the products wholesale, dropping any earlier selections.
                            _uiState.value = _uiState.value.copy(
                                orderDetailUIModel = orderInfo, // Mevcut sipariş özetini koru
                                products = state.data ?: emptyList(),
                                isLoading = false
                            )
                        }

                        is UIState.Error -> {
                            _uiState.value = _uiState.value.copy(
                                isLoading = false
                            )
                        }
                        else -> Unit
                    }
                }
        }
        val userAccountManager = UserAccountManager.getInstance()
        val user = userAccountManager.getUserAccount()
        // Reads the order detail snapshot taken from the manager before loading.
        val isCreditCard = orderInfo?.orderDetailInformationUIModel?.paymentType=="creditCard"
        // Names are prefilled only for logged-in users whose payment type is not exactly
        // "creditCard" (case-sensitive). capitalize lowercases and then uppercases the first
        // character, so "hELLO" becomes "Hello".
        if (userAccountManager.isLogged() && user != null && isCreditCard.not()) {
            _uiState.value = _uiState.value.copy(
                name = user.userName?.let(::capitalize),
                surname = user.userSurname?.let(::capitalize),

                )
        }
        // When no refund reasons are available, the list keeps its default, and the reason drawer
        // then opens with no items.
        val initProvider = AppInitManager.getInstance().refundReasons
        if (initProvider != null) {
            _uiState.value = _uiState.value.copy(
                refundReasons = initProvider.map { it.toRefundUIModel() }
            )
        }
    }

    private fun refundProducts() {
        val acc = UserAccountManager.getInstance()
        val currentUserId = if (acc.isLogged()) UserAccountManager.getId() ?: "" else guestMail?.takeIf { it.isNotEmpty() && !it.equals("anonymous", ignoreCase = true) } ?: (acc.getUserGuestMailAdress() ?: "")

        // Payment on delivery requires IBAN and account holder details
        val paymentType = _uiState.value.orderDetailUIModel?.orderDetailInformationUIModel?.paymentType?.trim()?.lowercase()
        // The payment type is trimmed and lowercased first, so " CashOnDelivery " also matches.
        val isCashOnDelivery = paymentType in listOf("creditcardondelivery", "cashondelivery")

        val isInValidIban = _uiState.value.iban?.trim()?.length != 24
        val isEmptyName = _uiState.value.name.isNullOrBlank()
        val isEmptySurname = _uiState.value.surname.isNullOrBlank()
        // Holder details and IBAN are validated only for the two on-delivery payment types. For
        // other types, null or blank values pass through to the use case unchanged. The IBAN check
        // requires exactly 24 characters after trimming, and a null IBAN fails it.
        if ((isEmptyName || isEmptySurname || isInValidIban) && isCashOnDelivery) {
            // Each error field becomes non-null only for the check that failed and null otherwise.
            // Editing the matching field later clears it again.
            _uiState.value = _uiState.value.copy(
                ibanError = if (isInValidIban) { "" } else null,
                nameError = if (isEmptyName) { "" } else null,
                surnameError = if (isEmptySurname) { "" } else null
            )
            viewModelScope.launch {
                _refundChannel.send(
                    UIState.Error(
                        Exception(
                            AppContextProvider.getContext().getString(com.selroren.core.resources.R.string.iban_information_cannot_be_empty)
                        )
                    )
                )
            }
            return
        }
        // A product counts only when it is both selected and has a non-empty reason key. A
        // selection without a chosen reason is silently excluded.
        val selectedList = _uiState.value.products
            .filter { it.isSelectedForRefund && !it.refundReasonValue.isNullOrEmpty() }

        if (selectedList.isEmpty()) {
            viewModelScope.launch {
                _refundChannel.send(
                    UIState.Error(
                        Exception(
                            AppContextProvider.getContext().getString(com.selroren.core.resources.R.string.please_select_the_products_you_wish_to_return_and_the_reason_for_return)
                        )
                    )
                )
            }
            return
        }
        // The IBAN is read here, but name and surname are read inside the coroutine, at the moment
        // it runs.
        val trimmedIban = _uiState.value.iban?.trim()

        viewModelScope.launch {
            // Trim values before API call
            val trimmedName = _uiState.value.name?.trim()
            val trimmedSurname = _uiState.value.surname?.trim()
            orderReturnUseCase.invoke(
                currentUserId,
                trimmedIban,
                trimmedName,
                trimmedSurname,
                selectedList,
                orderNo
            ).collect { state ->
                when (state) {
                    is UIState.Success -> {
                        // The tracking code takes priority. The let block returns Unit, so run
                        // only executes when the tracking code is null. It then falls back to
                        // data.code and finally to "".
                        var cargoNo = ""
                        state.data?.trackingCode?.let {
                            cargoNo = it
                        } ?: run {
                            cargoNo = state.data?.code ?: ""
                        }
                        // The cargo code is stored on the shared manager singleton before success
                        // is signalled, so it is set by the time a Success event is received.
                        manager.refundCargoCode = cargoNo
                        _refundChannel.send(UIState.Success(null))
                    }

                    is UIState.Loading -> {
                        _refundChannel.send(UIState.Loading())
                    }

                    is UIState.Error -> {
                        _refundChannel.send(
                            UIState.Error(
                                state.exception,
                                state.errors,
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Name, IBAN and surname edits each clear their own error field, so a message disappears as
     * soon as the user types.
     */
    fun updateUIEvents(events: OrderRefundUIEvents) {
        when (events) {
            is OrderRefundUIEvents.UpdateIBAN -> {
                _uiState.value = _uiState.value.copy(
                    iban = events.iban,
                    ibanError = null
                )
            }

            is OrderRefundUIEvents.UpdateName -> {
                _uiState.value = _uiState.value.copy(
                    name = events.name,
                    nameError = null
                )
            }

            is OrderRefundUIEvents.UpdateSurName -> {
                _uiState.value = _uiState.value.copy(
                    surname = events.surname,
                    surnameError = null
                )
            }

            is OrderRefundUIEvents.OnContinueClick -> {
                refundProducts()
            }

            is OrderRefundUIEvents.UpdateProductList -> {
                // Every product sharing the event's productCode is replaced. If none matches, the
                // list is unchanged.
                val updated = _uiState.value.products.map {
                    if (it.productCode == events.product.productCode) events.product
                    else it
                }
                _uiState.value = _uiState.value.copy(products = updated)
            }

            is OrderRefundUIEvents.OpenDrawerForRefundReason -> {
                // Each reason is tagged with the product code so that a later DrawerClicked event
                // can route the choice back to that product.
                _uiState.value = _uiState.value.copy(
                    drawerItems =  _uiState.value.refundReasons.map { it.toDrawerModel(events.productCode) },
                    drawerTitle = events.title
                )
            }

            is OrderRefundUIEvents.DrawerClicked -> {
                (events.itemModel as? RefundDrawerUIModel)?.let { selectedReason ->
                    val updated = _uiState.value.products.map {
                        // Both the display title and the key are set. The key is what
                        // refundProducts checks when deciding whether a product is ready to
                        // submit.
                        if (it.productCode == selectedReason.productCode) {
                            it.copy(
                                refundReason = selectedReason.title,
                                refundReasonValue = selectedReason.key
                            )
                        } else it
                    }
                    _uiState.value = _uiState.value.copy(products = updated)
                }
            }
            // Sending Empty gives the collector a neutral state, so a previous Success or Error is
            // not acted on again.
            OrderRefundUIEvents.ResetRefundChannel -> {
                viewModelScope.launch {
                    _refundChannel.send(UIState.Empty())
                }
            }
        }
    }

}
