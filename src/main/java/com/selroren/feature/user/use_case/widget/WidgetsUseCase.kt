/*
 * Fetches widget data for a category and product limit from the repository, maps it to a UI model
 * and marks products that appear in the favorites list. The result is streamed as UI states.
 * Collectors first get Loading, then exactly one of Error, Empty or Success.
 */
package com.selroren.feature.user.use_case.widget

import com.selroren.app.managers.FavoritesManager
import com.selroren.app.repository.repo.WidgetsRepository
import com.selroren.core.data.ui_model.WidgetUIModel
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.mapper.WidgetMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WidgetsUseCase @Inject constructor(
    private val repository: WidgetsRepository,
    private val widgetMapper: WidgetMapper,
) {

    operator fun invoke(categoryCode: String, productLimit: String): Flow<UIState<WidgetUIModel>> =
        flow {
            emit(UIState.Loading())
            val uiModel = try {
                val response = repository.getWidgets(
                    categoryCode,
                    productLimit
                )
                val widgetUIModel = widgetMapper.mapPersonaResponseToUIModel(response)

                val products = widgetUIModel.products
                val favorites = FavoritesManager.getInstance().getFavoriteList()

                // For each favorite, only the first product with a matching code is flagged. Later
                // products with the same code keep their value.
                for (favoriteData in favorites) {
                    products?.firstOrNull { it.code == favoriteData.code }
                        ?.isFavorite = true
                }
                widgetUIModel
            } catch (e: Exception) {
                emit(UIState.Error(e))
                // Returning here ends the flow after Error, so no Success or Empty follows it.
                return@flow
            }
            // A null product list still gives Success. Only a non-null empty list gives Empty.
            emit(if (uiModel.products?.isEmpty() == true) UIState.Empty() else UIState.Success(uiModel))
        }
}
