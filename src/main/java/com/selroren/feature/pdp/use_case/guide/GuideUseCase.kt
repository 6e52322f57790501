/*
 * Loads a guide for the given code in the current app language and reports the result as a flow.
 * The flow emits Loading first. It then emits either an error carrying the failure's display
 * message, or the parsed and mapped guide data. A successful response whose body cannot be turned
 * into a guide object becomes an error state instead.
 */
package com.selroren.feature.pdp.use_case.guide

import com.selroren.app.data.guide.DrasaNoResponse
import com.selroren.app.utils.getGson
import com.selroren.core.data.ui.guide.GuideUIData
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.pdp.mapper.mapToGuideUIData
import com.selroren.feature.pdp.repository.GuideRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GuideUseCase @Inject constructor(
    private val guideRepository: GuideRepository,
    private val localeProvider: LocaleProvider,
) {
    operator fun invoke(guideCode: String): Flow<UIState<GuideUIData>> = flow {
        emit(UIState.Loading())

        // The language comes from the locale provider on each call, so the guide follows the
        // language active at collection time.
        when (val result = guideRepository.getDrasaNo(localeProvider.getLanguage(), guideCode)) {
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))

            is ApiResult.Success -> {
                // Unparseable bodies fall through to the error state below
                val guideResponse: DrasaNoResponse? = try {
                    // Reads the whole body as text before handing it to Gson.
                    val jsonString = result.data.string()
                    getGson().fromJson(jsonString, DrasaNoResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                // A null here covers both a thrown parse exception and Gson returning no object.
                if (guideResponse != null) {
                    val guideUIData = mapToGuideUIData(guideResponse)
                    emit(UIState.Success(guideUIData))
                } else {
                    emit(UIState.Error(Throwable("Failed to parse response")))
                }
            }
        }
    }
}
