/*
 * Turns a request to send a login OTP to a phone number into a flow of UI states: first loading,
 * then success with the repository's response data, or an error built from the failure's display
 * message. The repository call runs on the IO dispatcher.
 */
package com.selroren.app.domain.use_case.login

import com.selroren.core.data.request.LoginSendOtpRequestData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoginSendOtpUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    operator fun invoke(phoneNumber: String): Flow<UIState<Boolean>> {
        val data = LoginSendOtpRequestData(phoneNumber)
        // The flow is cold, so nothing is sent until it is collected, and each new collector sends
        // a fresh OTP request.
        return flow {
            emit(UIState.Loading())
            when (val response = userRepository.loginSendOtp(data)) {
                is ApiResult.Success -> {
                    emit(UIState.Success(response.data))
                }

                is ApiResult.Failure -> {
                    // Only the failure's display message goes into the Throwable, so other details
                    // of the error do not reach the UI.
                    emit(UIState.Error(Throwable(response.error.displayMessage)))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
