/*
 * Turns a product code into a flow of UI states: Loading first, then exactly one Error or Success.
 * A Failure from the repository becomes an Error carrying its display message. A Success body is
 * read as text and parsed into CombineProductsResponse, and any parse failure becomes a generic
 * Error. The flow is cold, so each collection repeats the repository call.
 */
package com.selroren.feature.pdp.use_case.combine

import com.selroren.app.data.response.combine.CombineProductsResponse
import com.selroren.app.utils.getGson
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.pdp.repository.CombineRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCombineProductsUseCase @Inject constructor(
    private val combineRepository: CombineRepository
) {

    operator fun invoke(productCode: String): Flow<UIState<CombineProductsResponse>> = flow {
        emit(UIState.Loading())
        when (val response = combineRepository.getCombineProducts(productCode)) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(response.error.displayMessage)))
            }

            is ApiResult.Success -> {
                // A body that cannot be read or parsed is treated as a missing response
                val combineResponse = try {
                    val responseBody = response.data
                    val responseString = responseBody.string()
                    val gson = getGson()
                    gson.fromJson(responseString, CombineProductsResponse::class.java)
                } catch (e: Exception) {
                    null
                }

                // A null result comes either from the catch block or from fromJson itself, and
                // both lead to the same generic parse error.
                combineResponse?.let {
                    emit(UIState.Success(it))
                } ?: emit(UIState.Error(Throwable("Failed to parse response")))
            }
        }
    }
}
