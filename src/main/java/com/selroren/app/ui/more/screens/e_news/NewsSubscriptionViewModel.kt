/*
 * Drives the news subscription form: updateUIEvent turns each NewsSubscriptionUIEvents value into
 * a copy of the one NewsSubscriptionUIModel held in _uiState, and editing a field clears that
 * field's error. On continue, a coroutine checks name, surname and mail and writes the error
 * markers. Only when consent is checked and all three pass does it collect SendMailUseCase and map
 * Loading, Success and Error onto the flags. Otherwise it raises hasError, which PopUpDismiss
 * clears.
 */
package com.selroren.app.ui.more.screens.e_news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.domain.use_case.user.SendMailUseCase
import com.selroren.core.ui.base.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NewsSubscriptionViewModel @Inject constructor(
    private val sendMailUseCase: SendMailUseCase,
    private val emailValidator: EmailValidator,
) : ViewModel() {
    /**
     * Every change goes through update, so each copy is applied atomically to the latest value.
     */
    private val _uiState = MutableStateFlow(NewsSubscriptionUIModel())

    /**
     * The getter wraps _uiState with stateIn on viewModelScope, started eagerly, so the screen
     * reads a StateFlow it cannot write.
     */
    val uiState
        get() = _uiState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = NewsSubscriptionUIModel()
        )

    fun updateUIEvent(uiEvent: NewsSubscriptionUIEvents) {
        when (uiEvent) {
            NewsSubscriptionUIEvents.ContinueClicked -> onContinueClicked()
            // Clears only hasError; the field errors and isSuccess stay as they were.
            NewsSubscriptionUIEvents.PopUpDismiss -> _uiState.update { it.copy(hasError = false) }
            is NewsSubscriptionUIEvents.UpdateMail -> _uiState.update {
                it.copy(mail = uiEvent.mail, mailError = null)
            }

            is NewsSubscriptionUIEvents.UpdateName -> _uiState.update {
                it.copy(name = uiEvent.name, nameError = null)
            }

            is NewsSubscriptionUIEvents.UpdateSurname -> _uiState.update {
                it.copy(surname = uiEvent.surname, surnameError = null)
            }

            is NewsSubscriptionUIEvents.UpdateCheck -> _uiState.update {
                it.copy(isChecked = uiEvent.isChecked)
            }

            is NewsSubscriptionUIEvents.ChangeBottomSheetState -> _uiState.update {
                it.copy(showBottomSheet = uiEvent.value)
            }
        }
    }

    /**
     * Example: name "Ann", surname "  " and a mail the validator accepts give surnameError "" and
     * null for the others, so nothing is sent and hasError becomes true.
     */
    private fun onContinueClicked() {
        viewModelScope.launch {
            // An empty string marks the field as invalid, null as valid
            val nameError = if (_uiState.value.name.isBlank()) "" else null
            val surnameError = if (_uiState.value.surname.isBlank()) "" else null
            // isBlank is tested first, so the validator only sees non-blank text.
            val mailError =
                if (_uiState.value.mail.isBlank() || !emailValidator.isValid(_uiState.value.mail)) "" else null
            _uiState.update {
                it.copy(
                    mailError = mailError,
                    nameError = nameError,
                    surnameError = surnameError
                )
            }
            // Consent has no error marker, so with the box unchecked nothing is sent even when all
            // fields are valid.
            if (_uiState.value.isChecked && mailError == null && nameError == null && surnameError == null) {
                sendMailUseCase.invoke(
                    _uiState.value.mail,
                    _uiState.value.name,
                    _uiState.value.surname
                ).collect { state ->
                    when (state) {
                        is UIState.Empty -> Unit
                        is UIState.Error -> _uiState.update { it.copy(isLoading = false, hasError = true) }
                        is UIState.Loading -> _uiState.update { it.copy(isLoading = true) }
                        is UIState.Success -> _uiState.update {
                            // Success and Error end loading; Empty leaves the state as is.
                            it.copy(
                                isSuccess = true,
                                isLoading = false
                            )
                        }
                    }
                }
            } else {
                // The same flag as a failed request; isLoading is not touched here.
                _uiState.update { it.copy(hasError = true) }
            }
        }
    }
}
