/*
 * Holds one immutable snapshot of the profile information form: each input value beside a nullable
 * error message, plus picker drawer content, loading and update-success flags, a service error and
 * an optional request payload. As a data class, a changed state is made with copy(), and the
 * defaults describe an empty, closed, idle form.
 */
package com.selroren.app.ui.profile.account_settings.profile

import com.selroren.app.utils.UserRegisterGenderModel
import com.selroren.core.data.request.UserProfileSettingsData
import com.selroren.feature.init.data.ui.ModalDrawerUIModel

/**
 * Unlike the other text fields, phone is non-null and starts as an empty string. A null error
 * means no message is set for that field.
 */
data class ProfileInformationUIStateModel(
    val selectedGender: UserRegisterGenderModel = UserRegisterGenderModel(),
    val genderError: String? = null,
    val name: String? = null,
    val nameError: String? = null,
    val surname: String? = null,
    val surnameError: String? = null,
    val email: String? = null,
    val emailError: String? = null,
    val phone: String = "",
    val phoneError: String? = null,
    val birthDate: String? = null,
    val birthDateError: String? = null,
    val city: String? = null,
    val town: String? = null,
    val profession: String? = null,
    val professionCode: String? = null,
    val nationality: String? = null,
    val nationalityCode: String? = null,
    val openDrawer: Boolean = false,
    val drawerItems: List<ModalDrawerUIModel> = listOf(),
    val drawerTitle: String = "",
    val drawerType: ProfileInformationDrawerType = ProfileInformationDrawerType.GENDER,
    val isLoading: Boolean = false,
    val isUpdateSuccess: Boolean = false,
    val serviceErrorMessage: String? = null,
    val initialRequestData: UserProfileSettingsData? = null
)
