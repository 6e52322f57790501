package com.selroren.app.ui.profile.address.new_address

/**
 * Form state of the profile new/edit address screen. Ids are the codes of the chosen city, town
 * and district; each error holds the validation message of its field, null when it passed.
 * drawerRequestId grows on every drawer request so an equal title and list still reopen it.
 */
data class NewAddressStateModel(
    val addressTitle: String = "",
    val addressTitleError: String? = null,
    val name: String = "",
    val nameError: String? = null,
    val surname: String = "",
    val surnameError: String? = null,
    val email: String = "",
    val emailError: String? = null,
    val phoneNumber: String = "",
    val phoneNumberError: String? = null,
    val city: String = "",
    val cityError: String? = null,
    val selectedCityId: String = "",
    val town: String = "",
    val townError: String? = null,
    val selectedTownId: String = "",
    val district: String = "",
    val districtError: String? = null,
    val selectedDistrictId: String = "",
    val addressDetail: String = "",
    val addressDetailError: String? = null,
    val drawerTitle: String = "",
    val drawerRequestId: Int = 0,
    val isLoading: Boolean = false,
    val showPopUp: Boolean = false,
    val popUpType: NewAddressPopUpType = NewAddressPopUpType.InvalidFields
)
