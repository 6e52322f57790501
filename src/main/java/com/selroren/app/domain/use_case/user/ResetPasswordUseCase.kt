/*
 * Wraps the reset-password request in a flow that emits Loading and then a single Error or
 * Success. The flow runs upstream on Dispatchers.IO. Its body is built by resetPasswordRequestBody
 * in the same package.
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

class ResetPasswordUseCase @Inject constructor(private val userRepository: UserRepository) {

    operator fun invoke(newPassword: String, passwordResetToken: String): Flow<UIState<*>> {
        // The request body is built once, when the flow is created
        val requestBody = resetPasswordRequestBody(newPassword, passwordResetToken)
        return flow {
            emit(UIState.Loading())

            // On failure, the server's parsedErrors are passed along with the display message.
            // Success carries no payload, which is why the state is typed UIState<Nothing?>.
            val result: UIState<Nothing?> = when (val response = userRepository.resetPassword(requestBody)) {
                is ApiResult.Failure -> UIState.Error(
                    Throwable(response.error.displayMessage),
                    response.error.parsedErrors
                )
                is ApiResult.Success -> UIState.Success(null)
            }

            emit(result)
        }.flowOn(Dispatchers.IO)
    }

}
