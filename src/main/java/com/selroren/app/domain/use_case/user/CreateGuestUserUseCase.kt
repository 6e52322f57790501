/*
 * Wraps guest-user creation in a cold flow: each collection emits Loading, calls the repository
 * once on the IO dispatcher, then emits exactly one Success or Error. On success the email is
 * stored in the shared UserAccountManager singleton before Success is emitted, so a screen
 * reacting to that state can already read the guest address.
 */
package com.selroren.app.domain.use_case.user

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.response.auth.CheckUserResponse
import com.selroren.core.data.ui.check_user.CheckUserUIData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CreateGuestUserUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    operator fun invoke(cardUid: String, email: String): Flow<UIState<CheckUserUIData?>> {
        return flow {
            emit(UIState.Loading())

            val result = userRepository.createGuestUser(cardUid, email)
            val uiState = when (result) {
                is ApiResult.Success -> {
                    UserAccountManager.getInstance().setUserGuestMailAdress(email)
                    // The repository's response data is not read here; success always reports the
                    // GUEST_LOGIN page type.
                    UIState.Success(data = CheckUserUIData(CheckUserResponse.PageType.GUEST_LOGIN))
                }
                is ApiResult.Failure -> {
                    // Only the error's display message survives, wrapped in a plain Throwable for
                    // the UI layer.
                    UIState.Error(exception = Throwable(message = result.error.displayMessage))
                }
            }

            emit(uiState)
        }.flowOn(Dispatchers.IO)
    }
}
