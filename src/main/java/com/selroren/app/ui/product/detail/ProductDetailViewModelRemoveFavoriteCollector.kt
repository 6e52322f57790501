/*
 * Applies the result of a remove-from-favorites request for one product id to the view model's
 * state. For Success and Error it logs the favorite flags that the widget list and the matching
 * product reference hold at that moment. An Error for the page's own product goes through
 * applyFavoriteStateChange with true and +1. A Success clears the flag on the main product, on
 * matching widget items and on matching reference targets. Every result except Loading is
 * forwarded to _productActionsState.
 */
package com.selroren.app.ui.product.detail

import com.selroren.app.utils.Logger
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collector: remove from favorites result. */
internal class ProductDetailViewModelRemoveFavoriteCollector(
    private val targetProductId: String,
    private val viewModel: ProductDetailViewModel
) : FlowCollector<UIState<ProductActionSuccessType>> {
    /**
     * Updating _uiState before forwarding ensures listeners of _productActionsState see the state
     * already changed.
     */
    override suspend fun emit(value: UIState<ProductActionSuccessType>) {
        if (value is UIState.Success || value is UIState.Error) {
            // This is read before the updates below, so the log shows the state as the result
            // arrived. It is null when no widget item has this code.
            val widgetFavoriteState = viewModel._uiState.value.widgets?.products
                ?.firstOrNull { widgetItem ->
                    widgetItem.code == targetProductId
                }?.isFavorite
            // This takes only the first matching reference, even if several match.
            val referenceFavoriteState = viewModel._uiState.value.productDetailData?.productReferences
                ?.firstOrNull { reference ->
                    viewModel.isReferenceTargetMatch(reference, targetProductId)
                }
                ?.target
                ?.isFavorite
            Logger.d(
                "PDP_WIDGET_FAVORITE_DEBUG",
                "viewmodel_remove_favorite_result productId=$targetProductId result=${value::class.simpleName} mainProductId=${viewModel._uiState.value.productId} widgetState=$widgetFavoriteState referenceState=$referenceFavoriteState"
            )
        }
        // Errors for products other than the page's own product change no state and are just
        // forwarded.
        if (value is UIState.Error && targetProductId == viewModel._uiState.value.productId) {
            viewModel._uiState.update { current ->
                viewModel.applyFavoriteStateChange(
                    state = current,
                    productId = targetProductId,
                    isFavorite = true,
                    countDelta = 1
                )
            }
        }
        if (value is UIState.Success) {
            viewModel._uiState.update { currentState ->
                val removedIsCurrent =
                    if (targetProductId == currentState.productId) {
                        // Example: with page product A, removing A gives false, while removing B
                        // keeps A's flag.
                        false
                    } else {
                        currentState.isFavorite
                    }
                // Null widgets or products lists stay null. All widget items with the matching
                // code are cleared, duplicates included.
                currentState.copy(
                    isFavorite = removedIsCurrent,
                    widgets = currentState.widgets?.copy(
                        products = currentState.widgets.products?.map { item ->
                            if (item.code == targetProductId) item.copy(isFavorite = false) else item
                        }
                    ),
                    productDetailData = currentState.productDetailData?.clone()?.apply {
                        // References are matched through isReferenceTargetMatch and replaced by
                        // copies set to false, on a copy of productDetailData, so the new state
                        // differs from the old one.
                        productReferences = productReferences?.mapTo(ArrayList()) { reference ->
                            if (viewModel.isReferenceTargetMatch(reference, targetProductId)) {
                                // The target is cloned as well as the reference, and only the
                                // cloned target's flag is set.
                                reference.clone().apply { target = target.clone().apply { isFavorite = false } }
                            } else {
                                // References that don't match keep the same object in the new
                                // list.
                                reference
                            }
                        }
                    }
                )
            }
        }
        // Loading never reaches _productActionsState. Success, Error and Empty do.
        if (value !is UIState.Loading) viewModel._productActionsState.emit(value)
    }
}
