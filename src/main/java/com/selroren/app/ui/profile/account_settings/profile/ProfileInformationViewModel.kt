/*
 * Backs the account-settings profile form, keeping every field, error and drawer flag in one state
 * flow. On creation it fills that state from the cached account in UserAccountManager and stores a
 * snapshot of it as request data. UI events edit the state or open selection drawers, filled from
 * getGenders() or the AppInitManager lists. On continue the fields are validated and turned into a
 * request, and a service call is made only if the request differs from the snapshot. Results of
 * that call come back into the same state, and on success the cached account's names are
 * rewritten.
 */
package com.selroren.app.ui.profile.account_settings.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.domain.use_case.user.UpdateUserAccountDetailsUseCase
import com.selroren.app.domain.use_case.validation.BirthDateValidationUseCase
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.sanitizeBirthDateInput
import com.selroren.app.utils.UserRegisterGenderModel
import com.selroren.core.data.request.UserProfileSettingsData
import com.selroren.core.ui.base.UIState
import com.selroren.feature.init.AppInitManager
import com.selroren.feature.init.data.ui.GenderDrawerUIModel
import com.selroren.feature.init.data.ui.NationalityDrawerUIModel
import com.selroren.feature.init.data.ui.ProfessionDrawerUIModel
import com.selroren.feature.user.mapper.toDrawerModel
import com.selroren.feature.user.mapper.toDrawerNationalityModel
import com.selroren.feature.user.mapper.toDrawerProfessionModel
import com.selroren.feature.user.mapper.toGenderModel
import com.selroren.feature.user.utils.getGenders
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileInformationViewModel @Inject constructor(
    private val useCase: UpdateUserAccountDetailsUseCase,
    private val birthDateValidationUseCase: BirthDateValidationUseCase
) : ViewModel() {

    /**
     * Case conversion uses Turkish rules so the dotted and dotless i map correctly; under this
     * locale "I" lowercases to "ı" and "i" titlecases to "İ".
     */
    private val trLocale: Locale = Locale.forLanguageTag("tr-TR")
    private val _uiState = MutableStateFlow(ProfileInformationUIStateModel())
    val uiState: StateFlow<ProfileInformationUIStateModel> =
        _uiState.stateIn(viewModelScope, SharingStarted.Eagerly, ProfileInformationUIStateModel())

    init {
        // This must run before the snapshot below. createRequestData reads the current state, so
        // reversed order would snapshot empty defaults and every later submit would look changed.
        getProfileInformation()
        _uiState.update {
            it.copy(
                initialRequestData = createRequestData()
            )
        }
    }

    /**
     * Builds the request from whatever the state holds now, so it serves both as the init snapshot
     * and as the outgoing request on continue. Names pass through toRequestName. The birth date is
     * converted from the ddMMyyyy form field: "05031990" becomes "1990-03-05T00:00:00Z", with a
     * literal Z and the default time zone.
     */
    private fun createRequestData(): UserProfileSettingsData {
        val state = _uiState.value
        // Strict parsing rejects impossible dates instead of rolling them over. "31021990" fails
        // to parse and yields "" instead of a March date, as do null and empty input.
        val inputFormat = SimpleDateFormat("ddMMyyyy", Locale.US).apply { isLenient = false }
        val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        
        val birthDateFormatted = state.birthDate?.let { date ->
            if (date.isEmpty()) ""
            else runCatching {
                inputFormat.parse(date)
            }.getOrNull()?.let { outputFormat.format(it) } ?: ""
        } ?: ""

        // Arguments are positional, so their order must match the UserProfileSettingsData
        // constructor.
        return UserProfileSettingsData(
            toRequestName(state.name),
            toRequestName(state.surname),
            state.email,
            state.phone,
            birthDateFormatted,
            state.selectedGender.id,
            state.nationalityCode,
            state.professionCode
        )
    }

    private fun getProfileInformation() {
        // If no account is cached, the state keeps its defaults and the form opens empty.
        UserAccountManager.getInstance().userAccount?.let { userAccount ->
            _uiState.update {
                // The birth date is asked for in ddMMyyyy, the same pattern createRequestData
                // parses back. Names are shown through toDisplayName. A null phone becomes ""
                // because the state's phone is non-null.
                it.copy(
                    selectedGender = UserRegisterGenderModel(
                        name = userAccount.genderDisplayName ?: "",
                        id = userAccount.gender ?: "",
                        isSelected = true
                    ),
                    name = userAccount.userName?.let { userName ->
                        toDisplayName(userName)
                    },
                    surname = userAccount.userSurname?.let { userSurname ->
                        toDisplayName(userSurname)
                    },
                    email = userAccount.userEmailAddress,
                    phone = userAccount.userPhoneNumber.orEmpty(),
                    birthDate = userAccount.getFormattedBirthDate("ddMMyyyy"),
                    professionCode = userAccount.profession,
                    profession = userAccount.professionDisplayName,
                    nationalityCode = userAccount.nationality,
                    nationality = userAccount.nationalityDisplayName
                )
            }
        }
    }

    private fun openDrawerForGenderSelection() {
        // The current gender is marked selected by comparing display names, not ids, so the match
        // depends on getGenders() using the same names the account returned.
        val genders = getGenders().map {
            if (it.name == _uiState.value.selectedGender.name) {
                it.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }
        }.map { model ->
            model.toDrawerModel()
        }
        _uiState.update {
            it.copy(
                openDrawer = true,
                drawerItems = genders
            )
        }
    }

    private fun openDrawerForNationalitySelection() {
        // Preselection compares each entry's description with the nationality display name held in
        // state.
        val nationalities = AppInitManager.getInstance().nationalityList.map { nationality ->
            nationality.toDrawerNationalityModel(isSelected = nationality.description == _uiState.value.nationality)
        }
        _uiState.update {
            it.copy(
                openDrawer = true,
                drawerItems = nationalities
            )
        }
    }

    private fun openDrawerForProfessionSelection() {
        // Same preselection rule as nationality, matching on the profession display name.
        val professions = AppInitManager.getInstance().professionList.map { profession ->
            profession.toDrawerProfessionModel(isSelected = profession.description == _uiState.value.profession)
        }
        _uiState.update {
            it.copy(
                openDrawer = true,
                drawerItems = professions
            )
        }
    }

    /**
     * Title-cases each space-separated word after cleaning. "  aHMET   iLKER " cleans to "aHMET
     * iLKER", lowercases to "ahmet ilker" and ends as "Ahmet İlker".
     */
    private fun toDisplayName(input: String): String {
        val cleaned = toRequestName(input)
        if (cleaned.isEmpty()) return ""
        return cleaned.split(" ").joinToString(" ") { part ->
            val lower = part.lowercase(trLocale)
            if (lower.isNotEmpty()) lower[0].titlecase(trLocale) + lower.substring(1)
            else lower
        }
    }

    /**
     * Blank or null input gives "". Otherwise the text is trimmed and whitespace runs collapse to
     * one space. NFC composition lets a decomposed letter compare equal to its precomposed form
     * when requests are compared.
     */
    private fun toRequestName(input: String?): String {
        return input
            ?.takeIf { it.isNotBlank() }
            ?.trim()
            ?.replace("\\s+".toRegex(), " ")
            ?.let { Normalizer.normalize(it, Normalizer.Form.NFC) }
            .orEmpty()
    }

    private fun updateUserAccountDetails(requestData: UserProfileSettingsData) {
        viewModelScope.launch {
            // Each emission of the use-case flow is mapped onto the shared state. Empty is ignored
            // and Loading only raises the spinner flag.
            useCase.invoke(requestData).collect { result ->
                when (result) {
                    is UIState.Empty -> {}
                    is UIState.Loading -> _uiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                    is UIState.Error -> {
                        // The exception message is kept for the UI to show, and stays until
                        // ResetErrorMessageState clears it.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            serviceErrorMessage = result.exception?.message
                        )
                    }
                    is UIState.Success -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                isUpdateSuccess = true
                            )
                        }
                        // The cached account is updated only after a successful save, so a failed
                        // call leaves the local names unchanged.
                        val userAccount = UserAccountManager.getInstance().userAccount
                        userAccount.setUserName(requestData.firstName)
                        userAccount.setUserSurname(requestData.lastName)
                        // firstName is non-empty on this path because validation rejects a blank
                        // name first. A trailing space is not doubled, so "Ali" with "Kaya" gives
                        // "Ali Kaya".
                        userAccount.setUserDisplayName(
                            when (requestData.firstName.last()) {
                                ' ' -> requestData.firstName + requestData.lastName
                                else -> requestData.firstName + " " + requestData.lastName
                            }
                        )
                        // The updated object is assigned back to the manager after being changed.
                        UserAccountManager.getInstance().userAccount = userAccount
                    }
                }
            }
        }
    }

    /**
     * Each error field uses null for valid and "" for a failed required check that carries no
     * message text. All errors are written at once so the form shows every problem together.
     */
    private fun validateRequiredFields(): Boolean {
        val state = _uiState.value

        val genderErr = if (state.selectedGender.id.isBlank()) "" else null
        val nameErr = if (state.name.isNullOrBlank()) "" else null
        val surnameErr = if (state.surname.isNullOrBlank()) "" else null
        val emailErr = if (state.email.isNullOrBlank()) "" else null
        val phoneErr = if (state.phone.isBlank()) "" else null

        // A blank birth date counts as missing and gets "". A non-blank one goes to the validation
        // use case, and its errorMessage is shown when success is false.
        val dobErr = state.birthDate
            ?.takeIf { it.isNotBlank() }
            ?.let { birthDateValidationUseCase(it) }
            .let { validationResult ->
                if (state.birthDate?.isNotBlank() == true) {
                    if (validationResult == null || validationResult.success) null else validationResult.errorMessage
                } else {
                    ""
                }
            }

        _uiState.update {
            it.copy(
                genderError = genderErr,
                nameError = nameErr,
                surnameError = surnameErr,
                emailError = emailErr,
                phoneError = phoneErr,
                birthDateError = dobErr
            )
        }
        // The form passes only when all six error values are null.
        return listOf(genderErr, nameErr, surnameErr, emailErr, phoneErr, dobErr).all { it == null }
    }

    fun updateUIEvents(uiEvents: ProfileInformationUIEvents) {
        when (uiEvents) {
            is ProfileInformationUIEvents.UpdateName -> {
                // Editing a field clears only that field's error; the others stay until the next
                // validation.
                _uiState.update { it.copy(name = uiEvents.name, nameError = null) }
            }
            is ProfileInformationUIEvents.UpdateSurname -> {
                _uiState.update { it.copy(surname = uiEvents.surname, surnameError = null) }
            }
            is ProfileInformationUIEvents.UpdateBirthDate -> {
                // Typed input is sanitized before storage, so createRequestData later parses the
                // cleaned value.
                val sanitized = uiEvents.birthDate.sanitizeBirthDateInput()
                _uiState.update { it.copy(birthDate = sanitized, birthDateError = null) }
            }
            is ProfileInformationUIEvents.OpenDrawer -> {
                // The title is set before the type-specific function raises openDrawer, so the
                // drawer opens already titled. CITY and TOWN set the title but open nothing.
                _uiState.value = _uiState.value.copy(
                    drawerTitle = uiEvents.drawerTitle,
                )
                
                when (uiEvents.drawerType) {
                    ProfileInformationDrawerType.GENDER -> openDrawerForGenderSelection()
                    ProfileInformationDrawerType.PROFESSION -> openDrawerForProfessionSelection()
                    ProfileInformationDrawerType.NATIONALITY -> openDrawerForNationalitySelection()
                    ProfileInformationDrawerType.CITY -> {}
                    ProfileInformationDrawerType.TOWN -> {}
                }
            }
            is ProfileInformationUIEvents.OnContinueClicked -> {
                // Nothing is built or sent when validation fails. Otherwise each listed field is
                // compared with the snapshot taken at init.
                if (validateRequiredFields()) {
                    val currentRequest = createRequestData()
                    val initialRequest = _uiState.value.initialRequestData

                    if (currentRequest.firstName == initialRequest?.firstName &&
                        currentRequest.lastName == initialRequest?.lastName &&
                        currentRequest.uid == initialRequest?.uid &&
                        currentRequest.phone == initialRequest?.phone &&
                        currentRequest.birthDate == initialRequest?.birthDate &&
                        currentRequest.gender == initialRequest?.gender &&
                        currentRequest.nationality == initialRequest?.nationality &&
                        currentRequest.profession == initialRequest?.profession
                    ) {
                        // Nothing changed: report success without calling the service
                        _uiState.update { it.copy(isUpdateSuccess = true) }
                    } else {
                        // Only a request that differs from the snapshot reaches the service.
                        updateUserAccountDetails(currentRequest)
                    }
                }
            }
            is ProfileInformationUIEvents.ResetErrorMessageState -> {
                // Clears the shown error so the UI does not show it again after recomposition.
                _uiState.update { it.copy(serviceErrorMessage = null) }
            }
            is ProfileInformationUIEvents.ResetDrawerState -> {
                // Lowering openDrawer after the drawer closes lets the next OpenDrawer event
                // trigger it again.
                _uiState.update { it.copy(openDrawer = false) }
            }
            is ProfileInformationUIEvents.DrawerClicked -> {
                // The concrete type of the clicked item decides which field changes. Only a gender
                // pick clears an error, since nationality and profession are not validated.
                when (uiEvents.item) {
                    is GenderDrawerUIModel -> _uiState.update { it.copy(
                        selectedGender = uiEvents.item.toGenderModel(),
                        genderError = null
                    ) }
                    is NationalityDrawerUIModel -> _uiState.update { it.copy(
                        nationalityCode = uiEvents.item.nationalityCode,
                        nationality = uiEvents.item.title
                    ) }
                    is ProfessionDrawerUIModel -> _uiState.update { it.copy(
                        professionCode = uiEvents.item.professionCode,
                        profession = uiEvents.item.title
                    ) }
                    else -> {}
                }
            }
            is ProfileInformationUIEvents.HidePopUp -> {}
            is ProfileInformationUIEvents.CityClicked -> {}
            is ProfileInformationUIEvents.NationalityClicked -> {}
            is ProfileInformationUIEvents.ProfessionClicked -> {}
            is ProfileInformationUIEvents.TownClicked -> {}
            is ProfileInformationUIEvents.ResetUpdateSuccessState -> {
                // Resetting the success flag stops a stale true value from firing the success
                // handling again.
                _uiState.update { it.copy(isUpdateSuccess = false) }
            }
        }
    }

}
