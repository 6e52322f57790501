/*
 * Loads recommended products for a widget as a Flow that emits Loading, then Error or Success. The
 * Personaclick SDK singleton supplies the device id and segment, sent with the caller's algorithm
 * key, product id and session id to the search repository. A successful body is mapped to a
 * WidgetUIModel, whose products matching saved favorites are flagged. With no flowOn, the request
 * runs in the collector's context.
 */
package com.selroren.feature.cart.use_case.widget

import com.selroren.app.di.network.Constants
import com.selroren.app.managers.FavoritesManager
import com.selroren.core.data.ui_model.WidgetUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.plp.repository.SearchRepository
import com.selroren.feature.user.mapper.WidgetMapper
import com.personaclick.sdk.Personaclick
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPersonaProductsUseCase @Inject constructor(
    private val searchRepository: SearchRepository,
    private val widgetMapper: WidgetMapper
) {
    operator fun invoke(productId : String?,algorithmKey : String,sid : String): Flow<UIState<WidgetUIModel>> =
        flow {
            emit(UIState.Loading())
            // A null did is sent as an empty string.
            val did = Personaclick.getInstance().did
            val result = searchRepository.getPersonaProduct(algorithmKey, true,productId,
                Constants.PERSONACLICK_STORE_KEY,did ?: "",sid,
                Personaclick.getInstance().segment,"android")
            when(result) {
                is ApiResult.Failure -> {
                    // Falls back to a fixed text when serverMessage is null.
                    emit(UIState.Error(Throwable(result.error.serverMessage ?: "Unknown error")))
                }
                is ApiResult.Success -> {
                    // Null data gives a null model, which is still emitted as Success.
                    val response = result.data?.let {
                        widgetMapper.mapPersonaResponseToUIModel(it)
                    }
                    val favoriteList = FavoritesManager.getInstance().getFavoriteList()
                    // For each favorite, mark only the first product with the same code
                    for (favorite in favoriteList) {
                        val products = response?.products ?: continue
                        // With favorites A and B and products A, A, C, only the first A is
                        // flagged; the mapped model's products are changed in place.
                        for (product in products.filter { it.code == favorite.code }) {
                            product.isFavorite = true
                            break
                        }
                    }
                    emit(UIState.Success(response))
                }
            }
        }
}
