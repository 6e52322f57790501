/*
 * Backs the checkout screen where the user picks a store, either by choosing a city and town from
 * a drawer or by using the device location. City and town lists come from use cases into
 * drawerList, and a drawer pick writes the chosen codes into _uiState before getStores reads them
 * back to query availability. A location fix clears that selection and queries by coordinates
 * instead. Picking a store runs setStore, then updateCheckoutData, then
 * ensureBillingAddressAfterStoreSelection, with progress reported through actionState. The
 * fallback address ids only take effect if CacheBillingAddressFallbacks arrives before that chain
 * finishes.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.selroren.app.domain.location.LocationTracker
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.Logger
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.mapper.mapCityToDrawerModelWithoutPosCount
import com.selroren.core.data.mapper.mapTownToDrawerModel
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.data.ui_model.checkout.CheckoutUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.mapper.checkout.toUIModel
import com.selroren.feature.checkout.ui.ScreenType
import com.selroren.feature.checkout.use_case.checkout.CheckoutInitialUseCase
import com.selroren.feature.checkout.use_case.checkout.CheckoutStoreAvailabilityLocationUseCase
import com.selroren.feature.checkout.use_case.checkout.CheckoutStoreAvailabilityUseCase
import com.selroren.feature.checkout.use_case.checkout.SetCartBillingAddressUseCase
import com.selroren.feature.checkout.use_case.checkout.SetStoreToCartUseCase
import com.selroren.feature.init.data.ui.CityDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.TownDrawerUIModel
import com.selroren.feature.stores.use_case.GetCityWithPosCountUseCase
import com.selroren.feature.stores.use_case.GetTownWithPosCountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChooseStoreViewModel @Inject constructor(
    private val locationTracker: LocationTracker,
    private val getCityWithPosCountUseCase: GetCityWithPosCountUseCase,
    private val getTownWithPosCountUseCase: GetTownWithPosCountUseCase,
    private val checkoutStoreAvailabilityLocationUseCase: CheckoutStoreAvailabilityLocationUseCase,
    private val checkoutStoreAvailabilityUseCase: CheckoutStoreAvailabilityUseCase,
    private val setStoreToCartUseCase: SetStoreToCartUseCase,
    private val setCartBillingAddressUseCase: SetCartBillingAddressUseCase,
    private val initialUseCase: CheckoutInitialUseCase
) : ViewModel() {

    /**
     * Single mutable source for the screen; selectedCityId, selectedTownId and selectedStoreId
     * stored here are read back later by getStores and the store mapping, so they must be written
     * before those run.
     */
    private val _uiState = MutableStateFlow(
        ChoseStoreUIStateModel(
            popUp = CustomPopUpComponentUIModel()
        )
    )

    // Items shown in the city / town drawer
    private val _drawerList = MutableStateFlow<List<ModalDrawerUIModel>>(emptyList())

    /**
     * Reports the store-to-cart chain; a successful pick emits Success twice, first when the store
     * is set and again after the checkout refresh and billing step.
     */
    private val _actionState = MutableStateFlow<UIState<Any?>>(UIState.Empty())
    /**
     * Read-only view of _actionState; Eagerly starts sharing as soon as the ViewModel is created,
     * so the value is current even before the UI collects.
     */
    val actionState: StateFlow<UIState<Any?>> = _actionState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UIState.Empty()
        )

    val drawerList: StateFlow<List<ModalDrawerUIModel>> = _drawerList.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )

    /**
     * Loads cities for the fixed country code "TR"; Empty, Error and Loading return early, so the
     * drawer title is set and the drawer opened only after a Success emission.
     */
    private fun cityClicked(drawerTitle: String) {
        viewModelScope.launch {
            getCityWithPosCountUseCase.invoke("TR").collect {
                when (it) {
                    is UIState.Empty -> return@collect
                    is UIState.Error -> {
                        _uiState.update {
                            it.copy(showLoading = false)
                        }
                        return@collect
                    }
                    is UIState.Loading -> {
                        _uiState.update {
                            it.copy(showLoading = true)
                        }
                        return@collect
                    }

                    is UIState.Success -> {

                        // Only cities with at least one point of sale stay, e.g. A with posCount 3
                        // and B with 0 leaves just A; if data is null the previous drawer list is
                        // kept but the drawer still opens.
                        val result = it.data?.filter { it.posCount > 0 }

                        result?.let { list ->
                            _drawerList.emit(list.map {
                                it.mapCityToDrawerModelWithoutPosCount()
                            })
                        }
                    }
                }

                _uiState.update {
                    it.copy(
                        drawerTitle = drawerTitle,
                        showLoading = false,
                        openDrawer = true
                    )
                }
            }
        }
    }

    /**
     * Same flow as cityClicked but for the towns of cityId, read from data.town.towns, with no
     * posCount filter.
     */
    private fun townClicked(drawerTitle: String, cityId: String) {
        viewModelScope.launch {
            getTownWithPosCountUseCase.invoke(cityId).collect {
                when (it) {
                    is UIState.Empty -> return@collect
                    is UIState.Error -> {
                        _uiState.update {
                            it.copy(showLoading = false)
                        }
                        return@collect
                    }
                    is UIState.Loading -> {
                        _uiState.update {
                            it.copy(showLoading = true)
                        }
                        return@collect
                    }

                    is UIState.Success -> {
                        it.data?.town?.towns?.let { list ->
                            _drawerList.emit(list.map { it.mapTownToDrawerModel() })
                        }
                    }
                }

                _uiState.update {
                    it.copy(
                        drawerTitle = drawerTitle,
                        showLoading = false,
                        openDrawer = true
                    )
                }
            }
        }
    }

    /**
     * Single entry point for screen events; each branch either edits _uiState directly or starts
     * one of the private loaders.
     */
    fun updateUIEvents(event: ChooseStoreUIEvents) {
        when (event) {
            is ChooseStoreUIEvents.CityClicked -> {
                cityClicked(event.drawerTitle)
            }

            is ChooseStoreUIEvents.DrawerClicked -> {
                when (val item = event.item) {
                    is CityDrawerUIModel -> {
                        // Choosing a city clears the town name and id, so the availability query
                        // below is not sent with a town from another city.
                        val code = item.cityCode
                        _uiState.update {
                            it.copy(
                                selectedCity = item.title,
                                selectedTown = "",
                                selectedTownId = "",
                                selectedCityId = code
                            )
                        }
                        // getStores reads the codes from _uiState, which is why it runs only after
                        // the update above.
                        getStores()
                    }

                    is TownDrawerUIModel -> {
                        // Choosing a town keeps the selected city id, so the query goes out with
                        // both city and town codes.
                        val code = item.townCode
                        _uiState.update {
                            it.copy(selectedTown = item.title, selectedTownId = code)
                        }
                        getStores()
                    }

                    else -> Unit
                }
            }

            is ChooseStoreUIEvents.HideSettingsPopUp -> {
                _uiState.value = _uiState.value.copy(showSettingsPopUp = false)
            }

            ChooseStoreUIEvents.ResetDrawerState -> {
                _uiState.value = _uiState.value.copy(openDrawer = false)
            }

            is ChooseStoreUIEvents.SelectedStoreId -> {
                // Only records the id; getStores and getStoresWithLocation later mark the store
                // whose id matches as selected.
                _uiState.value = _uiState.value.copy(selectedStoreId = event.storeId, showLoading = false)
            }

            is ChooseStoreUIEvents.ShowSettingsPopUp -> {
                _uiState.update {
                    it.copy(showSettingsPopUp = event.showSettingsPopUp, popUp = event.popUpModel)
                }
            }

            is ChooseStoreUIEvents.StoreSelected -> {
                // Starts the cart update chain whose outcome arrives through actionState rather
                // than uiState.
                setStore(event.storeId)
            }

            is ChooseStoreUIEvents.StoresListChanged -> {
                _uiState.value = _uiState.value.copy(storesList = event.stores)
            }

            is ChooseStoreUIEvents.TownClicked -> {
                townClicked(event.drawerTitle, event.cityCode)
            }

            is ChooseStoreUIEvents.GetLocation -> {
                getLocation(event.initializeCalled)
            }

            is ChooseStoreUIEvents.CacheBillingAddressFallbacks -> {
                // Cached for ensureBillingAddressAfterStoreSelection; values sent after the
                // checkout refresh has finished are not used for that selection.
                fallbackBillingAddressId = event.billingAddressId
                fallbackGuestDeliveryAddressId = event.guestDeliveryAddressId
            }
        }
    }

    val uiState: StateFlow<ChoseStoreUIStateModel> = _uiState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ChoseStoreUIStateModel(
                popUp = CustomPopUpComponentUIModel()
            )
        )

    /**
     * Both stay null until CacheBillingAddressFallbacks arrives; logged-in users use the billing
     * id, guests the guest delivery id.
     */
    private var fallbackBillingAddressId: String? = null
    private var fallbackGuestDeliveryAddressId: String? = null

    // When the cart has no billing address yet, sets the cached fallback address before completing
    private fun ensureBillingAddressAfterStoreSelection(
        checkoutData: CheckoutUIModel?,
        onComplete: () -> Unit
    ) {
        // A payment address on the saved cart or any billing data counts as present, and in that
        // case no address call is made.
        val hasPayment = checkoutData?.mainData?.savedCartData?.paymentAddress != null ||
            checkoutData?.billingAddressData != null
        if (hasPayment) {
            onComplete()
            return
        }
        // Login status from the UserAccountManager singleton decides which cached id is sent.
        val billingId = if (UserAccountManager.getInstance().isLogged()) {
            fallbackBillingAddressId
        } else {
            fallbackGuestDeliveryAddressId
        }
        // A null or empty id skips the call but still runs onComplete, so the chain still ends in
        // Success.
        if (billingId.isNullOrEmpty()) {
            onComplete()
            return
        }
        // Error and Loading are forwarded to actionState, and onComplete runs only on Success, so
        // a failed address call never emits the final Success.
        viewModelScope.launch {
            setCartBillingAddressUseCase.invoke(addressId = billingId).collect {
                when (it) {
                    is UIState.Empty -> Unit
                    is UIState.Error -> _actionState.emit(UIState.Error(it.exception))
                    is UIState.Loading -> _actionState.emit(UIState.Loading())
                    is UIState.Success -> onComplete()
                }
            }
        }
    }

    /**
     * If getCurrentLocation returns null, only a log line is written; selections and the stores
     * list stay unchanged.
     */
    private fun getLocation(initializeCalled: Boolean) {
        viewModelScope.launch {
            locationTracker.getCurrentLocation()?.let { location ->
                _uiState.update {
                    // The city and town selection is cleared because stores now come from
                    // coordinates, not codes.
                    it.copy(
                        selectedCity = "",
                        selectedTown = "",
                        selectedCityId = "",
                        selectedTownId = "",
                        location = LatLng(location.latitude, location.longitude)
                    )
                }
                getStoresWithLocation(LatLng(location.latitude, location.longitude), initializeCalled)
            } ?: run {
                Logger.d("ChooseStoreViewModel", "Location is null - check permissions or GPS settings")
            }
        }
    }

    /**
     * Queries availability with the city and town ids currently in _uiState; showLoading is
     * recalculated on every emission, so it is true only while the latest emission is Loading.
     */
    private fun getStores() {
        viewModelScope.launch {
            checkoutStoreAvailabilityUseCase.invoke(
                cityCode = _uiState.value.selectedCityId,
                townCode = _uiState.value.selectedTownId
            ).collect { uiState ->
                _uiState.value = _uiState.value.copy(
                    showLoading = uiState is UIState.Loading
                )
                when (uiState) {
                    is UIState.Empty -> return@collect
                    is UIState.Loading -> return@collect
                    is UIState.Error -> {
                        _uiState.update {
                            it.copy(
                                storesMessage = uiState.exception?.message.orEmpty(),
                                showLoading = false
                            )
                        }
                    }

                    is UIState.Success -> {
                        // When stores is null the previous list stays; the message update below
                        // still runs.
                        uiState.data?.stores?.let { list ->
                            val storeModels = list.map { it.toUIModel() }
                            // Keeps the user's earlier pick marked, e.g. selectedStoreId "S2" with
                            // stores S1 and S2 gives isSelected false for S1 and true for S2.
                            val alreadySelected = storeModels.map { storeModel ->
                                storeModel.copy(isSelected = storeModel.storeId == _uiState.value.selectedStoreId)
                            }

                            _uiState.value = _uiState.value.copy(
                                storesList = alreadySelected
                            )
                        }

                        // The message is replaced even with null, clearing an earlier error text
                        // after a successful reload.
                        _uiState.update {
                            it.copy(
                                storesMessage = uiState.data?.message,
                                showLoading = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Coordinates are sent as their Double string form, e.g. 41.0 becomes "41.0"; unlike
     * getStores, Loading here only turns the spinner on and each other branch turns it off.
     */
    private fun getStoresWithLocation(location: LatLng, initializeCalled: Boolean) {
        viewModelScope.launch {
            checkoutStoreAvailabilityLocationUseCase.invoke(
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            ).collect { uiState ->
                when (uiState) {
                    is UIState.Empty -> return@collect
                    is UIState.Error -> {
                        _uiState.update {
                            it.copy(
                                storesMessage = uiState.exception?.message.orEmpty(),
                                showLoading = false
                            )
                        }
                    }

                    is UIState.Loading -> {
                        _uiState.update {
                            it.copy(showLoading = true)
                        }
                    }

                    is UIState.Success -> {
                        uiState.data?.stores?.let { list ->
                            val storeModels = list.map { it.toUIModel() }

                            // An empty result shows an empty list with the server message, or the
                            // empty-stock string resource when that message is null; when
                            // initializeCalled is true only the spinner is hidden, leaving the
                            // earlier list and message as they were.
                            if (storeModels.isEmpty()) {
                                if (!initializeCalled) {
                                    _uiState.value = _uiState.value.copy(
                                        storesList = emptyList(),
                                        storesMessage = uiState.data?.message ?: AppContextProvider.getContext().getString(R.string.search_stock_empty_description),
                                        showLoading = false
                                    )
                                } else {
                                    _uiState.update {
                                        it.copy(showLoading = false)
                                    }
                                }
                                return@collect
                            }

                            val alreadySelected = storeModels.map { storeModel ->
                                storeModel.copy(isSelected = storeModel.storeId == _uiState.value.selectedStoreId)
                            }

                            // A non-empty result leaves storesMessage unchanged and returns, so
                            // the message update below runs only when data or stores is null.
                            _uiState.value = _uiState.value.copy(
                                storesList = alreadySelected,
                                showLoading = false
                            )
                            return@collect
                        }

                        // Reached only when data or stores is null; the message becomes
                        // data.message, which may itself be null.
                        _uiState.update {
                            it.copy(
                                storesMessage = uiState.data?.message,
                                showLoading = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the chosen store to the cart; on Success the returned string is passed on as the
     * click-and-collect delivery message for the checkout reload.
     */
    private fun setStore(storeCode: String) {
        viewModelScope.launch {
            setStoreToCartUseCase.invoke(storeCode = storeCode).collect {
                when (it) {
                    is UIState.Empty -> {
                        return@collect
                    }

                    is UIState.Error -> {
                        _actionState.emit(UIState.Error(it.exception))
                        return@collect
                    }

                    is UIState.Loading -> {
                        // No early return needed here, since nothing follows the when inside
                        // collect.
                        _actionState.emit(UIState.Loading())
                    }

                    is UIState.Success -> {
                        _actionState.emit(UIState.Success(null))
                        updateCheckoutData(ccDeliveryMessage = it.data)
                        return@collect
                    }
                }
            }
        }
    }

    /**
     * Reloads checkout data for the delivery screen without a reservation check; its Error is
     * wrapped in a new Throwable whose cause is the original exception.
     */
    private fun updateCheckoutData(ccDeliveryMessage: String? = null) {
        viewModelScope.launch {
            initialUseCase.invoke(
                checkReservation = false,
                ccDeliveryMessage = ccDeliveryMessage,
                screenType = ScreenType.DELIVERY
            ).collect {
                when (it) {
                    is UIState.Empty -> Unit
                    is UIState.Error -> _actionState.emit(UIState.Error(Throwable(it.exception)))
                    is UIState.Loading -> _actionState.emit(UIState.Loading())
                    is UIState.Success -> {
                        // onComplete is a plain lambda while emit suspends, so the final Success
                        // is emitted from a new coroutine in viewModelScope.
                        ensureBillingAddressAfterStoreSelection(it.data) {
                            viewModelScope.launch {
                                _actionState.emit(UIState.Success(null))
                            }
                        }
                    }
                }
            }
        }
    }
}
