package com.selroren.feature.pdp.use_case.combine

import com.selroren.app.data.response.combine.PriceCombineResponse
import com.selroren.app.utils.getGson
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.pdp.repository.CombineRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetPriceCombineUseCase @Inject constructor(
    private val repository: CombineRepository,
    private val localeProvider: LocaleProvider
) {

    suspend operator fun invoke(
        productCodes: List<String>
    ): Flow<UIState<PriceCombineResponse>> = flow {

        emit(UIState.Loading())

        // For example, ["A1","B2"] becomes "A1,B2". An empty list sends an empty string.
        val codesParam = productCodes.joinToString(",")
        val language = localeProvider.getLanguage()

        when (val result = repository.getCombinePrice(codesParam, language)) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(result.error.displayMessage)))
            }

            is ApiResult.Success -> {
                // Any failure while reading or parsing the body is reported as a parse error
                val parsed = try {
                    // string() reads the whole body in one go, so it can be read only once.
                    val bodyString = result.data.string()
                    // Gson returns null for an empty body, which then reaches the null check below
                    // instead of emitting Success.
                    getGson().fromJson(
                        bodyString,
                        PriceCombineResponse::class.java
                    )
                } catch (e: Exception) {
                    null
                }

                if (parsed != null) {
                    emit(UIState.Success(parsed))
                } else {
                    emit(UIState.Error(Throwable("Failed to parse response")))
                }
            }
        }
    }
}
