/*
 * Builds a cold flow that loads one page of notifications for the current user and reports each
 * stage as a UI state. Collecting it emits Loading, then exactly one Error or Success, where the
 * response is mapped together with the notifications already held in currentModel.
 */
package com.selroren.app.domain.use_case.user

import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.mapper.toUIModel
import com.selroren.core.data.ui_model.NotificationsUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationsUseCase @Inject constructor(private val userRepository: UserRepository) {

    operator fun invoke(currentModel: NotificationsUIModel): Flow<UIState<NotificationsUIModel>> {
        // The user id is read once, when the flow is created
        val id = UserAccountManager.getId()
        return flow<UIState<NotificationsUIModel>> {
            emit(UIState.Loading())
            // The notification types are sent as one fixed comma-separated string, and the page
            // number is taken from currentModel as it is.
            when (val result = userRepository.getNotifications(id, currentModel.currentPage, "BACK_IN_STOCK,ORDER,DISCOUNT")) {
                is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
                is ApiResult.Success -> {
                    // A successful response with null data, or a mapping that yields null, is
                    // reported as an Error with "No data", not as a Success.
                    result.data?.toUIModel(currentModel.notifications)?.let {
                        emit(UIState.Success(it))
                    } ?: emit(UIState.Error(Throwable("No data")))
                }
            }
        }
    }

}
