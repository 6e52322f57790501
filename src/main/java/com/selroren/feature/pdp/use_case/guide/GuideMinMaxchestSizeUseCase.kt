/*
 * Fetches the minimum and maximum chest size allowed for a given under-bust size as a cold flow:
 * Loading first, then either Error with the repository's display message on failure or Success
 * wrapping the mapped UI model. Unlike the measure and categories flows it passes no language to
 * the repository, and a body that cannot be parsed still ends in Success.
 */
package com.selroren.feature.pdp.use_case.guide

import com.selroren.app.data.guide.GuideMinMaxChestSizeResponse
import com.selroren.app.utils.getGson
import com.selroren.core.data.ui.guide.GuideMinMaxChestSizeUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.pdp.mapper.mapToGuideMinMaxChestSize
import com.selroren.feature.pdp.repository.GuideRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GuideMinMaxchestSizeUseCase @Inject constructor(
    private val guideRepository: GuideRepository,
) {
    operator fun invoke(
        underBustSize: String,
        guideCode: String
    ): Flow<UIState<GuideMinMaxChestSizeUIModel>> = flow {
        emit(UIState.Loading())
        when (val result = guideRepository.getMinMaxChestSize(
            underBustSize = underBustSize,
            guideCode = guideCode,
        )) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }

            is ApiResult.Success -> {
                val response = try {
                    getGson().fromJson(
                        result.data.string(),
                        GuideMinMaxChestSizeResponse::class.java
                    )
                } catch (e: Exception) {
                    // The caught exception is discarded, so neither the collector nor the mapper
                    // sees its message or cause.
                    null
                }
                // If parsing fails, response is null and Success is still emitted.
                // mapToGuideMinMaxChestSize takes that null response, so its result decides what
                // the screen shows.
                emit(UIState.Success(mapToGuideMinMaxChestSize(response)))
            }
        }
    }
}
