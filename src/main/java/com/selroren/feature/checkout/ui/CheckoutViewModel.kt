/*
 * Holds the checkout screens' state in two flows. `_checkoutData` carries the cart model as a
 * UIState (Empty, Loading, Success or Error), and `_uiState` carries form fields, flags and
 * one-shot signals as a CheckoutUIStateModel. Construction reads cartId from the saved state and
 * records it as the guest or customer cart, then starts a remote load plus collectors that copy
 * CheckoutManager's model and AddressManagerKotlin's addresses into these flows. The screen sends
 * CheckoutStateEvents to updateUIEvents, which either edits `_uiState` directly or starts a use
 * case whose Loading, Success and Error states are mapped onto the flags. Job fields stop OTP
 * sending, OTP validation and order placement from overlapping, and installment lists are cached
 * by the card's first eight digits.
 */
package com.selroren.feature.checkout.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.payment.PaymentModesData
import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.app.managers.CheckoutManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.ui_model.HepsiPayUIModel
import com.selroren.core.data.ui_model.checkout.CheckoutUIModel
import com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.UserActionTracker
import com.selroren.feature.cart.use_case.cart.GetCartUseCase
import com.selroren.feature.checkout.use_case.checkout.CheckoutInitialUseCase
import com.selroren.feature.checkout.use_case.checkout.GetDeliveryModesUseCase
import com.selroren.feature.checkout.use_case.checkout.GetInstallmentsUseCase
import com.selroren.feature.checkout.use_case.checkout.GetIsCCEnabledUseCase
import com.selroren.feature.checkout.use_case.checkout.HepsiPayInitialUseCase
import com.selroren.feature.checkout.use_case.checkout.PayAtDoorSendOtpUseCase
import com.selroren.feature.checkout.use_case.checkout.PayAtDoorValidateOtpUseCase
import com.selroren.feature.checkout.use_case.checkout.PlaceOrderUseCase
import com.selroren.feature.checkout.use_case.checkout.ReservationUpdateUseCase
import com.selroren.feature.checkout.use_case.checkout.SetCartBillingAddressUseCase
import com.selroren.feature.checkout.use_case.checkout.SetCartDeliveryAddressUseCase
import com.selroren.feature.checkout.use_case.checkout.SetCartDeliveryMethodUseCase
import com.selroren.feature.checkout.use_case.checkout.SetCartPaymentMethodUseCase
import com.selroren.feature.checkout.use_case.checkout.SetInstallmentUseCase
import com.selroren.feature.checkout.use_case.checkout.UpdateShippingTypeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val CHECKOUT_OTP_DEBUG_TAG = "CHECKOUT_OTP_DEBUG"

/**
 * Hilt supplies the use cases and the tracker. Because the tracker is nullable and only reached
 * through `?.`, a null tracker turns every tracking call into a no-op. savedStateHandle is not
 * stored; it is read once, for cartId.
 */
@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val initialUseCase: CheckoutInitialUseCase,
    private val setCartBillingAddressUseCase: SetCartBillingAddressUseCase,
    private val setCartDeliveryMethodUseCase: SetCartDeliveryMethodUseCase,
    private val setCartDeliveryAddressUseCase: SetCartDeliveryAddressUseCase,
    private val setCartPaymentMethodUseCase: SetCartPaymentMethodUseCase,
    private val payAtDoorSendOtpUseCase: PayAtDoorSendOtpUseCase,
    private val payAtDoorValidateOtpUseCase: PayAtDoorValidateOtpUseCase,
    private val placeOrderUseCase: PlaceOrderUseCase,
    private val installmentUseCase: GetInstallmentsUseCase,
    private val setInstallmentUseCase: SetInstallmentUseCase,
    private val getCartUseCase: GetCartUseCase,
    private val hepsiPayInitialUseCase: HepsiPayInitialUseCase,
    private val getIsCCEnabledUseCase: GetIsCCEnabledUseCase,
    private val updateShippingTypeUseCase: UpdateShippingTypeUseCase,
    private val reservationUpdateUseCase: ReservationUpdateUseCase,
    private val getDeliveryModesUseCase: GetDeliveryModesUseCase,
    internal val userActionTracker: UserActionTracker?,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The cart model's load state. It is internal so ShippingTypeCollector in this package can
     * write errors into it. Handlers switch it between Loading, Success and Error, and
     * getDataFromManager refuses to leave Empty on its own.
     */
    internal val _checkoutData = createEmptyStateFlow<CheckoutUIModel>()
    /**
     * Eager sharing in viewModelScope makes the public flow follow `_checkoutData` from
     * construction. UIState.Empty is only the value shown before the first collected state.
     */
    val checkoutData = _checkoutData.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UIState.Empty()
    )
    /**
     * The single mutable copy of the screen's form state. Every handler replaces it with a copy,
     * through update or by assigning value, rather than editing it in place.
     */
    internal val _uiState = MutableStateFlow(CheckoutUIStateModel())
    val uiState = _uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = CheckoutUIStateModel()
    )

    /**
     * Raised in init and again in initData. getDataFromRemote passes it as checkReservation, and
     * getDataFromManager clears it after sending the address-step tracking for the first model.
     */
    var initializeCheckoutStepShippingInfoSendTracking = false
    /**
     * Raised by checkoutStepPaymentSendTracking and cleared as soon as the payment-step event is
     * sent, so each call sends at most one event.
     */
    var initializeCheckoutStepPaymentSendTracking = false
    /**
     * Order number of the last purchase sent to tracking. checkoutSuccessSendTracking compares
     * against it, ignoring case, to skip a repeat for the same order.
     */
    var lastTrackingSuccessEventOrderno: String = ""

    /**
     * A null or blank value makes initData set a REDIRECT_TO_CART error instead of starting any
     * load.
     */
    val cartId: String? = savedStateHandle.get<String>("cartId")

    /**
     * Kept so getDataFromRemote can cancel a load still running before starting the next one; only
     * the latest load writes state.
     */
    private var checkoutInitialJob: Job? = null
    /**
     * This job and the next two guard against repeated taps. payAtDoorStarted, startedPayment,
     * payAtDoorValidateOtp and checkoutPlaceOrder return early while the jobs they check are still
     * active.
     */
    private var payAtDoorSendOtpJob: Job? = null
    private var payAtDoorValidateOtpJob: Job? = null
    private var placeOrderJob: Job? = null
    /**
     * First eight digits of the card whose installments were last requested or restored.
     * getInstallmentForCreditCard skips a request for the same digits; its own error branch and
     * restoreInstallmentsFromCache also write this field.
     */
    var selectedBinCodeFirst8Char: String? = null

    // Installments loaded per card BIN (first 8 digits), reused when the same BIN is entered again
    internal val installmentCacheByBin = mutableMapOf<String, InstallmentCacheEntry>()

    /**
     * Order matters. The tracking flag is set before initData so its first remote load asks for a
     * reservation check, and getAddresses then starts the address collectors that fill the name,
     * surname and phone fields.
     */
    init {
        initializeCheckoutStepShippingInfoSendTracking = true
        initData()
        getAddresses()
        // Already empty from its declaration, so the first order placed in this ViewModel is
        // always eligible for purchase tracking.
        lastTrackingSuccessEventOrderno = ""
    }

    /**
     * Cache value for one BIN: the loaded installment list and the installment chosen from it.
     * Switching to another card and back restores both the list and the user's pick.
     */
    data class InstallmentCacheEntry(
        val installments: GetInstallmentUIModel,
        val selectedInstallment: GetInstallmentUIModel.Installment?
    )

    /**
     * Reads the delivery type straight from the current state, without collecting the flow.
     */
    fun selectedDeliveryType(): CheckoutDeliveryType = _uiState.value.deliveryType

    /**
     * Stores the current card's installment list together with the given choice, keyed by the card
     * number's first eight characters. It does nothing when there is no card number or no loaded
     * list. For example, card number 1234567890123456 is stored under 12345678.
     */
    private fun cacheSelectedInstallment(selectedInstallment: GetInstallmentUIModel.Installment?) {
        val bin = _uiState.value.checkoutPaymentUIModel.creditCardUIModel?.number?.take(8)
            ?: return
        // Without a loaded list there is nothing to pair the choice with, so a pick made before
        // installments arrive is not cached.
        val installments = _uiState.value.getInstallmentsForSelectedCreditCard ?: return
        installmentCacheByBin[bin] = InstallmentCacheEntry(
            installments = installments,
            selectedInstallment = selectedInstallment
        )
    }

    /**
     * Places the order with the given payment code, sending null as an empty string. A second call
     * while the first job is active is ignored. On success, isStartPayment is cleared and the
     * returned order code is handed to CheckoutManager. Purchase tracking and the success screen
     * happen only when CheckoutManager's callback reports the order as placed.
     */
    internal fun checkoutPlaceOrder(paymentType: String?) {
        // The `== true` test lets a null or finished job through, so only a still-running
        // placement blocks a new one.
        if (placeOrderJob?.isActive == true) return
        placeOrderJob = viewModelScope.launch {
            placeOrderUseCase.invoke(paymentType.orEmpty()).collect { result ->
                when (result) {
                    is UIState.Loading -> {
                        // The keyboard is hidden for the whole placement and shown again on
                        // success or error.
                        _uiState.update {
                            it.copy(shouldHideKeyBoard = true)
                        }
                    }
                    is UIState.Success -> {
                        _uiState.update {
                            it.copy(
                                isStartPayment = false,
                                shouldHideKeyBoard = false
                            )
                        }
                        // The order number hands the placed order on to tracking and the success
                        // screen.
                        CheckoutManager.getInstance().setOrderNo(result.data?.code) { placed ->
                            if (placed) {
                                checkoutSuccessSendTracking()
                                updateUIEvents(CheckoutStateEvents.OpenCheckoutOrderSuccess)
                            }
                        }
                    }
                    is UIState.Error -> {
                        // Only a non-null exception message becomes placeOrderSharedFlowError.
                        // Without one, neither the error text nor the keyboard flag changes.
                        result.exception?.message?.let {
                            _uiState.update { old ->
                                old.copy(
                                    placeOrderSharedFlowError = it,
                                    shouldHideKeyBoard = false
                                )
                            }
                        }
                        // isStartPayment is cleared on every error, with or without a message, so
                        // the user can start payment again.
                        _uiState.update { it.copy(isStartPayment = false) }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the payment-step tracking event once per call. The flag is raised, then the collector
     * sends on the first non-null model and clears the flag. Later models do nothing until another
     * call raises the flag again. The total is the saved cart's total price when present,
     * otherwise the model's totalPrice.
     */
    private fun checkoutStepPaymentSendTracking() {
        initializeCheckoutStepPaymentSendTracking = true
        viewModelScope.launch {
            // The manager's flow replays its current value, so if a model is already loaded the
            // event goes out immediately.
            CheckoutManager.getInstance().checkoutData.collect { checkoutUIModel ->
                if (checkoutUIModel != null && initializeCheckoutStepPaymentSendTracking) {
                    initializeCheckoutStepPaymentSendTracking = false
                    userActionTracker?.trackCheckoutStepPayment(
                        productInCartList = checkoutUIModel.trackToBasketList(),
                        couponCode = checkoutUIModel.couponCode,
                        paymentType = _uiState.value.paymentType?.code,
                        totalValue = checkoutUIModel.mainData.savedCartData?.totalPrice?.value
                            ?: checkoutUIModel.totalPrice
                    )
                }
            }
        }
    }

    /**
     * Sends the address-step event with the same total fallback as the payment step.
     * getDataFromManager calls it for the first model only.
     */
    internal fun checkoutStepShippingInfoTracking(checkoutUIModel: CheckoutUIModel) {
        userActionTracker?.trackCheckoutStepAddress(
            productInCartList = checkoutUIModel.trackToBasketList(),
            couponCode = checkoutUIModel.couponCode,
            totalValue = checkoutUIModel.mainData.savedCartData?.totalPrice?.value
                ?: checkoutUIModel.totalPrice
        )
    }

    /**
     * Tracks the purchase for the order number held by CheckoutManager, after trimming it. A blank
     * number, or one equal to the last tracked number ignoring case, returns without tracking. For
     * example, a last value of "ab12" and a new value of " AB12 " count as the same order. The
     * installment count is sent as the tax value, and the cargo fee as text.
     */
    private fun checkoutSuccessSendTracking() {
        val instance = CheckoutManager.getInstance()
        val orderNo = instance.orderNo?.trim()
        if (orderNo.isNullOrBlank() || lastTrackingSuccessEventOrderno.equals(orderNo, ignoreCase = true)) {
            return
        }
        val checkoutUIModel = instance.checkoutData.value

        // Recorded before the tracker call, so a second trigger for the same order is dropped. The
        // second trigger can come from the setOrderNo callback or from the
        // CheckoutSuccessSendTracking event.
        lastTrackingSuccessEventOrderno = orderNo
        userActionTracker?.trackPurchase(
            trackToBasketList = checkoutUIModel.trackToBasketList(),
            couponCode = checkoutUIModel.couponCode,
            transactionId = orderNo,
            revenue = checkoutUIModel.totalPrice,
            tax =
                _uiState.value.selectedInstallment?.installmentCount?.toString(),
            shipping = checkoutUIModel.cargoFee.toString(),
            paymentType = checkoutUIModel.selectedPaymentMode?.code,
            totalValue =
                checkoutUIModel.mainData.savedCartData?.totalPrice?.value
                    ?: checkoutUIModel.totalPrice,
        )
    }

    /**
     * Raises the navigation signal and clears any validation error. The screen resets the signal
     * with ConsumeDeliveryNavigation after navigating.
     */
    private fun continueToPaymentFromDelivery() {
        _uiState.update { old ->
            old.copy(
                navigateToPaymentFromDelivery = true,
                showDeliveryValidationError = false
            )
        }
    }

    /**
     * Starts two collectors that run for the ViewModel's lifetime: one for registered addresses
     * and one for guest addresses. Each overwrites the delivery person name, surname and
     * pay-at-door phone whenever the chosen address supplies them, so the value emitted last wins.
     */
    private fun getAddresses() {
        viewModelScope.launch {
            // A null emission leaves the stored address list and the person fields as they were.
            AddressManagerKotlin.instance.addressDataFlow.collect { addressData ->
                if (addressData != null) {
                    // The default address is preferred, otherwise the last one. For example, [A,
                    // B(default), C] picks B and [A, C] picks C. An empty list empties addresses
                    // but keeps name, surname and phone.
                    _uiState.update { old ->
                        val resolvedAddress =
                            addressData.firstOrNull { it.isDefaultAddress }
                                ?: addressData.lastOrNull()
                        old.copy(
                            addresses = addressData,
                            deliveryPersonName = resolvedAddress?.firstName ?: old.deliveryPersonName,
                            deliveryPersonSurname = resolvedAddress?.lastName ?: old.deliveryPersonSurname,
                            checkoutPaymentUIModel = old.checkoutPaymentUIModel.copy(
                                payAtDoorPhoneNumber = resolvedAddress?.phone
                                    ?: old.checkoutPaymentUIModel.payAtDoorPhoneNumber
                            )
                        )
                    }
                }
            }
        }
        // The last guest address fills both guest delivery and guest billing. An empty list clears
        // them but leaves name, surname and phone as they were.
        viewModelScope.launch {
            AddressManagerKotlin.instance.guestAddressesFlow.collect { guestAddresses ->
                val address = guestAddresses.lastOrNull()
                _uiState.update { old ->
                    old.copy(
                        guestDeliveryAddress = address,
                        guestBillingAddress = address,
                        deliveryPersonName = address?.firstName ?: old.deliveryPersonName,
                        deliveryPersonSurname = address?.lastName ?: old.deliveryPersonSurname,
                        checkoutPaymentUIModel = old.checkoutPaymentUIModel.copy(
                            payAtDoorPhoneNumber = address?.phone
                                ?: old.checkoutPaymentUIModel.payAtDoorPhoneNumber
                        )
                    )
                }
            }
        }
    }

    /**
     * Mirrors CheckoutManager into this ViewModel. Each non-null checkout model updates
     * `_checkoutData` and uiState.data, and the first one also sends the address-step tracking. A
     * second collector watches the manager's error model for the billing-address check. Both
     * collectors keep running until the ViewModel is cleared.
     */
    internal fun getDataFromManager() {
        viewModelScope.launch {
            CheckoutManager.getInstance().checkoutData.collect { checkoutUIModel ->
                checkoutUIModel?.let { model ->
                    _checkoutData.update { old ->
                        when (old) {
                            is UIState.Loading -> {
                                // Success is only entered from Loading, with the emitted model as
                                // its data.
                                UIState.Success(data = model)
                            }
                            is UIState.Success -> {
                                // Success keeps its type and takes the newly emitted model.
                                old.copy(data = model)
                            }
                            is UIState.Empty -> {
                                // Empty stays Empty, so a manager model cannot show the screen
                                // before a load has moved the state to Loading.
                                return@update old
                            }
                            else -> {
                                // Error states are kept, so a model arriving later does not hide
                                // an error already on screen.
                                old
                            }
                        }
                    }

                    // The screens read the model from uiState.data.
                    _uiState.update { it.copy(data = model) }

                    // The flag is checked and cleared before tracking, so only the first model
                    // sends the address-step event.
                    if (initializeCheckoutStepShippingInfoSendTracking) {
                        initializeCheckoutStepShippingInfoSendTracking = false
                        checkoutStepShippingInfoTracking(model)
                    }
                }
            }
        }

        viewModelScope.launch {
            // Only an error model whose title equals BILLING_ADDRESS_NULL_CONTROL is acted on. All
            // other error models are ignored by this collector.
            CheckoutManager.getInstance().errorModel.collect { errorModel ->
                errorModel?.let { nonNullErrorModel ->

                    if (nonNullErrorModel.title == ApplicationConstants.BILLING_ADDRESS_NULL_CONTROL) {
                        // For the billing-address check: with nothing loaded yet, it becomes a
                        // redirecting error. Other states are unchanged.
                        _checkoutData.update { oldState ->
                            when (oldState) {
                                is UIState.Empty -> {
                                    // The same REDIRECT_TO_CART text is used by initData and the
                                    // remote error handling, so the screen reacts to all three
                                    // sources the same way.
                                    UIState.Error(
                                        exception = Throwable("REDIRECT_TO_CART")
                                    )
                                }
                                else -> {
                                    oldState
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads checkout data for the given step through the initial use case, cancelling any earlier
     * load first. onComplete runs only on success and only for the payment step. Loading, Success
     * and Error each rewrite `_checkoutData` and the keyboard flag as described below.
     */
    internal fun getDataFromRemote(
        screenType: ScreenType,
        onComplete: () -> Unit = {},
    ) {
        checkoutInitialJob?.cancel()
        checkoutInitialJob =
            viewModelScope.launch {
                // checkReservation is true only while the shipping-info tracking flag is still set.
                // getDataFromManager clears that flag on the first non-null checkout model, so
                // later loads pass false.
                initialUseCase(
                    checkReservation =
                        initializeCheckoutStepShippingInfoSendTracking,
                    screenType = screenType,
                ).collect { state ->
                    when (state) {
                        is UIState.Loading -> {
                            // Loading is replaced with a fresh Loading. Success keeps its data.
                            // Any error state becomes a full Loading.
                            _checkoutData.update { oldState ->
                                when (oldState) {
                                    is UIState.Loading -> {
                                        UIState.Loading()
                                    }
                                    is UIState.Success -> {
                                        oldState
                                    }
                                    else -> {
                                        UIState.Loading()
                                    }
                                }
                            }
                            // The keyboard is hidden while loading and shown again on success or
                            // error.
                            _uiState.update {
                                it.copy(
                                    shouldHideKeyBoard = true
                                )
                            }
                        }

                        is UIState.Success -> {
                            // onComplete runs before the state update below, so it sees the
                            // previous data.
                            if (screenType == ScreenType.PAYMENT) {
                                onComplete.invoke()
                            }
                            // The checkout data has arrived: CheckoutScreen draws the screens (loadUI) with it,
                            // not with the manager's empty initial model. firstLoadUI is true for the first
                            // loaded model only (the payment step picks its default mode on it); that load also
                            // asks for store pickup and the delivery modes.
                            val firstLoad = _uiState.value.firstLoadUI == null
                            // A Success without data keeps the previous model. The `_checkoutData`
                            // Success itself comes from getDataFromManager's collector, not from
                            // here.
                            _uiState.update {
                                it.copy(
                                    data = state.data ?: it.data,
                                    loadUI = true,
                                    shouldHideKeyBoard = false,
                                    firstLoadUI = firstLoad
                                )
                            }
                            if (firstLoad) {
                                updateUIEvents(CheckoutStateEvents.GetIsCCEnabled)
                                updateUIEvents(CheckoutStateEvents.GetDeliveryModes)
                            }
                        }

                        is UIState.Error -> {
                            // The keyboard flag is reset before the errors are applied, whichever
                            // error wins.
                            _uiState.update {
                                it.copy(
                                    shouldHideKeyBoard = false
                                )
                            }
                            // Errors are applied in list order, each one replacing _checkoutData,
                            // so the last entry that changes the state decides the result. A null
                            // errors list (the use case puts its text in the exception) becomes an
                            // Error with that exception.
                            state.errors?.forEach { errorModel ->
                                when (errorModel?.reason) {
                                    // No connection always replaces the state with an error; the
                                    // screen's retry reloads.
                                    ApplicationConstants.NoInternetRetryErrorCode.toString() -> {
                                        _checkoutData.update { oldState ->
                                            UIState.Error()
                                        }
                                    }
                                    // On a loaded screen, the state becomes an error with the
                                    // unexpected-error text. Before any data has loaded, a plain
                                    // error (generic text and retry) replaces the state.
                                    ApplicationConstants.UnexpectedErrorRetryErrorCode.toString() -> {
                                        _checkoutData.update { oldState ->
                                            if (oldState is UIState.Success) {
                                                UIState.Error(
                                                    Throwable(getString(R.string.core_unexpected_error_text))
                                                )
                                            } else {
                                                UIState.Error()
                                            }
                                        }
                                    }
                                    // This is handled like the unexpected-error code.
                                    ApplicationConstants.SERVICE_ERROR_CODE.toString() -> {
                                        _checkoutData.update { oldState ->
                                            if (oldState is UIState.Success) {
                                                UIState.Error(
                                                    Throwable(getString(R.string.core_unexpected_error_text))
                                                )
                                            } else {
                                                UIState.Error()
                                            }
                                        }
                                    }
                                    // This code becomes an error carrying the server's message, or
                                    // the fixed fallback text when there is none.
                                    ApplicationConstants.ORDER_STATUS_CODE.toString() -> {
                                        _checkoutData.update { oldState ->
                                            UIState.Error(
                                                Throwable(
                                                    state.exception?.message
                                                        ?: "Bir hatayla karşılaştık tekrar dener misin?"
                                                )
                                            )
                                        }
                                    }
                                    // An expired session always replaces the state with the
                                    // session-expired error.
                                    ApplicationConstants.AUTHORIZATION_ERROR_CODE.toString() -> {
                                        _checkoutData.update { oldState ->
                                            UIState.Error(
                                                Throwable(getString(R.string.checkout_session_expired_running))
                                            )
                                        }
                                    }
                                    "REDIRECT_TO_CART" -> {
                                        // Any state becomes the redirect error, which the screen
                                        // answers by going back to the cart.
                                        _checkoutData.update {
                                            UIState.Error(
                                                exception = Throwable("REDIRECT_TO_CART")
                                            )
                                        }
                                    }
                                    else -> {
                                        // A null or non-numeric code counts as 0 and falls to the
                                        // else branch. The range is 400 inclusive to 500
                                        // exclusive. For example, "404" takes the first branch,
                                        // while "503", "abc" or a missing code become an error with
                                        // the server's text.
                                        if ((errorModel?.reason?.toIntOrNull() ?: 0) < 500 &&
                                            (errorModel?.reason?.toIntOrNull() ?: 0) >= 400
                                        ) {
                                            // A 4xx keeps a Success state but drops its data. Any
                                            // other state is left unchanged.
                                            _checkoutData.update { oldState ->
                                                if (oldState is UIState.Success) {
                                                    oldState.copy(
                                                        data = null
                                                    )
                                                } else {
                                                    oldState
                                                }
                                            }
                                        } else {
                                            // When the error model has no message, the
                                            // unknown-error string is used.
                                            _checkoutData.update { oldState ->
                                                UIState.Error(
                                                    Throwable(
                                                        errorModel?.message
                                                            ?: getString(R.string.unknown_error_text)
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            } ?: _checkoutData.update { UIState.Error(state.exception) }
                        }
                        is UIState.Empty -> Unit
                    }
                }
            }
    }

    /**
     * Loads the delivery modes into uiState. The value is null while loading and after an error,
     * so a null means none are available yet. getDataFromRemote requests it only on the first
     * loaded model.
     */
    private fun getDeliveryModes() {
        viewModelScope.launch {
            getDeliveryModesUseCase.invoke().collect { result ->
                when (result) {
                    is UIState.Loading -> {
                        _uiState.update {
                            it.copy(deliveryModesUIModel = null)
                        }
                    }
                    is UIState.Success -> {
                        // Success must carry data; the `!!` throws when it does not.
                        _uiState.update {
                            it.copy(
                                deliveryModesUIModel = result.data!!
                            )
                        }
                    }
                    is UIState.Error -> {
                        _uiState.update {
                            it.copy(
                                deliveryModesUIModel = null
                            )
                        }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Requests installments for the first eight characters of the given number, or of the card in
     * state when none is given. It returns without a request when there is no number, or when the
     * digits equal selectedBinCodeFirst8Char.
     */
    private fun getInstallmentForCreditCard(binCode: String? = null) {
        val bin = binCode?.take(8)
            ?: _uiState.value.checkoutPaymentUIModel.creditCardUIModel?.number?.take(8)
            ?: return

        if (selectedBinCodeFirst8Char?.equals(bin, ignoreCase = true) == true) {
            return
        }

        // The BIN is recorded before the request starts. A repeat of the same BIN therefore
        // returns early while that request is still loading and after it has succeeded; a failed
        // request clears it so it can be requested again. restoreInstallmentsFromCache writes the
        // same field.
        selectedBinCodeFirst8Char = bin
        viewModelScope.launch {
            // The currency symbol is read from UserAccountManager when the request starts. The BIN
            // sent is the field just set, which equals bin at this point.
            installmentUseCase(
                currency = UserAccountManager.getInstance().currencySymbol,
                binCode = selectedBinCodeFirst8Char.orEmpty()
            ).collect { result ->
                when (result) {
                    is UIState.Loading -> {
                        // The loading flag covers this request and, after success, the
                        // setInstallment call that follows.
                        _uiState.update {
                            it.copy(isInstallmentLoading = true)
                        }
                    }
                    is UIState.Success -> {
                        // A Success without data is skipped and collection continues.
                        val installmentData = result.data ?: return@collect
                        // The first installment is preselected, then cached and sent to the cart
                        // with setInstallment, so the screen and the cart hold the same choice.
                        _uiState.update {
                            it.copy(
                                getInstallmentsForSelectedCreditCard = installmentData,
                                selectedInstallment = installmentData.installments.firstOrNull(),
                                isInstallmentLoading = false
                            )
                        }
                        cacheSelectedInstallment(installmentData.installments.firstOrNull())
                        setInstallment()
                    }
                    is UIState.Error -> {
                        // The field is cleared only if it still holds this request's BIN, so a
                        // different card's BIN entered in the meantime is kept.
                        if (selectedBinCodeFirst8Char == bin) {
                            selectedBinCodeFirst8Char = null
                        }
                        _uiState.update {
                            it.copy(isInstallmentLoading = false)
                        }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Three-valued flag: null while loading, false after an error, and the returned value on
     * success, with true when the data is null.
     */
    private fun getIsCCEnabled() {
        viewModelScope.launch {
            getIsCCEnabledUseCase.invoke().collect { result ->
                when (result) {
                    is UIState.Loading -> {
                        _uiState.update {
                            it.copy(
                                isCCEnabled = null
                            )
                        }
                    }

                    is UIState.Error -> {
                        _uiState.update {
                            it.copy(
                                isCCEnabled = false
                            )
                        }
                    }

                    is UIState.Success -> {
                        _uiState.update {
                            it.copy(
                                isCCEnabled = result.data ?: true
                            )
                        }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Decides whether the delivery step may go on. Home delivery needs a delivery address and a
     * billing address; store pickup needs a store and a billing address. Store pickup with a store
     * but no billing address first sets billing to the delivery address and continues only if that
     * request succeeds. Every other missing case raises the validation error.
     */
    private fun handleContinueToPaymentFromDelivery() {
        val state = _uiState.value
        val hasSelectedBillingAddress = state.data.billingAddressData != null
        val canContinueToPayment = when (state.deliveryType) {
            CheckoutDeliveryType.DEFAULT_DELIVERY ->
                state.data.deliveryAddressData != null && hasSelectedBillingAddress
            CheckoutDeliveryType.PICK_UP_BY_STORE -> {
                state.data.deliveryStore != null && hasSelectedBillingAddress
            }
        }

        when {
            canContinueToPayment -> continueToPaymentFromDelivery()
            // This branch is reached only when the check above failed for store pickup, so either
            // the store or the billing address is missing.
            state.deliveryType == CheckoutDeliveryType.PICK_UP_BY_STORE -> {
                if (state.data.deliveryStore == null) {
                    showDeliveryValidationError()
                } else {
                    // Store pickup without a billing address: fall back to the delivery address
                    val billingAddressId = resolveBillingFallbackAddressId()
                    if (billingAddressId != null) {
                        // continueToPaymentFromDelivery is passed as onSuccess, so a failed
                        // billing update neither navigates nor shows the validation error.
                        updateBillingAddress(billingAddressId, ::continueToPaymentFromDelivery)
                    } else {
                        showDeliveryValidationError()
                    }
                }
            }
            else -> showDeliveryValidationError()
        }
    }

    /**
     * Switching from store pickup, with a store chosen, back to home delivery does not change the
     * type here. Instead it asks the cart to take a delivery address: the last selected one, else
     * the first saved one, else the guest address. setCartDeliveryAddress then sets
     * DEFAULT_DELIVERY on success. Only when none of these exists, or for any other transition, is
     * the type changed at once.
     */
    private fun handleUIDeliveryTypeChange(event: CheckoutDeliveryType) {
        if (_uiState.value.deliveryType == CheckoutDeliveryType.PICK_UP_BY_STORE &&
            event == CheckoutDeliveryType.DEFAULT_DELIVERY &&
            _uiState.value.data.deliveryStore != null
        ) {
            val lastSelectedAddress = AddressManagerKotlin.instance.lastSelectedAddress
            if (lastSelectedAddress != null) {
                setCartDeliveryAddress(lastSelectedAddress.id)
                return
            }
            // addresses[0] is the first address in list order, not necessarily the default one.
            if (_uiState.value.addresses.isNotEmpty()) {
                setCartDeliveryAddress(_uiState.value.addresses[0].id)
                return
            }
            if (_uiState.value.guestDeliveryAddress != null) {
                _uiState.value.guestDeliveryAddress?.let { setCartDeliveryAddress(it.id) }
                return
            }
            // No address is available to send, so only the local type changes and the cart keeps
            // the store.
            _uiState.value = _uiState.value.copy(
                deliveryType = event
            )
            return
        }
        _uiState.value = _uiState.value.copy(
            deliveryType = event
        )
    }

    /**
     * The updating flag is raised before collection starts and lowered in the success and error
     * branches.
     */
    internal fun hepsiPayFrameInit() {
        // Stores the frame URL and token from the frame-init use case, with null values becoming
        // empty strings. The Loading state changes nothing.
        viewModelScope.launch {
            _uiState.update { it.copy(deliveryModeAndPaymentTypeUpdating = true) }
            hepsiPayInitialUseCase.invoke().collect { result ->
                when (result) {
                    is UIState.Success -> {
                        _uiState.update {
                            // Success must carry data; each `!!` throws when it does not.
                            it.copy(
                                hepsiPayUIModel = HepsiPayUIModel(
                                    frameUrl = result.data!!.frameUrl.orEmpty(),
                                    token = result.data!!.token.orEmpty()
                                ),
                                deliveryModeAndPaymentTypeUpdating = false
                            )
                        }
                    }

                    is UIState.Loading -> Unit
                    is UIState.Error -> {
                        _uiState.update { it.copy(deliveryModeAndPaymentTypeUpdating = false) }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Runs once from init. A non-blank cartId becomes the customer or guest cart id on
     * UserAccountManager. Name, surname and pay-at-door phone are prefilled from the account when
     * logged in, otherwise from the last selected address, with empty strings for anything
     * missing. It then starts the delivery-step load and the manager collectors and saves the cart
     * as the last one. A missing cartId sets the redirect error instead.
     */
    private fun initData() {
        try {
            val userAccountManager = UserAccountManager.getInstance()
            // Blank counts as missing, so "" and "  " both lead to the redirect.
            val normalizedCartId = cartId?.takeIf { it.isNotBlank() }

            if (normalizedCartId != null) {
                if (userAccountManager.isLogged) {
                    userAccountManager.userCustomerCartGuid = normalizedCartId
                } else {
                    userAccountManager.userGuestCartGuid = normalizedCartId
                }

                // Logged-in users take name, surname and phone from the account. A null account
                // leaves all three empty.
                _uiState.value = if (userAccountManager.isLogged) {
                    _uiState.value.copy(
                        deliveryPersonName = userAccountManager.userAccount?.let { it.userName ?: "" } ?: "",
                        deliveryPersonSurname = userAccountManager.userAccount?.let { it.userSurname ?: "" } ?: "",
                        checkoutPaymentUIModel = _uiState.value.checkoutPaymentUIModel.copy(
                            payAtDoorPhoneNumber = if (userAccountManager.userAccount != null) {
                                userAccountManager.userAccount.userPhoneNumber
                            } else {
                                ""
                            }
                        )
                    )
                } else {
                    // Guests take them from the last selected address, which can be null and then
                    // leaves all three empty.
                    val selectedAddress = AddressManagerKotlin.instance.lastSelectedAddress
                    _uiState.value.copy(
                        deliveryPersonName = selectedAddress?.firstName ?: "",
                        deliveryPersonSurname = selectedAddress?.lastName ?: "",
                        checkoutPaymentUIModel = _uiState.value.checkoutPaymentUIModel.copy(
                            payAtDoorPhoneNumber = selectedAddress?.phone ?: ""
                        )
                    )
                }

                // Raised again so the load started next passes checkReservation true and the first
                // model sends the address-step tracking.
                initializeCheckoutStepShippingInfoSendTracking = true
                getDataFromRemote(screenType = ScreenType.DELIVERY)
                // Manager models reach the screen only after this load has moved `_checkoutData`
                // out of Empty, because getDataFromManager keeps Empty unchanged.
                getDataFromManager()
                UserAccountManager.getInstance().setLastCart(normalizedCartId)
            } else {
                _checkoutData.value = UIState.Error(Throwable("REDIRECT_TO_CART"))
            }

        } catch (ex: Exception) {
            // Initialization failures are ignored
        }
    }

    /**
     * Sends the pay-at-door OTP to the phone in the payment model. It returns at once while an OTP
     * send, an OTP validation or an order placement is running. Loading marks payment as started,
     * success opens the OTP screen, and errors are sorted below by connection problem, screen and
     * rate limit.
     */
    private fun payAtDoorStarted() {
        if (payAtDoorSendOtpJob?.isActive == true) return
        if (payAtDoorValidateOtpJob?.isActive == true) return
        if (placeOrderJob?.isActive == true) return
        payAtDoorSendOtpJob = viewModelScope.launch {
            payAtDoorSendOtpUseCase.invoke(
                phoneNumber = _uiState.value.checkoutPaymentUIModel.payAtDoorPhoneNumber
            ).collect { state ->
                when (state) {
                    is UIState.Loading -> {
                        _uiState.update {
                            it.copy(
                                isStartPayment = true,
                                shouldHideKeyBoard = true
                            )
                        }
                    }
                    is UIState.Success -> {
                        _uiState.update {
                            it.copy(showOtpScreen = true)
                        }
                    }
                    is UIState.Error -> {
                        val otpError = PayAtDoorOtpError(
                            message = state.exception?.message
                                ?: "Telefon numaranızda bir sorun oluştu. Başka bir numara tekrar dener misiniz?",
                            errorCode = state.errors?.firstOrNull()?.reason
                        )
                        // A missing connection shows the temporary error and flags a network
                        // error. It clears isStartPayment but leaves the OTP screen state as it
                        // was.
                        if (otpError.errorCode == ApplicationConstants.NoInternetRetryErrorCode.toString()) {
                            val normalizedError = PayAtDoorOtpError.temporary()
                            _uiState.update {
                                it.copy(
                                    isNetworkError = true,
                                    otpValidationErrorMessage = normalizedError.message,
                                    isStartPayment = false,
                                    shouldHideKeyBoard = false
                                )
                            }
                            return@collect
                        }

                        // Any other error depends on whether the OTP screen is open. Before it
                        // opens, the message goes to otpValidationErrorMessage. On the screen, a
                        // rate-limited error shows the rate-limited text while a plain error shows
                        // the server's text and keeps the screen open. Both OTP cases clear the
                        // entry flags so the user can retry.
                        val isRateLimitedError = otpError.isRateLimited()
                        val rateLimitedError = PayAtDoorOtpError.rateLimited(otpError.message)
                        _uiState.update { old ->
                            if (!old.showOtpScreen) {
                                old.copy(
                                    otpValidationErrorMessage = otpError.message,
                                    isStartPayment = false,
                                    shouldHideKeyBoard = false,
                                    showOtpScreen = false
                                )
                            } else if (isRateLimitedError) {
                                old.copy(
                                    isStartPayment = false,
                                    shouldHideKeyBoard = false,
                                    otpErrorText = otpError.message.ifEmpty {
                                        "Telefon numaranızda bir sorun oluştu. Başka bir numara tekrar dener misiniz?"
                                    },
                                    payAtDoorOtpErrorMessage = rateLimitedError.message,
                                    isStartOtpEntered = false,
                                    isStartPayAtDoorOtpEntered = false,
                                )
                            } else {
                                old.copy(
                                    isStartPayment = false,
                                    shouldHideKeyBoard = false,
                                    otpErrorText = otpError.message.ifEmpty {
                                        "Telefon numaranızda bir sorun oluştu. Başka bir numara tekrar dener misiniz?"
                                    },
                                    payAtDoorOtpErrorMessage = otpError.message,
                                    otpValidationErrorMessage = null,
                                    isStartOtpEntered = false,
                                    showOtpScreen = true
                                )
                            }
                        }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Checks the entered OTP. Success places the order with the current payment type and closes
     * the OTP screen. The call is skipped while a validation or an order placement runs, but not
     * while an OTP send runs.
     */
    private fun payAtDoorValidateOtp(otpCode: String, phoneNumber: String) {
        if (payAtDoorValidateOtpJob?.isActive == true) return
        if (placeOrderJob?.isActive == true) return
        payAtDoorValidateOtpJob = viewModelScope.launch {
            payAtDoorValidateOtpUseCase.invoke(
                otpCode = otpCode,
                phoneNumber = phoneNumber
            ).collect { state ->
                when (state) {
                    is UIState.Loading -> {
                        _uiState.update { it.copy(isStartOtpEntered = true, shouldHideKeyBoard = true) }
                    }
                    is UIState.Success -> {
                        // checkoutPlaceOrder launches its own job, so the OTP screen closes
                        // straight away without waiting for the order result.
                        checkoutPlaceOrder(_uiState.value.paymentType?.code)
                        _uiState.update {
                            it.copy(
                                showOtpScreen = false,
                            )
                        }
                    }
                    is UIState.Error -> {
                        // On failure both entry flags are cleared so the code can be entered
                        // again. The message falls back to fixed text when the exception has none.
                        _uiState.update { old ->
                            old.copy(
                                isStartOtpEntered = false,
                                isStartPayAtDoorOtpEntered = false,
                                shouldHideKeyBoard = false,
                                payAtDoorOtpErrorMessage = state.exception?.message
                                    ?: "Kapıda Ödeme doğrulama kodunu eksik ya da hatalı girdin, kodu kontrol eder misin?"
                            )
                        }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Calls the reservation update use case. None of its states changes this ViewModel's state.
     */
    private fun reservationUpdate() {
        viewModelScope.launch {
            reservationUpdateUseCase.invoke().collect { result ->
                when (result) {
                    is UIState.Loading -> Unit
                    is UIState.Error -> Unit
                    is UIState.Success -> Unit
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Resolves strings through the app context, so error text can be built without a screen.
     */
    private fun getString(resId: Int): String = AppContextProvider.getContext().getString(resId)

    /**
     * Prefers the registered delivery address id, then the guest delivery address id, and returns
     * null when neither exists.
     */
    private fun resolveBillingFallbackAddressId(): String? =
        _uiState.value.data.deliveryAddressData?.id ?: _uiState.value.guestDeliveryAddress?.id

    /**
     * Puts a cached list and choice back into state, records the BIN and returns true. It returns
     * false for a blank BIN or one not in the cache, so the caller goes to the network. A cached
     * entry without a choice falls back to the list's first installment. Restoring does not send
     * the installment to the cart.
     */
    private fun restoreInstallmentsFromCache(binCode: String?): Boolean {
        if (binCode.isNullOrBlank()) return false
        val cache = installmentCacheByBin[binCode] ?: return false
        _uiState.update {
            it.copy(
                getInstallmentsForSelectedCreditCard = cache.installments,
                selectedInstallment = cache.selectedInstallment ?: cache.installments.installments.firstOrNull()
            )
        }
        selectedBinCodeFirst8Char = binCode
        return true
    }

    /**
     * Sets the cart's payment mode. The mode is looked up from the given code, or from the cart's
     * selected mode, and stored as uiState.paymentType before the request starts. `_checkoutData`
     * shows Loading while the request runs. On success, what happens depends on isStartPayment, as
     * described below.
     */
    internal fun setCardPaymentMethod(paymentType: String? = null) {
        viewModelScope.launch {
            val paymentModeType = _checkoutData.value.successData?.paymentModeData?.getFindPaymentModeTypeByCode(
                paymentType ?: _checkoutData.value.successData?.selectedPaymentMode?.code
            )
            _uiState.update {
                it.copy(
                    paymentType = paymentModeType,
                    deliveryModeAndPaymentTypeUpdating = true
                )
            }
            // Any current state, loaded data included, is replaced by Loading until the manager's
            // next model or an error arrives.
            _checkoutData.emit(UIState.Loading())
            // With no code given, the code of the type just stored is sent.
            setCartPaymentMethodUseCase.invoke(
                paymentType = paymentType ?: _uiState.value.paymentType?.code.toString()
            ).collect { result ->
                when (result) {
                    is UIState.Loading -> {
                        _uiState.update { it.copy(deliveryModeAndPaymentTypeUpdating = true, shouldHideKeyBoard = true) }
                    }

                    is UIState.Error -> {
                        // Connectivity and service failures swap the screen to a plain error
                        // (generic text and retry). Other errors carry the result's exception
                        // and clear the updating and keyboard flags.
                        if (result.errors?.any {
                                    it.reason in listOf(
                                        ApplicationConstants.NoServiceErrorCode.toString(),
                                        ApplicationConstants.NoInternetRetryErrorCode.toString(),
                                        ApplicationConstants.SERVICE_ERROR_CODE.toString()
                                    )
                                } == true) {
                            _checkoutData.update {
                                UIState.Error()
                            }
                        } else {
                            // For these other errors, the result's exception becomes the screen's
                            // error and the updating and keyboard flags are cleared.
                            _checkoutData.update {
                                UIState.Error(
                                    exception = result.exception
                                )
                            }
                            _uiState.update {
                                it.copy(deliveryModeAndPaymentTypeUpdating = false, shouldHideKeyBoard = false)
                            }
                        }
                    }

                    is UIState.Success -> {
                        // When a payment has been started (isStartPayment; the returned cart
                        // model has no start flag of its own), pay-at-door shows its pop-up first,
                        // filling an empty phone number from the delivery address; every other
                        // mode places the order at once. Otherwise this only clears the updating
                        // and keyboard flags.
                        when (_uiState.value.isStartPayment) {
                            true -> {
                                // Pay-at-door waits for the user to confirm in the pop-up. The OTP
                                // is sent only when StartPayment arrives.
                                if (paymentModeType?.isPayAtDoorType == true) {
                                    // An empty phone is filled from the cart's delivery address,
                                    // or stays empty when that address has no phone.
                                    if (_uiState.value.checkoutPaymentUIModel.payAtDoorPhoneNumber.isEmpty()) {
                                        _uiState.update {
                                            it.copy(
                                                checkoutPaymentUIModel = it.checkoutPaymentUIModel.copy(
                                                    payAtDoorPhoneNumber = it.data.deliveryAddressData?.phone.orEmpty()
                                                )
                                            )
                                        }
                                    }

                                    _uiState.update {
                                        it.copy(
                                            shouldShowPayAtDoorPopUp = true,
                                            deliveryModeAndPaymentTypeUpdating = false,
                                            shouldHideKeyBoard = true
                                        )
                                    }
                                } else {
                                    checkoutPlaceOrder(
                                        _uiState.value.paymentType?.code.toString()
                                    )
                                }
                            }
                            else -> {
                                _uiState.update {
                                    it.copy(
                                        deliveryModeAndPaymentTypeUpdating = false,
                                        shouldHideKeyBoard = false
                                    )
                                }
                            }
                        }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Sets the cart's delivery address. On success the type becomes home delivery and delivery
     * tracking is enabled. On error tracking is turned off and the type is left unchanged, which
     * handleUIDeliveryTypeChange relies on.
     */
    private fun setCartDeliveryAddress(addressId: String) {
        viewModelScope.launch {
            setCartDeliveryAddressUseCase(addressId = addressId)
                .collect { result ->
                    when (result) {
                        is UIState.Success -> {
                            _uiState.update { old ->
                                old.copy(
                                    shouldHideKeyBoard = false,
                                    deliveryType = CheckoutDeliveryType.DEFAULT_DELIVERY,
                                    enableSendTracking = SendTracking.DELIVERY
                                )
                            }
                        }
                        is UIState.Error -> {
                            _uiState.update { old ->
                                old.copy(
                                    shouldHideKeyBoard = false,
                                    enableSendTracking = SendTracking.NONE
                                )
                            }
                        }
                        is UIState.Loading -> {
                            _uiState.update { old ->
                                old.copy(shouldHideKeyBoard = true)
                            }
                        }
                        is UIState.Empty -> Unit
                    }
                }
        }
    }

    /**
     * Sends the selected installment count and extra count to the cart, sending 0 for both when
     * nothing is selected. The loading flag is on only while the request runs.
     */
    private fun setInstallment() {
        viewModelScope.launch {
            setInstallmentUseCase.invoke(
                installmentCount = _uiState.value.selectedInstallment?.installmentCount ?: 0,
                extraInstallmentCount = _uiState.value.selectedInstallment?.extraInstallmentCount
                    ?: 0
            ).collect { result ->
                when (result) {
                    is UIState.Loading -> {
                        _uiState.update { it.copy(isInstallmentLoading = true) }
                    }
                    is UIState.Success -> {
                        _uiState.update { it.copy(isInstallmentLoading = false) }
                    }
                    is UIState.Error -> {
                        _uiState.update { it.copy(isInstallmentLoading = false) }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Clears the navigation signal and raises the error. The screen clears the error again with
     * ConsumeDeliveryValidationError.
     */
    private fun showDeliveryValidationError() {
        _uiState.update { old ->
            old.copy(
                navigateToPaymentFromDelivery = false,
                showDeliveryValidationError = true
            )
        }
    }

    /**
     * Repeats payAtDoorStarted's own job checks before launching it, so a tap while any of the
     * three jobs runs starts nothing.
     */
    private fun startedPayment() {
        if (payAtDoorSendOtpJob?.isActive == true) return
        if (payAtDoorValidateOtpJob?.isActive == true) return
        if (placeOrderJob?.isActive == true) return
        viewModelScope.launch {
            payAtDoorStarted()
        }
    }

    /**
     * Sets the cart's billing address. onSuccess runs before the state update, and only on
     * success. Both success and error uncheck the billing box and show the keyboard again.
     */
    internal fun updateBillingAddress(
        addressId: String,
        onSuccess: () -> Unit = {}
    ) {
        viewModelScope.launch {
            setCartBillingAddressUseCase(
                addressId = addressId
            ).collect { result ->
                when (result) {
                    is UIState.Loading -> {
                        _uiState.update {
                            it.copy(
                                shouldHideKeyBoard = true
                            )
                        }
                    }
                    is UIState.Success -> {
                        onSuccess.invoke()
                        _uiState.update {
                            it.copy(
                                isBillingBoxChecked = false,
                                shouldHideKeyBoard = false
                            )
                        }
                    }
                    is UIState.Error -> {
                        _uiState.update {
                            it.copy(
                                isBillingBoxChecked = false,
                                shouldHideKeyBoard = false
                            )
                        }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * On each non-null manager model this only shows the keyboard again. The collector keeps
     * running after the event that started it.
     */
    private fun updateCartNullBillingAddressControl() {
        viewModelScope.launch {
            CheckoutManager.getInstance().checkoutData.collect { checkoutUIModel ->
                checkoutUIModel?.let {
                    _uiState.update {
                        it.copy(
                            shouldHideKeyBoard = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets the cart's delivery method. The updating flag covers the request; success enables
     * delivery tracking and error disables it. Both outcomes uncheck the billing box.
     */
    private fun updateDeliveryMode(deliveryMode: String) {
        viewModelScope.launch {
            setCartDeliveryMethodUseCase.invoke(
                deliveryMethod = deliveryMode
            ).collect { result ->
                when (result) {
                    is UIState.Loading -> {
                        _uiState.update {
                            it.copy(
                                shouldHideKeyBoard = true,
                                deliveryModeAndPaymentTypeUpdating = true
                            )
                        }
                    }
                    is UIState.Success -> {
                        _uiState.update {
                            it.copy(
                                enableSendTracking = SendTracking.DELIVERY,
                                isBillingBoxChecked = false,
                                shouldHideKeyBoard = false,
                                deliveryModeAndPaymentTypeUpdating = false
                            )
                        }
                    }
                    is UIState.Error -> {
                        _uiState.update {
                            it.copy(
                                isBillingBoxChecked = false,
                                shouldHideKeyBoard = false,
                                deliveryModeAndPaymentTypeUpdating = false,
                                enableSendTracking = SendTracking.NONE
                            )
                        }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Sets the shipping type on the cart. Only the keyboard flag follows the request's states.
     */
    private fun updateShippingType(shippingType: String) {
        viewModelScope.launch {
            updateShippingTypeUseCase(shippingType).collect { result ->
                when (result) {
                    is UIState.Loading -> {
                        _uiState.update {
                            it.copy(shouldHideKeyBoard = true)
                        }
                    }
                    is UIState.Success -> {
                        _uiState.update {
                            it.copy(shouldHideKeyBoard = false)
                        }
                    }
                    is UIState.Error -> {
                        _uiState.update {
                            it.copy(shouldHideKeyBoard = false)
                        }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Entry point for every screen event. Each event either edits `_uiState` directly or starts
     * the matching request. Some handlers call this function again with a follow-up event, such as
     * a delivery-type change sending UpdateShippingType.
     */
    fun updateUIEvents(event: CheckoutStateEvents) {
        when (event) {
            CheckoutStateEvents.GetCheckoutInitial -> {
                getDataFromRemote(screenType = ScreenType.DELIVERY)
            }
            is CheckoutStateEvents.RefreshCheckoutInitial -> {
                getDataFromRemote(screenType = event.screenType)
            }
            is CheckoutStateEvents.UpdateBillingBoxCheckedState -> {
                // The checkbox state is stored whether or not a billing request is sent.
                _uiState.value = _uiState.value.copy(
                    isBillingBoxChecked = event.value
                )
                if (event.sendRequest) {
                    updateBillingAddress(addressId = event.addressId)
                }
            }
            is CheckoutStateEvents.ChangeDeliveryType -> {
                // The shipping-type request starts before the delivery type is handled:
                // CLICK_AND_COLLECT for store pickup, STANDARD for anything else.
                if (event.deliveryType == CheckoutDeliveryType.PICK_UP_BY_STORE) {
                    updateUIEvents(CheckoutStateEvents.UpdateShippingType(ShippingType.CLICK_AND_COLLECT))
                } else {
                    updateUIEvents(CheckoutStateEvents.UpdateShippingType(ShippingType.STANDARD))
                }
                handleUIDeliveryTypeChange(event.deliveryType)
            }
            is CheckoutStateEvents.UpdateDeliveryPersonName -> _uiState.value = _uiState.value.copy(
                deliveryPersonName = event.name
            )

            is CheckoutStateEvents.UpdateDeliveryPersonSurname -> _uiState.value = _uiState.value.copy(
                deliveryPersonSurname = event.surname
            )

            is CheckoutStateEvents.UpdatePaymentType -> setCardPaymentMethod(paymentType = event.paymentType.code)
            is CheckoutStateEvents.UpdatePaymentTypeToString -> setCardPaymentMethod(paymentType = event.paymentType)
            is CheckoutStateEvents.Update3DSecure -> _uiState.value = _uiState.value.copy(
                checkoutPaymentUIModel = _uiState.value.checkoutPaymentUIModel.copy(
                    is3DSecure = event.is3DSecure
                )
            )

            is CheckoutStateEvents.UpdatePaymentUIModel -> {
                // Read before the model is replaced, so a card number change can be detected.
                val oldNumber = _uiState.value.checkoutPaymentUIModel.creditCardUIModel?.number

                _uiState.value = _uiState.value.copy(
                    checkoutPaymentUIModel = event.checkoutPaymentUIModel
                )

                val newCreditCardModel = event.checkoutPaymentUIModel.creditCardUIModel
                // Without a card there are no installments, so both are cleared and no lookup
                // happens.
                if (newCreditCardModel == null) {
                    _uiState.value = _uiState.value.copy(
                        getInstallmentsForSelectedCreditCard = null,
                        selectedInstallment = null
                    )
                    return
                }

                val binCode = newCreditCardModel.number.take(8)
                // A changed number clears the shown installments before the cache lookup; an
                // unchanged number keeps them. For example, going from 12345678 to 123456789 keeps
                // BIN 12345678, so the entry cached by the earlier request is restored.
                if (newCreditCardModel.number != oldNumber) {
                    _uiState.value = _uiState.value.copy(
                        getInstallmentsForSelectedCreditCard = null,
                        selectedInstallment = null
                    )
                }
                // The cache is checked first, and the network is asked only when the BIN is not
                // cached.
                if (!restoreInstallmentsFromCache(binCode)) {
                    getInstallmentForCreditCard(
                        binCode = newCreditCardModel.number
                    )
                }
            }

            is CheckoutStateEvents.UpdatePayAtDoorPhoneNumber -> _uiState.value = _uiState.value.copy(
                checkoutPaymentUIModel = _uiState.value.checkoutPaymentUIModel.copy(
                    payAtDoorPhoneNumber = event.phoneNumber
                )
            )

            is CheckoutStateEvents.StartPayment -> startedPayment()
            is CheckoutStateEvents.PayAtDoorOtpValidate -> payAtDoorValidateOtp(event.otp, event.phoneNumber)
            // These Consume events, like the ones further down, clear a one-shot signal once the
            // screen has acted on it.
            CheckoutStateEvents.ConsumeOtpValidationError -> _uiState.update {
                it.copy(otpValidationErrorMessage = null)
            }
            is CheckoutStateEvents.SelectedInstallment -> {
                // The choice is stored, cached under the current BIN and sent to the cart, in that
                // order.
                _uiState.value = _uiState.value.copy(
                    selectedInstallment = event.selectedInstallment
                )
                cacheSelectedInstallment(event.selectedInstallment)
                setInstallment()
            }
            is CheckoutStateEvents.OpenCheckoutOrderSuccess ->
                _uiState.value = _uiState.value.copy(
                    openCheckoutOrderSuccess = true
                )
            is CheckoutStateEvents.UpdateOtpScreenState ->
                _uiState.value = _uiState.value.copy(
                    showOtpScreen = event.value
                )
            is CheckoutStateEvents.UpdateDeliveryMode -> updateDeliveryMode(deliveryMode = event.deliveryMode)
            is CheckoutStateEvents.BillingAddressControl -> updateCartNullBillingAddressControl()
            is CheckoutStateEvents.CheckoutSuccessSendTracking -> checkoutSuccessSendTracking()
            is CheckoutStateEvents.CheckoutStepPaymentScreen -> checkoutStepPaymentSendTracking()
            is CheckoutStateEvents.HepsiPayFrameInit -> hepsiPayFrameInit()
            is CheckoutStateEvents.GetIsCCEnabled -> getIsCCEnabled()
            is CheckoutStateEvents.UpdateShippingType -> updateShippingType(event.shippingType.value)
            is CheckoutStateEvents.ReservationUpdate -> reservationUpdate()
            CheckoutStateEvents.GetDeliveryModes -> getDeliveryModes()
            CheckoutStateEvents.ContinueToPaymentFromDelivery -> handleContinueToPaymentFromDelivery()
            CheckoutStateEvents.ConsumeDeliveryNavigation -> _uiState.update { old ->
                old.copy(navigateToPaymentFromDelivery = false)
            }
            CheckoutStateEvents.ConsumeDeliveryValidationError -> _uiState.update { old ->
                old.copy(showDeliveryValidationError = false)
            }
            CheckoutStateEvents.DismissPayAtDoorOtpErrorPopup -> _uiState.update { old ->
                old.copy(payAtDoorOtpErrorMessage = null)
            }
        }
    }
}
