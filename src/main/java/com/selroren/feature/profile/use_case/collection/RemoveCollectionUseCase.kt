/*
 * Deletes a collection through the repository and reports it as a cold flow of UI states, loading
 * first and then one outcome.
 */
package com.selroren.feature.profile.use_case.collection

import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.profile.repository.CollectionsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveCollectionUseCase @Inject constructor(
    private val repository: CollectionsRepository,
    private val localeProvider: LocaleProvider
) {
    /**
     * Each collection of the flow sends the delete request again.
     */
    operator fun invoke(collectionId: String): Flow<UIState<CollectionSuccessType>> = flow {
        emit(UIState.Loading())
        val result = repository.removeCollection(collectionId, localeProvider.language)
        // The repository's success payload is dropped, so collectors receive only the
        // CollectionSuccessType.RemoveCollection marker rather than response data.
        when (result) {
            is ApiResult.Success -> emit(UIState.Success(CollectionSuccessType.RemoveCollection))
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
        }
    }
}
