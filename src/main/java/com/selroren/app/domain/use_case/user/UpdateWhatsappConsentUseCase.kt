/*
 * Publishes the WhatsApp consent choice for the user returned by
 * UserAccountManager.getRequestUserId() as a cold flow. Collectors first see Loading, then one
 * Success or Error mapped from the repository's ApiResult.
 */
package com.selroren.app.domain.use_case.user

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateWhatsappConsentUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    /**
     * Nothing runs until the flow is collected. flowOn(Dispatchers.IO) moves the user-id lookup
     * and the repository call off the collector's dispatcher.
     */
    operator fun invoke(giveConsent: Boolean): Flow<UIState<Unit>> = flow {
        emit(UIState.Loading())

        val userId = UserAccountManager.getRequestUserId()

        val result = userRepository.updateWhatsappConsent(userId, giveConsent)
        
        val state = when (result) {
            is ApiResult.Success -> {
                UIState.Success(Unit)
            }
            is ApiResult.Failure -> {
                UIState.Error(Throwable(result.error.displayMessage))
            }
        }
        emit(state)
    }.flowOn(Dispatchers.IO)
}
