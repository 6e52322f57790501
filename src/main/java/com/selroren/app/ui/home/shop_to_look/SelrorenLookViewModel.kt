/*
 * Holds the shop-to-look screen state (paged look sliders, one look's detail, an error message)
 * and publishes it through a single StateFlow. The first page is fetched once, and any missing
 * titles are filled from the home page data held in memory or cache. Later pages are appended
 * while dropping slides whose code is already shown. When nothing is loaded yet, the list can
 * instead be filled from the home page data. Detail loading ignores replies for any code that is
 * no longer the latest request, and every failure sets errorMessage from the server text or a
 * fallback string.
 */
package com.selroren.app.ui.home.shop_to_look

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.utils.LocaleHelper
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.CMSShopToLookSliderComponent
import com.selroren.core.data.model.HomePageResponse
import com.selroren.core.network.environment.EnvironmentManager
import com.selroren.core.network.model.ApiResult
import com.selroren.core.resources.R
import com.selroren.feature.home.manager.HomePageManager
import com.selroren.feature.home.repository.HomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SelrorenLookViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val homeRepository: HomeRepository,
    private val homePageManager: HomePageManager,
    private val environmentManager: EnvironmentManager,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SelrorenLookUiState())
    val uiState: StateFlow<SelrorenLookUiState> = _uiState.asStateFlow()

    /**
     * Set before the coroutine starts and never reset, so the page-0 request is issued at most
     * once per ViewModel, even if called again before loading begins.
     */
    private var hasRequestedInitial = false
    /**
     * Code of the newest loadDetail call. Responses for any other code are discarded, compared
     * case-insensitively.
     */
    private var latestDetailRequestCode: String? = null


    fun loadInitialIfNeeded() {
        // Skips the fetch if it was already requested, is running, or looks were already filled,
        // for example by ensureComponentLoaded.
        if (hasRequestedInitial || _uiState.value.isLoading || _uiState.value.allLooks.isNotEmpty()) {
            return
        }
        getInitial()
    }

    fun onNextPage() {
        // Returns while a page request is in flight, or after an empty page has set hasNewPage to
        // false.
        if (_uiState.value.isPaginationLoading || !_uiState.value.hasNewPage) return
        viewModelScope.launch {
            _uiState.update { it.copy(isPaginationLoading = true) }

            // Read after the loading flag is set. For example, with pagination at 2 this requests
            // page 3 and stores 3 only on a useful success.
            val nextPage = _uiState.value.pagination + 1

            when (val result = homeRepository.getShopToLook(
                page = nextPage, lang = LocaleHelper.getLocale()
            )
            ) {
                is ApiResult.Success -> {
                    val apiLookSlides = result.data
                    _uiState.update { current ->
                        val existingItems = current.allLooks.flatMap { component ->
                            component.slides ?: emptyList()
                        }
                        // Codes are gathered across every component already shown. Null codes are
                        // skipped, so a slide without a code never blocks another.
                        val existingCodes = existingItems.mapNotNull { it?.code }.toSet()

                        // Keep only slides with a code that is not already shown
                        val newItems = apiLookSlides.slides?.filter { it?.code != null && it.code !in existingCodes }

                        // Example: the page returns slides A and B and A is already shown, so a
                        // component holding only B is appended. If both are known, or the list is
                        // null or empty, hasNewPage becomes false and paging stops.
                        if (!newItems.isNullOrEmpty()) {
                            // Each page is kept as its own component, with the API's title fields
                            // but only the new slides.
                            val filteredComponent = apiLookSlides.copy(slides = newItems)
                            val currentLooks = current.allLooks.toMutableList()
                            currentLooks.add(filteredComponent)
                            current.copy(
                                allLooks = currentLooks,
                                isPaginationLoading = false,
                                pagination = nextPage,
                                hasNewPage = true,
                            )
                        } else {
                            current.copy(isPaginationLoading = false, hasNewPage = false)
                        }
                    }
                }

                is ApiResult.Failure -> {
                    // A failed page keeps pagination open, so a later onNextPage call retries it.
                    _uiState.update {
                        // A blank server message counts as missing and falls back to the generic
                        // resource string.
                        it.copy(
                            isPaginationLoading = false,
                            errorMessage = result.error.serverMessage
                                ?.takeIf { message -> message.isNotBlank() }
                                ?: appContext.getString(R.string.something_went_wrong_try_again_later),
                        )
                    }
                }
            }
        }
    }

    /** Fetches the shop-to-look data. */
    private fun getInitial() {
        hasRequestedInitial = true
        viewModelScope.launch {
            _uiState.update { it.copy(errorMessage = null, isLoading = true) }

            when (val result = homeRepository.getShopToLook(
                page = 0, lang = LocaleHelper.getLocale()
            )
            ) {
                is ApiResult.Success -> {
                    val apiLookSlides = result.data
                    // Home data is looked up in the in-memory manager first and the stored cache
                    // second. It is used only to borrow titles.
                    val locale = LocaleHelper.getLocale()
                    val currentInMemory = homePageManager.getHomeData(
                        lang = locale
                    )
                        ?: homeRepository.getCachedHomePage(
                            lang = locale
                        )

                    val componentFromMemory = resolveComponent(
                        currentInMemory
                    )
                    val currentLooks = componentFromMemory ?: listOf()
                    val shopTitle = currentLooks.firstOrNull()?.title.orEmpty()
                    val pageTitle = currentLooks.firstOrNull()?.pageTitle.orEmpty()

                    // The API object is changed in place. Empty or null titles take the first home
                    // component's values, which fall back to an empty string when no component
                    // exists.
                    if (apiLookSlides.title.isNullOrEmpty()) {
                        apiLookSlides.title = shopTitle
                    }
                    if (apiLookSlides.pageTitle.isNullOrEmpty()) {
                        apiLookSlides.pageTitle = pageTitle
                    }

                    // Replaces any looks with the single page-0 component. The pagination counter
                    // is left as it was.
                    _uiState.update { current ->
                        current.copy(
                            allLooks = listOf(apiLookSlides), errorMessage = null, isLoading = false
                        )
                    }
                }

                is ApiResult.Failure -> {
                    // A failed first page clears the list, so loadInitialIfNeeded's non-empty
                    // check no longer blocks, though hasRequestedInitial still does.
                    _uiState.update {
                        it.copy(
                            allLooks = emptyList(), errorMessage = result.error.serverMessage
                                ?.takeIf { message -> message.isNotBlank() }
                                ?: appContext.getString(R.string.something_went_wrong_try_again_later),
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns null when the home response is null. The API component list itself may also be null.
     */
    private fun resolveComponent(
        allHomeComponents: HomePageResponse?
    ): List<CMSShopToLookSliderComponent>? =
        allHomeComponents?.cmsShopToLookSliderComponents2

    fun dismissErrorMessage() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * Acts only while no looks are shown. In-memory home data is applied immediately; otherwise a
     * coroutine tries the cache, then the network.
     */
    fun ensureComponentLoaded() {
        val locale = LocaleHelper.getLocale()
        val componentFromMemory = resolveComponent(
            homePageManager.getHomeData(
                lang = locale
            )
        )

        // A non-null but empty list still takes this branch and leaves allLooks empty without a
        // fetch.
        if (componentFromMemory != null && _uiState.value.allLooks.isEmpty()) {
            _uiState.update { it.copy(allLooks = componentFromMemory) }
        } else if (_uiState.value.allLooks.isEmpty()) {
            viewModelScope.launch {
                _uiState.update { it.copy(isLoading = true) }

                val currentInMemory = homeRepository.getCachedHomePage(
                    lang = locale
                ) ?: homeRepository.getHomePage(
                    locale
                )
                    .getOrNull()
                // A fetched or cached page is stored in the manager, so later calls find it in
                // memory.
                if (currentInMemory != null) {
                    homePageManager.setHomeData(
                        currentInMemory, lang = locale
                    )
                }

                // If cache and network both yield nothing, the list stays empty and loading ends
                // without an error message.
                _uiState.update { current ->
                    current.copy(
                        allLooks = resolveComponent(currentInMemory) ?: emptyList(), isLoading = false
                    )
                }
            }
        }
    }

    /**
     * Logs and returns the current front URL from the environment manager, read on each call.
     */
    fun getFrontUrl(): String {
        Logger.d("getFrontUrl:${environmentManager.frontUrl}")
        return environmentManager.frontUrl
    }

    /** Fetch detail data for the given look code. */
    fun loadDetail(code: String) {
        if (code.isBlank()) return
        // The same look (case-insensitive) already shown is not fetched again. A blank code is
        // ignored.
        if (_uiState.value.detail?.code?.equals(code, ignoreCase = true) == true) {
            return
        }

        // Set before launching, so an older in-flight request sees a different code when it
        // completes.
        latestDetailRequestCode = code
        viewModelScope.launch {
            // Clears the previous detail and error so the screen shows loading rather than stale
            // content.
            _uiState.update {
                it.copy(
                    detail = null, errorMessage = null, isDetailLoading = true
                )
            }

            when (val result = homeRepository.getShopToLookDetail(
                code
            )
            ) {
                is ApiResult.Success -> {
                    val detail = result.data
                    // A stale success is dropped, leaving loading state to the newer request.
                    if (latestDetailRequestCode.equals(code, ignoreCase = true)) {
                        _uiState.update {
                            it.copy(
                                detail = detail, errorMessage = null, isDetailLoading = false
                            )
                        }
                    }
                }

                is ApiResult.Failure -> {
                    // A stale failure exits the coroutine without touching state.
                    if (!latestDetailRequestCode.equals(code, ignoreCase = true)) return@launch

                    _uiState.update {
                        it.copy(
                            detail = null, errorMessage = result.error.serverMessage
                                ?.takeIf { message -> message.isNotBlank() }
                                ?: appContext.getString(R.string.something_went_wrong_try_again_later),
                            isDetailLoading = false
                        )
                    }
                }
            }
        }
    }
}
