/*
 * Loads the collection name list for the current language, following the same Loading-then-result
 * sequence as the other collection use cases.
 */
package com.selroren.feature.profile.use_case.collection

import com.selroren.app.data.response.CollectionsNameListResponse
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.profile.repository.CollectionsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CollectionNameListUseCase @Inject constructor(
    private val repository: CollectionsRepository,
    private val localeProvider: LocaleProvider
) {
    operator fun invoke(): Flow<UIState<CollectionsNameListResponse>> = flow {
        // Loading reaches collectors before the suspending repository call starts.
        emit(UIState.Loading())
        val result = repository.getCollectionNameList(localeProvider.getLanguage())
        // A failure becomes an Error whose Throwable message is displayMessage.
        when (result) {
            is ApiResult.Success -> emit(UIState.Success(result.data))
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
        }
    }
}
