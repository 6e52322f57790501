/*
 * Fetches all collections as a cold flow. It emits Loading, then one Success holding the item list
 * or one Error carrying the failure's display message.
 */
package com.selroren.feature.profile.use_case.collection

import com.selroren.app.data.response.AllCollectionsResponse
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.profile.repository.CollectionsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllCollectionUseCase @Inject constructor(
    private val repository: CollectionsRepository,
    private val localeProvider: LocaleProvider
) {
    /**
     * Nothing runs until the flow is collected, and collecting it twice repeats the request.
     */
    operator fun invoke(): Flow<UIState<ArrayList<AllCollectionsResponse.AllCollectionsResponseItem>>> = flow {
        emit(UIState.Loading())
        val result = repository.getAllCollections(localeProvider.getLanguage())
        // Error keeps no failure detail beyond displayMessage.
        when (result) {
            is ApiResult.Success -> emit(UIState.Success(result.data))
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
        }
    }
}
