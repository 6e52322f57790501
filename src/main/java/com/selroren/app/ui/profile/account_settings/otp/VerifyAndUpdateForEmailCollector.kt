/*
 * Maps states from the OTP verification request onto the owning ViewModel's screen state. Success
 * sets isSuccess and stops loading, and Loading sets the loading flag. Error stops loading and
 * stores the exception's localized message, while Empty changes nothing.
 */
package com.selroren.app.ui.profile.account_settings.otp

import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyAndUpdateForEmailCollector(
    private val viewModel: OtpValidationViewModel
):FlowCollector<UIState<*>> {
    override suspend fun emit(value: UIState<*>) {
        when (value) {
            is UIState.Success -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(isSuccess = true, isLoading = false)
            }

            is UIState.Loading -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
            }

            is UIState.Empty -> {

            }

            is UIState.Error -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    errorMessage = value.exception?.localizedMessage
                )
            }

        }
    }
}
