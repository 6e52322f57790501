/*
 * Wraps the repository's guide category fetch in a cold Flow that emits Loading first, then one
 * Error carrying the API message or one Success with the response mapped to a UI model. Each
 * collection runs a new call.
 */
package com.selroren.app.data.use_case

import categories.StaticGuideCategories
import com.selroren.app.data.GuideCategoriesResponse
import com.selroren.app.data.ui.guide.GuideCategoriesUIModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.FetchGuideCategories
import repository.GuideRepository
import resource.ApiResult
import resource.Resource

class GuideCategoriesUseCase(private val guideRepository: GuideRepository) {

    /**
     * Creates a new instance on each call without going through the repository.
     */
    suspend fun getStaticCategories(): StaticGuideCategories = StaticGuideCategories()

    operator fun invoke(
        size: String? = null,
        categoryCode: String,
        guideCode: String
    ): Flow<Resource<GuideCategoriesUIModel>> = flow {
        emit(Resource.Loading())
        // A successful call with null data gives Success(null), not Error, because the cast is
        // nullable and mapCategories is reached through a safe call.
        when (val result =
            guideRepository.safeApiCall(FetchGuideCategories(guideRepository, size, categoryCode, guideCode, null))) {
            is ApiResult.Error -> emit(Resource.Error(Throwable(result.message)))
            is ApiResult.Success -> emit(
                Resource.Success(
                    (result.data as GuideCategoriesResponse?)?.mapCategories()
                )
            )
        }
    }
}
