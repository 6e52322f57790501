/*
 * Turns a password-reset request, by email or by phone number, into a flow that emits Loading
 * followed by one Success or Error. Both internal methods share the same mapping, and their work
 * upstream of flowOn runs on the IO dispatcher. Success carries null data, so collectors learn
 * only that the request went through.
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

class ForgetUserPasswordUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    internal fun resetPasswordForMail(mail: String): Flow<UIState<Unit?>> {
        return flow {
            emit(UIState.Loading())

            val result = userRepository.forgetUserPasswordForMail(mail)
            // A Failure keeps just the error's display message, wrapped in a new Throwable.
            val uiState = when (result) {
                is ApiResult.Success -> UIState.Success(data = null)
                is ApiResult.Failure -> UIState.Error(Throwable(result.error.displayMessage))
            }

            emit(uiState)
        }.flowOn(Dispatchers.IO)
    }

    internal fun resetPasswordForPhoneNumber(phoneNumber: String): Flow<UIState<Unit?>> {
        return flow {
            emit(UIState.Loading())

            val result = userRepository.forgetUserPasswordForPhoneNumber(phoneNumber)
            val uiState = when (result) {
                is ApiResult.Success -> UIState.Success(data = null)
                is ApiResult.Failure -> UIState.Error(Throwable(result.error.displayMessage))
            }

            emit(uiState)
        }.flowOn(Dispatchers.IO)
    }
}
