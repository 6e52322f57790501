/*
 * Adds a product to a collection as a cold flow. Each time the flow is collected it emits Loading,
 * sends the request with the current language, then emits exactly one Success or Error.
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

class AddCollectionToProductUseCase @Inject constructor(
    private val repository: CollectionsRepository,
    private val localeProvider: LocaleProvider
) {
    operator fun invoke(productId: String, collectionId: String): Flow<UIState<CollectionDefaultResponse>> = flow {
        emit(UIState.Loading())
        // The language is read on each collection, not when the use case is built.
        val result = repository.addCollectionToProduct(productId, collectionId, localeProvider.getLanguage())
        // Failure keeps only displayMessage, wrapped in a new Throwable.
        when (result) {
            is ApiResult.Success -> emit(UIState.Success(result.data))
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
        }
    }
}
