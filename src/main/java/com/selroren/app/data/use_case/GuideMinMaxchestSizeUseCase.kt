/*
 * Asks the repository for the chest size range that goes with an under-bust size and guide code,
 * and emits Loading, then Error or Success with the mapped range model.
 */
package com.selroren.app.data.use_case

import com.selroren.app.data.GuideMinMaxChestSizeResponse
import com.selroren.app.data.ui.guide.GuideMinMaxChestSizeUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.FetchGuideMinMaxChestSize
import repository.GuideRepository
import resource.ApiResult
import resource.Resource

class GuideMinMaxchestSizeUseCase(private val guideRepository: GuideRepository) {
    operator fun invoke(
        underBustSize: String,
        guideCode: String
    ): Flow<Resource<GuideMinMaxChestSizeUIModel>> = flow {
        emit(Resource.Loading())
        // mapToGuideMinMaxChestSize is called with no safe call on a nullable receiver, so it must
        // be an extension on the nullable type, and the null case is left to that mapper.
        when (val result =
            guideRepository.safeApiCall(FetchGuideMinMaxChestSize(guideRepository, underBustSize, guideCode, null))) {
            is ApiResult.Error -> emit(Resource.Error(Throwable(result.message)))
            is ApiResult.Success -> emit(
                Resource.Success(
                    (result.data as GuideMinMaxChestSizeResponse?).mapToGuideMinMaxChestSize()
                )
            )
        }
    }
}
