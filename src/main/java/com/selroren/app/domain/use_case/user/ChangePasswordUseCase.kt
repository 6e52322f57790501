/*
 * Changes the signed-in user's password through UserRepository and exposes the result as a Flow on
 * the IO dispatcher. It emits Loading, then Error or an empty Success.
 */
package com.selroren.app.domain.use_case.user

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.request.ChangeUserPasswordRequestData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChangePasswordUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    operator fun invoke(
        oldPassword: String,
        newPassword: String,
    ): Flow<UIState<*>> {
        // The uid is read once when invoke is called, not when the flow is collected, so a later
        // sign-in or sign-out does not change the user this flow targets.
        val userUid = UserAccountManager.getInstance().userUid
        val params = ChangeUserPasswordRequestData(
            oldPassword = oldPassword,
            newPassword = newPassword
        )

        return flow<UIState<*>> {
            emit(UIState.Loading<Any>())

            // A null uid makes the !! throw during collection, after Loading has already gone out,
            // and no Error state is emitted.
            when (val response = userRepository.changePassword(userUid!!, params)) {
                is ApiResult.Failure -> {
                    emit(UIState.Error<Any>(exception = Throwable(response.error.displayMessage)))
                }
                is ApiResult.Success -> {
                    // Success carries no data, so callers can only tell that the change went
                    // through.
                    emit(UIState.Success<Any>(null))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
