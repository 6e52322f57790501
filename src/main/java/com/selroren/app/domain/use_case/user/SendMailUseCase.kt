/*
 * Sends a mail address through the user repository inside a flow that emits Loading and then Error
 * or Success(null) on Dispatchers.IO. Mail, name and surname reach the tracking manager only after
 * a successful call, and name and surname are used for nothing else.
 */
package com.selroren.app.domain.use_case.user

import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SendMailUseCase @Inject constructor(private val userRepository: UserRepository) {

    operator fun invoke(mail: String, name: String, surname: String) =
        flow {
            emit(UIState.Loading())

            val result = when (val response = userRepository.sendMail(mail)) {
                is ApiResult.Failure -> UIState.Error(Throwable(response.error.displayMessage))
                is ApiResult.Success -> {
                    // If getInstance() returns null, tracking is skipped but Success is still
                    // emitted.
                    UserActionTrackingManager.getInstance()?.setPersonaClickUpdateNewsletter(mail, name, surname)
                    UIState.Success(null)
                }
            }

            emit(result)
        }.flowOn(Dispatchers.IO)

}
