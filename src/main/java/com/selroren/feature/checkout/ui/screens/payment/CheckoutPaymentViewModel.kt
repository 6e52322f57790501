/*
 * Runs the checkout payment screen. It keeps one CheckoutPaymentUIModel flow and one
 * PaymentOtpStateModel flow, both exposed read-only through stateIn, while the screen sends its
 * events to updateUIEvent and updateOtpEvents. initialize builds a MasterPassServices client for a
 * logged-in user with a phone number, then loads tokens, configures MasterPassInfo, checks the
 * Masterpass user and loads saved cards. A saved card is paid through purchase and
 * finishMasterPassPurchase, sometimes after a generated token; a typed card is paid through
 * createPurchase and then finishPurchase or finishMasterPassPurchase. Most SDK callbacks and
 * use-case results write isLoading and serviceErrorMessage back, and a placed order ends in
 * checkoutSuccessSendTracking.
 */
package com.selroren.feature.checkout.ui.screens.payment

import android.text.format.DateFormat
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import pelriren.masterpass.MasterPassServices
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.attributes.MasterPassWebView
import pelriren.masterpass.data.MasterPassCard
import pelriren.masterpass.interfaces.CheckMasterPassCallback
import pelriren.masterpass.interfaces.DeleteCardCallback
import pelriren.masterpass.interfaces.GetCardListsCallback
import pelriren.masterpass.interfaces.LinkCardToClientCallback
import pelriren.masterpass.interfaces.PurchaseCallback
import pelriren.masterpass.interfaces.RegisterAndPurchaseCallback
import pelriren.masterpass.interfaces.RegisterCardCallback
import pelriren.masterpass.interfaces.ResendOtpCallback
import pelriren.masterpass.interfaces.ValidateTransactionCallback
import pelriren.masterpass.response.DeleteCardResponse
import pelriren.masterpass.response.ErrorData
import pelriren.masterpass.response.GetCardsResponse
import pelriren.masterpass.response.LinkCardResponse
import pelriren.masterpass.response.RegisterCardResponse
import pelriren.masterpass.response.TransactionResponseData
import pelriren.masterpass.results.CheckMasterPassResult
import pelriren.masterpass.util.MasterPassInfo
import com.selroren.app.data.payment.PaymentModesData
import com.selroren.app.data.response.PAYMENT_PROVIDER
import com.selroren.app.di.network.Constants
import com.selroren.app.managers.CheckoutManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.payment.MasterPassConfig
import com.selroren.core.data.request.CardPointInfoRequestData
import com.selroren.core.data.request.CardPointMasterpassInfoRequestData
import com.selroren.core.data.request.FinishMexPaymentRequestData
import com.selroren.core.data.response.payment.MasterPassTokenResponse
import com.selroren.core.data.ui_model.checkout.CreditCardUIModel
import com.selroren.core.data.ui_model.checkout.masterpass.MASTERPASS_USER_TYPE
import com.selroren.core.data.ui_model.checkout.masterpass.MasterPassUserStatus
import com.selroren.core.data.ui_model.checkout.masterpass.PaymentVerifyUserData
import com.selroren.core.data.ui_model.checkout.masterpass.VERIFY_USER_TYPE
import com.selroren.core.data.utils.jsonToHashMap
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.UserActionTracker
import com.selroren.core.ui.utils.isAppInstalled
import com.selroren.feature.checkout.managers.payment.MasterPassInternalErrorManager
import com.selroren.feature.checkout.model.masterpass.MasterPassTokensData
import com.selroren.feature.checkout.ui.CheckoutDeliveryType
import com.selroren.feature.checkout.ui.screens.payment.otp.PaymentOtpStateEvents
import com.selroren.feature.checkout.ui.screens.payment.otp.PaymentOtpStateModel
import com.selroren.feature.checkout.use_case.checkout.CreatePaymentUseCase
import com.selroren.feature.checkout.use_case.checkout.FinishPaymentUseCase
import com.selroren.feature.checkout.use_case.checkout.GenerateMasterpassTokenUseCase
import com.selroren.feature.checkout.use_case.checkout.GetCardPointInfoUseCase
import com.selroren.feature.checkout.use_case.checkout.GetCardPointMasterpassInfoUseCase
import com.selroren.feature.checkout.use_case.checkout.GetMasterPassTokenUseCase
import com.selroren.feature.checkout.use_case.checkout.MasterPassPurchaseUseCase
import com.selroren.feature.checkout.use_case.checkout.Masterpass3dReturnUrlUseCase
import com.selroren.feature.checkout.use_case.checkout.PayAtDoorSendOtpUseCase
import com.selroren.feature.checkout.use_case.checkout.UseCardPointUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All state lives in _uiState and _otpState plus a few plain fields below, and each is written
 * only from this class's methods and callbacks. userActionTracker is nullable, so purchase
 * tracking is skipped when no tracker is injected. savedStateHandle is read only once, for cartId.
 */
@HiltViewModel
class CheckoutPaymentViewModel @Inject constructor(
    private val masterPassTokenUseCase: GetMasterPassTokenUseCase,
    private val getCardPointInfoUseCase: GetCardPointInfoUseCase,
    private val getCardPointMasterpassInfoUseCase: GetCardPointMasterpassInfoUseCase,
    private val useCardPointUseCase: UseCardPointUseCase,
    private val generateMasterpassTokenUseCase: GenerateMasterpassTokenUseCase,
    private val payAtDoorSendOtpUseCase: PayAtDoorSendOtpUseCase,
    private val masterPassPurchaseUseCase: MasterPassPurchaseUseCase,
    private val createPaymentUseCase: CreatePaymentUseCase,
    private val finishPaymentUseCase: FinishPaymentUseCase,
    private val masterpass3dReturnUrlUseCase: Masterpass3dReturnUrlUseCase,
    internal val masterPassErrorManager: MasterPassInternalErrorManager,
    private val environmentManager: EnvironmentManager,
    private val userActionTracker: UserActionTracker?,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Set from the delivery type on each initialize call. It is passed to createPaymentUseCase on
     * every typed-card payment.
     */
    private var isDeliveryTypeSelectedStore: Boolean = false

    /**
     * Holds the key of the last successful card point lookup, in the form
     * "masterpass:<bin>:<name>" or "card:<number>:<expiry>:<cvv>". fetchCardPointInfo skips a
     * request whose key matches it, and clears it on incomplete input or on error.
     */
    internal var lastCardPointQueryKey: String? = null

    // Request Order Id
    var lastRequestOrderId : String? = null

    // masterpass service
    private var masterPassServices: MasterPassServices? = null

    /**
     * Read once at construction from the saved-state entry "cartId", and null when that entry is
     * absent.
     */
    val cartId: String? =
        savedStateHandle["cartId"]

    // UI State
    internal val _uiState = MutableStateFlow(CheckoutPaymentUIModel())
    /**
     * stateIn with SharingStarted.Eagerly starts collecting at once in viewModelScope, so uiState
     * follows every write to _uiState. Being a StateFlow, a burst of quick updates may reach
     * collectors only as the latest value.
     */
    val uiState: StateFlow<CheckoutPaymentUIModel> = _uiState.stateIn(
        viewModelScope, SharingStarted.Eagerly, CheckoutPaymentUIModel()
    )

    /**
     * Created with no replay and no extra buffer, so an emit with no collector is dropped, and
     * with collectors it suspends until each has received it. Only a successful toggleUseCardPoint
     * emits here.
     */
    internal val _cardPointUseSuccess = MutableSharedFlow<Unit>()
    /**
     * The screen listens here for the one-off signal that a card point choice was accepted by the
     * server.
     */
    val cardPointUseSuccess: SharedFlow<Unit> = _cardPointUseSuccess.asSharedFlow()


    // OTP State
    internal val _otpState = MutableStateFlow(PaymentOtpStateModel())

    /**
     * Mirrors _otpState in the same eager way as uiState. The OTP input, timer, error popup, OTP
     * type and phone number all live here rather than in the main UI model.
     */
    val otpState: StateFlow<PaymentOtpStateModel> = _otpState.stateIn(
            viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = PaymentOtpStateModel(),
        )

    /**
     * The last order number sent to the tracker. Several paths call checkoutSuccessSendTracking
     * for the same order, and this field stops a second report when the trimmed order number
     * matches it, ignoring case.
     */
    private var lastTrackingSuccessEventOrderno: String = ""

    /**
     * Read from environmentManager on each access. initializedMasterpass uses it to pick the
     * production or the test system id and key from MasterPassConfig.
     */
    val isProduction: Boolean
        get() = environmentManager.isProduction()

    /**
     * Replaces the client that every Masterpass call in this class uses. Those calls all go
     * through a safe call on masterPassServices, so they do nothing while no client is set.
     */
    fun setMasterpassServices(masterPassServices: MasterPassServices) {
        this.masterPassServices = masterPassServices
    }

    /**
     * Must be called before any Masterpass action, because it creates the client they depend on.
     * It only keeps or clears Masterpass: masterPassEnabled has to be already true for the client
     * to be built.
     */
    fun initialize (
        deliveryType: CheckoutDeliveryType,
    ) {

        // Recomputed on every call: PICK_UP_BY_STORE gives true and any other delivery type gives
        // false. createPurchase later passes this flag to createPaymentUseCase.
        isDeliveryTypeSelectedStore = deliveryType == CheckoutDeliveryType.PICK_UP_BY_STORE

        // All three conditions are required. masterPassEnabled must be exactly true, so a null or
        // false value falls through to the disable step below, and a user without a phone number
        // never gets a client.
        if (UserAccountManager.getInstance().isLogged && _uiState.value.masterPassEnabled == true && UserAccountManager.getInstance().userAccount.userPhoneNumber != null
        ) {
            // A new client is built on every qualifying call and replaces the previous one. The
            // phone number is prefixed with "90" both here and in setMsisdn on the next line.
            val masterPassServices = MasterPassServices(
                AppContextProvider.getContext(), "90" + UserAccountManager.getInstance().userAccount.userPhoneNumber
            )
            // This msisdn is temporary: initializedMasterpass later overwrites it with the userid
            // from the loaded token.
            masterPassServices.setMsisdn("90" + UserAccountManager.getInstance().userAccount.userPhoneNumber)

            // The client is stored before the token check below, so even a screen that already has
            // tokens gets the fresh client.
            setMasterpassServices(masterPassServices)

            // If user already logged in, first time opened this screen check master pass details
            if (_uiState.value.masterPassTokensData != null) {
                // Tokens already loaded: the new client is kept, but tokens, the user check and
                // the card list are not fetched again.
                return
            }
            // Token loading runs asynchronously, so initialize returns before Masterpass is
            // configured. Calls that need tokens read null token fields until the load finishes.
            viewModelScope.launch {
                getMasterPassLaunch()
            }
            return
        }
        // Reached when the user is not logged in, Masterpass is not enabled, or there is no phone
        // number. Turning masterPassEnabled off hides the Masterpass paths for this screen.
        _uiState.value = _uiState.value.copy(masterPassEnabled = false)
    }

    /**
     * Loads the Masterpass tokens and, on success, hands them to initializedMasterpass. Loading
     * and Empty results change nothing, so isLoading is not touched here.
     */
    private fun getMasterPassLaunch() {
        try {
            viewModelScope.launch {
                masterPassTokenUseCase().collect { result ->
                    when (result) {
                        is UIState.Success -> {
                            // The tokens are stored before configuration because linkCardToClient,
                            // getCreditCardLists, registerCard, removeCreditCard and
                            // masterPassPurchase all read token3d or tokenNone3d from the state
                            // later.
                            _uiState.update { it.copy(masterPassTokensData = result.data) }
                            // When the result carries no data, return@collect leaves only this
                            // emission's handler: null tokens are stored and the configuration
                            // step is skipped.
                            initializedMasterpass(result.data ?: return@collect)
                        }

                        is UIState.Error -> {
                            // Only the error message is shown. Masterpass stays unconfigured and
                            // no card list is loaded.
                            _uiState.update { it.copy(serviceErrorMessage = result.exception?.message) }
                        }

                        is UIState.Loading -> Unit
                        is UIState.Empty -> Unit
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The 3-D or non-3-D token is chosen from the current creditCardUIModel. During initialize
     * there is usually no card model yet, so is3DSecure is not true and tokenNone3d is used. The
     * values are written to MasterPassInfo, not to the client.
     */
    private fun initializedMasterpass(masterPassTokensData: MasterPassTokensData) {
        val token = if (_uiState.value.creditCardUIModel?.is3DSecure == true) {
            masterPassTokensData.token3d
        } else {
            masterPassTokensData.tokenNone3d
        }
        // The SDK endpoint, client id and SMS language all come from the chosen token, so a
        // different token reconfigures every later SDK call.
        MasterPassInfo.setUrl(token.mpAddress)
        MasterPassInfo.setClientID(token.clientId)
        MasterPassInfo.setLanguage(token.sendSmsLanguage)
        // The token's returnUrl3d is used when present. Otherwise a fixed results address is set
        // so that 3-D results still have somewhere to go.
        MasterPassInfo.setResultUrl3D(
            token.returnUrl3d ?: "https://shop.example/webservices/v2/shop/masterpass-3d-results"
        )
        MasterPassInfo.setMacroMerchantId(token.macroMerchantId)
        // Production builds get MasterPassConfig.SYSTEM_ID and SYSTEM_KEY, and other environments
        // get the _TEST pair, both decided by isProduction.
        MasterPassInfo.setSystemID(if (isProduction) MasterPassConfig.SYSTEM_ID else MasterPassConfig.SYSTEM_ID_TEST)
        MasterPassInfo.setSystemKey(if (isProduction) MasterPassConfig.SYSTEM_KEY else MasterPassConfig.SYSTEM_KEY_TEST)
        // The token carries additionalParameters as JSON text, which jsonToHashMap turns into the
        // map the SDK takes.
        MasterPassInfo.setAdditionalParameters(token.additionalParameters!!.jsonToHashMap())
        // Replaces the phone-based msisdn set in initialize with the userid from the token.
        masterPassServices?.setMsisdn(token.userid)
        // The same chosen token is used for the user check, so checkMasterPass runs with the 3-D
        // or the non-3-D token that was picked above.
        checkUserForMasterpass(token)
    }

    /**
     * StartPayment calls this for a saved card when the provider is CRAFTGATE. It asks for a
     * purchase token keyed by the card BIN, stores it as requestPurchaseMasterPassToken, and then
     * runs masterPassPurchase, which uses that token only for 3-D payments.
     */
    fun beforePurchaseGenerateMasterpassToken() {
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(isLoading = true))
            // The BIN is the first six characters of the card number; for example
            // "1234567890123456" gives "123456". With no card model or no number, an empty string
            // is sent.
            val bin = _uiState.value.creditCardUIModel?.number?.substring(0, 6) ?: ""
            generateMasterpassTokenUseCase(bin).collect { result ->
                when (result) {
                    is UIState.Success -> {
                        val generateToken = result.data?.mpToken
                        // A null mpToken is stored as null, and masterPassPurchase then falls back
                        // to the token from masterPassTokensData.
                        _uiState.update { it.copy(requestPurchaseMasterPassToken = generateToken) }
                        // The purchase goes on right after the token is stored, whether or not
                        // mpToken was present.
                        masterPassPurchase()
                    }
                    is UIState.Error -> {
                        // A failed token request stops the flow here: no purchase is attempted and
                        // the error message is shown.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                serviceErrorMessage = result.exception?.message
                            )
                        }
                    }
                    is UIState.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Picks a card only when none is selected and the card list is not empty. The index comes from
     * the account's selectedOrderCC, which the SelectCreditCard event stores.
     */
    private fun selectDefaultCardIfNoneSelected() {
        val state = _uiState.value
        val primaryIndex = UserAccountManager.getInstance().selectedOrderCC
        val cards = state.creditCards

        if (state.selectedCreditCard != null) return
        if (cards.isNullOrEmpty()) return

        // An index above zero and inside the list picks that card; zero or an out-of-range index
        // picks the first card. For example, with three cards an index of 2 picks the third card,
        // and an index of 5 picks the first.
        val primaryCard = if (primaryIndex > 0 && primaryIndex < cards.size) {
            cards.getOrNull(primaryIndex)
        } else {
            cards.firstOrNull()
        }

        val currentUiModel = _uiState.value.creditCardUIModel
        // A typed card model, one that exists but is not saved in Masterpass, is kept as it is. A
        // default card replaces only a missing model or a saved one.
        if (currentUiModel != null && !currentUiModel.isMasterPassSaved) return

        // The selection and the card model are set together, so the model always describes the
        // selected card afterwards.
        _uiState.update {
            it.copy(
                selectedCreditCard = primaryCard,
                creditCardUIModel = primaryCard?.let { card -> CreditCardUIModel(card) }
            )
        }
    }

    /**
     * Updates the checkbox state before the server call, so the UI reacts at once. On error the
     * flag is set back.
     */
    private fun toggleUseCardPoint(useCardPoint: Boolean) {
        val card = _uiState.value.creditCardUIModel ?: return
        // Does nothing when there is no card model or the card has no points to use.
        if (!card.hasCardPoint) return

        _uiState.update {
            it.copy(
                creditCardUIModel = it.creditCardUIModel?.copy(
                    isCardPointSelected = useCardPoint,
                ),
            )
        }

        viewModelScope.launch {
            useCardPointUseCase(useCardPoint).collect { result ->
                when (result) {
                    is UIState.Success -> {
                        // A success only emits the one-off signal; the selection flag was already
                        // set before the request.
                        _cardPointUseSuccess.emit(Unit)
                    }

                    is UIState.Error -> {
                        // On error the flag becomes the opposite of the requested value; for
                        // example, a failed request to enable points leaves points disabled.
                        _uiState.update {
                            it.copy(
                                creditCardUIModel = it.creditCardUIModel?.copy(
                                    isCardPointSelected = !useCardPoint,
                                ),
                            )
                        }
                    }

                    is UIState.Loading -> Unit
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Links the user's Masterpass cards to this client with the token3d token. On success it
     * reloads the card list, and on error it shows the SDK message.
     */
    fun linkCardToClient() {
        // Collect and set data to UI State
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(isLoading = true))

            masterPassServices?.linkCardToClient(
                _uiState.value.masterPassTokensData?.token3d?.token.toString(),
                null,
                object : LinkCardToClientCallback {
                    override fun success(resultData: LinkCardResponse) {
                        _uiState.update { it.copy(isLoading = false) }
                        // getCreditCardLists sets its own loading state, so clearing isLoading
                        // here is followed at once by another loading phase.
                        getCreditCardLists()
                    }

                    override fun error(error: ErrorData) {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                serviceErrorMessage = error.message
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Sends a new OTP to the phone number held in _otpState through payAtDoorSendOtpUseCase. Both
     * success and error only clear isLoading; no error message is shown.
     */
    private fun resendSelrorenOtp() {
        viewModelScope.launch {
            payAtDoorSendOtpUseCase(_otpState.value.phoneNumber).collect { result ->
                when (result) {
                    is UIState.Success -> {
                        _uiState.update { it.copy(isLoading = false) }
                    }
                    is UIState.Error -> {
                        _uiState.update { it.copy(isLoading = false) }
                    }
                    is UIState.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Checks the SMS code typed into the SDK's OTP field. On success it sets otpSuccess, stores
     * the returned token as requestPurchaseMasterPassToken, and completes the order through
     * finishMasterPassPurchase.
     */
    private fun validateMasterPassSms(masterPassEditText: MasterPassEditText) {
        // Collect and set data to UI State
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(isLoading = true))

            masterPassServices?.validateTransaction(masterPassEditText,Constants.Payment.validateTransactionRef,object:ValidateTransactionCallback{
                override fun success(resultData: TransactionResponseData) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            otpSuccess = true,
                            requestPurchaseMasterPassToken = resultData.token
                        )
                    }
                    // finishMasterPassPurchase sends the stored paymentRequestData, so that data
                    // must already be in the state when the OTP is accepted.
                    finishMasterPassPurchase()
                }

                override fun error(errorData: ErrorData) {
                    _uiState.update { it.copy(isLoading = false, serviceErrorMessage = errorData.message) }
                }

            })
        }
    }

    /**
     * Fetches the 3-D return URL through its use case and, on success, chains straight to
     * linkCardToClient. On error it clears isLoading without showing a message.
     */
    fun on3DVerifyUserGet3dReturnUrlForMasterPass(paymentVerifyUserData: PaymentVerifyUserData) {
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(isLoading = true))

            masterpass3dReturnUrlUseCase().collect { result ->
                when (result) {
                    is UIState.Success -> {
                        linkCardToClient()
                    }

                    is UIState.Error -> {
                        _uiState.update { it.copy(isLoading = false) }
                    }

                    is UIState.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * The single entry point for screen events. Most branches change the state synchronously;
     * RemoveCreditCard, SetCreditCardNo, SetCreditCardCVV, StartedMasterPassNewCreditCard,
     * FetchCardPointInfo, ToggleUseCardPoint and StartPayment also start asynchronous work.
     */
    fun updateUIEvent(event: CheckoutPaymentUIState) {

        when (event) {

            is CheckoutPaymentUIState.OpenPopup -> {
                _uiState.update {
                    println("openPopup UPDATE: ${event.paymentPopupType}")
                    it.copy(paymentPopupType = event.paymentPopupType)
                }
            }
            is CheckoutPaymentUIState.ClosePopup -> {
                _uiState.update() {
                    it.copy(paymentPopupType = null)
                }
            }

            is CheckoutPaymentUIState.PaymentVerifyUser -> {
                event.verifyUserType
            }

            is CheckoutPaymentUIState.UpdateLoadingState -> {
                _uiState.value = _uiState.value.copy(isLoading = event.value)
            }

            is CheckoutPaymentUIState.HepsiPaySuccessOrder -> {
                // The order number is set first, and tracking runs in setOrderNo's callback, so
                // checkoutSuccessSendTracking reads the new number from orderNoFlow.
                CheckoutManager.getInstance().setOrderNo(event.orderNo) {
                    checkoutSuccessSendTracking()
                }
            }

            is CheckoutPaymentUIState.UpdateOtpScreenState -> {
                _uiState.value = _uiState.value.copy(showOtpScreen = event.value)
            }

            is CheckoutPaymentUIState.UpdateSecure3DState -> {
                _uiState.value = _uiState.value.copy(isClosed3DSecure = event.value)
            }
            is CheckoutPaymentUIState.HideCreditCardsScreenCompleted -> {
                // Resets the one-shot flag that SelectCreditCard raises, once the screen has
                // closed the card list.
                _uiState.value =
                    _uiState.value.copy(hideCreditCardsScreen = false)
            }

            is CheckoutPaymentUIState.SelectCreditCard -> {
                // The picked card is looked up in the loaded list by masked PAN and name, both
                // compared ignoring case, to remember its position.
                val cards = _uiState.value.creditCards
                if (cards != null) {
                    val targetIndex = cards.indexOfFirst {
                        it.maskedPan.equals(
                            event.masterPassCard.maskedPan,
                            ignoreCase = true
                        ) && it.name.equals(event.masterPassCard.name, ignoreCase = true)
                    }
                    // The index is stored only when the card is found; otherwise the previously
                    // stored index stays. selectDefaultCardIfNoneSelected reads it later.
                    if (targetIndex >= 0) {
                        UserAccountManager.getInstance().setSelectedOrderCC(targetIndex)
                    }
                }
                // Selecting a card always replaces the card model and raises
                // hideCreditCardsScreen, even when the card is not in the loaded list.
                _uiState.value = _uiState.value.copy(
                    selectedCreditCard = event.masterPassCard,
                    creditCardUIModel = CreditCardUIModel(event.masterPassCard),
                    hideCreditCardsScreen = true,
                )
            }

            is CheckoutPaymentUIState.UpdatePaymentProvider -> {
                _uiState.update { it.copy(paymentProvider = event.provider) }
            }

            is CheckoutPaymentUIState.UpdateSelectPaymentMode -> {
                _uiState.update { it.copy(selectedPaymentMode = event.paymentMode) }
            }

            is CheckoutPaymentUIState.RemoveCreditCard -> {
                removeCreditCard(event.masterPassCard)
            }

            is CheckoutPaymentUIState.SetCreditCardCVV -> {
                // Stores the SDK's CVV field and clears its error. getMasterPassCardNumber then
                // acts only when both the number and the CVV fields validate.
                _uiState.value =
                    _uiState.value.copy(
                        cardCVV = event.masterPassEditText,
                        cardCvvError = null
                    )
                getMasterPassCardNumber()
            }

            is CheckoutPaymentUIState.SetCreditCardCVVText -> {
                _uiState.value =
                    _uiState.value.copy(cardCVVText = event.cvvText, cardCvvError = null)
            }

            is CheckoutPaymentUIState.SetCreditCardExpirationDate -> {
                _uiState.value =
                    _uiState.value.copy(
                        cardExpirationDate = event.expirationDate,
                        cardExpirationDateError = null
                    )
            }

            is CheckoutPaymentUIState.SetCreditCardNo -> {
                _uiState.value =
                    _uiState.value.copy(
                        cardNumber = event.masterPassEditText,
                        cardNumberError = null
                    )
                // Same check as for the CVV: any change to either SDK field may start a
                // registerAndPurchase call once both fields are valid.
                getMasterPassCardNumber()
            }

            is CheckoutPaymentUIState.SetCreditCardNoText -> {
                _uiState.value =
                    _uiState.value.copy(cardNumberText = event.cardNumberText, cardNumberError = null)
            }

            is CheckoutPaymentUIState.SetCreditCardOwnerName -> {
                _uiState.value =
                    _uiState.value.copy(cardOwnerName = event.ownerName, cardOwnerNameError = null)
            }

            is CheckoutPaymentUIState.SetCreditCardRecordName -> {
                _uiState.value =
                    _uiState.value.copy(cardRecordName = event.recordName, cardAliasError = null)
            }

            is CheckoutPaymentUIState.OpenedNewCreditCard -> {
                // Clears every input, error and selection for a new card form and closes the OTP
                // and payment screens. masterpassPurchaseStatus is reset too.
                _uiState.value = _uiState.value.copy(
                    masterpassPurchaseStatus = null,
                    selectedCreditCard = null,
                    cardNumber = null,
                    cardNumberText = null,
                    cardNumberError = null,
                    cardExpirationDate = "",
                    cardExpirationDateError = null,
                    cardCVV = null,
                    cardCVVText = null,
                    cardCvvError = null,
                    cardOwnerName = "",
                    cardOwnerNameError = null,
                    cardRecordName = "",
                    cardAliasError = null,
                    creditCardUIModel = null,
                    showOtpScreen = false,
                    internalErrorMessage = null,
                    serviceErrorMessage = null,
                    openPaymentScreen = false
                )
            }

            is CheckoutPaymentUIState.StartedMasterPassNewCreditCard -> {
                _uiState.value = _uiState.value.copy()
                registerCard()
            }

            is CheckoutPaymentUIState.StartedNewCreditCard -> {
                // Builds a typed-card model from the text inputs, with the last argument false, so
                // isMasterPassSaved is false and StartPayment goes to createPurchase.
                _uiState.value = _uiState.value.copy(
                    selectedCreditCard = null,
                    creditCardUIModel = CreditCardUIModel(
                        _uiState.value.cardNumberText.toString(),
                        _uiState.value.cardExpirationDate,
                        _uiState.value.cardCVVText.toString(),
                        _uiState.value.cardOwnerName,
                        _uiState.value.cardRecordName,
                        false
                    ),
                    openPaymentScreen = true,
                )
            }

            is CheckoutPaymentUIState.SetPaymentIs3DSecure -> {
                // Applied only when a card model exists, because of the safe-call copy; without a
                // model the event changes nothing.
                _uiState.value = _uiState.value.copy(
                    creditCardUIModel = _uiState.value.creditCardUIModel?.copy(
                        is3DSecure = event.is3dSecure,
                    ),
                )
            }

            is CheckoutPaymentUIState.SetInstallmentCount -> {
                // A null installment count is stored as 0. As with the 3-D flag, nothing changes
                // without a card model.
                _uiState.value = _uiState.value.copy(
                    creditCardUIModel = _uiState.value.creditCardUIModel?.copy(
                        selectedInstallmentCount = event.installmentCount ?: 0,
                    ),
                )
            }

            CheckoutPaymentUIState.FetchCardPointInfo -> {
                fetchCardPointInfo()
            }

            is CheckoutPaymentUIState.ToggleUseCardPoint -> {
                toggleUseCardPoint(event.useCardPoint)
            }

            CheckoutPaymentUIState.ResetMasterPassVerifyStatus -> {
                _uiState.value = _uiState.value.copy(
                    masterpassPurchaseStatus = null
                )
            }

            CheckoutPaymentUIState.HideServiceErrorPopUp -> {
                _uiState.value = _uiState.value.copy(
                    serviceErrorMessage = null
                )
            }

            CheckoutPaymentUIState.HideInternalErrorPopUp -> {
                _uiState.value = _uiState.value.copy(
                    internalErrorMessage = null
                )
            }

            CheckoutPaymentUIState.ResetOpenPaymentScreenValue -> {
                _uiState.value = _uiState.value.copy(openPaymentScreen = false)
            }

            CheckoutPaymentUIState.ResetOtpSuccessState -> {
                _uiState.value = _uiState.value.copy(otpSuccess = false)
            }

            is CheckoutPaymentUIState.CloseMasterPassLinkToCart -> {
                // Turns Masterpass off for this screen and clears the user status, the generated
                // token and both loading flags.
                _uiState.value = _uiState.value.copy(
                    masterPassUserStatus = null,
                    masterPassEnabled = false,
                    generatedMasterPassToken = null,
                    isLoading = false,
                    showLoadingContent = false
                )
            }

            CheckoutPaymentUIState.ResetMasterPassUserStatus -> {
                _uiState.value =
                    _uiState.value.copy(masterPassUserStatus = null)
            }

            is CheckoutPaymentUIState.OnConsentCheckBoxClick -> {
                _uiState.value = _uiState.value.copy(
                    isConsentCheckBoxAccepted = event.value
                )
            }

            is CheckoutPaymentUIState.DismissWorldPayOrYapiKrediDownloadPopup -> {
                _uiState.update {
                    it.copy(
                        showWorldPayOrYapiKrediDownloadPopup = false
                    )
                }
            }

            is CheckoutPaymentUIState.StartPayment -> {
                // A saved card outside WORLD_PAY mode is paid through Masterpass; everything else
                // goes to createPurchase. For example, a saved card with CRAFTGATE generates a
                // token first, a saved card with MEX purchases directly, and a typed card or
                // WORLD_PAY mode always uses createPurchase.
                if (_uiState.value.creditCardUIModel?.isMasterPassSaved == true &&
                    _uiState.value.selectedPaymentMode?.type != PaymentModesData.Type.WORLD_PAY
                ) {
                    if (_uiState.value.paymentProvider == PAYMENT_PROVIDER.CRAFTGATE) {
                        beforePurchaseGenerateMasterpassToken()
                    } else {
                        // Clears any token left over from an earlier OTP check or token
                        // generation, so masterPassPurchase falls back to the token from
                        // masterPassTokensData.
                        _uiState.update { it.copy(requestPurchaseMasterPassToken = null) }
                        masterPassPurchase()
                    }
                } else {
                    createPurchase()
                }
            }

            is CheckoutPaymentUIState.ServiceErrorPopup -> {
                _uiState.update {
                    it.copy(
                        serviceErrorMessage = event.message
                    )
                }
            }

            is CheckoutPaymentUIState.HideLoadingContent -> {
                // Also drops paymentRequestData and finishPurchaseData, so a later
                // finishMasterPassPurchase or success screen does not see stale data.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        showLoadingContent = false,
                        paymentRequestData = null,
                        finishPurchaseData = null
                    )
                }
            }

            is CheckoutPaymentUIState.MasterPassEnabled -> {
                _uiState.update { it.copy(masterPassEnabled = event.enable) }
            }

            is CheckoutPaymentUIState.UpdateSelectDefaultCardIfNoneSelected -> {
                selectDefaultCardIfNoneSelected()
            }

        }
    }

    /**
     * Handles the OTP screen's events on _otpState. Only OnContinueClicked, RestartTimeClicked and
     * ResetTime reach the network or the main UI state.
     */
    fun updateOtpEvents(event: PaymentOtpStateEvents) {
        when (event) {

            is PaymentOtpStateEvents.UpdateOtp -> {
                _otpState.value = _otpState.value.copy(otpInput = event.otp)
            }

            is PaymentOtpStateEvents.UpdateMasterPassOtp -> {
                _otpState.value = _otpState.value.copy(
                    otpMasterPass = event.otpInput
                )
            }

            is PaymentOtpStateEvents.UpdateTime -> {
                _otpState.value = _otpState.value.copy(time = event.time)
            }

            is PaymentOtpStateEvents.ShowTimeOutContent -> {
                _otpState.value =
                    _otpState.value.copy(showTimeOutContent = event.value)
            }

            PaymentOtpStateEvents.OnContinueClicked -> {
                _otpState.value = _otpState.value.copy(otpError = null)
                val otpMasterPass = _otpState.value.otpMasterPass

                // Only an SDK OTP field is validated. With any other value, continue only clears
                // the error and sends nothing.
                if (otpMasterPass is MasterPassEditText) {
                    validateMasterPassSms(otpMasterPass)
                }
            }

            PaymentOtpStateEvents.RestartTimeClicked -> {
                // An otpType of "masterpass" resends through the Masterpass SDK; any other type,
                // including none, resends through payAtDoorSendOtpUseCase.
                if (_otpState.value.otpType == "masterpass") {
                    resendOtp()
                } else {
                    resendSelrorenOtp()
                }
            }

            PaymentOtpStateEvents.ResetTime -> {
                // Restarts the timer at 120 and clears the typed input and the timeout and error
                // views, then empties the SDK field below.
                _otpState.value = _otpState.value.copy(
                    time = 120,
                    otpInput = "",
                    showTimeOutContent = false,
                    showErrorPopUp = false
                )
                val otpMasterPass = _otpState.value.otpMasterPass
                if (otpMasterPass is MasterPassEditText) {
                    otpMasterPass.clear()
                }
                // The loading flag in the main state is cleared too, since the resend calls set
                // it.
                _uiState.value = _uiState.value.copy(isLoading = false)
            }

            is PaymentOtpStateEvents.UpdateOtpTypeAndPhone -> {
                // tryEmit on a MutableStateFlow always succeeds and acts like setting value.
                _otpState.tryEmit(
                    _otpState.value.copy(
                        otpType = event.otpType,
                        phoneNumber = event.phoneNumber
                    )
                )
            }

            is PaymentOtpStateEvents.ChangeErrorPopUpState -> {
                _otpState.update {
                    it.copy(
                        otpError = event.errorMessage,
                        showErrorPopUp = event.value
                    )
                }
            }

            PaymentOtpStateEvents.OtpResetDone -> {
                _otpState.update {
                    it.copy(
                        otpInput = "",
                        time = 120,
                    )
                }
            }
        }
    }

   /**
    * A successful check sets masterPassUserStatus from the account status and loads the card list.
    * An error sets CANNOT_USE_MASTERPASS and loads nothing; Masterpass is then off, so a card is
    * typed into the plain fields (the Masterpass fields do not hand their text to the app).
    */
   private fun checkUserForMasterpass(masterPassData: MasterPassTokenResponse) {
        // Collect and set data to UI State
        viewModelScope.launch {
            masterPassServices?.checkMasterPass(
                masterPassData.token,
                Constants.Payment.checkMasterPassRef,
                object : CheckMasterPassCallback {
                    override fun success(resultData: CheckMasterPassResult) {
                        // The SDK result is mapped through MasterPassUserStatus.getUserType, and
                        // the card list is loaded for whatever type comes back.
                        _uiState.update { it.copy(masterPassUserStatus = MasterPassUserStatus(resultData).getUserType()) }
                        getCreditCardLists()
                    }

                    override fun error(error: ErrorData) {
                        _uiState.update { it.copy(masterPassUserStatus = MASTERPASS_USER_TYPE.CANNOT_USE_MASTERPASS, masterPassEnabled = false) }
                    }
                }
            )
        }
    }

    /**
     * Loads saved cards with the token3d token. When removedCard is passed, a selection whose name
     * matches it is dropped together with the card model.
     */
    fun getCreditCardLists(removedCard: MasterPassCard? = null) {
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(isLoading = true))
            masterPassServices?.getCards(_uiState.value.masterPassTokensData?.token3d?.token,Constants.Payment.getCardsRef,object: GetCardListsCallback {
                override fun success(resultData: GetCardsResponse) {
                    // A missing card list is stored as an empty list, so the screen shows no cards
                    // rather than keeping the old ones.
                    val cards = resultData.cardDetailInfoList?.toCollection(ArrayList()) ?: arrayListOf()
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            creditCards = cards,
                            creditCardUIModel = if (removedCard != null &&
                                it.selectedCreditCard?.name == removedCard.name
                            ) null else it.creditCardUIModel,
                            selectedCreditCard = if (removedCard != null &&
                                it.selectedCreditCard?.name == removedCard.name
                            ) {
                                null
                            } else {
                                it.selectedCreditCard
                            }
                        )
                    }
                }

                // A failed load keeps the previous card list and shows the SDK message.
                override fun error(error: ErrorData) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            serviceErrorMessage = error.message
                        )
                    }
                }

            })
        }
    }

    /**
     * Completing a payment takes two calls with the same order id. The first call only records the
     * id (orderId, or paymentId when orderId is null). A later call carrying that same id runs the
     * finish request. A call with a different id replaces the stored one and waits again. For
     * example, calls with "A", then "B", then "B" finish only on the third call. A failed 3DS
     * result is handled before any of this and never touches lastRequestOrderId, as is a CRAFTGATE
     * 3-D payment, which finishMasterPassPurchase completes by its order number.
     */
    fun finishPurchase(requestData: FinishMexPaymentRequestData?) {
        // A failed 3-D result closes the 3-D screen and shows the failure popup without any finish
        // request.
        if (requestData.isFailed3dsResult()) {
            _uiState.update {
                it.copy(
                    paymentPopupType = PaymentPopupType.PaymentFailure,
                    isClosed3DSecure = true,
                    paymentVerifyUser = null,
                    isLoading = false,
                    showLoadingContent = false
                )
            }
            return
        }
        // A CRAFTGATE payment whose stored request data is 3-D completes through
        // finishMasterPassPurchase; returning its Unit result ends this call.
        if (_uiState.value.paymentProvider == PAYMENT_PROVIDER.CRAFTGATE && _uiState.value.paymentRequestData?.is3dPay == true) {
            return finishMasterPassPurchase()
        }

        val firstRequestOrderId = lastRequestOrderId

        // With no stored id, the code skips straight to storing the incoming id.
        if (firstRequestOrderId != null) {
            val secondRequestOrderId = requestData?.orderId ?: requestData?.paymentId
            if (firstRequestOrderId == secondRequestOrderId) {
                // The payment is finished only when the same order id arrives a second time
                viewModelScope.launch {
                    val isWorldPayEnabled = _uiState.value.selectedPaymentMode?.type == PaymentModesData.Type.WORLD_PAY

                    // In WORLD_PAY mode, if none of the three listed app packages is installed,
                    // the download popup is shown instead. lastRequestOrderId is not changed, so a
                    // later call with the same id tries again.
                    if (isWorldPayEnabled &&
                        !isAppInstalled(AppContextProvider.getContext(), "com.ykb.avm") &&
                        !isAppInstalled(AppContextProvider.getContext(), "com.ykb.android") &&
                        !isAppInstalled(AppContextProvider.getContext(), "com.ykb.mobilebanking.uat")
                    ) {
                        _uiState.update {
                            it.copy(
                                showWorldPayOrYapiKrediDownloadPopup = true
                            )
                        }
                    } else {
                        val flow =
                            if (isWorldPayEnabled) {
                                finishPaymentUseCase.worldPayFinishPayment()
                            } else {
                                finishPaymentUseCase(
                                    requestData,
                                    _uiState.value.paymentProvider
                                )
                            }

                        // Both flows are collected the same way; only the request differs, with
                        // WORLD_PAY using worldPayFinishPayment and other modes sending the
                        // request data with the provider.
                        flow.collect { result ->
                            when (result) {
                                is UIState.Loading -> _uiState.update {
                                    it.copy(isLoading = true)
                                }

                                is UIState.Success -> {
                                    _uiState.update {
                                        // The finished request data is kept in finishPurchaseData
                                        // for the screen, and tracking runs right after.
                                        it.copy(isLoading = false, finishPurchaseData = requestData)
                                    }
                                    checkoutSuccessSendTracking()
                                }

                                is UIState.Error -> {
                                    // An error also clears any popup and the loading content, so
                                    // the screen drops back to the payment form with the message.
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            paymentPopupType = null,
                                            showLoadingContent = false,
                                            serviceErrorMessage = result.exception?.message
                                        )
                                    }
                                }
                                is UIState.Empty -> Unit
                            }
                        }
                    }
                }
                return
            }
        }

        // Reached on a first call or on an id mismatch. A request with neither orderId nor
        // paymentId stores null, so the next call is treated as a first call again.
        lastRequestOrderId = requestData?.orderId ?: requestData?.paymentId
    }

    /**
     * A null receiver is not a failure. && binds tighter than ||, so this is a FAILURE result or a
     * present MDStatus other than "1". For example, result " failure " fails after trimming,
     * MDStatus "0" fails, and MDStatus "1" with result "SUCCESS" passes.
     */
    private fun FinishMexPaymentRequestData?.isFailed3dsResult(): Boolean {
        if (this == null) return false
        val resultValue = this.result?.trim()
        val mdStatusValue = this.MDStatus?.trim()
        return resultValue.equals("FAILURE", ignoreCase = true) ||
            mdStatusValue != null && mdStatusValue != "1"
    }

    /**
     * Asks the Masterpass SDK to send the OTP again. On success it only clears loading; on error
     * it shows the SDK message.
     */
    private fun resendOtp() {
        // Collect and set data to UI State
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(isLoading = true))
            masterPassServices?.resendOtp(Constants.Payment.resendOtpRef, object : ResendOtpCallback {
                override fun success() {
                    _uiState.update { it.copy(isLoading = false) }
                }

                override fun error(error: ErrorData) {
                    _uiState.update { it.copy(isLoading = false, serviceErrorMessage = error.message) }
                }
            })
        }
    }

    /**
     * Validates the 3-D step from the SDK web view. On success it stores the returned token and
     * completes the order through finishMasterPassPurchase; on error it shows the SDK message.
     */
    fun validatePaymentTransaction(masterPassWebView: MasterPassWebView) {
        // Collect and set data to UI State
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(isLoading = true))
            masterPassServices?.validateTransaction3D(masterPassWebView, object : ValidateTransactionCallback {
                override fun success(resultData: TransactionResponseData) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            requestPurchaseMasterPassToken = resultData.token
                        )
                    }
                    finishMasterPassPurchase()
                }

                override fun error(errorData: ErrorData) {
                    _uiState.update { it.copy(isLoading = false, serviceErrorMessage = errorData.message) }
                }

                })
        }
    }

    /**
     * The WORLD_PAY mode uses the same installed-app check as finishPurchase. For typed cards,
     * is3DSecure defaults to true when there is no card model. On success the flow branches on
     * paymentProvider. MEX keeps loading and shows the OTP screen with the mex data. CRAFTGATE
     * stores the crg data and tracks the purchase immediately; a 3-D answer opens its page, a
     * payment without 3-D is committed at once. Any other provider shows the
     * response message as an error.
     */
    private fun createPurchase() {
        viewModelScope.launch {
            val isWorldPayEnabled = _uiState.value.selectedPaymentMode?.type == PaymentModesData.Type.WORLD_PAY

            if (isWorldPayEnabled &&
                !isAppInstalled(AppContextProvider.getContext(), "com.ykb.avm") &&
                !isAppInstalled(AppContextProvider.getContext(), "com.ykb.android") &&
                !isAppInstalled(AppContextProvider.getContext(), "com.ykb.mobilebanking.uat")
            ) {
                _uiState.update {
                    it.copy(
                        showWorldPayOrYapiKrediDownloadPopup = true
                    )
                }
            } else {
                val flow =
                    if (isWorldPayEnabled) {
                        createPaymentUseCase.startWorldpayPayment()
                    } else {
                        // Typed-card data comes from creditCardUIModel, except the owner name,
                        // which is taken from the form field. Missing values become 0
                        // installments, an empty CVV or expiry, and 3-D on.
                        createPaymentUseCase.invoke(
                            _uiState.value.cardOwnerName,
                            _uiState.value.creditCardUIModel?.number.toString(),
                            _uiState.value.creditCardUIModel?.selectedInstallmentCount
                                ?: 0,
                            _uiState.value.creditCardUIModel?.cvv ?: "",
                            _uiState.value.creditCardUIModel?.exprirationDate ?: "",
                            _uiState.value.creditCardUIModel?.is3DSecure ?: true,
                            _uiState.value.paymentProvider,
                            isDeliveryTypeSelectedStore
                        )
                    }

                flow.collect { result ->
                    when (result) {
                        is UIState.Loading -> {
                            // Loading already opens the payment screen, before the provider has
                            // answered.
                            _uiState.update {
                                it.copy(
                                    isLoading = true,
                                    openPaymentScreen = true
                                )
                            }
                        }

                        is UIState.Success -> {
                            when (_uiState.value.paymentProvider) {
                                PAYMENT_PROVIDER.MEX -> {
                                    // MEX keeps isLoading true and shows the OTP screen; the
                                    // stored mex data is what finishMasterPassPurchase sends
                                    // later.
                                    _uiState.update {
                                        it.copy(
                                            paymentPopupType = null,
                                            isLoading = true,
                                            paymentRequestData = result.data?.mex,
                                            showOtpScreen = true
                                        )
                                    }
                                }

                                PAYMENT_PROVIDER.CRAFTGATE -> {
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            paymentPopupType = null,
                                            paymentRequestData = result.data?.crg,
                                            showOtpScreen = false,
                                            // a 3-D answer's page opens the 3-D Secure screen (CheckoutPaymentScreen)
                                            proccessType = PAYMENT_PROCCESS_TYPE.PURCHASE,
                                            isClosed3DSecure = false,
                                            paymentVerifyUser = result.data?.htmlContent?.let {
                                                PaymentVerifyUserData(VERIFY_USER_TYPE.CONTINUE_TO_3D_PAYMENT_SCREEN_FOR_SELROREN, null, it)
                                            }
                                        )
                                    }

                                    checkoutSuccessSendTracking()
                                    // a payment without 3-D is committed at once (commit purchase), then the order success screen opens
                                    if (result.data?.crg?.is3dPay == false) finishMasterPassPurchase()
                                }

                                else -> {
                                    // Any other provider shows the response message as a service
                                    // error, and no order is placed.
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            serviceErrorMessage = result.data?.message.orEmpty()
                                        )
                                    }

                                }
                            }
                        }

                        is UIState.Error -> {
                            // A request error clears the popup and both loading flags and shows
                            // the exception message.
                            _uiState.update {
                                it.copy(
                                    paymentPopupType = null,
                                    isLoading = false,
                                    showLoadingContent = false,
                                    serviceErrorMessage = result.exception?.message
                                )
                            }
                        }
                        is UIState.Empty -> Unit
                    }
                }
            }
        }
    }

    /**
     * Sends the stored paymentRequestData with the current provider, and clears it once the
     * purchase succeeds; the placed order then opens the order success screen.
     */
    internal fun finishMasterPassPurchase() {
        viewModelScope.launch {
            masterPassPurchaseUseCase(
                _uiState.value.paymentRequestData,
                _uiState.value.paymentProvider
            ).collect { result ->
                when (result) {
                    is UIState.Success -> {
                        _uiState.update {
                            it.copy(
                                paymentPopupType = null,
                                paymentRequestData = null,
                                isLoading = false,
                            )
                        }
                        // The placed order's number, which tracking and the order success screen read
                        CheckoutManager.getInstance().setOrderNo(result.data?.order?.code) { placed ->
                            checkoutSuccessSendTracking()
                            // The value passed back by setOrderNo decides whether the order
                            // success screen opens, after tracking has run.
                            _uiState.update { it.copy(openCheckoutOrderSuccess = placed) }
                        }
                    }
                    is UIState.Error -> {
                        // A failed purchase keeps paymentRequestData, so the same data is sent
                        // again if this method runs again.
                        _uiState.update { it.copy(isLoading = false, serviceErrorMessage = result.exception?.message) }
                    }
                    is UIState.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Sends one purchase event for the current order number from CheckoutManager. A null or blank
     * number does nothing. For example, a stored " AB12 " is trimmed to "AB12", and a later call
     * with "ab12" is skipped.
     */
    internal fun checkoutSuccessSendTracking(){
        val checkoutManager = CheckoutManager.getInstance()
        val orderNo = checkoutManager.orderNoFlow
            .value?.trim()
        if (!orderNo.isNullOrEmpty()) {
            if (!lastTrackingSuccessEventOrderno.equals(orderNo, ignoreCase = true)) {
                val checkoutUIModel = checkoutManager.checkoutData.value

                // The order number is recorded before the tracker call, so a repeated call for the
                // same order is skipped even without a tracker.
                lastTrackingSuccessEventOrderno = orderNo

                // The installment count comes from this screen's card model; the basket, coupon,
                // totals, cargo fee and payment mode code come from the checkout data.
                userActionTracker?.trackPurchase(
                    checkoutUIModel.trackToBasketList(),
                    checkoutUIModel.couponCode,
                    orderNo,
                    checkoutUIModel.totalPrice,
                    _uiState.value.creditCardUIModel?.selectedInstallmentCount?.toString(),
                    checkoutUIModel.cargoFee.toString(),
                    checkoutUIModel.selectedPaymentMode?.code,
                    if (checkoutUIModel.mainData.savedCartData == null ||
                        checkoutUIModel.mainData.savedCartData?.totalPrice == null ||
                        checkoutUIModel.mainData.savedCartData?.totalPrice?.value == null
                    ) {
                        // Uses the saved cart's total value when it exists, and the checkout total
                        // otherwise.
                        checkoutUIModel.totalPrice
                    } else {
                        checkoutUIModel.mainData.savedCartData?.totalPrice?.value!!
                    }
                )
            }
        }
    }

    /**
     * Runs only when the SDK card number passes isValidCreditCardNumber and the CVV field
     * validates. It then calls registerAndPurchase with fixed month, installment and register
     * choices; success only clears loading.
     */
    private fun getMasterPassCardNumber() {
        if (_uiState.value.cardNumber?.isValidCreditCardNumber() == true && _uiState.value.cardCVV?.validate() == true) {
            // Collect and set data to UI State
            viewModelScope.launch {

                _uiState.emit(_uiState.value.copy(isLoading = true))
                masterPassServices?.let {
                    val token = _uiState.value.masterPassTokensData?.token3d?.token
                    val number = _uiState.value.cardNumber
                    // The current two-digit year plus one; for example, a format result of 40
                    // gives 41. With month 12 this forms the expiry sent to the SDK.
                    val year = DateFormat.format("yy", Date()).toString().toInt() + 1
                    // The amount is the token3d orderAmount converted with toInt, or 100 when the
                    // token or the amount is missing.
                    val price = _uiState.value.masterPassTokensData?.token3d?.orderAmount?.toInt() ?: 100
                    // The order number is the token3d orderNo with the text "orderNo" in front.
                    val orderNo =
                        "orderNo" + _uiState.value.masterPassTokensData?.token3d?.orderNo
                    val taksitNo = 1
                    val cvv = _uiState.value.cardCVV
                    // The SDK reads the register-card choice from a CompoundButton, so an
                    // off-screen CheckBox is created and left unchecked, and the card is not
                    // registered.
                    val registerCardCheckBox: CompoundButton =
                        CheckBox(AppContextProvider.getContext()).apply { isChecked = false }


                    it.registerAndPurchase(
                        token,
                        number,
                        12,
                        year,
                        price,
                        orderNo,
                        "",
                        Constants.Payment.registerAndPurchaseGetCardRef,
                        taksitNo,
                        "",
                        "",
                        "",
                        cvv,
                        registerCardCheckBox,
                        object : RegisterAndPurchaseCallback {
                            override fun success(resultData: TransactionResponseData) {
                                _uiState.update { state -> state.copy(isLoading = false) }
                            }

                            override fun error(error: ErrorData) {
                                _uiState.update { state ->
                                    state.copy(isLoading = false, serviceErrorMessage = error.message)
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Saves a typed card to Masterpass from the form. The model is built with isMasterPassSaved
     * true and becomes the current card only after the SDK succeeds; the list is then reloaded.
     */
    private fun registerCard() {
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(isLoading = true))
            val model = _uiState.value
            val newCreditCardUIModel = CreditCardUIModel(
                model.cardNumberText.toString(),
                model.cardExpirationDate,
                model.cardCVVText.toString(),
                model.cardOwnerName,
                model.cardRecordName,
                true
            )
            // Month and year come from the digits of the expiry text. For example, "12/34" gives
            // "1234", month 12 and year 34, while "1/2345" gives "12345", month 12 and year 45.
            val expirationDigits = model.cardExpirationDate.filter(Char::isDigit)
            val month = expirationDigits.take(2).toIntOrNull()
            val year = expirationDigits.takeLast(2).toIntOrNull()

            // Fewer than four digits, for example "8/27" giving "827", skips registration and
            // shows a fixed internal error message.
            if (expirationDigits.length >= 4 && month != null && year != null) {
                masterPassServices?.let {
                    // A checked CheckBox marks this call as a card registration for the SDK.
                    val registerCardCheckBox: CompoundButton =
                        CheckBox(AppContextProvider.getContext()).apply { isChecked = true }

                    // Registration uses the non-3-D token and the SDK card number field, not the
                    // typed text.
                    it.registerCard(
                        model.masterPassTokensData?.tokenNone3d?.token,
                        model.cardNumber,
                        month,
                        year,
                        model.cardRecordName,
                        Constants.Payment.registerAndPurchaseRef,
                        registerCardCheckBox,
                        object : RegisterCardCallback {
                            override fun success(resultData: RegisterCardResponse) {
                                _uiState.update { state ->
                                    state.copy(isLoading = false, creditCardUIModel = newCreditCardUIModel)
                                }
                                getCreditCardLists()
                            }

                            override fun error(error: ErrorData) {
                                _uiState.update { state ->
                                    state.copy(isLoading = false, serviceErrorMessage = error.message)
                                }
                            }
                        }
                    )
                }
                return@launch
            }

            // tryEmit on a MutableStateFlow always succeeds. This runs only when the expiry could
            // not be parsed, because the success path returns above.
            _uiState.tryEmit(
                _uiState.value.copy(
                    isLoading = false,
                    internalErrorMessage = "Geçersiz kart son kullanma tarihi"
                )
            )
        }
    }

    /**
     * Deletes a card by name with the token3d token. On success the reload gets the removed card,
     * so a matching selection is cleared. isLoading stays true until getCreditCardLists finishes.
     */
    private fun removeCreditCard(masterPassCard: MasterPassCard) {
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(isLoading = true))
            masterPassServices?.deleteCard(
                _uiState.value.masterPassTokensData?.token3d?.token,
                masterPassCard.name,
                Constants.Payment.deleteCardRef,
                object : DeleteCardCallback {
                    override fun success(resultData: DeleteCardResponse) {
                        getCreditCardLists(masterPassCard)
                    }

                    override fun error(error: ErrorData) {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                serviceErrorMessage = error.message
                            )
                        }
                    }

                })
        }
    }

    /**
     * Writes a lookup result into the existing card model; without a model only isCardPointLoading
     * is cleared. Points count as selected only when requested, above zero and with a non-blank
     * label. For example, a value of 0.0 blanks the label and leaves the points unselected.
     */
    internal fun updateCardPointState(
        cardPointFormattedValue: String,
        cardPointValue: Double,
        cardPointName: String,
        isCardPointSelected: Boolean
    ) {
        val resolvedIsSelected = isCardPointSelected && cardPointValue > 0.0 && cardPointFormattedValue.isNotBlank()
        _uiState.update { uiState ->
            uiState.copy(
                creditCardUIModel = uiState.creditCardUIModel?.copy(
                    cardPointFormattedValue = if (cardPointValue > 0.0) cardPointFormattedValue else "",
                    cardPointValue = cardPointValue,
                    cardPointName = cardPointName,
                    isCardPointSelected = resolvedIsSelected,
                ),
                isCardPointLoading = false
            )
        }
    }

    /**
     * Resets every card point field to its empty value and unselects the points; as above, this
     * only touches an existing card model.
     */
    internal fun clearCardPointState() {
        _uiState.update { uiState ->
            uiState.copy(
                creditCardUIModel = uiState.creditCardUIModel?.copy(
                    cardPointFormattedValue = "",
                    cardPointValue = 0.0,
                    cardPointName = "",
                    isCardPointSelected = false
                ),
                isCardPointLoading = false
            )
        }
    }

    /**
     * Pays with a saved Masterpass card. It picks the token by 3-D mode, adds card points when
     * selected, and on success completes the order through finishMasterPassPurchase; on error it
     * shows the SDK message.
     */
    private fun masterPassPurchase() {
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(isLoading = true))
            val model = _uiState.value
            // Points are sent only when they are selected and have a non-blank formatted value,
            // the same rule that updateCardPointState applies.
            val selectedCardPoint = _uiState.value.creditCardUIModel?.takeIf {
                it.isCardPointSelected && it.cardPointFormattedValue.isNotBlank()
            }

            val cardPointName = selectedCardPoint?.cardPointName?.takeIf { it.isNotBlank() }
            // Card points are sent in hundredths of the decimal value, truncated. For example,
            // 12.34 gives "1234", and 12.345 gives 1234.5, which becomes "1234". This is null when
            // no points are selected or the label is blank.
            val extraPrice =
                selectedCardPoint?.let {
                    BigDecimal.valueOf(it.cardPointValue).movePointRight(2)
                        .setScale(0, RoundingMode.DOWN).toPlainString()
                }

            masterPassServices?.let {
                // A 3-D card uses token3d; a card that is not 3-D, or no card model, uses
                // tokenNone3d.
                val token = if (_uiState.value.creditCardUIModel?.is3DSecure == true) {
                    model.masterPassTokensData?.token3d?.token
                } else {
                    model.masterPassTokensData?.tokenNone3d?.token
                }

                // For a 3-D card, a non-empty token from generation or OTP validation wins over
                // the loaded token. A card that is not 3-D always uses its loaded token.
                val selectedToken = if (
                    _uiState.value.creditCardUIModel?.is3DSecure == true &&
                    !_uiState.value.requestPurchaseMasterPassToken.isNullOrEmpty()
                ) {
                    _uiState.value.requestPurchaseMasterPassToken
                } else {
                    token
                }

                val cardName = _uiState.value.creditCardUIModel?.recordName

                // The amount and order number always come from token3d, even for a payment that is
                // not 3-D. A missing amount gives 0.
                val totalPrice = model.masterPassTokensData?.token3d?.orderAmount?.toInt() ?: 0
                val orderNo = model.masterPassTokensData?.token3d?.orderNo.toString()
                val cvv = _uiState.value.cardCVV
                // A null installment count is passed on as null here, unlike createPurchase, which
                // sends 0.
                val taksitNo = _uiState.value.creditCardUIModel?.selectedInstallmentCount

                it.purchase(selectedToken, cardName, totalPrice, orderNo, Constants.Payment.purchaseRef, taksitNo, cardPointName, extraPrice, cvv, object : PurchaseCallback {
                    override fun success(resultData: TransactionResponseData) {
                        _uiState.update { state -> state.copy(isLoading = false) }
                        // The purchase counts as done only after finishMasterPassPurchase succeeds
                        // with the stored request data.
                        finishMasterPassPurchase()
                    }

                    override fun error(error: ErrorData) {
                        _uiState.update { state ->
                            state.copy(isLoading = false, serviceErrorMessage = error.message)
                        }
                    }
                })

            }
        }
    }

    /**
     * There are two lookup paths. A saved MasterPass card is queried by BIN and card name. A typed
     * card is queried by its number, expiry and CVV. Incomplete input clears both the shown points
     * and lastCardPointQueryKey. A repeated key skips the request. The key is stored only on
     * success and cleared on error, so after an error the same input is requested again.
     */
    private fun fetchCardPointInfo() {
        val currentCard = _uiState.value.creditCardUIModel ?: return

        if (currentCard.isMasterPassSaved) {
            // Only the digits of the masked PAN are kept, and the first six form the BIN; for
            // example, "123456******7890" gives "123456".
            val masterPassMaskedCardPan = _uiState.value.selectedCreditCard?.maskedPan.orEmpty()
            // The saved card's name is preferred; a blank or missing name falls back to the
            // model's recordName, and then to an empty string.
            val masterPassCardName = _uiState.value.selectedCreditCard?.name
                ?.takeIf { it.isNotBlank() }
                ?: currentCard.recordName.takeIf { it.isNotBlank() }
                ?: ""

            val bin = masterPassMaskedCardPan
                .filter(Char::isDigit)
                .take(6)

            val queryKey = "masterpass:$bin:$masterPassCardName"

            // A BIN shorter than six digits or a blank name cannot be queried, so the points are
            // cleared instead.
            if (bin.length < 6 || masterPassCardName.isBlank()) {
                lastCardPointQueryKey = null
                clearCardPointState()
                return
            }

            if (lastCardPointQueryKey == queryKey) {
                return
            }

            viewModelScope.launch {
                getCardPointMasterpassInfoUseCase(
                    CardPointMasterpassInfoRequestData(
                        bin,
                        masterPassCardName,
                    )
                ).collect { resource ->
                    when (resource) {
                        is UIState.Success -> {
                            val response = resource.data
                            // Points count only when isCustomerPointsDefined is true; otherwise
                            // the label is blank and the value is 0.0.
                            val hasPoint = response?.isCustomerPointsDefined == true
                            val pointName = response?.customerPointsName.orEmpty()
                            val pointValue = response?.customerPointsValue ?: 0.0

                            updateCardPointState(
                                cardPointFormattedValue = if (hasPoint) {
                                    Presentation.getCurrencyForCardPoint(pointValue)
                                } else {
                                    ""
                                },
                                cardPointValue = if (hasPoint) pointValue else 0.0,
                                cardPointName = pointName,
                                isCardPointSelected = response?.isUseCustomerPointsDefined == true && hasPoint
                            )

                            lastCardPointQueryKey = queryKey
                        }

                        is UIState.Error -> {
                            lastCardPointQueryKey = null
                            clearCardPointState()
                        }

                        is UIState.Loading -> Unit
                        is UIState.Empty -> Unit
                    }
                }
            }

            return
        }

        // Number, expiry and CVV are reduced to their digits, so spaces and slashes do not change
        // the query key.
        val cardNumber = currentCard.number.orEmpty().filter(Char::isDigit)
        val expirationDate = currentCard.exprirationDate.orEmpty().filter(Char::isDigit)
        val cvv = currentCard.cvv.orEmpty().filter(Char::isDigit)
        val queryKey = "card:$cardNumber:$expirationDate:$cvv"

        // A query needs at least 12 card digits, at least 4 expiry digits and at least one CVV
        // digit.
        if (
            cardNumber.length < 12 ||
            expirationDate.length < 4 ||
            cvv.isBlank()
        ) {
            lastCardPointQueryKey = null
            clearCardPointState()
            return
        }

        if (lastCardPointQueryKey == queryKey) {
            return
        }

        viewModelScope.launch {
            // The expiry's last two digits are passed first and its first two second; for example,
            // "1234" gives "34" and then "12".
            getCardPointInfoUseCase(
                CardPointInfoRequestData(
                    cardNumber,
                    expirationDate.takeLast(2),
                    expirationDate.take(2),
                    cvv
                )
            ).collect { result ->
                when (result) {
                    is UIState.Success -> {
                        val response = result.data
                        val label = response?.pointAmount?.formattedValue.orEmpty()

                        if (label.isNotBlank()) {
                            // The label is parsed as a number with dots removed and the comma as
                            // decimal point. For example, "1.234,56 pt" becomes "1.234,56", then
                            // "1234,56", then 1234.56; text without digits gives 0.0.
                            val point = label.filter { it.isDigit() || it == ',' || it == '.' }
                            updateCardPointState(
                                cardPointFormattedValue = label,
                                cardPointValue = point
                                    .replace(".", "")
                                    .replace(",", ".")
                                    .toDoubleOrNull() ?: 0.0,
                                cardPointName = "",
                                isCardPointSelected = false
                            )
                        } else {
                            updateCardPointState(
                                cardPointFormattedValue = "",
                                cardPointValue = 0.0,
                                cardPointName = "",
                                isCardPointSelected = false
                            )
                        }

                        lastCardPointQueryKey = queryKey
                    }

                    is UIState.Error -> {
                        lastCardPointQueryKey = null
                        clearCardPointState()
                    }

                    is UIState.Loading -> Unit
                    is UIState.Empty -> Unit
                }
            }
        }
    }

    /**
     * Flags empty form fields and stores the result in the state. Any non-null value marks a field
     * as failing. The alias is checked only when the save-card box is ticked, and the card number
     * and CVV are checked by their text only.
     */
    fun verifyCardInformation(
        isSavedMasterPassCardCheckBox: Boolean,
    ): Boolean {

        val cardOwnerNameError = if (_uiState.value.cardOwnerName.isNullOrBlank()) "" else null
        val cardNumberError = if (!_uiState.value.cardNumberText.isNullOrBlank()) null else ""
        val cardExpirationDateError = if (_uiState.value.cardExpirationDate.isNullOrBlank()) "" else null
        val cardCvvError = if (!_uiState.value.cardCVVText.isNullOrBlank()) null else ""
        val cardAliasError = if (isSavedMasterPassCardCheckBox && _uiState.value.cardRecordName.isNullOrBlank()) "" else null

        // All five error fields are written each time, so an alias error is cleared when the save
        // box is not ticked.
        _uiState.value.copy(
            cardOwnerNameError = cardOwnerNameError,
            cardNumberError = cardNumberError,
            cardExpirationDateError = cardExpirationDateError,
            cardCvvError = cardCvvError,
            cardAliasError = cardAliasError
        ).also { _uiState.value = it }

        // Returns true only when every checked field passed; for example, a blank owner name
        // returns false and sets cardOwnerNameError.
        return if (isSavedMasterPassCardCheckBox) {
            listOf(
                cardOwnerNameError,
                cardNumberError,
                cardExpirationDateError,
                cardCvvError,
                cardAliasError
            ).all { it == null }
        } else {
            listOf(
                cardOwnerNameError,
                cardNumberError,
                cardExpirationDateError,
                cardCvvError
            ).all { it == null }
        }
    }

}
