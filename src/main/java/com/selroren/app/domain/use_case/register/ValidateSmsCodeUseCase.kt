/*
 * Turns an SMS code and phone number into a cold flow that emits Loading first and then exactly
 * one final state from the repository's OTP check, with the work moved to the IO dispatcher. A
 * failed call becomes an Error carrying the failure's display message, and a successful call is
 * judged by the response body.
 */
package com.selroren.app.domain.use_case.register

import com.selroren.app.ui.user.register.enums.UserRegisterActionResultType
import com.selroren.core.data.request.VerifyOtpRequestData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ValidateSmsCodeUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    operator fun invoke(smsCode: String, phone: String) : Flow<UIState<UserRegisterActionResultType>> {
        // The request is built once per invoke call, before any collection, so every collector of
        // the returned flow sends the same code and phone.
        val validateOtpRequest = VerifyOtpRequestData(smsCode, phone)
        return flow<UIState<UserRegisterActionResultType>> {
            emit(UIState.Loading())

            val result = userRepository.validateSmsCode(validateOtpRequest)
            val state = when(result) {
                is ApiResult.Failure -> {
                    UIState.Error(Throwable(result.error.displayMessage))
                }
                is ApiResult.Success -> {
                    val smsCodeValidationResponse = result.data
                    // An unsuccessful validation is reported as an error carrying the server's description
                    if (smsCodeValidationResponse.success == true) {
                        UIState.Success(UserRegisterActionResultType.ValidateOtpSuccess)
                    } else {
                        UIState.Error(Throwable(smsCodeValidationResponse.description))
                    }
                }
            }

            // The single emit after the when means each collection yields exactly two states:
            // Loading, then Success or Error.
            emit(state)
        }.flowOn(Dispatchers.IO)
    }
}
