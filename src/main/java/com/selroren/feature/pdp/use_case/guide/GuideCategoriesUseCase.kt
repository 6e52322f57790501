/*
 * Loads size-guide categories as a cold flow: each collection emits Loading, calls the repository
 * with the current locale language, then emits one Error or Success. A repository failure becomes
 * Error carrying its display message, while a success body is parsed from JSON text into
 * GuideCategoriesResponse and mapped to a UI model by mapCategories. A separate method returns a
 * default static guide model without any network call.
 */
package com.selroren.feature.pdp.use_case.guide

import com.selroren.app.data.guide.GuideCategoriesResponse
import com.selroren.app.utils.getGson
import com.selroren.core.data.ui.guide.GuideCategoriesUIModel
import com.selroren.core.data.ui_model.StaticSizeGuideUIModel
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.pdp.mapper.mapCategories
import com.selroren.feature.pdp.repository.GuideRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GuideCategoriesUseCase @Inject constructor(
    private val guideRepository: GuideRepository,
    private val localeProvider: LocaleProvider,
) {
    fun getStaticCategories(): StaticSizeGuideUIModel = StaticSizeGuideUIModel()

    operator fun invoke(
        size: String? = null,
        categoryCode: String,
        guideCode: String
    ): Flow<UIState<GuideCategoriesUIModel>> = flow {
        emit(UIState.Loading())
        when (val result = guideRepository.getCategories(
            lang = localeProvider.getLanguage(),
            size = size,
            categoryCode = categoryCode,
            guideCode = guideCode,
        )) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }

            is ApiResult.Success -> {
                val response = try {
                    getGson().fromJson(
                        result.data.string(),
                        GuideCategoriesResponse::class.java
                    )
                } catch (e: Exception) {
                    // The exception is dropped here, and the null check below turns it into a
                    // generic Error, so the exception's own message never reaches the collector.
                    null
                }
                if (response != null) {
                    emit(UIState.Success(mapCategories(response)))
                } else {
                    emit(UIState.Error(Throwable("Failed to parse response")))
                }
            }
        }
    }
}
