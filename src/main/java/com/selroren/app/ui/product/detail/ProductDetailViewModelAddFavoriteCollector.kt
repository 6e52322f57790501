/*
 * Applies the result of an add-to-favorites request for one product id to the view model's state.
 * For Success and Error it logs the favorite flags that the widget list and the product references
 * hold at that moment. An Error for the page's own product goes through applyFavoriteStateChange.
 * A Success marks every match as favorite. Every result except Loading is then passed on to
 * _productActionsState.
 */
package com.selroren.app.ui.product.detail

import com.selroren.app.utils.Logger
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collector: add to favorites result. */
internal class ProductDetailViewModelAddFavoriteCollector(
    private val targetProductId: String,
    private val viewModel: ProductDetailViewModel
) : FlowCollector<UIState<ProductActionSuccessType>> {
    /**
     * The steps run in order: log, handle the error, update on success, then forward. Observers of
     * _productActionsState therefore see a result only after _uiState reflects it.
     */
    override suspend fun emit(value: UIState<ProductActionSuccessType>) {
        if (value is UIState.Success || value is UIState.Error) {
            // This is read before any update below, so the log shows the flags as they were when
            // the result arrived. It is null when no widget product has this code.
            val widgetFavoriteState = viewModel._uiState.value.widgets?.products
                ?.firstOrNull { widgetItem ->
                    widgetItem.code == targetProductId
                }?.isFavorite
            val referenceFavoriteState = viewModel._uiState.value.productDetailData?.productReferences
                ?.firstOrNull { reference ->
                    viewModel.isReferenceTargetMatch(reference, targetProductId)
                }
                ?.target
                ?.isFavorite
            Logger.d(
                "PDP_WIDGET_FAVORITE_DEBUG",
                "viewmodel_add_favorite_result productId=$targetProductId result=${value::class.simpleName} mainProductId=${viewModel._uiState.value.productId} widgetState=$widgetFavoriteState referenceState=$referenceFavoriteState"
            )
        }
        // Only the page's own product gets isFavorite=false and countDelta=-1. An Error for any
        // other product leaves _uiState unchanged and is only forwarded.
        if (value is UIState.Error && targetProductId == viewModel._uiState.value.productId) {
            viewModel._uiState.update { current ->
                viewModel.applyFavoriteStateChange(
                    state = current,
                    productId = targetProductId,
                    isFavorite = false,
                    countDelta = -1
                )
            }
        }
        if (value is UIState.Success) {
            viewModel._uiState.update { currentState ->
                val addedIsCurrent =
                    if (targetProductId == currentState.productId) {
                        // Example: with page product A, target A gives true, while target B keeps
                        // A's current flag.
                        true
                    } else {
                        currentState.isFavorite
                    }
                // A null widgets or products list stays null. Every widget item whose code matches
                // is set, duplicates included.
                currentState.copy(
                    isFavorite = addedIsCurrent,
                    widgets = currentState.widgets?.copy(
                        products = currentState.widgets.products?.map { item ->
                            if (item.code == targetProductId) item.copy(isFavorite = true) else item
                        }
                    ),
                    productDetailData = currentState.productDetailData?.clone()?.apply {
                        // Matching references are replaced by copies set to true, on a copy of
                        // productDetailData, so the new state differs from the old one.
                        productReferences = productReferences?.mapTo(ArrayList()) { reference ->
                            if (viewModel.isReferenceTargetMatch(reference, targetProductId)) {
                                reference.clone().apply { target = target.clone().apply { isFavorite = true } }
                            } else {
                                // References that don't match are reused as the same objects in
                                // the new list.
                                reference
                            }
                        }
                    }
                )
            }
        }
        // Success, Error and Empty are forwarded, but Loading is not.
        if (value !is UIState.Loading) viewModel._productActionsState.emit(value)
    }
}
