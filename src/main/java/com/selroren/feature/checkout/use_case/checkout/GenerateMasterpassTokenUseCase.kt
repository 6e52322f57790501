/*
 * Requests a Masterpass token for a card BIN and exposes the outcome as a cold flow. Each
 * collection emits Loading first, then exactly one of Error, built from the failure's display
 * message, or Success with the token data. The repository call runs on the IO dispatcher.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.response.payment.GenerateMasterpassTokenData
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GenerateMasterpassTokenUseCase @Inject constructor(
    private val checkoutRepository: NewCheckoutRepository,
) {
    operator fun invoke(binNumber: String): Flow<UIState<GenerateMasterpassTokenData>> = flow {
        emit(value = UIState.Loading())
        // The BIN string goes to the repository unchanged; nothing here checks its length or
        // format.
        val result = checkoutRepository.generateMasterpassToken(binNumber)
        when (result) {
            is ApiResult.Failure -> {
                emit(value = UIState.Error(Throwable(result.error.displayMessage)))
            }
            is ApiResult.Success -> {
                emit(value = UIState.Success(result.data))
            }
        }
    }.flowOn(Dispatchers.IO)
}
