/*
 * Turns the repository's create-collection call into a cold flow of UI states: loading first, then
 * exactly one success or error.
 */
package com.selroren.feature.profile.use_case.collection

import com.selroren.app.data.response.CreateCollectionsResponse
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.profile.repository.CollectionsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreateCollectionUseCase @Inject constructor(
    private val repository: CollectionsRepository,
    private val localeProvider: LocaleProvider
) {

    /**
     * Each collection of the returned flow sends a new create request, using the language the
     * locale provider reports at that moment.
     */
    operator fun invoke(collectionName: String): Flow<UIState<CreateCollectionsResponse>> = flow {
        emit(UIState.Loading())
        val result = repository.createCollection(collectionName, localeProvider.language)
        // Failure keeps only the error's display message, wrapped in a plain Throwable.
        when (result) {
            is ApiResult.Success -> emit(UIState.Success(result.data))
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
        }
    }
}
