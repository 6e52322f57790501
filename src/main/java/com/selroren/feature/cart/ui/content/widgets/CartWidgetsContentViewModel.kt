/*
 * Loads the cart screen's recommendation widgets and keeps their favorite hearts and the user's
 * favorites list in one UI state flow. At construction it follows the shared favorites stream
 * (logged-in users only) and starts one widget load for each recommendation algorithm that matches
 * the current locale. Favorite clicks become add or remove requests. Adds update the UI
 * optimistically and roll back on error, and every request state is also pushed into a conflated
 * channel for one-off UI feedback. Newly loaded and newly visible products get their wish states
 * synced, after which heart flags are recomputed from the FavoritesManager cache.
 */
package com.selroren.feature.cart.ui.content.widgets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.product.FavoriteData
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.LocaleHelper
import com.selroren.app.utils.Logger
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.ui.WidgetComponentProductUIModel
import com.selroren.core.data.ui_model.WidgetUIModel
import com.selroren.core.managers.config.RemoteConfigProvider
import com.selroren.core.ui.base.UIState
import com.selroren.feature.cart.use_case.widget.GetPersonaProductsUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase
import com.selroren.feature.user.use_case.user.GetUserUseCase
import com.personaclick.sdk.Personaclick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CartWidgetsContentViewModel @Inject constructor(
    private val addFavoriteUseCase: ProductAddFavoriteUseCase,
    private val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,
    private val syncProductWishStatesUseCase: SyncProductWishStatesUseCase,
    private val getPersonaProductsUseCase: GetPersonaProductsUseCase,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val getUserUseCase: GetUserUseCase,
) : ViewModel() {

    /**
     * The single source of truth; every change in this class goes through this flow.
     */
    private val _uiState = MutableStateFlow(CartWidgetsContentUIStateModel())

    /**
     * With Eagerly sharing, collection begins at construction, so the exposed flow mirrors
     * _uiState whether or not anyone is subscribed.
     */
    val uiState: StateFlow<CartWidgetsContentUIStateModel> = _uiState.stateIn(
            viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = CartWidgetsContentUIStateModel()
        )

    /**
     * CONFLATED keeps only the newest unread state, so send never suspends and a newer result
     * replaces one the UI has not consumed yet.
     */
    private val _favoriteChannel = Channel<UIState<ProductActionSuccessType>>(Channel.CONFLATED)
    val favoriteChannel: Flow<UIState<ProductActionSuccessType>> =
        _favoriteChannel.receiveAsFlow()

    /**
     * Ensures the favorites-detail fetch is launched at most once per ViewModel instance.
     */
    private var isFavoriteBootstrapRequested = false
    /**
     * Product codes already requested by the viewport sync; codes are removed again when a sync
     * fails, so they can be retried.
     */
    private val syncedViewportProductCodes = mutableSetOf<String>()

    /**
     * Both start work immediately; the favorites observation depends on the login state at this
     * moment.
     */
    init {
        observeFavorites()
        getWidgets()
    }

    /**
     * When product is given, the UI is updated before the request and rolled back on error. When
     * it is null, the favorites list is only updated after Success, using the widget item with the
     * same code.
     */
    private fun addToFavorite(
        productId: String,
        product: WidgetComponentProductUIModel? = null,
    ) {
        viewModelScope.launch {
            // Optimistically mark the product as favorite before the request completes
            product?.let { product ->
                _uiState.update { model ->
                    val optimisticFavorites = model.favorites.toMutableList().apply {
                        // Keeps one entry per code and moves it to the front, e.g. favorites [A,
                        // B] with productId B becomes [B, A].
                        val existingIndex = indexOfFirst { it?.code == productId }
                        if (existingIndex >= 0) removeAt(existingIndex)
                        add(0, FavoriteData(product))
                    }

                    // Every widget item with this code is flagged, so a product shown in several
                    // widgets updates everywhere.
                    val optimisticWidgets = model.widgets.map { widget ->
                        widget.copy(
                            products = widget.products?.map { item ->
                                if (item.code == productId) item.copy(isFavorite = true) else item
                            }
                        )
                    }

                    model.copy(
                        favorites = optimisticFavorites,
                        widgets = optimisticWidgets,
                    )
                }
            }

            addFavoriteUseCase.invoke(
                productId = productId,
                widgetProduct = product
            ).collect { state ->
                Logger.d(
                    FAVORITE_FLOW_DEBUG_TAG,
                    "cart_widget_add_favorite_state productId=$productId state=${state::class.java.simpleName}"
                )
                // Forwarded for every state, Loading included, before any local handling.
                _favoriteChannel.send(state)

                // Non-optimistic path: if no widget contains the product, the favorites list is
                // written back unchanged.
                if (state is UIState.Success && product == null) {
                    val favorites = _uiState.value.favorites.toMutableList()

                    val resolvedProduct = _uiState.value.widgets
                        .flatMap { widget -> widget.products ?: emptyList() }
                        .firstOrNull { item -> item.code == productId }

                    if (resolvedProduct != null) {
                        val existingIndex = favorites.indexOfFirst { it?.code == productId }
                        if (existingIndex >= 0) {
                            favorites.removeAt(existingIndex)
                        }
                        favorites.add(0, FavoriteData(resolvedProduct))
                    }

                    _uiState.update { model ->
                        model.copy(favorites = favorites)
                    }
                }

                // Roll back the optimistic update when the request fails
                if (state is UIState.Error && product != null) {
                    // Removes every entry with this code, not just the one inserted
                    // optimistically.
                    _uiState.update { model ->
                        val rolledBackFavorites = model.favorites.filterNot { it?.code == productId }
                        val rolledBackWidgets = model.widgets.map { widget ->
                            widget.copy(
                                products = widget.products?.map { item ->
                                    if (item.code == productId) item.copy(isFavorite = false) else item
                                }
                            )
                        }

                        model.copy(
                            favorites = rolledBackFavorites,
                            widgets = rolledBackWidgets,
                        )
                    }
                }
            }
        }
    }

    /**
     * Flags come from the local FavoritesManager lookup, not from the server, so every item with
     * the same code gets the same value.
     */
    private fun applyCachedFavoriteStates(widget: WidgetUIModel): WidgetUIModel {
        return widget.copy(
            products = widget.products?.map { product ->
                product.copy(isFavorite = FavoritesManager.getInstance().searchFavoriteList(product.code))
            }
        )
    }

    /**
     * Applies the single-widget overload to each widget in order.
     */
    private fun applyCachedFavoriteStates(widgets: List<WidgetUIModel>): List<WidgetUIModel> {
        return widgets.map(::applyCachedFavoriteStates)
    }

    /**
     * Fetches favorites once, and only when all of these hold: the list is non-empty, the manager
     * has not finished a remote sync, and at least one entry lacks all four display fields.
     */
    internal fun bootstrapFavoriteDetailsIfNeeded(favorites: List<FavoriteData>) {
        if (isFavoriteBootstrapRequested) return
        if (favorites.isEmpty()) return
        if (FavoritesManager.getInstance().favoritesRemoteSynced.value) return
        if (favorites.all(::hasRenderableDetails)) return

        // Set before launching, so later emissions from observeFavorites cannot start a second
        // fetch while this one runs.
        isFavoriteBootstrapRequested = true

        viewModelScope.launch {
            _uiState.update { model ->
                model.copy(isFavoritesLoading = true)
            }

            // Only the first Success or Error clears the loading flag; Loading and Empty leave it
            // set.
            getUserUseCase.getFavorites().collect { state ->
                if (state is UIState.Success || state is UIState.Error) {
                    _uiState.update { model ->
                        model.copy(isFavoritesLoading = false)
                    }
                }
            }
        }
    }

    private fun getWidgets() {
        personaFromUseCase()
    }

    /**
     * One non-blank field among name, image, price or old price is enough for an entry to count as
     * renderable.
     */
    private fun hasRenderableDetails(item: FavoriteData): Boolean {
        return !item.name.isNullOrBlank() ||
            !item.imageUrl.isNullOrBlank() ||
            !item.price.isNullOrBlank() ||
            !item.oldPrice.isNullOrBlank()
    }

    // Keeps already loaded details for favorites whose incoming copy has none
    internal fun mergePreservingDetails(
        incoming: List<FavoriteData>,
        currentFavorites: List<FavoriteData>,
    ): List<FavoriteData> {
        // An empty incoming list clears favorites, even if the current list has entries.
        if (incoming.isEmpty()) return emptyList()

        // Keyed by normalized code, falling back to baseCode. If two current entries normalize to
        // the same key, associateBy keeps the last one.
        val existingByCode = currentFavorites.associateBy { normalizeProductCode(it.code ?: it.baseCode) }
        return incoming.map { item ->
            val normalizedCode = normalizeProductCode(item.code ?: item.baseCode)
            val current = existingByCode[normalizedCode]
            when {
                // Example: incoming "ab-12" with no details and current "AB12" with a name; both
                // normalize to "AB12", so the current entry is kept.
                hasRenderableDetails(item) -> item
                current != null && hasRenderableDetails(current) -> current
                else -> item
            }
        }
    }

    /**
     * Example: "ab-12 x" becomes "AB12X". Null or blank input becomes "", so every entry without a
     * code shares that key.
     */
    private fun normalizeProductCode(code: String?): String {
        if (code.isNullOrBlank()) return ""
        return code.replace(Regex("[^A-Za-z0-9]"), "").uppercase()
    }

    private fun observeFavorites() {
        // Login is checked only once; logging in after construction does not start the
        // observation.
        if (!UserAccountManager.getInstance().isLogged()) return

        viewModelScope.launch {
            // collectLatest cancels the handling of an emission when a newer one arrives.
            FavoritesManager.getInstance().favorites.collectLatest { favorites ->
                _uiState.update { model ->
                    model.copy(
                        favorites = mergePreservingDetails(
                            incoming = favorites,
                            currentFavorites = model.favorites.filterNotNull(),
                        ),
                        widgets = applyCachedFavoriteStates(model.widgets),
                    )
                }
                // Receives the raw incoming list, not the merged one, so preserved details do not
                // count toward skipping the bootstrap.
                bootstrapFavoriteDetailsIfNeeded(favorites.filterNotNull())
            }
        }
    }

    private fun personaFromUseCase() {
        // Compared case-insensitively against each config entry's lang.
        val locale = LocaleHelper.getLocale(AppContextProvider.getContext())
        // Each algorithm in a matching entry asks for its own session id and runs its own load. N
        // algorithms mean N parallel requests, and each appends one widget.
        remoteConfigProvider.personaclickAlgorithmsForCartsList.forEach { personaclick ->
            if (personaclick?.lang.equals(locale, true)) {
                (personaclick?.content ?: emptyList()).forEach { algorithms ->
                    Personaclick.instance.getSid { sid ->
                        sid?.let {
                            // Runs only when the SDK hands back a non-null session id; otherwise
                            // that algorithm is skipped silently.
                            personaUseCase(algorithms.algorithmKey!!, it)
                        }
                    }
                }
            }
        }
    }

    private fun personaUseCase(algorithmKey: String, sid: String) {
        viewModelScope.launch {
            // Each request sets loading. With several requests in flight, the first Success or
            // Error clears it while the others may still run.
            _uiState.value = _uiState.value.copy(isLoading = true)
            getPersonaProductsUseCase.invoke(
                productId = null,
                algorithmKey = algorithmKey,
                sid = sid,
            ).collect { state ->
                when (state) {
                    is UIState.Success -> {
                        // Flags come from the cache at load time and are refreshed again after
                        // syncWidgetFavoriteStates succeeds.
                        val widget = state.data?.let(::applyCachedFavoriteStates)
                        val updatedWidgets = _uiState.value.widgets.toMutableList()
                        widget?.let {
                            // Widgets are appended in completion order, not config order.
                            updatedWidgets.add(it)
                            _uiState.update { model ->
                                model.copy(
                                    isLoading = false,
                                    isSuccess = true,
                                    widgets = updatedWidgets.toMutableList()
                                )
                            }
                            // Asks the server for wish states of this widget's products so the
                            // cached flags become current.
                            syncWidgetFavoriteStates(it)
                        }
                    }

                    is UIState.Loading -> {
                        // Reasserts loading in case another request already cleared it.
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }

                    is UIState.Error -> {
                        // The error is not surfaced; existing widgets stay as they are.
                        _uiState.value = _uiState.value.copy(isLoading = false)
                    }

                    is UIState.Empty -> {}
                }
            }
        }
    }

    /**
     * No optimistic change here. The favorites list shrinks on Success, and the widget flag is
     * cleared after the flow completes.
     */
    private fun removeFromFavorite(productId: String) {
        viewModelScope.launch {
            var removed = false
            removeFavoriteUseCase.invoke(productId).collect { state ->
                Logger.d(
                    FAVORITE_FLOW_DEBUG_TAG,
                    "cart_widget_remove_favorite_state productId=$productId state=${state::class.java.simpleName}"
                )
                _favoriteChannel.send(state)
                if (state is UIState.Success) {
                    removed = true
                    val updatedFavorites = _uiState.value.favorites.toMutableList()
                    // Removes only the first entry with this code.
                    updatedFavorites.find { it?.code == productId }?.let(updatedFavorites::remove)
                    _uiState.update { model ->
                        model.copy(favorites = updatedFavorites)
                    }
                }
            }

            // Runs after the remove flow completes and clears the widget flag only when removal
            // succeeded.
            if (removed) _uiState.update { model ->
                model.copy(
                    widgets = model.widgets.map { widget ->
                        widget.copy(
                            products = widget.products?.map { item ->
                                if (item.code == productId) {
                                    item.copy(isFavorite = false)
                                } else {
                                    item
                                }
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * isFavorite describes the current state, so true means the click should remove the favorite
     * and false means it should add it.
     */
    fun updateEvents(event: CartWidgetsContentUIEvents) {
        when (event) {
            is CartWidgetsContentUIEvents.FavoriteClicked -> {
                if (event.isFavorite) {
                    removeFromFavorite(event.productId)
                } else {
                    addToFavorite(event.productId, event.product)
                }
            }

            is CartWidgetsContentUIEvents.VisibleProductsChanged -> {
                syncVisibleProductFavoriteStates(event.products)
            }

            CartWidgetsContentUIEvents.ResetFavoriteChannel -> {
                resetFavoriteChannel()
            }
        }
    }

    /**
     * Empty overwrites any unread state in the conflated channel, so a stale result is not
     * replayed to a new collector.
     */
    private fun resetFavoriteChannel() {
        viewModelScope.launch {
            _favoriteChannel.send(UIState.Empty())
        }
    }

    // Syncs wish states once per product code that became visible; failed codes may be retried
    private fun syncVisibleProductFavoriteStates(products: List<WidgetComponentProductUIModel>) {
        if (!UserAccountManager.getInstance().isLogged()) return
        // Uses productCode, while syncWidgetFavoriteStates uses code. Blank and already-synced
        // codes are dropped, e.g. visible [X, X, "", Y] with Y already synced requests only [X].
        val productCodes = products.map { it.productCode }
            .filter(String::isNotBlank)
            .distinct()
            .filterNot(syncedViewportProductCodes::contains)
        if (productCodes.isEmpty()) return

        // Marked before the request, so overlapping visibility events do not request the same
        // codes twice.
        syncedViewportProductCodes += productCodes
        Logger.d(
            FAVORITE_FLOW_DEBUG_TAG,
            "cart_widget_wish_states_sync_start requestedCount=${productCodes.size} productCodes=$productCodes"
        )

        viewModelScope.launch {
            when (syncProductWishStatesUseCase.invoke(productCodes)) {
                is com.selroren.core.network.model.ApiResult.Success -> {
                    Logger.d(
                        FAVORITE_FLOW_DEBUG_TAG,
                        "cart_widget_wish_states_sync_success requestedCount=${productCodes.size}"
                    )
                    // Heart flags are recomputed for all widgets from the cache that the sync has
                    // just updated.
                    _uiState.update { model ->
                        model.copy(widgets = applyCachedFavoriteStates(model.widgets))
                    }
                }

                is com.selroren.core.network.model.ApiResult.Failure -> {
                    // Unmarking lets the next visibility event request these codes again.
                    syncedViewportProductCodes -= productCodes.toSet()
                    Logger.d(
                        FAVORITE_FLOW_DEBUG_TAG,
                        "cart_widget_wish_states_sync_failure requestedCount=${productCodes.size}"
                    )
                }
            }
        }
    }

    /**
     * Unlike the viewport sync, this has no login check, no dedupe against earlier syncs, and no
     * handling of failure, so a failed sync just leaves the load-time flags.
     */
    internal fun syncWidgetFavoriteStates(widget: WidgetUIModel) {
        val productCodes = widget.products.orEmpty()
            .mapNotNull { it.code }
            .distinct()
        if (productCodes.isEmpty()) return

        viewModelScope.launch {
            if (syncProductWishStatesUseCase.invoke(productCodes) is com.selroren.core.network.model.ApiResult.Success) {
                _uiState.update { model ->
                    model.copy(widgets = applyCachedFavoriteStates(model.widgets))
                }
            }
        }
    }

    companion object {
        private const val FAVORITE_FLOW_DEBUG_TAG = "FAVORITE_FLOW_DEBUG"
    }

}
