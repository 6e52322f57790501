/*
 * Fetches installment options for a card by its bin code and maps them to a UI model for the given
 * currency. After Loading, this flow only ever emits Success. A failed call and a response flagged
 * unsuccessful both yield an empty default model, so the screen shows no installments rather than
 * an error.
 */
package com.selroren.feature.checkout.use_case.checkout

import com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.checkout.mapper.checkout.toUIModel
import com.selroren.feature.checkout.repository.NewCheckoutRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetInstallmentsUseCase @Inject constructor(
    private val repository: NewCheckoutRepository
) {

    private fun emptyInstallments(): GetInstallmentUIModel {
        return GetInstallmentUIModel()
    }

    /**
     * Only binCode is sent to the repository, and currency is used only when mapping a successful
     * response.
     */
    operator fun invoke(currency: String, binCode: String): Flow<UIState<GetInstallmentUIModel>> {
        return flow {
            emit(UIState.Loading())

            when (val result = repository.getInstallments(binCode)) {
                is ApiResult.Success -> {
                    val response = result.data
                    // This checks the response body's own flag, which is separate from the
                    // transport-level ApiResult.Success. A false flag is treated the same as a
                    // failed call.
                    if (!response.isIsSuccess) {
                        emit(UIState.Success(emptyInstallments()))

                    } else {
                        val uiModel = response.toUIModel(currency)
                        emit(UIState.Success(uiModel))
                    }
                }
                is ApiResult.Failure -> {
                    emit(UIState.Success(emptyInstallments()))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
