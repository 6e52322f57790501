/*
 * Fetches the options for one guide code and emits Loading, then Error with the API message or
 * Success with the response mapped to GuideUIData.
 */
package com.selroren.app.data.use_case

import com.selroren.app.data.DrasaNoResponse
import com.selroren.app.data.ui.guide.GuideUIData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.FetchGuideOptions
import repository.GuideRepository
import resource.ApiResult
import resource.Resource

class GuideUseCase(private val guideRepository: GuideRepository) {
    operator fun invoke(guideCode: String): Flow<Resource<GuideUIData>> = flow {
        emit(Resource.Loading())
        // The error path keeps only the message text, wrapped in a new Throwable, so collectors
        // get no other detail about the failure.
        when (val result = guideRepository.safeApiCall(FetchGuideOptions(guideRepository, guideCode, null))) {
            is ApiResult.Error -> emit(Resource.Error(Throwable(result.message)))
            is ApiResult.Success -> emit(Resource.Success((result.data as DrasaNoResponse?)?.mapToGuideUIData()))
        }
    }
}
