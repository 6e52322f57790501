/*
 * Drives the home screen by loading home page content for the current locale and publishing it
 * through two state flows, one for screen flags and one for the displayed page. Content comes
 * first from the in-memory HomePageManager, then from the repository cache, and from the network
 * only when nothing is cached or a refresh is forced. Every rebuild of the page data wraps a
 * HomePageResponse and copies favorite flags onto its product cards from FavoritesManager. This
 * happens after a load, after a favorite toggle and after a wish-state sync. Favorite toggles
 * report their progress through a conflated channel, and the WhatsApp consent popup sends the
 * user's choice and then updates the local account's permissions.
 */
package com.selroren.app.ui.home.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.content.HomePageData
import com.selroren.app.data.product.ProductListItemData
import com.selroren.app.data.product.ProductVerticalListData
import com.selroren.app.domain.use_case.user.UpdateWhatsappConsentUseCase
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.InformationManager
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.utils.LocaleHelper
import com.selroren.core.data.model.HomePageResponse
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.request.ConsentData
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.base.UIState
import com.selroren.feature.home.manager.HomePageManager
import com.selroren.feature.home.repository.HomeRepository
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val addFavoriteUseCase: ProductAddFavoriteUseCase,
    private val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,
    private val syncProductWishStatesUseCase: SyncProductWishStatesUseCase,
    private val homeRepository: HomeRepository,
    private val homePageManager: HomePageManager,
    private val environmentManager: EnvironmentManager,
    private val updateWhatsappConsentUseCase: UpdateWhatsappConsentUseCase
) : ViewModel() {

    /**
     * Holds the loading, success, bottom bar and WhatsApp consent flags; it is read outside the
     * class through uiStates.
     */
    private val _uiStates = MutableStateFlow(HomeScreenUIModel())
    /**
     * Starts as an empty HomePageData until the first load replaces it.
     */
    private val _homeData = MutableStateFlow(HomePageData())

    // Favorite Channel
    private val _favoriteChannel =
        Channel<UIState<ProductActionSuccessType>>(Channel.CONFLATED)
    /**
     * Because the channel is conflated, only the latest unread state is kept. If Loading and
     * Success are sent before the collector resumes, the collector may see only Success.
     */
    val favoriteChannel: Flow<UIState<ProductActionSuccessType>> = _favoriteChannel.receiveAsFlow()

    /**
     * Lets getHomeData cancel an earlier load so that only one load writes state at a time.
     */
    private var homeDataJob: Job? = null
    /**
     * Lets a new wish-state sync cancel the one still running.
     */
    private var favoriteSyncJob: Job? = null

    /**
     * Mutates the item in place and looks it up by productCode, or by baseProductCode when
     * productCode is null.
     */
    private fun applyCachedFavoriteState(productListItem: ProductListItemData) {
        productListItem.favoriteProduct = FavoritesManager.getInstance().searchFavoriteList(
            productListItem.productCode ?: productListItem.baseProductCode
        )
    }

    private fun applyCachedFavoriteStates(productVerticalList: ProductVerticalListData) {
        // A carousel with a null productList is skipped.
        productVerticalList.productList?.forEach(::applyCachedFavoriteState)
    }

    /**
     * Mutates the given page and returns that same instance, so it can be used inside an update
     * lambda.
     */
    private fun applyCachedFavoriteStates(homePage: HomePageData): HomePageData {
        homePage.productCarouselComponents?.forEach(::applyCachedFavoriteStates)
        return homePage
    }

    init {

        // The first load shows the loading flag and uses the cache if one exists.
        fetchHomeData()
    }

    fun updateUIEvents(event: HomeScreenUIEvents) {
        when (event) {
            is HomeScreenUIEvents.AddToFavorite -> {
                // isFavorite is the card's current state, so true removes the product and false
                // adds it.
                setFavoriteProduct(event.isFavorite, event.productId)
            }

            is HomeScreenUIEvents.ChangeBottomBarVisibilityState -> {
                _uiStates.update {
                    it.copy(
                        isBottomBarVisible = event.value
                    )
                }
            }

            HomeScreenUIEvents.RefreshHomePageData -> {
                // forceRefresh makes the network request run even after cached data has been
                // shown.
                getHomeData(forceRefresh = true)
            }

            HomeScreenUIEvents.ResetFavoriteChannel -> {
                // send is a suspend function, so it needs a coroutine. Sending Empty replaces the
                // last favorite result held for collectors.
                viewModelScope.launch {
                    _favoriteChannel.send(UIState.Empty())
                }
            }

            HomeScreenUIEvents.DismissWhatsappConsentPopup -> {
                updateWhatsappConsent(false)
            }

            HomeScreenUIEvents.ConfirmWhatsappConsentPopup -> {
                updateWhatsappConsent(true)
            }

            HomeScreenUIEvents.HideWhatsappConsentError -> {
                _uiStates.update {
                    it.copy(whatsappConsentErrorMessage = null)
                }
            }
        }
    }

    private fun fetchHomeData() {
        getHomeData()
    }

    private fun getHomeData(
        forceRefresh: Boolean = false,
        showLoading: Boolean = true
    ) {
        // Without this cancel, an older load could finish after a refresh and overwrite newer
        // state.
        homeDataJob?.cancel()
        homeDataJob = viewModelScope.launch {
            if (showLoading) {
                _uiStates.update {
                    it.copy(
                        isLoading = true
                    )
                }
            }

            val currentLocale = LocaleHelper.getLocale()
            // HomePageManager is checked first; the repository cache is used only when the manager
            // has nothing for this locale.
            val cachedHomeData = homePageManager.getHomeData(currentLocale) ?: homeRepository.getCachedHomePage(
                currentLocale
            )

            if (cachedHomeData != null) {
                // Writing a value from the repository cache back into the manager lets the next
                // lookup hit memory.
                homePageManager.setHomeData(cachedHomeData, currentLocale)
                _homeData.update {
                    cachedHomeData.toHomePageDataWithCachedFavoriteStates()
                }
                // The popup is shown only when the user is logged in and the account's
                // whatsappConsentRequest is true; a null account gives false.
                _uiStates.update {
                        it.copy(
                            isLoading = false,
                            isSuccess = true,
                            showWhatsappConsentPopup = UserAccountManager.getInstance().isLogged() && UserAccountManager
                                .getInstance().userAccount?.whatsappConsentRequest == true
                        )
                }
                syncHomeWidgetFavoriteStates(cachedHomeData)

                // Without a forced refresh, cached data ends the load, so the network is used only
                // when no cache was found.
                if (!forceRefresh) {
                    return@launch
                }
            }

            when (val result = homeRepository.getHomePage(currentLocale)) {
                is ApiResult.Success<HomePageResponse> -> {
                    val response = result.data
                    // Compares the fresh response with what was shown from the cache, so that
                    // unchanged content does not replace _homeData.
                    val shouldUpdateUi = !homeRepository.hasSameHomeContent(cachedHomeData, response)
                    homePageManager.setHomeData(response, currentLocale)

                    // The page is rebuilt when content changed or when nothing has been shown
                    // successfully yet. For example, a forced refresh that returns the same
                    // content keeps the current _homeData but still updates the flags and syncs
                    // favorites.
                    if (shouldUpdateUi || !uiStates.value.isSuccess) {
                        _homeData.update {
                            response.toHomePageDataWithCachedFavoriteStates()
                        }
                    }
                    _uiStates.update {
                        it.copy(
                            isLoading = false,
                            isSuccess = true,
                            showWhatsappConsentPopup = UserAccountManager.getInstance().isLogged() && UserAccountManager
                                .getInstance().userAccount?.whatsappConsentRequest == true
                        )
                    }
                    syncHomeWidgetFavoriteStates(response)
                }

                is ApiResult.Failure -> {
                    // A failure only clears loading. isSuccess stays true if a cached page or an
                    // earlier success is on screen, so the error does not hide displayed content.
                    _uiStates.update {
                        it.copy(
                            isLoading = false,
                            isSuccess = it.isSuccess || cachedHomeData != null
                        )
                    }
                }
            }
        }
    }

    private fun setFavoriteProduct(isFavorite: Boolean, productId: String) {
        // Each state from the chosen use case is forwarded to the favorite channel in the order it
        // arrives.
        viewModelScope.launch(Dispatchers.IO) {
            if (isFavorite) {
                removeFavoriteUseCase.invoke(productId).collect {
                    _favoriteChannel.send(it)
                }
            } else {
                addFavoriteUseCase.invoke(productId).collect {
                    _favoriteChannel.send(it)
                }
            }
            // The use cases update the saved favourites; rebuilding the home data shows them on the cards.
            homePageManager.getHomeData(LocaleHelper.getLocale())?.let { response ->
                _homeData.update { response.toHomePageDataWithCachedFavoriteStates() }
            }
        }
    }

    /**
     * Gathers product codes from every carousel, using baseProduct when code is null, and drops
     * nulls and repeats. For example, products with codes A, null with base B, and A give [A, B].
     */
    private fun extractWidgetProductCodes(response: HomePageResponse): List<String> {
        val widgetProducts = response.productCarouselComponents
            .orEmpty()
            .mapNotNull { widget -> widget.products.orEmpty() }
            .flatten()

        return widgetProducts
            .mapNotNull { product ->
                product.code ?: product.baseProduct
            }
            .distinct()
    }

    private fun syncHomeWidgetFavoriteStates(response: HomePageResponse) {
        // The cancel runs before the empty check, so an older sync is stopped even when the new
        // response has no codes.
        favoriteSyncJob?.cancel()
        val productCodes = extractWidgetProductCodes(response)
        if (productCodes.isEmpty()) return

        favoriteSyncJob = viewModelScope.launch(Dispatchers.IO) {
            val result = syncProductWishStatesUseCase(productCodes)
            if (result is ApiResult.Success) {
                // Only a successful sync rebuilds the page, from the same response, so the card
                // flags are read again from FavoritesManager. A failed sync leaves the page
                // unchanged.
                withContext(Dispatchers.Main) {
                    _homeData.update {
                        response.toHomePageDataWithCachedFavoriteStates()
                    }
                }
            }
        }
    }

    /**
     * Each call wraps the response in a new HomePageData before favorite flags are copied onto it.
     */
    private fun HomePageResponse.toHomePageDataWithCachedFavoriteStates(): HomePageData {
        return applyCachedFavoriteStates(HomePageData(this))
    }

    private fun updateWhatsappConsent(value: Boolean) {
        // The popup is hidden before the request and stays hidden whatever the result; a failure
        // is reported through whatsappConsentErrorMessage instead.
        _uiStates.update {
            it.copy(showWhatsappConsentPopup = false)
        }

        viewModelScope.launch {
            // Loading sets the updating flag. Error clears the updating flag and stores the
            // exception message, which may be null. Success updates the local account, and Empty
            // is ignored.
            updateWhatsappConsentUseCase.invoke(value).collect {
                when (it) {
                    is UIState.Error -> _uiStates.update { state ->
                        state.copy(
                            isWhatsappConsentUpdating = false,
                            whatsappConsentErrorMessage = it.exception?.message
                        )
                    }

                    is UIState.Loading -> _uiStates.update { state ->
                        state.copy(isWhatsappConsentUpdating = true)
                    }

                    is UIState.Success -> {
                        val userAccount = UserAccountManager.getInstance().userAccount
                        if (userAccount != null) {
                            // An existing WHATSAPP permission has its active flag changed.
                            // Otherwise a new ConsentData is built from the consent entry in
                            // InformationManager, using "WHATSAPP", an empty description and
                            // version 0 when that entry is missing. Nothing is stored when
                            // userPermissions is null.
                            val existing = userAccount.userPermissions?.get("WHATSAPP")
                            if (existing != null) {
                                existing.active = value
                            } else {
                                val pageDesc = InformationManager.getInstance()
                                    .getConsentById("WHATSAPP")
                                userAccount.userPermissions?.put(
                                    "WHATSAPP",
                                    ConsentData(
                                        "WHATSAPP",
                                        pageDesc?.name ?: "WHATSAPP",
                                        pageDesc?.description ?: "",
                                        value,
                                        pageDesc?.version ?: 0L
                                    )
                                )
                            }
                        }

                        _uiStates.update { state ->
                            state.copy(isWhatsappConsentUpdating = false)
                        }
                    }

                    is UIState.Empty -> {
                    }
                }
            }
        }
    }

    fun getFrontUrl(): String {
        return environmentManager.frontUrl
    }

    val uiStates get() = _uiStates.asStateFlow()
    val homeData get() = _homeData.asStateFlow()
    /**
     * Title and content are read from InformationManager on each access and fall back to an empty
     * string when no WHATSAPP consent exists.
     */
    val whatsappConsentContractTitle: String
        get() =
            InformationManager.getInstance().getConsentById("WHATSAPP")?.name ?: ""
    val whatsappConsentContractContent: String
        get() = InformationManager.getInstance().getConsentById("WHATSAPP")?.description ?: ""
}
