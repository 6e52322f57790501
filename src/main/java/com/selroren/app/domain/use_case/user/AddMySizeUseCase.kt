/*
 * Sends the user's chosen size codes to UserRepository and reports the outcome as a Flow that
 * emits Loading, then Error or Success. No flowOn is applied, so the repository call runs on
 * whatever dispatcher collects the flow.
 */
package com.selroren.app.domain.use_case.user

import com.selroren.core.data.request.AddMySizesRequestData
import com.selroren.core.data.response.profile.AddMySizesResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddMySizeUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    operator fun invoke(sizeCodes: List<String>): Flow<UIState<AddMySizesResponse>> = flow<UIState<AddMySizesResponse>> {
        emit(UIState.Loading())
        // The codes are joined into one comma-separated string, e.g. ["S", "M"] becomes "S,M".
        val params = AddMySizesRequestData(sizeCodes.joinToString(","))
        when (val response = userRepository.addMySizes(params)) {
            is ApiResult.Failure -> {
                // Only the display message is kept here; parsed errors are not passed to Error.
                emit(UIState.Error(Throwable(response.error.displayMessage)))
            }
            is ApiResult.Success -> {
                emit(UIState.Success(response.data))
            }
        }
    }
}
