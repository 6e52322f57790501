/*
 * Fetches help-screen content for a language, then both caches and returns it: on success the
 * mapped UI model is stored in the HelpManager singleton before being emitted. With no flowOn
 * here, the repository call runs in the collector's coroutine context.
 */
package com.selroren.app.domain.use_case.user

import com.selroren.app.managers.HelpManager
import com.selroren.core.data.mapper.toUIModel
import com.selroren.core.data.ui_model.HelpScreenContentUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetHelpScreenContentUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    operator fun invoke(language: String): Flow<UIState<HelpScreenContentUIModel?>> {
        return flow {
            emit(UIState.Loading())

            val result = userRepository.getHelpScreenContent(language)
            when (result) {
                is ApiResult.Success -> {
                    // If getInstance returns null the cache update is skipped but Success is still
                    // emitted; null response data is stored and emitted as null.
                    HelpManager.getInstance()
                        ?.setHelpData(result.data?.let { it.toUIModel() })

                    emit(UIState.Success(data = result.data?.toUIModel()))
                }

                is ApiResult.Failure -> {
                    emit(UIState.Error(exception = Throwable(message = result.error.displayMessage)))
                }
            }
        }
    }
}
