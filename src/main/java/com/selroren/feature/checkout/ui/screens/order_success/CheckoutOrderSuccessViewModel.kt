/*
 * Backs the order-success screen: it builds the list of purchased products from CheckoutManager,
 * adds each one's favorite flag and collection id, and exposes that list with the survey and
 * collection-popup state through one StateFlow. UI actions arrive through onEvent, which changes
 * the state by copying it inside update. Favorite requests run through the add and remove use
 * cases, and each request state they emit is forwarded to a conflated channel that the UI reads as
 * a flow. The init block calls initialize once with isPreview false, and any later call reloads
 * the products.
 */
package com.selroren.feature.checkout.ui.screens.order_success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.CheckoutManager
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.RemoteConfigAccess
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui_model.combine.ProductUIModel
import com.selroren.core.ui.base.UIState
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CheckoutOrderSuccessViewModel @Inject constructor(
    private val addFavoriteUseCase: ProductAddFavoriteUseCase,
    private val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(CheckoutOrderSuccessUIStateModel())
    val uiState: StateFlow<CheckoutOrderSuccessUIStateModel> = _uiState.asStateFlow()
    /**
     * Conflated keeps only the newest unread value, so send never suspends and older request
     * states the UI has not read are dropped; receiveAsFlow hands each value to one collector
     * only.
     */
    private val _favoriteChannel = Channel<UIState<ProductActionSuccessType>>(Channel.CONFLATED)
    val favoriteChannel = _favoriteChannel.receiveAsFlow()

    init {
        initialize()
    }

    private suspend fun addProductFavorite(productId: String) {
        val requestResponse = addFavoriteUseCase.invoke(productId)
        // collect suspends until the use case flow completes, so the caller's local isFavorite
        // update runs only after every request state has been sent.
        requestResponse.collect { requestState ->
            _favoriteChannel.send(requestState)
        }
    }

    private suspend fun removeProductFavorite(productId: String) {
        val requestResponse = removeFavoriteUseCase.invoke(productId)
        requestResponse.collect { requestState ->
            _favoriteChannel.send(requestState)
        }
    }

    /**
     * send is a suspend call, so it is launched; Empty replaces any unread request state left in
     * the conflated channel.
     */
    private fun resetFavoriteChannel() {
        viewModelScope.launch {
            _favoriteChannel.send(UIState.Empty())
        }
    }

    private fun loadPurchaseProducts() {
        val checkoutManager = CheckoutManager.getInstance()
        val safeProducts = checkoutManager.products

        // A new CollectionsManager is created for each product, and both lookups use that
        // product's productId.
        val baseList = safeProducts.map { product ->
            product.copy(
                isFavorite = FavoritesManager.getInstance().searchFavoriteList(product.productId),
                collectionId = CollectionsManager().getCollectionId(productId = product.productId)
            )
        }

        _uiState.update { state ->
            state.copy(purchaseProducts = baseList)
        }
    }

    /**
     * Only products whose id matches are transformed and the rest are returned as they are; if no
     * id matches, the list keeps the same contents.
     */
    private fun updateProduct(productId: String, transform: (ProductUIModel) -> ProductUIModel) {
        _uiState.update { state ->
            state.copy(
                purchaseProducts = state.purchaseProducts.map {
                    if (it.productId == productId) transform(it) else it
                }
            )
        }
    }

    private fun updateSurveyVisibility(isVisible: Boolean) {
        _uiState.update { state ->
            state.copy(isSurveyVisible = isVisible)
        }
    }

    /**
     * Clearing the flag stops the survey from being offered again while this ViewModel's state
     * lives.
     */
    fun onSurveyOpened() {
        updateSurveyVisibility(isVisible = false)
    }

    /**
     * Calling this again overwrites local favorite and collection changes with a fresh read from
     * the managers.
     */
    fun initialize(isPreview: Boolean = false) {
        loadPurchaseProducts()
        // The survey is visible in preview, or when remote config enables it and gives a non-blank
        // URL; for example, enabledSurvey true with a blank URL leaves it hidden.
        updateSurveyVisibility(
            isPreview || (RemoteConfigAccess.enabledSurvey && RemoteConfigAccess.surveyUrl.isNotBlank())
        )
    }

    fun onEvent(event: CheckoutOrderSuccessEvent) {
        when (event) {
            is CheckoutOrderSuccessEvent.AddToWishlist -> {
                viewModelScope.launch {
                    addProductFavorite(event.productUIModel.productId)
                    // The flag is set after the request flow finishes, whatever state it ended in.
                    updateProduct(event.productUIModel.productId) { it.copy(isFavorite = true) }
                }
            }

            is CheckoutOrderSuccessEvent.RemoveFromWishlist -> {
                viewModelScope.launch {
                    removeProductFavorite(event.productUIModel.productId)
                    updateProduct(event.productUIModel.productId) { it.copy(isFavorite = false) }
                }
            }

            is CheckoutOrderSuccessEvent.ShowCollectionPopup -> {
                // The popup opens only for a product that has no collection id yet; otherwise the
                // event changes nothing.
                val collectionManager = CollectionsManager()
                val existingCollectionId =
                    collectionManager.getCollectionId(
                        productId = event.productUIModel.productId
                    )
                if (existingCollectionId == null) {
                    _uiState.update { state ->
                        state.copy(showCollectionPopup = event.productUIModel)
                    }
                }
            }

            is CheckoutOrderSuccessEvent.DismissCollectionPopup -> {
                // Runs synchronously, so collection ids are re-read from CollectionsManager before
                // showAddedCollectionPopup is cleared.
                onEvent(event = CheckoutOrderSuccessEvent.RefreshProductsForAddedCollection)
                _uiState.update { state ->
                    state.copy(showAddedCollectionPopup = null)
                }
            }

            is CheckoutOrderSuccessEvent.DismissCollection -> {
                // The popup is cleared first, then every product's collection id is read again
                // from CollectionsManager.
                _uiState.update { state -> state.copy(showCollectionPopup = null) }
                onEvent(event = CheckoutOrderSuccessEvent.RefreshProductsForAddedCollection)
            }

            is CheckoutOrderSuccessEvent.AddToCollection -> {
                // When productUIModel is null, the popup data gets empty strings, and no product
                // matches, because productId is a non-null String.
                _uiState.update { state ->
                    val addedCollection =
                        AddCollectionData(
                            collectionId = event.collectionId,
                            productId = event.productUIModel?.productId ?: "",
                            productName = event.productUIModel?.name ?: "",
                            productImage = event.productUIModel?.image ?: ""
                        )
                    state.copy(
                        showAddedCollectionPopup = addedCollection,
                        purchaseProducts = state.purchaseProducts.map { product ->
                            if (product.productId == event.productUIModel?.productId) {
                                product.copy(collectionId = event.collectionId)
                            } else {
                                product
                            }
                        }
                    )
                }
            }

            is CheckoutOrderSuccessEvent.RemoveFromCollection -> {
                // Only the local state is cleared here; CollectionsManager is not called.
                updateProduct(event.productUIModel.productId) { it.copy(collectionId = null) }
            }

            is CheckoutOrderSuccessEvent.RefreshProductsForAddedCollection -> {
                // Every product's collectionId is replaced by the manager's value, so an id set
                // locally by AddToCollection becomes null if the manager has no entry for that
                // product.
                _uiState.update { state ->
                    state.copy(
                        purchaseProducts = state.purchaseProducts.map { product ->
                            product.copy(
                                collectionId = CollectionsManager().getCollectionId(
                                    productId = product.productId
                                )
                            )
                        }
                    )
                }
            }

            is CheckoutOrderSuccessEvent.ResetFavoriteChannel -> {
                // Used by the UI to clear the last favorite result after handling it.
                resetFavoriteChannel()
            }
        }
    }
}
