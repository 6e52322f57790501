/*
 * Runs a checkout screen where the user creates, edits or deletes a delivery or billing address.
 * Screen events arrive through updateUIEvents and are copied into the NewAddressStateModel held in
 * _uiState. The city, town and district drawers are loaded from TownsUseCase one level at a time,
 * and picking a level clears the levels below it. On continue, local validation runs, an
 * AddressData is built and routed to one of the account or cart use cases, chosen by login state
 * and by whether addressId is "newAddress". Each use case flow is collected in viewModelScope and
 * mapped onto loading, error and success pop-up state, and a finished checkout step is signalled
 * to the screen by emitting UIState.Success(null) on _actionState.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.domain.use_case.validation.CommonIsEmptyValidationUseCase
import com.selroren.app.domain.use_case.validation.EmailValidationUseCase
import com.selroren.app.domain.use_case.validation.PhoneNumberValidationUseCase
import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.app.utils.CheckoutAddressDebug
import com.selroren.app.utils.Logger
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.AddressData
import com.selroren.core.data.model.AddressResponse
import com.selroren.core.data.request.RequestAdressData
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.ui.screens.address.choose.AddressType
import com.selroren.feature.checkout.use_case.checkout.AddCartBillingAddressUseCase
import com.selroren.feature.checkout.use_case.checkout.AddCartDeliveryAddressUseCase
import com.selroren.feature.checkout.use_case.checkout.SetCartBillingAddressUseCase
import com.selroren.feature.checkout.use_case.checkout.SetCartDeliveryAddressUseCase
import com.selroren.feature.init.data.ui.CityDrawerUIModel
import com.selroren.feature.init.data.ui.DistrictDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.TownDrawerUIModel
import com.selroren.feature.init.use_case.TownsUseCase
import com.selroren.feature.user.use_case.address.AddAddressUseCase
import com.selroren.feature.user.use_case.address.DeleteAddressUseCase
import com.selroren.feature.user.use_case.address.UpdateAddressUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt-injected view model for the new or edit address screen in checkout. Its navigation
 * arguments come from SavedStateHandle, and its work is done by the injected address,
 * cart-address, validation and region use cases. The form is prefilled in init, and the drawer and
 * request coroutines all run in viewModelScope.
 */
@HiltViewModel
class CheckoutNewAddressViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val addAddressUseCase: AddAddressUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val addCartBillingAddressUseCase: AddCartBillingAddressUseCase,
    private val addCartDeliveryAddressUseCase: AddCartDeliveryAddressUseCase,
    private val setCartBillingAddressUseCase: SetCartBillingAddressUseCase,
    private val setCartDeliveryAddressUseCase: SetCartDeliveryAddressUseCase,
    private val commonIsEmptyValidationUseCase: CommonIsEmptyValidationUseCase,
    private val emailValidationUseCase: EmailValidationUseCase,
    private val phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    private val townsUseCase: TownsUseCase
) : ViewModel() {

    /**
     * Read once at construction. In getAddressDetail, a non-empty value other than "newAddress" is
     * looked up as an existing address, while null, empty or "newAddress" opens a blank form.
     * sendRequest also sends this value as the AddressData id.
     */
    val addressId = savedStateHandle.get<String>("addressId")
    /**
     * Only the exact string "delivery" becomes AddressType.DELIVER in getAddressDetail; any other
     * value, null included, becomes BILLING.
     */
    val addressType = savedStateHandle.get<String>("addressType")
    /**
     * Only the value "1" has an effect. With it, a successful delivery selection is chained to
     * updateBillingAddress with the same id. The success buttons of addNewAddress and
     * updateAddress also take the delivery path even when addressType is BILLING.
     */
    internal val isBothAddress = savedStateHandle.get<String>("isBoth")

    /**
     * Single mutable holder for form fields, field errors, pop-up content and drawer visibility.
     * Every writer uses copy, either directly or inside update, so fields it does not name keep
     * their current values.
     */
    internal val _uiState = MutableStateFlow(NewAddressStateModel())
    /**
     * Read-only view for the screen. With SharingStarted.Eagerly, sharing starts when the view
     * model is created, so the value follows _uiState even before anything collects it.
     */
    val uiState: StateFlow<NewAddressStateModel> = _uiState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            NewAddressStateModel()
        )

    /**
     * Entries of the drawer for the level currently loaded (cities, towns or districts). Each
     * successful load replaces the whole list, so only one level is held at a time.
     */
    internal val _drawerList = MutableStateFlow<List<ModalDrawerUIModel>>(listOf())
    val drawerList: StateFlow<List<ModalDrawerUIModel>> = _drawerList.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            listOf()
        )

    /**
     * One-off outcome channel built by createEmptyStateFlow. updateCheckoutData emits
     * UIState.Success(null) after a cart address is set, and the delete pop-up button does the
     * same. The screen only sees it through actionState, which starts as UIState.Empty().
     */
    internal val _actionState = createEmptyStateFlow<Any?>()
    val actionState: StateFlow<UIState<Any?>> = _actionState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UIState.Empty()
        )

    /**
     * Runs once at creation, so the form is prefilled before the screen's first collection. The
     * login state read here is used only for the log line.
     */
    init {
        val isLogged = UserAccountManager.getInstance().isLogged()
        Logger.d(
            "CheckoutAddressDebug",
            "NewAddress init addressId=$addressId addressType=$addressType isBoth=$isBothAddress isLogged=$isLogged"
        )
        getAddressDetail()
    }

    /**
     * Single entry point for screen events. Text edits store the raw input in one field and do no
     * validation, so error messages set by the last continue press stay until the next one.
     */
    fun updateUIEvents(event: CheckoutNewAddressStateEvents) {
        when (event) {
            is CheckoutNewAddressStateEvents.UpdateAddressTitleCheckout -> _uiState.value = _uiState.value.copy(
                addressTitle = event.title
            )

            is CheckoutNewAddressStateEvents.UpdateEmail -> _uiState.value = _uiState.value.copy(
                email = event.email
            )

            is CheckoutNewAddressStateEvents.UpdateName -> _uiState.value = _uiState.value.copy(
                name = event.name
            )

            is CheckoutNewAddressStateEvents.UpdatePhoneNumber -> _uiState.value = _uiState.value.copy(
                phoneNumber = event.phoneNumber
            )

            is CheckoutNewAddressStateEvents.UpdateSurname -> _uiState.value = _uiState.value.copy(
                surname = event.surname
            )

            // Continue never sends a request directly; handleLocalValidation starts sendRequest
            // only when every field passes.
            CheckoutNewAddressStateEvents.OnContinueClicked -> handleLocalValidation()
            // This is the confirmed delete. DeleteAddressClickedCheckout below only opens the
            // confirmation pop-up.
            CheckoutNewAddressStateEvents.DeleteAddressCheckout -> deleteAddress()
            is CheckoutNewAddressStateEvents.UpdateAddressDetailCheckout -> _uiState.value = _uiState.value.copy(
                addressDetail = event.addressDetail
            )

            is CheckoutNewAddressStateEvents.DrawerClicked -> drawerClicked(event.item)
            is CheckoutNewAddressStateEvents.CityClicked -> cityClicked(event.drawerTitle)
            is CheckoutNewAddressStateEvents.TownClicked -> townClicked(
                event.drawerTitle,
                event.cityCode
            )

            is CheckoutNewAddressStateEvents.DistrictClicked -> districtClicked(
                event.drawerTitle,
                event.townCode
            )

            // Only opens the DeleteAddress pop-up. Nothing is deleted until the screen sends
            // DeleteAddressCheckout.
            CheckoutNewAddressStateEvents.DeleteAddressClickedCheckout -> _uiState.value = _uiState.value.copy(
                popUpType = NewAddressPopUpType.DeleteAddress,
                isPopUpShown = true
            )

            // Only hides the pop-up. popUpType, errorMessage and the buttons stay in state until
            // the next pop-up overwrites them.
            CheckoutNewAddressStateEvents.HidePopUp -> _uiState.value = _uiState.value.copy(
                isPopUpShown = false
            )
        }
    }

    /**
     * Applies a picked drawer item and moves down one level. A city clears town and district and
     * then loads that city's towns, a town clears the district and loads its districts, and a
     * district ends the chain. Items of any other ModalDrawerUIModel type change nothing.
     */
    private fun drawerClicked(model: ModalDrawerUIModel) {
        if (model is CityDrawerUIModel) {
            // Town and district are blanked so that a town or district from the previous city
            // can't be sent with the new one. The empty town then fails validation until a new one
            // is picked.
            _uiState.update {
                it.copy(
                    city = model.title,
                    selectedCityId = model.cityCode,
                    town = "",
                    selectedTownId = "",
                    district = "",
                    selectedDistrictId = ""
                )
            }
            // Runs after the update above, so _uiState.value.selectedCityId already holds the new
            // city code. The town list arrives asynchronously and replaces _drawerList only when
            // getTowns reports success.
            townClicked(
                AppContextProvider.getContext()
                    .getString(com.selroren.core.resources.R.string.town_select),
                _uiState.value.selectedCityId
            )
        } else if (model is TownDrawerUIModel) {
            // Clears only the district level, because the picked town still belongs to the city
            // already selected.
            _uiState.update {
                it.copy(
                    town = model.title,
                    selectedTownId = model.townCode,
                    district = "",
                    selectedDistrictId = ""
                )
            }
            // Reads selectedTownId after the update, so the district request uses the town just
            // picked.
            districtClicked(
                AppContextProvider.getContext()
                    .getString(com.selroren.core.resources.R.string.add_new_delivery_address_neighborhood_spinner_prompt),
                _uiState.value.selectedTownId
            )
        } else if (model is DistrictDrawerUIModel) {
            // Last level: nothing below it is cleared and no further list is loaded.
            _uiState.update {
                it.copy(
                    district = model.title,
                    selectedDistrictId = model.districtCode
                )
            }
        }
    }

    /**
     * Loads the region list for the city drawer. Each UIState.Success emission becomes a new
     * drawer list, while Loading and Error emissions are ignored, so a failed load leaves the
     * previous list in _drawerList. Three callbacks are passed in this order: the first sets
     * isDrawerOpen to true, the second applies the picked item through drawerClicked and then sets
     * it to false, and the third only sets it to false.
     */
    private fun cityClicked(drawerTitle: String) {
        viewModelScope.launch {
            // Each call starts a new collector in viewModelScope. It runs until the flow completes
            // or the view model is cleared, so repeated clicks can leave several collectors
            // writing to _drawerList.
            townsUseCase.getRegions().collect {
                if (it is UIState.Success) {
                    // Null data is mapped as an empty list rather than being skipped.
                    val drawerList = mapToModalDrawerUIList(
                        it.data ?: emptyList(),
                        AddressDrawerType.CITY,
                        drawerTitle,
                        {
                            _uiState.update {
                                it.copy(
                                    isDrawerOpen = true
                                )
                            }
                        },
                        {
                            // drawerClicked clears the lower levels and starts loading the next
                            // level's list before this callback closes the drawer.
                            drawerClicked(it)
                            _uiState.update {
                                it.copy(
                                    isDrawerOpen = false
                                )
                            }
                        },
                        {
                            _uiState.update {
                                it.copy(
                                    isDrawerOpen = false
                                )
                            }
                        }
                    )
                    // Replaces the whole list, so the drawer now shows regions whichever level it
                    // showed before.
                    _drawerList.value = drawerList
                }
            }
        }
    }

    /**
     * Town counterpart of cityClicked, loading the towns of cityId. The id is passed to getTowns
     * unchecked, including an empty one when no city has been picked yet.
     */
    private fun townClicked(drawerTitle: String, cityId: String) {
        viewModelScope.launch {
            // Same Success-only handling as the region flow: Loading and Error emissions leave
            // _drawerList untouched.
            townsUseCase.getTowns(cityId).collect {
                if (it is UIState.Success) {
                    val drawerList = mapToModalDrawerUIList(
                        it.data ?: emptyList(),
                        AddressDrawerType.TOWN,
                        drawerTitle,
                        {
                            _uiState.update {
                                it.copy(
                                    isDrawerOpen = true
                                )
                            }
                        },
                        {
                            // Picking a town here clears the district and starts the district load
                            // through drawerClicked.
                            drawerClicked(it)
                            _uiState.update {
                                it.copy(
                                    isDrawerOpen = false
                                )
                            }
                        },
                        {
                            _uiState.update {
                                it.copy(
                                    isDrawerOpen = false
                                )
                            }
                        }
                    )
                    // Town entries replace whatever level the drawer held before.
                    _drawerList.value = drawerList
                }
            }
        }
    }

    /**
     * District counterpart of townClicked, loading the districts of townCode. Picking an entry
     * fills district and selectedDistrictId and loads nothing further.
     */
    private fun districtClicked(drawerTitle: String, townCode: String) {
        viewModelScope.launch {
            // Only Success emissions update the list; a failed district load leaves the previous
            // entries in place.
            townsUseCase.getDistricts(townCode).collect {
                if (it is UIState.Success) {
                    val drawerList = mapToModalDrawerUIList(
                        it.data ?: emptyList(),
                        AddressDrawerType.DISTRICT,
                        drawerTitle,
                        {
                            _uiState.update {
                                it.copy(
                                    isDrawerOpen = true
                                )
                            }
                        },
                        {
                            // For a DistrictDrawerUIModel, drawerClicked only writes the district
                            // fields.
                            drawerClicked(it)
                            _uiState.update {
                                it.copy(
                                    isDrawerOpen = false
                                )
                            }
                        },
                        {
                            _uiState.update {
                                it.copy(
                                    isDrawerOpen = false
                                )
                            }
                        }
                    )
                    // District entries replace the town list that was shown before.
                    _drawerList.value = drawerList
                }
            }
        }
    }

    /**
     * Deletes the address named by addressId; a null id is sent as an empty string. Loading sets
     * the spinner, and Error shows the error pop-up with the returned message. Success shows a
     * success pop-up whose button reloads addresses and then signals the screen.
     */
    private fun deleteAddress() {
        Logger.d("CheckoutAddressDebug", "NewAddress deleteAddress addressId=$addressId")
        viewModelScope.launch {
            // The flow is collected until it completes, so each emitted state is mapped in turn; a
            // typical run is Loading followed by Success or Error.
            deleteAddressUseCase.invoke(addressId ?: "").collect { result ->
                if (result is UIState.Loading) {
                    _uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                } else if (result is UIState.Error) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.errorData?.message,
                            popUpType = NewAddressPopUpType.Error,
                            isPopUpShown = true
                        )
                    }
                } else if (result is UIState.Success) {
                    // Captured before the update, so the button lambda uses the type in effect
                    // when the deletion succeeded.
                    val addressType = _uiState.value.addressType
                    _uiState.update {
                        // The same button is used on both sides. Pressing it asks
                        // AddressManagerKotlin to reload addresses without the deleted id, for a
                        // guest or account user and for delivery or billing. It then emits
                        // Success(null) so the screen can move on.
                        val button = UIButton(buttonClicked = {
                            AddressManagerKotlin.getInstance()
                                .getAddresses(
                                    addressToBeExcluded = addressId,
                                    isGuest = !UserAccountManager.getInstance().isLogged(),
                                    isForDelivery = (addressType == AddressType.DELIVER)
                                )
                            _actionState.tryEmit(UIState.Success(null))
                        })
                        // errorMessage is cleared and isDrawerOpen set to false, so no stale error
                        // or open drawer shows behind the success pop-up.
                        it.copy(
                            popUpType = NewAddressPopUpType.Success,
                            isLoading = false,
                            errorMessage = null,
                            rightButton = button,
                            leftButton = button,
                            isDrawerOpen = false,
                            isPopUpShown = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Attaches a new address for a logged-out user to the cart as a billing address, sending the
     * whole AddressData wrapped in RequestAdressData. On success the pop-up is shown and
     * updateCheckoutData is called right away, without waiting for a button press.
     */
    private fun addCartBillingAddress(addressData: AddressData) {
        Logger.d(
            "CheckoutAddressDebug",
            "NewAddress addCartBillingAddress -> ${CheckoutAddressDebug.summarizeAddress(addressData)}"
        )
        viewModelScope.launch {
            addCartBillingAddressUseCase.invoke(RequestAdressData(addressData)).collect { result ->
                if (result is UIState.Loading) {
                    // Sets the loading flag for the duration of the request.
                    _uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                } else if (result is UIState.Error) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress addCartBillingAddress failed message=${result.errorData?.message}"
                    )
                    // The error button both resets isLoading and hides the pop-up.
                    _uiState.update {
                        val button = UIButton(buttonClicked = {
                            _uiState.update {
                                it.copy(isLoading = false, isPopUpShown = false)
                            }
                        })
                        it.copy(
                            isLoading = false,
                            errorMessage = result.errorData?.message,
                            popUpType = NewAddressPopUpType.Error,
                            isPopUpShown = true,
                            leftButton = button,
                            rightButton = button,
                            isDrawerOpen = false
                        )
                    }
                } else if (result is UIState.Success) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress addCartBillingAddress success summary=${result.data}"
                    )
                    // Only the pop-up fields change here; leftButton and rightButton keep whatever
                    // values are already in state.
                    _uiState.update {
                        it.copy(
                            isPopUpShown = true,
                            popUpType = NewAddressPopUpType.Success,
                            isLoading = false
                        )
                    }
                    // updateCheckoutData launches its own coroutine, so the action emission comes
                    // after this state update.
                    updateCheckoutData()
                }
            }
        }
    }

    /**
     * Delivery counterpart of addCartBillingAddress for a logged-out user's new address. Success
     * shows the pop-up and calls updateCheckoutData at once.
     */
    private fun addCartDeliveryAddress(addressData: AddressData) {
        Logger.d(
            "CheckoutAddressDebug",
            "NewAddress addCartDeliveryAddress -> ${CheckoutAddressDebug.summarizeAddress(addressData)}"
        )
        viewModelScope.launch {
            addCartDeliveryAddressUseCase.invoke(RequestAdressData(addressData)).collect { result ->
                if (result is UIState.Loading) {
                    // Sets the loading flag while the cart request runs.
                    _uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                } else if (result is UIState.Error) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress addCartDeliveryAddress failed message=${result.errorData?.message}"
                    )
                    _uiState.update {
                        // This error button resets only isLoading; isPopUpShown stays true until
                        // HidePopUp or a later update changes it.
                        val button = UIButton(buttonClicked = {
                            _uiState.update {
                                it.copy(isLoading = false)
                            }
                        })
                        it.copy(
                            isLoading = false,
                            errorMessage = result.errorData?.message,
                            popUpType = NewAddressPopUpType.Error,
                            isPopUpShown = true,
                            leftButton = button,
                            rightButton = button,
                            isDrawerOpen = false
                        )
                    }
                } else if (result is UIState.Success) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress addCartDeliveryAddress success summary=${result.data}"
                    )
                    // As in the billing path, the buttons are not replaced on success.
                    _uiState.update {
                        it.copy(
                            isPopUpShown = true,
                            popUpType = NewAddressPopUpType.Success,
                            isLoading = false
                        )
                    }
                    // Signals the screen right after the success state is written.
                    updateCheckoutData()
                }
            }
        }
    }

    /**
     * Saves a new address to a logged-in user's account. Its success pop-up button then sets the
     * saved address on the cart, using the id returned by the use case.
     */
    private fun addNewAddress(addressData: AddressData) {
        Logger.d(
            "CheckoutAddressDebug",
            "NewAddress addNewAddress -> ${CheckoutAddressDebug.summarizeAddress(addressData)}"
        )
        viewModelScope.launch {
            addAddressUseCase.invoke(addressData).collect { result ->
                if (result is UIState.Loading) {
                    // Sets the loading flag while the address is saved.
                    _uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                } else if (result is UIState.Error) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress addNewAddress failed message=${result.errorData?.message}"
                    )
                    // The error button only resets isLoading; isPopUpShown stays true.
                    _uiState.update {
                        val button = UIButton(buttonClicked = {
                            _uiState.update {
                                it.copy(isLoading = false)
                            }
                        })
                        it.copy(
                            isLoading = false,
                            errorMessage = result.errorData?.message,
                            popUpType = NewAddressPopUpType.Error,
                            isDrawerOpen = false,
                            leftButton = button,
                            rightButton = button,
                            isPopUpShown = true
                        )
                    }
                } else if (result is UIState.Success) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress addNewAddress success addressId=${result.data?.id}"
                    )
                    _uiState.update {
                        val button = UIButton(buttonClicked = {
                            if (_uiState.value.addressType == AddressType.DELIVER || isBothAddress == "1") {
                                updateDeliveryAddress(result.data?.id.orEmpty())
                            } else if (_uiState.value.addressType == AddressType.BILLING) {
                                updateBillingAddress(result.data?.id.orEmpty())
                            }
                            _uiState.update {
                                // The pop-up closes as soon as the cart call starts. That call's
                                // own Loading, Error and Success updates reopen it.
                                it.copy(isLoading = false, isPopUpShown = false)
                            }
                        })
                        it.copy(
                            isPopUpShown = true,
                            popUpType = NewAddressPopUpType.Success,
                            isLoading = false,
                            leftButton = button,
                            rightButton = button,
                            isDrawerOpen = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets an address already saved under addressId as the cart's billing address. Success shows
     * the success pop-up and signals the screen through updateCheckoutData. Error shows the error
     * pop-up and emits nothing. It is called from pop-up buttons and from updateDeliveryAddress.
     */
    internal fun updateBillingAddress(addressId: String) {
        Logger.d("CheckoutAddressDebug", "NewAddress updateBillingAddress addressId=$addressId")
        viewModelScope.launch {
            setCartBillingAddressUseCase.invoke(addressId).collect { result ->
                if (result is UIState.Loading) {
                    // Sets the loading flag while the cart request runs.
                    _uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                } else if (result is UIState.Error) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress updateBillingAddress failed message=${result.errorData?.message}"
                    )
                    // The error button only resets isLoading; the pop-up stays visible.
                    _uiState.update {
                        val button = UIButton(buttonClicked = {
                            _uiState.update {
                                it.copy(isLoading = false)
                            }
                        })
                        it.copy(
                            isLoading = false,
                            errorMessage = result.errorData?.message,
                            popUpType = NewAddressPopUpType.Error,
                            isDrawerOpen = false,
                            leftButton = button,
                            rightButton = button,
                            isPopUpShown = true
                        )
                    }
                } else if (result is UIState.Success) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress updateBillingAddress success summary=${result.data}"
                    )
                    _uiState.update {
                        it.copy(
                            isPopUpShown = true,
                            popUpType = NewAddressPopUpType.Success,
                            isLoading = false
                        )
                    }
                    // End of the billing step, so the screen is told the cart is ready.
                    updateCheckoutData()
                }
            }
        }
    }

    /**
     * Sets an address already saved under addressId as the cart's delivery address. When isBoth is
     * "1", a successful call also sets that id as billing before the screen is signalled.
     */
    internal fun updateDeliveryAddress(addressId: String) {
        Logger.d(
            "CheckoutAddressDebug",
            "NewAddress updateDeliveryAddress addressId=$addressId isBoth=$isBothAddress"
        )
        viewModelScope.launch {
            setCartDeliveryAddressUseCase.invoke(addressId).collect { result ->
                if (result is UIState.Loading) {
                    // Sets the loading flag while the cart request runs.
                    _uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                } else if (result is UIState.Error) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress updateDeliveryAddress failed message=${result.errorData?.message}"
                    )
                    // The error button only resets isLoading. When isBoth is "1", failing here
                    // also means billing is never attempted.
                    _uiState.update {
                        val button = UIButton(buttonClicked = {
                            _uiState.update {
                                it.copy(isLoading = false)
                            }
                        })
                        it.copy(
                            isLoading = false,
                            errorMessage = result.errorData?.message,
                            popUpType = NewAddressPopUpType.Error,
                            leftButton = button,
                            rightButton = button,
                            isPopUpShown = true,
                            isDrawerOpen = false
                        )
                    }
                } else if (result is UIState.Success) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress updateDeliveryAddress success summary=${result.data}"
                    )
                    _uiState.update {
                        it.copy(
                            isPopUpShown = true,
                            popUpType = NewAddressPopUpType.Success,
                            isLoading = false
                        )
                    }

                    // With isBoth "1", signalling is left to updateBillingAddress, so _actionState
                    // emits once and only after both calls succeed. If billing fails, its error
                    // pop-up shows and nothing is emitted.
                    if (isBothAddress == "1") {
                        Logger.d(
                            "CheckoutAddressDebug",
                            "NewAddress updateDeliveryAddress with isBoth=1 - also updating billing address"
                        )
                        updateBillingAddress(addressId)
                    } else {
                        updateCheckoutData()
                    }
                }
            }
        }
    }

    /**
     * Common end point of every successful cart-address path that signals the screen. emit
     * suspends, which is why it runs inside a launched coroutine.
     */
    internal fun updateCheckoutData() {
        viewModelScope.launch {
            Logger.d("CheckoutAddressDebug", "NewAddress updateCheckoutData success")
            _actionState.emit(UIState.Success(null))
        }
    }

    /**
     * Saves edits to an existing address of a logged-in user. The success button sets the edited
     * id on the cart by addressType and isBoth, as addNewAddress does, and then asks
     * AddressManagerKotlin to reload addresses.
     */
    private fun updateAddress(addressData: AddressData) {
        Logger.d(
            "CheckoutAddressDebug",
            "NewAddress updateAddress -> ${CheckoutAddressDebug.summarizeAddress(addressData)}"
        )
        viewModelScope.launch {
            updateAddressUseCase.invoke(addressData).collect { result ->
                if (result is UIState.Loading) {
                    // Sets the loading flag while the update request runs.
                    _uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                } else if (result is UIState.Error) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress updateAddress failed message=${result.errorData?.message}"
                    )
                    // The error button only resets isLoading and leaves the pop-up shown.
                    _uiState.update {
                        val button = UIButton(buttonClicked = {
                            _uiState.update {
                                it.copy(isLoading = false)
                            }
                        })
                        it.copy(
                            isLoading = false,
                            errorMessage = result.errorData?.message,
                            popUpType = NewAddressPopUpType.Error,
                            isDrawerOpen = false,
                            leftButton = button,
                            rightButton = button,
                            isPopUpShown = true
                        )
                    }
                } else if (result is UIState.Success) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress updateAddress success addressId=${addressId}"
                    )
                    _uiState.update {
                        val button = UIButton(buttonClicked = {
                            if (_uiState.value.addressType == AddressType.DELIVER || isBothAddress == "1") {
                                updateDeliveryAddress(addressId.orEmpty())
                            } else if (_uiState.value.addressType == AddressType.BILLING) {
                                updateBillingAddress(addressId.orEmpty())
                            }
                            _uiState.update {
                                it.copy(isLoading = false, isPopUpShown = false)
                            }
                            AddressManagerKotlin.getInstance().getAddresses()
                        })
                        it.copy(
                            isPopUpShown = true,
                            popUpType = NewAddressPopUpType.Success,
                            isLoading = false,
                            leftButton = button,
                            rightButton = button,
                            isDrawerOpen = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Chooses the request from the edit/new mode and the login state, read again in each branch.
     * Examples: addressId "123" while logged out with DELIVER goes to updateGuestDeliveryAddress,
     * "newAddress" while logged in goes to addNewAddress, and "newAddress" while logged out goes
     * to the cart add for the current addressType.
     */
    private fun sendRequest(addressData: AddressData) {
        viewModelScope.launch {
            when {
                // A null addressId is also not equal to "newAddress", so it takes one of the two
                // edit branches.
                addressId != "newAddress" && UserAccountManager.getInstance().isLogged() -> {
                    updateAddress(addressData)
                }

                // For a logged-out user's existing address, addressType picks between the delivery
                // and billing guest update.
                addressId != "newAddress" && UserAccountManager.getInstance().isLogged().not() -> {
                    when (_uiState.value.addressType) {
                        AddressType.DELIVER -> updateGuestDeliveryAddress(addressData)
                        AddressType.BILLING -> updateGuestBillingAddress(addressData)
                    }
                }

                // Reached only when addressId is "newAddress"; a logged-in user saves to the
                // account first.
                UserAccountManager.getInstance().isLogged() -> {
                    addNewAddress(addressData)
                }

                else -> {
                    // Logged-out new address: it goes straight to the cart, with addressType
                    // choosing delivery or billing.
                    when (_uiState.value.addressType) {
                        AddressType.DELIVER -> addCartDeliveryAddress(addressData)
                        AddressType.BILLING -> addCartBillingAddress(addressData)
                    }
                }
            }
        }
    }

    /**
     * Updates a logged-out user's billing address through the same cart use case as
     * addCartBillingAddress. On success it also stores the address with setGuestAddress on
     * AddressManagerKotlin, the manager that getAddressDetail reads guest addresses from. Its
     * success button only closes the pop-up and emits no action state.
     */
    private fun updateGuestBillingAddress(addressData: AddressData) {
        Logger.d(
            "CheckoutAddressDebug",
            "NewAddress updateGuestBillingAddress -> ${CheckoutAddressDebug.summarizeAddress(addressData)}"
        )
        viewModelScope.launch {
            addCartBillingAddressUseCase.invoke(RequestAdressData(addressData)).collect { result ->
                if (result is UIState.Loading) {
                    // Sets the loading flag while the cart request runs.
                    _uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                } else if (result is UIState.Error) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress updateGuestBillingAddress failed message=${result.errorData?.message}"
                    )
                    // The error button only resets isLoading; the pop-up stays shown.
                    _uiState.update {
                        val button = UIButton(buttonClicked = {
                            _uiState.update {
                                it.copy(isLoading = false)
                            }
                        })
                        it.copy(
                            isLoading = false,
                            errorMessage = result.errorData?.message,
                            popUpType = NewAddressPopUpType.Error,
                            isDrawerOpen = false,
                            leftButton = button,
                            rightButton = button,
                            isPopUpShown = true
                        )
                    }
                } else if (result is UIState.Success) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress updateGuestBillingAddress success summary=${result.data}"
                    )
                    // Stored before the pop-up state is written, so the copy kept by the manager
                    // matches what was just accepted.
                    AddressManagerKotlin.getInstance().setGuestAddress(addressData)
                    // Unlike the new-address cart paths, success here replaces both buttons and
                    // clears errorMessage.
                    _uiState.update {
                        val button = UIButton(buttonClicked = {
                            _uiState.update {
                                it.copy(isLoading = false, isPopUpShown = false)
                            }
                        })
                        it.copy(
                            isPopUpShown = true,
                            popUpType = NewAddressPopUpType.Success,
                            isLoading = false,
                            errorMessage = null,
                            leftButton = button,
                            rightButton = button,
                            isDrawerOpen = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Delivery counterpart of updateGuestBillingAddress. It sends the address through the cart
     * delivery use case, stores it with setGuestAddress on success, and its pop-up button only
     * closes the pop-up.
     */
    private fun updateGuestDeliveryAddress(addressData: AddressData) {
        Logger.d(
            "CheckoutAddressDebug",
            "NewAddress updateGuestDeliveryAddress -> ${CheckoutAddressDebug.summarizeAddress(addressData)}"
        )
        viewModelScope.launch {
            addCartDeliveryAddressUseCase.invoke(RequestAdressData(addressData)).collect { result ->
                if (result is UIState.Loading) {
                    // Sets the loading flag while the cart request runs.
                    _uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                } else if (result is UIState.Error) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress updateGuestDeliveryAddress failed message=${result.errorData?.message}"
                    )
                    // The error button only resets isLoading; the pop-up stays shown.
                    _uiState.update {
                        val button = UIButton(buttonClicked = {
                            _uiState.update {
                                it.copy(isLoading = false)
                            }
                        })
                        it.copy(
                            isLoading = false,
                            errorMessage = result.errorData?.message,
                            popUpType = NewAddressPopUpType.Error,
                            isDrawerOpen = false,
                            leftButton = button,
                            rightButton = button,
                            isPopUpShown = true
                        )
                    }
                } else if (result is UIState.Success) {
                    Logger.d(
                        "CheckoutAddressDebug",
                        "NewAddress updateGuestDeliveryAddress success summary=${result.data}"
                    )
                    // The stored copy is the AddressData built in sendRequest, including the
                    // navigation id.
                    AddressManagerKotlin.getInstance().setGuestAddress(addressData)
                    _uiState.update {
                        val button = UIButton(buttonClicked = {
                            _uiState.update {
                                it.copy(isLoading = false, isPopUpShown = false)
                            }
                        })
                        it.copy(
                            isPopUpShown = true,
                            popUpType = NewAddressPopUpType.Success,
                            isLoading = false,
                            errorMessage = null,
                            leftButton = button,
                            rightButton = button,
                            isDrawerOpen = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs all nine validators before deciding anything, so every field gets its message at once;
     * the loop only checks whether any result failed. Example: an empty name with everything else
     * valid fails the first check, shows the InvalidFields pop-up, sets nameError and returns
     * without sending a request.
     */
    private fun handleLocalValidation() {
        val model = _uiState.value
        val nameValidation = commonIsEmptyValidationUseCase.invoke(model.name)
        val addressTitleValidation = commonIsEmptyValidationUseCase.invoke(model.addressTitle)
        val surnameValidation = commonIsEmptyValidationUseCase.invoke(model.surname)
        val addressDetailValidation = commonIsEmptyValidationUseCase.invoke(model.addressDetail)
        val emailValidation = emailValidationUseCase.invoke(model.email)
        val phoneNumberValidation = phoneNumberValidationUseCase.invoke(model.phoneNumber)
        val cityValidation = commonIsEmptyValidationUseCase.invoke(model.city)
        val townValidation = commonIsEmptyValidationUseCase.invoke(model.town)
        val districtValidation = commonIsEmptyValidationUseCase.invoke(model.district)

        val validationResults = listOf(
            nameValidation,
            addressTitleValidation,
            surnameValidation,
            addressDetailValidation,
            emailValidation,
            phoneNumberValidation,
            cityValidation,
            townValidation,
            districtValidation
        )

        // Only one update happens, on the first failing result, and it writes all nine error
        // fields from their own results. The order of the list therefore matters only for where
        // the loop stops.
        for (result in validationResults) {
            if (!result.success) {
                _uiState.update {
                    it.copy(
                        popUpType = NewAddressPopUpType.InvalidFields,
                        isPopUpShown = true,
                        nameError = nameValidation.errorMessage,
                        surnameError = surnameValidation.errorMessage,
                        addressTitleError = addressTitleValidation.errorMessage,
                        addressDetailError = addressDetailValidation.errorMessage,
                        emailError = emailValidation.errorMessage,
                        phoneNumberError = phoneNumberValidation.errorMessage,
                        cityError = cityValidation.errorMessage,
                        townError = townValidation.errorMessage,
                        districtError = districtValidation.errorMessage
                    )
                }
                // Stops here so that a failing form never reaches sendRequest.
                return
            }
        }

        // All errors are cleared before sending, including location ones.
        _uiState.update {
            it.copy(
                nameError = null,
                surnameError = null,
                emailError = null,
                phoneNumberError = null,
                addressTitleError = null,
                addressDetailError = null,
                cityError = null,
                townError = null,
                districtError = null
            )
        }
        // Builds and sends the request from the state as it is after the errors were cleared.
        sendRequest()
    }

    /**
     * Maps the current form state into an AddressData and hands it to the routing overload.
     * Country, default flag and postal code are fixed values that the form never sets.
     * with(_uiState.value) reads every field from one snapshot.
     */
    private fun sendRequest() {
        with(_uiState.value) {
            val addressData = AddressData()
            // Qualified with this@ so the view model's navigation id is used, never a same-named
            // member of the with receiver. "newAddress" is sent unchanged.
            addressData.id = this@CheckoutNewAddressViewModel.addressId
            addressData.country = AddressResponse.Country("TR")
            addressData.isDefaultAddress = true
            addressData.email = email
            addressData.firstName = name
            addressData.lastName = surname
            addressData.line2 = addressTitle
            addressData.line1 = addressDetail
            addressData.phone = phoneNumber
            // Region is built from the city name, the fixed country code and the selected city
            // code.
            addressData.region = AddressResponse.Region(city, "TR", selectedCityId)
            // Town takes name, code and parent city code, in that order. District below takes code
            // first, then name and parent town code, so the two must not be swapped when edited.
            addressData.townData = AddressResponse.Town(town, selectedTownId, selectedCityId)
            addressData.town = town
            addressData.districtData = AddressResponse.District(
                selectedDistrictId,
                district,
                selectedTownId
            )
            addressData.district = district
            addressData.postalCode = "1"
            // Built from the same snapshot; updateUIData falls back to this value when line1 is
            // missing.
            addressData.formattedAddress = buildFormattedAddress(this)
            Logger.d(
                "CheckoutAddressDebug",
                "NewAddress sendRequest prepared -> ${CheckoutAddressDebug.summarizeAddress(addressData)} addressType=${_uiState.value.addressType}"
            )
            sendRequest(addressData)
        }
    }

    /**
     * Joins the address detail, town and city with newlines, skipping blank or null parts.
     * Example: addressDetail "Main St 5", an empty town and city "X" give "Main St 5\nX"; all
     * three blank give "".
     */
    private fun buildFormattedAddress(uiState: NewAddressStateModel): String {
        return listOfNotNull(
            uiState.addressDetail.takeIf { part -> part.isNullOrBlank().not() },
            uiState.town.takeIf { part -> part.isNullOrBlank().not() },
            uiState.city.takeIf { part -> part.isNullOrBlank().not() },
        ).joinToString("\n")
    }

    /*
        Init functions
     */

    private fun getAddressDetail() {
        // addressType is set first, because sendRequest and the pop-up buttons later route on this
        // state value rather than on the raw argument.
        _uiState.value = _uiState.value.copy(
            addressType = if (addressType == "delivery") AddressType.DELIVER else AddressType.BILLING
        )
        // Edit mode for an account user: the address is read from AddressManagerKotlin's account
        // addresses.
        if (addressId?.isNotEmpty() == true && addressId != "newAddress" && UserAccountManager.getInstance().isLogged()) {
            // The result is passed on unchanged; if it is null, updateUIData falls through to the
            // account-default prefill.
            val addressData = AddressManagerKotlin.getInstance().getAddress(addressId)
            Logger.d(
                "CheckoutAddressDebug",
                "NewAddress getAddressDetail logged -> ${CheckoutAddressDebug.summarizeAddress(addressData)}"
            )
            updateUIData(addressData)
        } else if (addressId?.isNotEmpty() == true && addressId != "newAddress" && UserAccountManager.getInstance().isLogged().not()) {
            // Edit mode for a guest: the address comes from the guest store that setGuestAddress
            // writes.
            val addressData = AddressManagerKotlin.getInstance().getGuestAddress(addressId)
            Logger.d(
                "CheckoutAddressDebug",
                "NewAddress getAddressDetail guest -> ${CheckoutAddressDebug.summarizeAddress(addressData)}"
            )
            updateUIData(addressData)
        } else {
            // New address, or no id: nothing to load, so only account defaults can fill the form.
            updateUIData()
        }
    }

    /**
     * Prefills the form, preferring an existing address over the account's contact details. A
     * guest with no address data keeps the empty default form.
     */
    private fun updateUIData(addressData: AddressData? = null) {
        if (addressData != null) {
            // line1 is preferred and formattedAddress is the fallback. Example: line1 null and
            // formattedAddress "A\nB" give the addressDetail "A\nB".
            val resolvedAddressDetail = addressData.line1 ?: addressData.formattedAddress ?: ""
            Logger.d(
                "CheckoutAddressDebug",
                "NewAddress prefill existing -> ${CheckoutAddressDebug.summarizeAddress(addressData)} resolvedAddressDetailLen=${resolvedAddressDetail.length}"
            )
            _uiState.update {
                // Each missing field becomes "", so validation later reports it as empty rather
                // than failing on null.
                it.copy(
                    addressTitle = addressData.line2 ?: "",
                    name = addressData.firstName ?: "",
                    surname = addressData.lastName ?: "",
                    email = addressData.email ?: "",
                    phoneNumber = addressData.phone ?: "",
                    city = addressData.region?.name ?: "",
                    selectedCityId = "" + (addressData.region?.regionCode ?: ""),
                    town = addressData.town ?: "",
                    selectedTownId = addressData.townData?.townCode ?: "",
                    district = addressData.district ?: "",
                    selectedDistrictId = addressData.districtData?.code ?: "",
                    addressDetail = resolvedAddressDetail
                )
            }
        } else if (UserAccountManager.getInstance().isLogged()) {
            // A null account leaves the form as it is.
            val userAccount = UserAccountManager.getInstance().getUserAccount()
            if (userAccount != null) {
                Logger.d(
                    "CheckoutAddressDebug",
                    "NewAddress prefill user defaults -> hasName=${!userAccount.userName.isNullOrBlank()} hasEmail=${!userAccount.userEmailAddress.isNullOrBlank()} hasPhone=${!userAccount.userPhoneNumber.isNullOrBlank()}"
                )
                _uiState.update {
                    // Only contact fields are filled; address title, detail and location stay
                    // empty for the user to enter.
                    it.copy(
                        name = userAccount.userName ?: "",
                        surname = userAccount.userSurname ?: "",
                        email = userAccount.userEmailAddress ?: "",
                        phoneNumber = userAccount.userPhoneNumber ?: ""
                    )
                }
            }
        }
    }
}
