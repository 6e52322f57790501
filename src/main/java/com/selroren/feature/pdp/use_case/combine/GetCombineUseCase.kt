/*
 * Loads combine data in the user's language, either for a category or for bikini, and exposes each
 * result as a flow of UI states. Both methods follow the same path. They emit Loading, read the
 * language, call the repository and turn a Failure into an Error with its display message. A
 * Success body is parsed from its text into a raw response and passed through a mapper into a UI
 * model, while a parse failure becomes a generic Error. The methods are suspend but only build the
 * flow, so the request runs when the flow is collected.
 */
package com.selroren.feature.pdp.use_case.combine

import com.selroren.app.data.response.combine.BikiniCombineResponse
import com.selroren.app.data.response.combine.CategoryCombineResponse
import com.selroren.app.utils.getGson
import com.selroren.core.data.ui_model.combine.BikiniCombineUIModel
import com.selroren.core.data.ui_model.combine.CombineUIModel
import com.selroren.core.managers.locale.LocaleProvider
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.pdp.mapper.mapToBikiniCombineUIModel
import com.selroren.feature.pdp.mapper.mapToCombineUIModel
import com.selroren.feature.pdp.repository.CombineRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCombineUseCase @Inject constructor(
    private val repository: CombineRepository,
    private val localeProvider: LocaleProvider
) {

    suspend fun getCombineWithCategoryId(
        categoryId: String,
        subCategoryId: String?
    ): Flow<UIState<CombineUIModel>> = flow {
        emit(UIState.Loading())
        
        // The language is read at collection time, so it reflects the locale when the flow runs,
        // not when it was built.
        val languageCode = localeProvider.getLanguage()
        // A null or empty subcategory selects the category-only request. For example, ("12", "")
        // calls getCombine("12", language), while ("12", "5") calls getCombineWithCategory.
        val response = if (subCategoryId.isNullOrEmpty()) {
            repository.getCombine(categoryId, languageCode)
        } else {
            repository.getCombineWithCategory(categoryId, subCategoryId, languageCode)
        }
        
        when (response) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(response.error.displayMessage)))
            }
            is ApiResult.Success -> {
                // A body that cannot be read or parsed is treated as a missing response
                val categoryResponse = try {
                    val responseBody = response.data
                    val responseString = responseBody.string()
                    
                    val gson = getGson()
                    gson.fromJson(responseString, CategoryCombineResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                    
                categoryResponse?.let {
                    // The mapper is called outside the try block, so an exception it throws
                    // reaches the collector instead of becoming an Error state. It still receives
                    // the original subCategoryId, even when that value is null or empty.
                    emit(UIState.Success(mapToCombineUIModel(categoryId, subCategoryId, it)))
                } ?: emit(UIState.Error(Throwable("Failed to parse response")))
            }
        }
    }

    /**
     * Takes no input, so only the current language shapes the request.
     */
    suspend fun getCombineForBikini(): Flow<UIState<BikiniCombineUIModel>> = flow {
        emit(UIState.Loading())
        
        val languageCode = localeProvider.getLanguage()
        val response = repository.getCombineForBikini(languageCode)
        
        when (response) {
            is ApiResult.Failure -> {
                emit(UIState.Error(Throwable(response.error.displayMessage)))
            }
            is ApiResult.Success -> {
                // A body that cannot be read or parsed is treated as a missing response
                val bikiniResponse = try {
                    val responseBody = response.data
                    val responseString = responseBody.string()
                    
                    val gson = getGson()
                    gson.fromJson(responseString, BikiniCombineResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                    
                bikiniResponse?.let {
                    // As with the category path, a failure inside mapToBikiniCombineUIModel is not
                    // caught here.
                    emit(UIState.Success(mapToBikiniCombineUIModel(it)))
                } ?: emit(UIState.Error(Throwable("Failed to parse response")))
            }
        }
    }
}
