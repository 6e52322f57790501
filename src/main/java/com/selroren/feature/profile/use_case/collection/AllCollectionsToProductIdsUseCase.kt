/*
 * Requests the all-collections-to-product-ids data for the current language. It emits Loading
 * first and then a single Success or Error built from the repository's ApiResult.
 */
package com.selroren.feature.profile.use_case.collection

import com.selroren.app.data.response.AllCollectionsToProductIdsResponse
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.profile.repository.CollectionsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllCollectionsToProductIdsUseCase @Inject constructor(
    private val repository: CollectionsRepository,
    private val localeProvider: LocaleProvider
) {
    /**
     * Takes no ids, so the repository call depends only on the language read at collection time.
     */
    operator fun invoke(): Flow<UIState<AllCollectionsToProductIdsResponse>> = flow {
        emit(UIState.Loading())
        val result = repository.allCollectionsToProductIds(localeProvider.getLanguage())
        when (result) {
            is ApiResult.Success -> emit(UIState.Success(result.data))
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
        }
    }
}
