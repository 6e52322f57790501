/*
 * Turns a landing page id into a stream of UI states. It emits Loading, fetches the page in the
 * current locale language, then emits exactly one Error or Success. A successful raw body is
 * parsed with Gson into LandingPageResponse and mapped to LandingPageUIData.
 */
package com.selroren.app.domain.use_case.main

import com.selroren.app.utils.getGson
import com.selroren.core.data.mapper.mapToLandingPageUIData
import com.selroren.core.data.ui.main.LandingPageUIData
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.app.data.response.LandingPageResponse
import com.selroren.feature.home.repository.HomeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class MainUseCase @Inject constructor(
    private val homeRepository: HomeRepository,
    private val localeProvider: LocaleProvider
) {

    operator fun invoke(lpId: String) : Flow<UIState<LandingPageUIData>> = flow {
        emit(UIState.Loading())

        // The flow is cold, so the language is read when the flow is collected, not when invoke is
        // called; no flowOn is applied, so this call runs in the collector's context.
        val response = homeRepository.getLandingPage(lpId, localeProvider.language)
        when(response) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(response.error.displayMessage)))
            }
            is ApiResult.Success -> {
                // A body that cannot be read or parsed is reported as a parse failure
                val data = try { getGson().fromJson( response.data.string(), LandingPageResponse::class.java) } catch (ex: Exception) { null }
                // A null result from either the catch or Gson itself ends in the same parse error,
                // so the mapper only ever receives a non-null response.
                if(data == null) emit(UIState.Error(Throwable("Failed to parse response")))
                else emit(UIState.Success(mapToLandingPageUIData(data)))
            }
        }
    }
}
