/*
 * Maps each state emitted by the email resend request onto the screen state of the owning
 * OtpValidationViewModel. Loading sets isLoading. Success clears isLoading and then dispatches
 * ResetTime, so the countdown and code start over. Error clears loading and stores the exception
 * message, while Empty leaves the state unchanged.
 */
package com.selroren.app.ui.profile.account_settings.otp

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateUserEmailCollector(
    private val viewModel: OtpValidationViewModel
): FlowCollector<UIState<*>>{
    override suspend fun emit(value: UIState<*>) {
        when (value) {
            is UIState.Success -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false)
                viewModel.updateUIEvents(OtpValidationStateEvents.ResetTime)
            }

            is UIState.Loading -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
            }

            is UIState.Empty -> {

            }

            is UIState.Error -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    errorMessage = value.exception?.message
                )
            }
        }
    }
}
