/*
 * Checks an SMS code for a phone number through `UserRepository` and reports the outcome as a
 * flow. Each collection emits Loading, then exactly one Success carrying the token or one Error.
 */
package com.selroren.app.domain.use_case.login

import com.selroren.app.ui.user.check_user.content.otp.UserLoginOtpGetToken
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

class ValidateOtpUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    operator fun invoke(smsCode: String, phone: String): Flow<UIState<UserLoginOtpGetToken>> {
        val request = VerifyOtpRequestData(smsCode, phone)
        // The flow is cold, so every collector triggers its own `validateOtp` request.
        return flow {
            emit(UIState.Loading())
            val result: UIState<UserLoginOtpGetToken> = when (val res = userRepository.validateOtp(request)) {
                is ApiResult.Failure -> UIState.Error(Throwable(res.error.displayMessage))
                is ApiResult.Success -> {
                    // Either flag being true counts as success; null flags count as false.
                    if (res.data.isSuccess == true || res.data.success == true) {
                        // A missing result or value still yields Success, with an empty token.
                        val token = res.data.result?.value ?: ""
                        UIState.Success(UserLoginOtpGetToken(token, UserRegisterActionResultType.ValidateOtpSuccess))
                    } else {
                        // The server message may be null, giving an Error whose Throwable has no
                        // message.
                        UIState.Error(Throwable(res.data.message))
                    }
                }
            }
            // `flowOn` moves the repository call and both emissions onto the IO dispatcher while
            // the collector stays on its own context.
            emit(result)
        }.flowOn(Dispatchers.IO)
    }
}
