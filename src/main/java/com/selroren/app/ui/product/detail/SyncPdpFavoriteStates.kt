/*
 * Refreshes favorite flags on the product detail screen after asking the wish-state use case to
 * sync a list of product codes. On success it rewrites the UI state in one update, taking every
 * flag from the FavoritesManager singleton rather than from the sync result. On failure it only
 * logs, and the state is left as it was. Source appears only in log messages.
 */
package com.selroren.app.ui.product.detail

import com.selroren.app.managers.FavoritesManager
import com.selroren.app.utils.Logger
import com.selroren.core.network.model.ApiResult
import kotlinx.coroutines.flow.update

/**
 * Syncs the wish states of the given product codes and refreshes the favorite flags
 * of the current product, its widget products and its product references.
 */
internal suspend fun ProductDetailViewModel.syncPdpFavoriteStates(
    resolvedProductCodes: List<String>,
    source: String
) {
    when (val syncResult = syncProductWishStatesUseCase(resolvedProductCodes)) {
        is ApiResult.Success -> {
            Logger.d(
                "FAVORITE_FLOW_DEBUG",
                "pdp_wish_states_sync_success source=$source requestedCount=${resolvedProductCodes.size}"
            )
            // MutableStateFlow.update may run this lambda more than once if another writer changes
            // the state in the meantime, so the log lines inside it can repeat.
            _uiState.update { state ->
                val currentFavorite = isCurrentProductFavorite(state.productId)
                // Built only for logging, as code:flag pairs joined with ", ", for example
                // "A1:true, B2:false"; a missing widget list logs as null.
                val widgetProductsSnapshot = state.widgets?.products
                    ?.joinToString { "${it.code}:${FavoritesManager.getInstance().searchFavoriteList(it.code)}" }
                val detailReferencesSnapshot = state.productDetailData?.productReferences
                    ?.joinToString { "${it?.target?.code}:${FavoritesManager.getInstance().searchFavoriteList(it?.target?.code)}" }
                Logger.d(
                    "FAVORITE_FLOW_DEBUG",
                    "pdp_current_favorite_resolved source=$source productId=${state.productId} baseProductId=${state.productDetailData?.baseCode} isFavorite=$currentFavorite"
                )
                Logger.d(
                    "PDP_WIDGET_FAVORITE_DEBUG",
                    "widget_rehydrate source=$source mainProductId=${state.productId} widgetProducts=$widgetProductsSnapshot referenceProducts=$detailReferencesSnapshot"
                )
                // Widgets are copied only when present, and each widget product gets a new copy
                // with its flag re-read, so both the list and its items are new objects.
                state.copy(
                    isFavorite = currentFavorite,
                    widgets = state.widgets?.copy(
                        products = state.widgets.products?.map { product ->
                            product.copy(isFavorite = FavoritesManager.getInstance().searchFavoriteList(product.code))
                        }
                    ),
                    productDetailData = state.productDetailData?.clone()?.apply {
                        // References and their targets are replaced by copies, on a copy of
                        // productDetailData, as the widget products above are, so the new state
                        // differs from the old one.
                        productReferences = productReferences?.mapTo(ArrayList()) { reference ->
                            reference?.clone()?.apply {
                                // A null target stays null; otherwise the clone gets its flag from
                                // the manager, looked up by its own code.
                                target = target?.clone()?.apply {
                                    isFavorite = FavoritesManager.getInstance().searchFavoriteList(code)
                                }
                            }
                        }
                    }
                )
            }
        }

        is ApiResult.Failure -> {
            Logger.d(
                "FAVORITE_FLOW_DEBUG",
                "pdp_wish_states_sync_failure source=$source requestedCount=${resolvedProductCodes.size}"
            )
        }
    }
}
