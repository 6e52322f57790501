/*
 * Backs a screen that creates, edits or deletes one delivery address. When built, it reads the
 * address id from saved state and fills the form either from a stored address or from the
 * logged-in account. The UI sends NewAddressStateEvents to updateUIEvents, which edits the form,
 * opens location drawers or starts validation. Choosing a city loads its towns and choosing a town
 * loads its districts, and each load replaces the drawer list. When validation passes, the form is
 * packed into an AddressData and sent as an add or an update, and after success the user's
 * addresses are reloaded before a result reaches actionState.
 */
package com.selroren.app.ui.profile.address.new_address

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.domain.use_case.validation.CommonIsEmptyValidationUseCase
import com.selroren.app.domain.use_case.validation.EmailValidationUseCase
import com.selroren.app.domain.use_case.validation.PhoneNumberValidationUseCase
import com.selroren.app.managers.AddressManagerKotlin
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.AddressData
import com.selroren.core.data.model.AddressResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.feature.init.data.ui.CityDrawerUIModel
import com.selroren.feature.init.data.ui.DistrictDrawerUIModel
import com.selroren.feature.init.data.ui.ModalDrawerUIModel
import com.selroren.feature.init.data.ui.TownDrawerUIModel
import com.selroren.feature.init.use_case.TownsUseCase
import com.selroren.feature.user.use_case.address.AddAddressUseCase
import com.selroren.feature.user.use_case.address.DeleteAddressUseCase
import com.selroren.feature.user.use_case.address.UpdateAddressUseCase
import com.selroren.feature.user.use_case.user.GetUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds three streams: the form model in _uiState, the options for the open selection drawer in
 * _drawerList, and one-off results of network actions in _actionState. Each is exposed read-only
 * at the end of the class.
 */
@HiltViewModel
class NewAddressViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val addAddressUseCase: AddAddressUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val commonIsEmptyValidationUseCase: CommonIsEmptyValidationUseCase,
    private val emailValidationUseCase: EmailValidationUseCase,
    private val phoneNumberValidationUseCase: PhoneNumberValidationUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val townsUseCase: TownsUseCase
) : ViewModel() {
    /**
     * The route argument. The value "newAddress" marks a new address, and null or empty also skips
     * loading a stored one. Any other non-empty value is treated as the id of an existing address
     * to load.
     */
    val addressId = savedStateHandle.get<String>("addressId")
    private val _uiState = MutableStateFlow(NewAddressStateModel())
    /**
     * Current options for whichever drawer is open; each successful city, town or district load
     * replaces the whole list.
     */
    private val _drawerList = MutableStateFlow<List<ModalDrawerUIModel>>(listOf())
    /**
     * Receives Loading, Error, Empty and Success states from the add, update, delete and refresh
     * calls, and errors from the drawer loads.
     */
    private val _actionState = createEmptyStateFlow<Any?>()

    /**
     * Prefill runs once, while the ViewModel is built, before the UI can send any event.
     */
    init {
        getAddressDetail()
    }

    /**
     * Forwards Loading, Empty and Error to actionState. On Success it emits nothing itself and
     * starts updateUserAddresses instead, so the screen sees success only after the address list
     * has been reloaded.
     */
    private fun addNewAddress(addressData: AddressData) = viewModelScope.launch {
        addAddressUseCase.invoke(addressData).collect { state ->
            when (state) {
                is UIState.Empty -> _actionState.emit(UIState.Empty())
                is UIState.Error -> {
                    _actionState.emit(UIState.Error(exception = state.exception))
                }

                is UIState.Loading -> _actionState.emit(UIState.Loading())
                is UIState.Success -> updateUserAddresses()
            }
        }
    }

    /**
     * Loads the regions for the city drawer. Every emitted state sets isLoading, true only for
     * Loading, so the flag is cleared again by Empty, Error or Success.
     */
    private fun cityClicked(drawerTitle: String) = viewModelScope.launch {
        townsUseCase.getRegions().collect { state ->
            val loading = state is UIState.Loading
            _uiState.value = _uiState.value.copy(isLoading = loading)
            when (state) {
                is UIState.Empty -> Unit
                is UIState.Error -> {
                    // The error is wrapped in a new Throwable before reaching actionState, while
                    // the add and update paths pass the exception through unchanged.
                    val errorState = UIState.Error<Any?>(Throwable(state.exception))
                    _actionState.emit(errorState)
                }

                is UIState.Loading -> Unit
                is UIState.Success -> {
                    // A null payload opens the drawer with an empty list.
                    val data = state.data ?: listOf()
                    _drawerList.emit(data)
                    // drawerRequestId grows by one on each successful load. StateFlow drops a
                    // value equal to the current one, so the counter makes a reload with the same
                    // title a new state: opening the city drawer twice moves the id from 1 to 2.
                    _uiState.update {
                        it.copy(drawerTitle = drawerTitle, drawerRequestId = it.drawerRequestId + 1)
                    }
                }
            }
        }
    }

    /**
     * Sends the current id, or an empty string when none was passed, and forwards every state of
     * the delete call to actionState as it is.
     */
    private fun deleteAddress() = viewModelScope.launch {
        deleteAddressUseCase.invoke(addressId ?: "").collect {
            _actionState.emit(it)
        }
    }

    /**
     * Same flow as cityClicked for the districts of townCode. An Empty state ends handling of that
     * emission after isLoading has already been set.
     */
    private fun districtClicked(drawerTitle: String, townCode: String) = viewModelScope.launch {
        townsUseCase.getDistricts(townCode).collect { state ->
            val loading = state is UIState.Loading
            _uiState.value = _uiState.value.copy(isLoading = loading)
            when (state) {
                is UIState.Empty -> return@collect
                is UIState.Error -> {
                    val errorState = UIState.Error<Any?>(Throwable(state.exception))
                    _actionState.emit(errorState)
                }

                is UIState.Loading -> Unit
                is UIState.Success -> {
                    val data = state.data ?: listOf()
                    _drawerList.emit(data)
                    _uiState.update {
                        it.copy(drawerTitle = drawerTitle, drawerRequestId = it.drawerRequestId + 1)
                    }
                }
            }

        }
    }

    /**
     * Applies a drawer selection and moves the chain on. A city resets town and district and loads
     * that city's towns, a town resets district and loads its districts, and a district only
     * stores itself. Resetting the lower levels means a town or district left over from an earlier
     * parent is never kept with a new one.
     */
    private fun drawerClicked(item: ModalDrawerUIModel) {
        when (item) {
            is CityDrawerUIModel -> {
                _uiState.update {
                    it.copy(
                        city = item.title,
                        selectedCityId = item.cityCode,
                        town = "",
                        selectedTownId = "",
                        district = "",
                        selectedDistrictId = ""
                    )
                }
                // Reads selectedCityId right after the update, so it equals item.cityCode; the
                // drawer title comes from app resources through AppContextProvider.
                townClicked(
                    AppContextProvider.getContext().getString(R.string.town_select),
                    cityCode = _uiState.value.selectedCityId
                )
            }

            is TownDrawerUIModel -> {
                _uiState.update {
                    it.copy(
                        town = item.title,
                        selectedTownId = item.townCode,
                        district = "",
                        selectedDistrictId = ""
                    )
                }
                districtClicked(
                    AppContextProvider.getContext().getString(R.string.add_new_delivery_address_neighborhood_spinner_prompt),
                    townCode = _uiState.value.selectedTownId
                )
            }

            is DistrictDrawerUIModel -> {
                _uiState.update {
                    it.copy(
                        district = item.title,
                        selectedDistrictId = item.districtCode
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * A stored address is looked up through the AddressManagerKotlin singleton only for a
     * non-empty id other than "newAddress". Otherwise the form starts from defaults or from the
     * account.
     */
    private fun getAddressDetail() {
        if (!addressId.isNullOrEmpty() && addressId != "newAddress") {
            val addressData = AddressManagerKotlin.getInstance().getAddress(addressId)
            updateUIData(addressData)
        } else {
            updateUIData()
        }
    }

    /**
     * Runs all nine checks on the current form before any request. Seven fields only need to be
     * non-empty, while email and phone use their own rules.
     */
    private fun handleLocalValidation() {
        val addressTitleValidationResult =
            commonIsEmptyValidationUseCase.invoke(_uiState.value.addressTitle)
        val nameValidationResult =
            commonIsEmptyValidationUseCase.invoke(_uiState.value.name)
        val surnameValidationResult =
            commonIsEmptyValidationUseCase.invoke(_uiState.value.surname)
        val addressDetailValidationResult =
            commonIsEmptyValidationUseCase.invoke(_uiState.value.addressDetail)
        val emailValidationResult =
            emailValidationUseCase.invoke(_uiState.value.email)
        val phoneNumberValidationResult =
            phoneNumberValidationUseCase.invoke(_uiState.value.phoneNumber)
        val cityValidationResult =
            commonIsEmptyValidationUseCase.invoke(_uiState.value.city)
        val townValidationResult =
            commonIsEmptyValidationUseCase.invoke(_uiState.value.town)
        val districtValidationResult =
            commonIsEmptyValidationUseCase.invoke(_uiState.value.district)

        val validationResult = listOf(
            nameValidationResult,
            addressTitleValidationResult,
            surnameValidationResult,
            addressDetailValidationResult,
            emailValidationResult,
            phoneNumberValidationResult,
            cityValidationResult,
            townValidationResult,
            districtValidationResult
        )
        // One failed check is enough. Every error field is then written from its own result, the
        // invalid-fields popup is shown, and no request is sent.
        val hasError = validationResult.any { !it.success }
        if (hasError) {
            _uiState.update {
                it.copy(
                    addressTitleError = addressTitleValidationResult.errorMessage,
                    nameError = nameValidationResult.errorMessage,
                    surnameError = surnameValidationResult.errorMessage,
                    emailError = emailValidationResult.errorMessage,
                    phoneNumberError = phoneNumberValidationResult.errorMessage,
                    cityError = cityValidationResult.errorMessage,
                    townError = townValidationResult.errorMessage,
                    districtError = districtValidationResult.errorMessage,
                    addressDetailError = addressDetailValidationResult.errorMessage,
                    popUpType = NewAddressPopUpType.InvalidFields,
                    showPopUp = true
                )
            }
        } else {
            // All errors are cleared before sending, so messages from an earlier failed attempt
            // disappear once validation passes.
            _uiState.update {
                it.copy(
                    addressTitleError = null,
                    nameError = null,
                    surnameError = null,
                    emailError = null,
                    phoneNumberError = null,
                    cityError = null,
                    townError = null,
                    districtError = null,
                    addressDetailError = null
                )
            }
            sendRequest()
        }
    }

    /**
     * Builds the request from a single snapshot of the form, so later edits can't mix into it.
     * Country, default flag and postal code are fixed here. The selected city code also goes into
     * the town data and the town code into the district data, linking each level to its parent.
     */
    private fun sendRequest() {
        val state = _uiState.value
        val address = AddressData().apply {
            id = addressId
            country = AddressResponse.Country("TR")
            isDefaultAddress = true
            email = state.email
            firstName = state.name
            lastName = state.surname
            line2 = state.addressTitle
            line1 = state.addressDetail
            phone = state.phoneNumber
            region =
                AddressResponse.Region(state.city, "TR", state.selectedCityId)
            townData =
                AddressResponse.Town(state.town, state.selectedTownId, state.selectedCityId)
            town = state.town
            districtData =
                AddressResponse.District(
                    state.selectedDistrictId,
                    state.district,
                    state.selectedTownId
                )
            district = state.district
            postalCode = "1"
        }
        sendRequest(address)
    }

    /**
     * Same flow as cityClicked for the towns of cityCode; drawerClicked also starts it right after
     * a city is picked.
     */
    private fun townClicked(drawerTitle: String, cityCode: String) =
        viewModelScope.launch {
            townsUseCase.getTowns(cityCode).collect { state ->
                val loading = state is UIState.Loading
                _uiState.value = _uiState.value.copy(isLoading = loading)
                when (state) {
                    is UIState.Empty -> Unit
                    is UIState.Error -> {
                        val errorState = UIState.Error<Any?>(Throwable(state.exception))
                        _actionState.emit(errorState)
                    }

                    is UIState.Loading -> Unit
                    is UIState.Success -> {
                        val data = state.data ?: listOf()
                        _drawerList.emit(data)
                        _uiState.update {
                            it.copy(
                                drawerTitle = drawerTitle,
                                drawerRequestId = it.drawerRequestId + 1
                            )
                        }
                    }
                }
            }
        }

    /**
     * Mirrors addNewAddress for an existing id, with the same address refresh after Success.
     */
    private fun updateAddress(addressData: AddressData) = viewModelScope.launch {
        updateAddressUseCase.invoke(addressData).collect { state ->
            when (state) {
                is UIState.Empty -> _actionState.emit(UIState.Empty())
                is UIState.Error -> {
                    _actionState.emit(UIState.Error(exception = state.exception))
                }

                is UIState.Loading -> _actionState.emit(UIState.Loading())
                is UIState.Success -> updateUserAddresses()
            }
        }
    }

    /**
     * With an address, every form field and selected code is copied from it. Without one, a
     * logged-in user's name, surname, email and phone are filled in, and null values become empty
     * strings. A guest, or a logged-in state with no account object, keeps the defaults.
     */
    private fun updateUIData(addressData: AddressData? = null) {
        if (addressData != null) {
            _uiState.update {
                it.copy(
                    addressTitle = addressData.line2,
                    name = addressData.firstName,
                    surname = addressData.lastName,
                    email = addressData.email,
                    phoneNumber = addressData.phone,
                    city = addressData.region.name,
                    selectedCityId = addressData.region.regionCode,
                    town = addressData.town,
                    selectedTownId = addressData.townData.townCode,
                    district = addressData.district,
                    selectedDistrictId = addressData.districtData.code,
                    addressDetail = addressData.line1
                )
            }
        } else if (UserAccountManager.getInstance().isLogged) {
            val user = UserAccountManager.getInstance().userAccount
            user?.let {
                _uiState.update {
                    it.copy(
                        name = user.userName ?: "",
                        surname = user.userSurname ?: "",
                        email = user.userEmailAddress ?: "",
                        phoneNumber = user.userPhoneNumber ?: ""
                    )
                }
            }
        }
    }

    /**
     * On Success the reloaded data isn't passed on; actionState gets Success(null) as the finished
     * signal for both add and update.
     */
    private fun updateUserAddresses() = viewModelScope.launch {
        getUserUseCase.getAddresses().collect { state ->
            when (state) {
                is UIState.Empty -> _actionState.emit(UIState.Empty())
                is UIState.Error -> _actionState.emit(UIState.Error(exception = state.exception))
                is UIState.Loading -> _actionState.emit(UIState.Loading())
                is UIState.Success -> _actionState.emit(UIState.Success(null))
            }
        }
    }

    /**
     * The single entry point for the screen. Text events just replace one field, and nothing is
     * validated until OnContinueClicked.
     */
    fun updateUIEvents(event: NewAddressStateEvents) {
        when (event) {
            is NewAddressStateEvents.UpdateAddressTitle -> _uiState.value = _uiState.value.copy(addressTitle = event.title)
            is NewAddressStateEvents.UpdateEmail -> _uiState.value = _uiState.value.copy(email = event.email)
            is NewAddressStateEvents.UpdateName -> _uiState.value = _uiState.value.copy(name = event.name)
            is NewAddressStateEvents.UpdatePhoneNumber -> _uiState.value = _uiState.value.copy(phoneNumber = event.phoneNumber)
            is NewAddressStateEvents.UpdateSurname -> _uiState.value = _uiState.value.copy(surname = event.surname)
            is NewAddressStateEvents.UpdateAddressDetail -> _uiState.value = _uiState.value.copy(addressDetail = event.addressDetail)

            NewAddressStateEvents.OnContinueClicked -> handleLocalValidation()

            // Only this event deletes; DeleteAddressClicked merely opens the confirmation popup.
            NewAddressStateEvents.DeleteAddress -> deleteAddress()

            NewAddressStateEvents.DeleteAddressClicked -> _uiState.value = _uiState.value.copy(
                popUpType = NewAddressPopUpType.DeleteAddress, showPopUp = true
            )

            is NewAddressStateEvents.DrawerClicked -> drawerClicked(event.item)
            is NewAddressStateEvents.CityClicked -> cityClicked(event.drawerTitle)
            is NewAddressStateEvents.TownClicked ->
                townClicked(drawerTitle = event.drawerTitle, cityCode = event.cityCode)

            is NewAddressStateEvents.DistrictClicked ->
                districtClicked(
                    drawerTitle = event.drawerTitle,
                    townCode = event.townCode
                )

            // Hides the popup but keeps popUpType, which is overwritten the next time a popup is
            // shown.
            NewAddressStateEvents.HidePopUp -> _uiState.value = _uiState.value.copy(showPopUp = false)
        }
    }

    /**
     * Only the exact value "newAddress" takes the add path. Any other value of addressId goes to
     * update.
     */
    private fun sendRequest(addressData: AddressData) = viewModelScope.launch {
        val isNew = addressId == "newAddress"
        if (!isNew) {
            updateAddress(addressData)
        } else {
            addNewAddress(addressData)
        }
    }

    /**
     * Shared eagerly in viewModelScope, so it holds the latest action from creation on, starting
     * at Empty.
     */
    val actionState: StateFlow<UIState<*>> = _actionState.stateIn(
            scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = UIState.Empty()
        )

    /**
     * Read-only view of the form model for the UI, shared eagerly from creation.
     */
    val uiState: StateFlow<NewAddressStateModel> = _uiState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = NewAddressStateModel()
        )

    /**
     * Read-only view of the drawer options, starting with an empty list.
     */
    val drawerList: StateFlow<List<ModalDrawerUIModel>> = _drawerList.stateIn(
            scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = listOf()
        )
}
