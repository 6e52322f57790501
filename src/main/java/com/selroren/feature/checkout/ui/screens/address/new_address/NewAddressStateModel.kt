package com.selroren.feature.checkout.ui.screens.address.new_address

import com.selroren.feature.checkout.ui.screens.address.choose.AddressType

/**
 * Form state of the checkout new/edit address screen. Ids are the codes of the chosen city, town
 * and district; each error holds the validation message of its field, null when it passed.
 * drawerRequestId grows on every drawer request so an equal title and list still reopen it.
 * leftButton and rightButton are what the pop-up's buttons run; errorMessage is a failed request's
 * message, shown as the pop-up's description.
 */
data class NewAddressStateModel(
    val addressType: AddressType = AddressType.DELIVER,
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
    val isDrawerOpen: Boolean = false,
    val isLoading: Boolean = false,
    val isPopUpShown: Boolean = false,
    val popUpType: NewAddressPopUpType = NewAddressPopUpType.InvalidFields,
    val errorMessage: String? = null,
    val leftButton: UIButton? = null,
    val rightButton: UIButton? = null
)

/**
 * One pop-up button: buttonClicked runs when it is tapped.
 */
data class UIButton(val buttonClicked: () -> Unit)
