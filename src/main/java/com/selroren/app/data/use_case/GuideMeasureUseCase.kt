/*
 * Sends under-bust and chest sizes with a guide code and exposes the outcome as a Flow of Loading,
 * then Error or Success with the response's result string.
 */
package com.selroren.app.data.use_case

import com.selroren.app.data.GuideMeasureResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.FetchGuideMeasure
import repository.GuideRepository
import resource.ApiResult
import resource.Resource

class GuideMeasureUseCase(private val guideRepository: GuideRepository) {
    operator fun invoke(
        underBustSize: String,
        chestSize: String,
        guideCode: String
    ): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        // A null payload or a null result field ends as Success(null), so collectors must handle a
        // null value on success.
        when (val result =
            guideRepository.safeApiCall(FetchGuideMeasure(guideRepository, underBustSize, chestSize, guideCode, null))) {
            is ApiResult.Error -> emit(Resource.Error(Throwable(result.message)))
            is ApiResult.Success -> emit(Resource.Success((result.data as GuideMeasureResponse?)?.result))
        }
    }
}
