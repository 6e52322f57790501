/*
 * Keeps one category widget's state and the results of favorite toggles. getWidgets loads the
 * widget, overlays favorite flags from FavoritesManager and publishes it, then starts a background
 * wish-state sync for its product codes. When that sync succeeds, the flags are laid over the
 * widget that is current at that moment. setFavoriteProduct runs the add or remove flow and
 * forwards each state through a conflated channel; on a final Success it flips the product's flag
 * in the current widget. resetFavoriteState pushes Empty through the same channel.
 */
package com.selroren.feature.user.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selroren.app.managers.FavoritesManager
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.data.ui_model.WidgetProductsUIModel
import com.selroren.core.data.ui_model.WidgetUIModel
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase
import com.selroren.feature.user.use_case.widget.WidgetsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WidgetsViewModel @Inject constructor(
    private val widgetsUseCase: WidgetsUseCase,
    private val addFavoriteUseCase: ProductAddFavoriteUseCase,
    private val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,
    private val syncProductWishStatesUseCase: SyncProductWishStatesUseCase
) : ViewModel() {

    /**
     * Starts as Loading, which is also the gate getWidgets checks. Once any other state is
     * emitted, later getWidgets calls do nothing.
     */
    private val _widgets = MutableStateFlow<UIState<WidgetUIModel>>(UIState.Loading())
    val widgets: StateFlow<UIState<WidgetUIModel>>
        get() = _widgets.asStateFlow()

    /**
     * CONFLATED keeps only the newest unreceived state, so a slow collector may miss intermediate
     * states but still gets the latest. receiveAsFlow hands each value to a single collector.
     */
    private val _favorite = Channel<UIState<ProductActionSuccessType>>(Channel.CONFLATED)
    val favorite: Flow<UIState<ProductActionSuccessType>> = _favorite.receiveAsFlow()

    /**
     * Sets each product's isFavorite by looking up its code in FavoritesManager. If products is
     * null, updated is null and the copy keeps products null.
     */
    private fun applyCachedFavoriteStates(widget: WidgetUIModel): WidgetUIModel {
        val updated = widget.products?.map { product ->
            val code = product.code
            product.copy(isFavorite = FavoritesManager.getInstance().searchFavoriteList(code))
        }
        return widget.copy(products = updated)
    }

    private fun syncWidgetFavoriteStates(categoryCode: String, widgetData: WidgetUIModel?) {
        // Null codes are dropped and duplicates removed, so codes [A, null, A, B] become [A, B].
        val productCodes = widgetData?.products
            .orEmpty()
            .mapNotNull { it.code }
            .distinct()

        if (productCodes.isEmpty()) {
            Logger.d(FAVORITE_FLOW_DEBUG_TAG, "widget_wish_states_skip_empty category=$categoryCode")
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val codes = productCodes
            Logger.d(FAVORITE_FLOW_DEBUG_TAG, "widget_wish_states_sync_start category=$categoryCode productCodes=$codes")
            when (val syncResult = syncProductWishStatesUseCase(codes)) {
                is ApiResult.Success -> {
                    Logger.d(
                        FAVORITE_FLOW_DEBUG_TAG,
                        "widget_wish_states_sync_success category=$categoryCode requestedCount=${codes.size}"
                    )
                    // Reads _widgets at completion time rather than widgetData, so a flag flipped
                    // by setFavoriteProduct in the meantime is kept. With no success data, let
                    // gives null and Success(null) is emitted.
                    val latestWidget =
                        _widgets.value.successData?.let { currentWidget ->
                            applyCachedFavoriteStates(currentWidget)
                        }
                    _widgets.emit(UIState.Success(latestWidget))
                }

                is ApiResult.Failure -> {
                    // A failed sync only logs, and the widget keeps the flags from the earlier
                    // cache overlay.
                    Logger.d(FAVORITE_FLOW_DEBUG_TAG, "widget_wish_states_sync_failure category=$categoryCode")
                }
            }
        }
    }

    fun getWidgets(categoryCode: String, productLimit: String) {
        // Loading only happens while the state is still Loading, so a widget that is already
        // loaded or failed is not fetched again.
        if (_widgets.value is UIState.Loading) {
            viewModelScope.launch(Dispatchers.IO) {
                widgetsUseCase(categoryCode, productLimit).collect { state ->
                    if (state is UIState.Success) {
                        val mappedWidget = state.data?.let { applyCachedFavoriteStates(it) }
                        Logger.d(
                            FAVORITE_FLOW_DEBUG_TAG,
                            "widget_get_success category=$categoryCode productCount=${mappedWidget?.products?.size ?: 0}"
                        )
                        _widgets.emit(UIState.Success(mappedWidget))
                        // The sync starts after the mapped widget is emitted, so its success
                        // branch finds that widget in _widgets.
                        syncWidgetFavoriteStates(categoryCode, mappedWidget)
                    } else {
                        // Loading and other non-Success states pass through unchanged.
                        _widgets.emit(state)
                    }
                }
            }
        }
    }

    fun resetFavoriteState() {
        viewModelScope.launch {
            // Replaces any pending, unreceived favorite state with Empty.
            _favorite.send(UIState.Empty())
        }
    }

    // isFavorite is the current state: a favorite product gets removed, any other gets added
    fun setFavoriteProduct(
        isFavorite: Boolean,
        productId: String,
        product: WidgetComponentProductUIModel? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            Logger.d(
                FAVORITE_FLOW_DEBUG_TAG,
                "widget_set_favorite_product productId=$productId isFavorite=$isFavorite hasWidgetProduct=${product != null}"
            )

            // Holds only the last state the flow emitted, so the widget update depends on how the
            // flow ends and not on any earlier Success.
            var lastState: UIState<ProductActionSuccessType>? = null
            if (isFavorite) {
                removeFavoriteUseCase(productId).collect { state ->
                    lastState = state
                    Logger.d(FAVORITE_FLOW_DEBUG_TAG, "widget_remove_favorite_state productId=$productId state=${state.javaClass.simpleName}")
                    _favorite.send(state)
                }
            } else {
                addFavoriteUseCase(productId, widgetProduct = product).collect { state ->
                    lastState = state
                    Logger.d(FAVORITE_FLOW_DEBUG_TAG, "widget_add_favorite_state productId=$productId state=${state.javaClass.simpleName}")
                    _favorite.send(state)
                }
            }

            // Runs only after the add or remove flow has completed with a success. The product's
            // flag becomes the opposite of the given isFavorite, so true gives false.
            if (lastState !is UIState.Success) return@launch
            // Changes the current widget, not a snapshot from when the call began, and every
            // product whose code equals productId is changed.
            val successData = _widgets.value.successData
            val list: List<WidgetProductsUIModel>? = successData?.products
            val updated = list?.map { widgetProduct ->
                if (widgetProduct.code == productId) {
                    widgetProduct.copy(isFavorite = isFavorite.not())
                } else {
                    widgetProduct
                }
            }
            // Emits Success even when there is no success data, giving Success(null) in place of
            // the previous state.
            _widgets.emit(UIState.Success(successData?.copy(products = updated)))
        }
    }

    companion object {
        private const val FAVORITE_FLOW_DEBUG_TAG = "FAVORITE_FLOW_DEBUG"
    }
}
