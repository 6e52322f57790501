/*
 * Fetches one page of products for the given categories as a cold flow that emits Loading, then
 * either Success with mapped UI models or Error. The repository call runs only when the flow is
 * collected.
 */
package com.selroren.feature.pdp.use_case.combine

import com.google.gson.reflect.TypeToken
import com.selroren.app.utils.getGson
import com.selroren.core.data.model.ProductsItem
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.pdp.mapper.mapProductItemToProductUIModel
import com.selroren.feature.pdp.repository.CombineRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetProductsFilteredByCategoryUseCase @Inject constructor(
    private val repository: CombineRepository,
    private val localeProvider: LocaleProvider
) {
    suspend operator fun invoke(currentPage: Int, categories: List<String>): Flow<UIState<List<ProductUIModel>>> = flow {
        emit(UIState.Loading())
        // Categories go out as one comma-joined string, so ["a","b"] becomes "a,b" and an empty
        // list sends an empty string.
        val categoriesString = categories.joinToString(",")
        val language = localeProvider.getLanguage()

        when (val result = repository.getProductsFilteredByCategory(currentPage, categoriesString, language)) {
            is ApiResult.Failure -> emit(UIState.Error(Throwable(result.error.displayMessage)))
            is ApiResult.Success -> {
                // Any failure while reading or parsing the body is reported as a parse error
                val parsed = try {
                    val bodyString = result.data.string()
                    // The anonymous TypeToken keeps the generic element type, so Gson builds
                    // ProductsItem objects instead of generic maps.
                    val type = object : TypeToken<ArrayList<ProductsItem>>() {}.type
                    getGson().fromJson<ArrayList<ProductsItem>>(bodyString, type)
                } catch (e: Exception) {
                    null
                }

                // An empty body parses to null, so it ends as Error rather than an empty Success
                // list.
                if (parsed != null) {
                    emit(UIState.Success(parsed.map { mapProductItemToProductUIModel(it) }))
                } else {
                    emit(UIState.Error(Throwable("Failed to parse response")))
                }
            }
        }
    }
}
