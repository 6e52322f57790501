/*
 * Asks the repository to detach a product from a collection and exposes the outcome as a cold
 * flow: a loading state, then either the repository's response or an error built from its display
 * message.
 */
package com.selroren.feature.profile.use_case.collection

import com.selroren.app.data.response.CollectionDefaultResponse
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.profile.repository.CollectionsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveCollectionToProductUseCase @Inject constructor(
    private val repository: CollectionsRepository,
    private val localeProvider: LocaleProvider
) {

    /**
     * collectionId may be null and is passed to the repository unchanged; the request runs once
     * per collection of the flow.
     */
    operator fun invoke(productId: String, collectionId: String?
    ): Flow<UIState<CollectionDefaultResponse>> = flow {
        emit(UIState.Loading())
        val result = repository.removeCollectionToProduct(productId, collectionId, localeProvider.language)
        when (result) {
            is ApiResult.Success -> emit(UIState.Success(result.data))
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
        }
    }
}
