/*
 * Backs a Hilt-injected screen for a user's product collections, covering listing, creating and
 * deleting collections, moving one product in or out of a collection, favorites, and cart adds. UI
 * events enter through updateEvents, which edits the single MutableStateFlow and starts use-case
 * flows in viewModelScope. Most of those flows are collected by separate collector objects that
 * are handed this view model and reach its internal members. CollectionsManager is the shared
 * cache: its collections seed the state at construction, and its product-to-collection lookups
 * decide isSavedCollection. Product add and remove operations first suspend on
 * ensureCollectionProductIdsLoaded, so those lookups run against the fetched membership list and
 * not an unfilled cache.
 */
package com.selroren.feature.profile.collections

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.managers.CollectionsManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.data.ui.collections.CollectionScreenType
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.data.ui.collections.CollectionUIStateModel
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.CartActions
import com.selroren.core.ui.contracts.ProductActions
import com.selroren.core.ui.contracts.UserActionTracker
import com.selroren.feature.profile.use_case.collection.AddCollectionToProductUseCase
import com.selroren.feature.profile.use_case.collection.AllCollectionUseCase
import com.selroren.feature.profile.use_case.collection.AllCollectionsToProductIdsUseCase
import com.selroren.feature.profile.use_case.collection.CollectionNameListUseCase
import com.selroren.feature.profile.use_case.collection.CreateCollectionUseCase
import com.selroren.feature.profile.use_case.collection.GetCollectionUseCase
import com.selroren.feature.profile.use_case.collection.RemoveCollectionToProductUseCase
import com.selroren.feature.profile.use_case.collection.RemoveCollectionUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Constructor members marked internal, such as the state flow, favorite channel, manager, favorite
 * use cases and tracker, are visible module-wide, which lets the collector objects that receive
 * this instance read and write them.
 */
@HiltViewModel
class CollectionViewModel @Inject constructor(
    private val addCollectionToProductUseCase: AddCollectionToProductUseCase,
    private val allCollectProducIdsUseCase: AllCollectionsToProductIdsUseCase,
    internal val allCollectionUseCase: AllCollectionUseCase,
    private val collectionNameListUseCase: CollectionNameListUseCase,
    private val createCollectionUseCase: CreateCollectionUseCase,
    private val getCollectionUseCase: GetCollectionUseCase,
    private val removeCollectionToProductUseCase: RemoveCollectionToProductUseCase,
    private val removeCollectionUseCase: RemoveCollectionUseCase,
    private val productActions: ProductActions,
    private val cartActions: CartActions,
    internal val addFavoriteUseCase: ProductAddFavoriteUseCase,
    internal val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,

    internal val collectionsManager: CollectionsManager,

    private val savedStateHandle: SavedStateHandle,
    private val environmentManager: EnvironmentManager,
    internal val userActionTracker: UserActionTracker?,
) : ViewModel() {

    /**
     * The single writable state; every branch of updateEvents and every collector changes the
     * screen by copying this value.
     */
    internal val _uiState = MutableStateFlow(CollectionUIStateModel())
    /**
     * Eager sharing starts collecting _uiState at construction in viewModelScope, so observers
     * always get the latest value and the default model is shown only until the first emission.
     */
    val uiState: StateFlow<CollectionUIStateModel> = _uiState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = CollectionUIStateModel()
    )
    /**
     * Reads the navigation argument stored under "collectionId"; runCatching turns a failed
     * lookup, such as a value of another type, into null instead of crashing construction.
     */
    private val collectionId = runCatching { savedStateHandle.get<String>("collectionId") }.getOrNull()

    // Favorite channel
    internal val _favoriteChannel = Channel<UIState<ProductActionSuccessType>>(Channel.CONFLATED)
    /**
     * CONFLATED keeps only the newest unread result, and receiveAsFlow hands each value to a
     * single collector, so a favorite result that is replaced before it is read is dropped.
     */
    val favoriteChannel: Flow<UIState<ProductActionSuccessType>> = _favoriteChannel.receiveAsFlow()

    /**
     * Set once a membership fetch has run to completion in this view model; together with the
     * manager's own initialized flag it stops ensureCollectionProductIdsLoaded from fetching
     * again.
     */
    private var hasCollectionProductIdsSyncedInSession = false

    init {
        // Shows cached collections and the cached detail for the navigation id straight away,
        // before any network request is made.
        _uiState.update { state ->
            state.copy(
                collections = collectionsManager.cacheCollections,
                collectionDetail = collectionsManager.getCollectionDetail(collectionId.toString())
            )
        }
    }

    /**
     * Collects the full collection list; the handling of each emitted state is left to
     * AllCollectionsCollector.
     */
    private fun getAllCollections() {
        viewModelScope.launch {
            allCollectionUseCase().collect(
                AllCollectionsCollector(
                    viewModel = this@CollectionViewModel
                )
            )
        }
    }

    /**
     * The collector receives the new collection's name as its collectionId argument, along with
     * whether the current product should also be added once it exists.
     */
    private fun createCollection(collectionName: String, isAddProduct: Boolean) {
        viewModelScope.launch {
            createCollectionUseCase(collectionName).collect(
                CreateCollectionCollector(
                    viewModel = this@CollectionViewModel,
                    isAddProduct = isAddProduct,
                    collectionId = collectionName,
                )
            )
        }
    }

    /**
     * Runs inside the caller's coroutine and returns only after the flow finishes, which is what
     * lets addCollectionToProduct and removeCollectionToProduct wait for it. Loading sets the
     * spinner, Success merges the ids into the manager and refreshes collections, and Error only
     * clears the spinner.
     */
    private suspend fun ensureCollectionProductIdsLoaded() {
        if (hasCollectionProductIdsSyncedInSession || collectionsManager.isCollectionProductIdsInitialized) return

        allCollectProducIdsUseCase()
            .collect { state ->
                when (state) {
                    is UIState.Loading -> _uiState.update { it.copy(loading = true) }

                    is UIState.Success -> {
                        // A null payload is treated as an empty list, so the manager is still
                        // updated and the spinner cleared.
                        collectionsManager.addProductIds(state.data ?: ArrayList())
                        _uiState.update {
                            it.copy(
                                collections = collectionsManager.cacheCollections,
                                loading = false
                            )
                        }
                    }

                    is UIState.Error -> _uiState.update { it.copy(loading = false) }
                    else -> Unit
                }
            }

        // Reached after the flow completes whatever its last state was, so an Error also counts as
        // synced for this view model. If the coroutine is cancelled mid-collect, the flag stays
        // false.
        hasCollectionProductIdsSyncedInSession = true
    }

    private fun collectionNameList() {
        viewModelScope.launch {
            collectionNameListUseCase()
                .collect(
                    CollectionNameListCollector(
                        viewModel = this@CollectionViewModel
                    )
                )
        }
    }

    private fun addCollectionToProduct(collectionId: String) {
        viewModelScope.launch {
            // Suspends until the product-id fetch finishes, so the manager lookups and isSavedCollection
            // below come from the server list, not an empty cache.
            ensureCollectionProductIdsLoaded()
            // Read after the sync so it reflects the product most recently set through
            // SetProductId.
            val productId = _uiState.value.productId.toString()
            addCollectionToProductUseCase(productId, collectionId).collect(
                AddCollectionToProductCollector(
                    viewModel = this@CollectionViewModel,
                    productId = productId,
                    collectionId = collectionId,
                )
            )
        }
    }

    /**
     * Unlike ensureCollectionProductIdsLoaded, this fetch is not gated by the session flag and
     * runs on every AllCollectionsToProductIds event.
     */
    private fun allCollectProducIds() {
        viewModelScope.launch {
            allCollectProducIdsUseCase()
                .collect(
                    AllCollectProducIdsCollector(
                        viewModel = this@CollectionViewModel
                    )
                )
        }
    }

    /**
     * Internal so other code in the module can trigger a detail load; the collector gets the id so
     * the result can be tied to that collection.
     */
    internal fun getCollection(collectionId: String) {
        viewModelScope.launch {
            getCollectionUseCase(collectionId).collect(
                CollectionCollector(
                    viewModel = this@CollectionViewModel,
                    collectionId = collectionId,
                )
            )
        }
    }

    /**
     * Resolves the target collection from the argument, falling back to selectedCollectionId. For
     * example, a null argument with selection "c1" removes from "c1". A blank result sends no
     * request and closes the collection screen.
     */
    private fun removeCollectionToProduct(
        collectionId: String? = null,
        isAfterCollectionDetail: Boolean = true
    ) {
        viewModelScope.launch {
            ensureCollectionProductIdsLoaded()
            val currentProductId = _uiState.value.productId.toString()
            val targetCollectionId = collectionId ?: _uiState.value.selectedCollectionId
            if (targetCollectionId.isNullOrBlank()) {
                _uiState.value = _uiState.value.copy(
                    isSavedCollection = false,
                    screenType = CollectionScreenType.CLOSE_COLLECTION
                )
                return@launch
            }
            // Captured before the request so the collector can compare the product's cached
            // collection from before the change with the one actually used.
            val existingCollectionId = collectionsManager.getCollectionId(currentProductId)
            // Shows the spinner and clears any earlier error before the request starts, so a stale
            // message is not shown alongside the new attempt.
            _uiState.value =
                _uiState.value.copy(
                    loading = true,
                    errorPopupMessage = null
                )
            removeCollectionToProductUseCase(
                _uiState.value.productId.toString(),
                targetCollectionId
            )
                .collect(
                    RemoveCollectionToProductCollector(
                        viewModel = this@CollectionViewModel,
                        oldCollectionId = existingCollectionId,
                        resolvedCollectionId = targetCollectionId,
                        isAfterCollectionDetail = isAfterCollectionDetail,
                        productId = currentProductId,
                    )
                )
        }
    }

    /**
     * Suspends until the removal flow finishes and returns true only when a Success carries
     * success == true. Both an Error and an unsuccessful Success leave the result false and return
     * the screen to the collections list with a message.
     */
    private suspend fun removeCollectionForMove(
        productId: String,
        sourceCollectionId: String,
    ): Boolean {
        var removed = false
        // Every emission clears errorPopupMessage. loading is true only while the state is Loading.
        removeCollectionToProductUseCase(productId, sourceCollectionId).collect { state ->
            _uiState.value = _uiState.value.copy(
                loading = state is UIState.Loading,
                errorPopupMessage = null
            )
            when (state) {
                is UIState.Success -> {
                    // A null payload counts as failure, the same as an explicit false.
                    if (state.data?.success == true) {
                        // The cache is changed only after the server reports success, so the
                        // manager never drops a product the server still holds.
                        collectionsManager.removeProductForCollection(
                            collectionId = sourceCollectionId,
                            productId = productId
                        )
                        removed = true
                    } else {
                        // On failure, isSavedCollection is recomputed from the manager, so the UI shows
                        // whatever membership is still cached.
                        _uiState.value = _uiState.value.copy(
                            loading = false,
                            errorPopupMessage = state.data?.message,
                            screenType = CollectionScreenType.COLLECTIONS,
                            isSavedCollection = collectionsManager.isSavedCollectionForProduct(productId)
                        )
                    }
                }

                is UIState.Error -> {
                    _uiState.value = _uiState.value.copy(
                        loading = false,
                        errorPopupMessage = state.exception?.localizedMessage,
                        screenType = CollectionScreenType.COLLECTIONS,
                        isSavedCollection = collectionsManager.isSavedCollectionForProduct(productId)
                    )
                }

                else -> Unit
            }
        }
        return removed
    }

    /**
     * Loads product detail through the shared product actions; the result is applied by
     * ProductDetailCollector.
     */
    private fun getProductDetail(productId: String) {
        viewModelScope.launch {
            productActions.getProductDetail(productId).collect(
                ProductDetailCollector(
                    viewModel = this@CollectionViewModel,
                )
            )
        }
    }

    /**
     * Deletes a whole collection; the collector receives the id so that collection can be handled
     * once the server answers.
     */
    private fun removeCollection(collectionId: String) {
        viewModelScope.launch {
            removeCollectionUseCase(collectionId).collect(
                RemoveCollectionCollector(
                    viewModel = this@CollectionViewModel,
                    collectionId = collectionId
                )
            )
        }
    }

    /**
     * Empties the cart first and passes the chosen size to the collector that handles the deletion
     * result.
     */
    private fun deleteCartThenAdd(selectedSize: ProductSizeData) {
        viewModelScope.launch {
            cartActions.deleteCart().collect(
                DeleteCartCollector(
                    viewModel = this@CollectionViewModel,
                    selectedSize = selectedSize
                )
            )
        }
    }

    /**
     * The spinner is set before the size check, so the early return below has to clear it again.
     */
    internal fun addToCartClicked(selectedSize: ProductSizeData) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                loading = true
            )
            val sizeCode = selectedSize.sizeCode
            // A missing size code sends no cart request. The size drawer is opened again instead.
            if (sizeCode.isNullOrBlank()) {
                _uiState.value = _uiState.value.copy(
                    loading = false,
                    openDrawer = true
                )
                return@launch
            }
            // Adds exactly one unit of the chosen size code.
            cartActions.addToCart(
                sizeCode,
                1
            ).collect(
                AddToCartCollector(
                    selectedSize = selectedSize,
                    viewModel = this@CollectionViewModel
                )
            )
        }
    }

    /**
     * Single entry point for UI events. Where a branch both changes state and starts work, the
     * state is written first so the launched coroutine reads the new value; for example,
     * AddCollectionToProduct stores selectedCollectionId before the add runs.
     */
    fun updateEvents(event: CollectionUIState) {
        when (event) {
            is CollectionUIState.AddCollectionToProduct -> {
                _uiState.value = _uiState.value.copy(
                    selectedCollectionId = event.collectionId
                )
                addCollectionToProduct(event.collectionId)
            }

            is CollectionUIState.RemoveCollectionToProduct -> {
                // An id on the event wins over the current selection; isAfterCollectionDetail
                // false is passed on to the removal collector.
                removeCollectionToProduct(
                    collectionId = event.collectionId ?: _uiState.value.selectedCollectionId,
                    isAfterCollectionDetail = false
                )
            }

            is CollectionUIState.RemoveProductToCollection -> {
                // The collection the manager has cached for the product takes priority; the
                // current selection is used only when the cache has no entry.
                val collectionId =
                    collectionsManager.getCollectionId(event.productId) ?: _uiState.value.selectedCollectionId
                _uiState.value = _uiState.value.copy(
                    productId = event.productId,
                    selectedCollectionId = collectionId
                )
                removeCollectionToProduct(collectionId)
            }

            is CollectionUIState.RemoveCollection -> {
                // Uses the current selection; a null selection becomes the text "null" through
                // toString.
                removeCollection(_uiState.value.selectedCollectionId.toString())
            }

            is CollectionUIState.CreateCollection -> {
                // An empty name is ignored and no request is sent.
                if(event.collectionName.isNotEmpty()) createCollection(event.collectionName, event.isAddProduct)
            }

            is CollectionUIState.NewDrawer -> {
                // Only switches the screen back to the collections list; no data is fetched.
                _uiState.value = _uiState.value.copy(
                    screenType = CollectionScreenType.COLLECTIONS
                )
            }
            is CollectionUIState.AllCollectionsToProductIds -> {
                allCollectProducIds()
            }

            is CollectionUIState.CollectionForUID -> Unit

            is CollectionUIState.AllCollections -> {
                // Closes the size drawer before the fresh collection list is requested.
                _uiState.value = _uiState.value.copy(
                    openDrawer = false
                )
                getAllCollections()
            }

            is CollectionUIState.CollectionNameList -> Unit

            is CollectionUIState.RemoveCollectionId -> {
                removeCollection(event.collectionId)
            }

            is CollectionUIState.CloseDrawer -> {
                // Closes the drawer without touching any other field.
                _uiState.value = _uiState.value.copy(
                    openDrawer = false
                )
            }

            is CollectionUIState.GetProductDetail -> {
                getProductDetail(event.productId)
            }

            is CollectionUIState.ResetUIStates -> {
                // Clears the added-to-cart flag so the confirmation is not shown again.
                _uiState.value = _uiState.value.copy(
                    isAddedCart = false
                )
            }

            is CollectionUIState.SelectedSizeAddToCart -> {
                addToCartClicked(event.selectedSize)
            }

            is CollectionUIState.GetCollection -> {
                // Fallback order is the event's id, then the current selection, then the
                // navigation argument as text.
                val selectedCollectionId = event.collectionId
                    ?: _uiState.value.selectedCollectionId
                    ?: collectionId.toString()
                _uiState.update { state ->
                    state.copy(
                        selectedCollectionId = selectedCollectionId,
                    )
                }
                getCollection(selectedCollectionId)
                // These flags are cleared after the fetch has been launched, without waiting for
                // it to finish.
                _uiState.update { state ->
                    state.copy(
                        isSavedCollection = false,
                        isAddedCart = false,
                    )
                }
            }

            is CollectionUIState.ScreenToAddNewCollection -> _uiState.value =
                _uiState.value.copy(screenType = CollectionScreenType.COLLECTIONS_ADD)

            is CollectionUIState.SetCollectionDetail -> _uiState.value =
                _uiState.value.copy(
                    selectedCollectionId = event.selectedCollectionId
                )

            is CollectionUIState.SetProductId -> {
                val productId = event.productId
                // Switching product clears the selection and takes isSavedCollection from the manager cache.
                // A null or empty id counts as not saved.
                _uiState.value = _uiState.value.copy(
                    productId = productId,
                    selectedCollectionId = null,
                    screenType = CollectionScreenType.COLLECTIONS,
                    openDrawer = false,
                    isSavedCollection = if (!productId.isNullOrEmpty()) {
                        // Membership comes only from the manager cache; no request is made here.
                        collectionsManager.isSavedCollectionForProduct(productId)
                    } else {
                        false
                    }
                )
            }

            is CollectionUIState.OpenPopup -> {
                // Stores which popup to open; ClosePopup below resets it and also clears the error
                // text.
                _uiState.update { state ->
                    state.copy(
                        openPopup = event.popupType
                    )
                }
            }

            is CollectionUIState.ClosePopup -> {
                _uiState.update { state ->
                    state.copy(
                        openPopup = null,
                        errorPopupMessage = null,
                    )
                }
            }

            is CollectionUIState.GetCacheAllCollections -> {
                // Refreshes the list from the manager without a request and clears the spinner.
                _uiState.update { state ->
                    state.copy(
                        collections = collectionsManager.cacheCollections,
                        loading = false,
                    )
                }
            }
        }
    }

    /**
     * Passes baseProductId through as the product code to favoriteClickedAction, which receives
     * this view model; its result path is favoriteChannel.
     */
    fun favoriteClicked(
        isFavorite: Boolean,
        productId: String,
        baseProductId: String?
    ) {
        viewModelScope.launch {
            favoriteClickedAction(
                isFavorite = isFavorite,
                viewModel = this@CollectionViewModel,
                productId = productId,
                productCode = baseProductId,
            )
        }
    }

    /**
     * Fetches the cart with isCartPage false; the collector fills anyProductsInYourCart, and
     * resetAnyProductsInYourCart sets it back to null.
     */
    fun anyProductsInYourCart() {
        viewModelScope.launch {
            cartActions.getCart(
                isCartPage = false
            ).collect(
                AnyProductsInYourCartCollector(
                    viewModel = this@CollectionViewModel
                )
            )
        }
    }

    /**
     * Base URL of the SELROREN service group for the current environment, as chosen by
     * EnvironmentManager.
     */
    fun baseUrl(): String = environmentManager.getBaseUrl(ServiceGroup.SELROREN)

    /**
     * Only CLEAR_MY_CART_AND_BUY_ONLY_THIS_ITEM empties the cart first; null and every other type
     * add straight away.
     */
    fun selectedSizeAddToCart(selectedSize: ProductSizeData, quickBuyType: QUICK_BUY_TYPE?) {
        when (quickBuyType) {
            QUICK_BUY_TYPE.CLEAR_MY_CART_AND_BUY_ONLY_THIS_ITEM -> {
                deleteCartThenAdd(selectedSize)
            }

            else -> {
                addToCartClicked(selectedSize)
            }
        }
    }

    /**
     * Sends Empty so the next collector does not act on an old favorite result; because the
     * channel is conflated, this also replaces any unread one.
     */
    fun resetFavoriteChannel() {
        viewModelScope.launch {
            _favoriteChannel.send(UIState.Empty())
        }
    }

    fun resetAnyProductsInYourCart() {
        _uiState.update { state ->
            state.copy(
                anyProductsInYourCart = null,
            )
        }
    }

    /**
     * The tracker call is skipped when no tracker was injected. The request needs a signed-in user
     * id, because the !! on a null id throws inside the launched coroutine.
     */
    fun notifyOnStockClicked(productCode: String, sizeCode: String) {
        userActionTracker?.subscribeForBackInStock(
            productCode = productCode,
            sizeCode = sizeCode
        )
        val userId = UserAccountManager.getId()
        viewModelScope.launch {
            productActions.notifyProductOnStock(
                userId = userId!!,
                productCode = sizeCode,
            ).collect(NotifyOnStockClickedCollector)
        }
    }
}
