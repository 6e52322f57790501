/*
 * Requests a measurement result for under-bust and chest sizes as a cold flow that emits Loading,
 * then one Error or Success on each collection. The language is read from LocaleProvider when the
 * flow is collected. Unlike the other guide flows, the parsed GuideMeasureResponse is emitted as
 * is, with no mapping to a UI model.
 */
package com.selroren.feature.pdp.use_case.guide

import com.selroren.app.data.guide.GuideMeasureResponse
import com.selroren.app.utils.getGson
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.pdp.repository.GuideRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GuideMeasureUseCase @Inject constructor(
    private val guideRepository: GuideRepository,
    private val localeProvider: LocaleProvider,
) {
    operator fun invoke(
        underBustSize: String,
        chestSize: String,
        guideCode: String
    ): Flow<UIState<GuideMeasureResponse>> = flow {
        emit(UIState.Loading())
        when (val result = guideRepository.getMeasure(
            lang = localeProvider.getLanguage(),
            underBustSize = underBustSize,
            chestSize = chestSize,
            guideCode = guideCode,
        )) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }

            is ApiResult.Success -> {
                // As in the categories use case, a parse failure emits Error.
                val response = try {
                    getGson().fromJson(
                        result.data.string(),
                        GuideMeasureResponse::class.java
                    )
                } catch (e: Exception) {
                    emit(UIState.Error(e))
                    // return@flow ends the builder after the Error, so the Success emit below
                    // never runs without a parsed response; unlike the categories flow, the Error
                    // here carries the parse exception itself.
                    return@flow
                }
                emit(UIState.Success(response))
            }
        }
    }
}
