/*
 * Checks a password-reset token with UserRepository and maps the reply to Loading, then Error or
 * an empty Success, on the IO dispatcher. The request body is built when invoke is called, and the
 * network call runs only when the flow is collected.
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
import okhttp3.RequestBody

class CheckResetPasswordTokenUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    operator fun invoke(passwordResetToken: String): Flow<UIState<*>> {
        val requestBody: RequestBody = checkTokenRequestBody(passwordResetToken)

        return flow<UIState<*>> {
            emit(UIState.Loading<Any>())

            when (val response = userRepository.checkToken(requestBody)) {
                is ApiResult.Failure -> {
                    emit(
                        UIState.Error<Any>(
                            exception = Throwable(response.error.displayMessage),
                            errors = response.error.parsedErrors
                        )
                    )
                }
                is ApiResult.Success -> {
                    // A successful HTTP reply is not enough. The body's success flag must be
                    // exactly true, so null or false is treated as an invalid token.
                    if (response.data.success == true) {
                        emit(UIState.Success<Any>(null))
                    } else {
                        // The server's message is used when one is present; otherwise the fixed
                        // fallback text is used.
                        emit(UIState.Error<Any>(
                            exception = Throwable(response.data.message ?: "Reset password token is invalid")
                        ))
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
