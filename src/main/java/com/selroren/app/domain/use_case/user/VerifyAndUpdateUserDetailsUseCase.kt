/*
 * Sends a verification code or email token, together with the new phone and email values, to the
 * repository. Progress is reported as a flow of UIState: Loading first, then one outcome.
 */
package com.selroren.app.domain.use_case.user

import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VerifyAndUpdateUserDetailsUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    operator fun invoke(
        userId: String,
        phoneOrEmail: String,
        otpCode: String,
        emailToken: String,
        phone: String,
        email: String,
    ): Flow<UIState<*>> = flow {
        emit(UIState.Loading())
        val result = userRepository.verifyAndUpdateUser(
            userId = userId,
            phoneOrEmail = phoneOrEmail,
            otpCode = otpCode,
            emailToken = emailToken,
            phone = phone,
            email = email
        )
        // Success carries a null payload, which is why the type argument is Unit?. A Failure's
        // displayMessage is wrapped in a plain Throwable so the UI can read it as the error
        // message.
        val state =
            when (result) {
                is ApiResult.Success -> UIState.Success<Unit?>(null)
                is ApiResult.Failure -> UIState.Error(Throwable(result.error.displayMessage))
            }
        emit(state)
    }.flowOn(Dispatchers.IO)
}
