/*
 * Loads one collection by its id through the repository and reports progress as a cold flow of UI
 * states, with loading emitted before the single result.
 */
package com.selroren.feature.profile.use_case.collection

import com.selroren.app.data.response.CollectionForUidResponse
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.profile.repository.CollectionsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCollectionUseCase @Inject constructor(
    private val repository: CollectionsRepository,
    private val localeProvider: LocaleProvider
) {
    /**
     * Nothing is fetched until the flow is collected, and collecting it twice fetches twice.
     */
    operator fun invoke(collectionId: String
    ): Flow<UIState<CollectionForUidResponse>> = flow {
        emit(UIState.Loading())
        val result = repository.getCollectionForUid(collectionId, localeProvider.language)
        // Success passes the response through unchanged; failure surfaces only its display message
        // as the error's Throwable message.
        when (result) {
            is ApiResult.Success -> emit(UIState.Success(result.data))
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
        }
    }
}
