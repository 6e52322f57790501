/*
 * Drives the product detail screen: it reads the product and block ids from the saved navigation
 * state and loads the product on creation. It then turns UI events into state held in three
 * MutableStateFlows, each shared through an eager StateFlow. Every UI action goes through
 * updateUIEvents, which updates the screen model directly or launches a coroutine in
 * viewModelScope that calls a use case or CartActions. Each flow is collected by a collector
 * object that is handed this ViewModel. Favorite toggles change the screen before the request
 * returns and restore the page flag when it fails. Size, cart, collection and combine actions all
 * read the selected size and product ids from the shared _uiState.
 */
package com.selroren.app.ui.product.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.data.product.ProductSizeOptionData
import com.selroren.app.domain.use_case.product.NotifyProductOnSaleUseCase
import com.selroren.app.managers.FavoritesManager
import com.selroren.app.managers.PdpFavoriteCountCache
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.app.ui.home.createEmptyStateFlow
import com.selroren.app.utils.LocaleHelper
import com.selroren.app.utils.Logger
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.managers.config.RemoteConfigProvider
import com.selroren.core.resources.R
import com.selroren.core.ui.base.UIState
import com.selroren.core.ui.contracts.CartActions
import com.selroren.core.ui.contracts.PersonaActions
import com.selroren.feature.init.data.ui.SizeDrawerUIModel
import com.selroren.feature.pdp.use_case.combine.GetCombineProductsUseCase
import com.selroren.feature.pdp.use_case.product.NotifyProductOnStockUseCase
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase
import com.personaclick.sdk.Personaclick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val productDetailUseCase: ProductDetailUseCase,
    private val notifyProductOnSaleUseCase: NotifyProductOnSaleUseCase,
    private val notifyProductOnStockUseCase: NotifyProductOnStockUseCase,
    private val cartActions: CartActions,
    private val personaActions: PersonaActions,
    private val remoteConfigProvider: RemoteConfigProvider,
    internal val addFavoriteUseCase: ProductAddFavoriteUseCase,
    internal val removeFavoriteUseCase: ProductRemoveFavoriteUseCase,
    internal val syncProductWishStatesUseCase: SyncProductWishStatesUseCase,
    private val combineProductsUseCase: GetCombineProductsUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Navigation arguments default to an empty string when absent; blockId and blockType are only
     * passed to product-view tracking.
     */
    var blockId: String = savedStateHandle["blockId"] ?: ""
    var blockType: String = savedStateHandle["blockType"] ?: ""
    /**
     * Mutable because GetProductDetail replaces it, and getCombineProducts reads this property
     * rather than a parameter.
     */
    var productId: String = savedStateHandle["productId"] ?: ""
    val stickyCode: String = savedStateHandle["stickyCode"] ?: ""
    /**
     * Holds the favorite-count cache observer so that opening another product cancels the previous
     * one. It must be declared above init: a property initializer placed after init would run
     * later and reset the job to null.
     */
    private var favoriteCountCacheJob: Job? = null

    /**
     * Starts as Loading; setProductDetailData moves it to Empty once the fetched data has been
     * copied into _uiState.
     */
    internal val _productDetailState =
        MutableStateFlow<UIState<ProductFullDetailsData>>(UIState.Loading())

    internal val _uiState = MutableStateFlow(
        ProductDetailUIStateModel(popUpModel = CustomPopUpComponentUIModel())
    )

    /**
     * Mirrored by productActionsState, which starts collecting at construction and begins as
     * Empty, so cart and collection results are held even before the UI subscribes.
     */
    internal val _productActionsState = createEmptyStateFlow<ProductActionSuccessType>()
    val productActionsState: StateFlow<UIState<ProductActionSuccessType>> =
        _productActionsState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UIState.Empty()
        )


    /**
     * Runs in declaration order after the flows above exist, because updateUIEvents writes to
     * _uiState. An empty productId starts no load.
     */
    init {
        if (productId.isNotEmpty()) updateUIEvents(ProductDetailUIEvents.GetProductDetail(productId))
    }

    /**
     * Both public StateFlows start sharing eagerly, so their value is kept for the life of
     * viewModelScope.
     */
    val productDetailState =
        _productDetailState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UIState.Loading()
        )

    val uiState = _uiState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ProductDetailUIStateModel(popUpModel = CustomPopUpComponentUIModel())
    )

    /**
     * Fills the shared pop-up with localized title and button text and shows it; a null message
     * falls back to the generic error string.
     */
    fun showFindMySizeError(message: String?) {
        _uiState.update {
            it.copy(
                popUpModel = CustomPopUpComponentUIModel(
                    title = AppContextProvider.getContext().getString(R.string.info_information),
                    description = message ?: AppContextProvider.getContext().getString(R.string.error_something_wrong),
                    firstButtonText = AppContextProvider.getContext().getString(R.string.common_ok)
                ),
                showErrorPopUp = true
            )
        }
    }

    /**
     * Each call launches a new collection; a previous fetch is not cancelled here, and the
     * collector receives this ViewModel to apply results.
     */
    private fun getProductDetail(productId: String) {
        viewModelScope.launch {
            productDetailUseCase.invoke(productId).collect(ProductDetailFetchCollector(this@ProductDetailViewModel))
        }
    }

    /**
     * Uses the productId property, so it relies on GetProductDetail having assigned it first.
     */
    private fun getCombineProducts() {
        viewModelScope.launch {
            combineProductsUseCase.invoke(productId).collect(CombineProductsCollector(this@ProductDetailViewModel))
        }
    }

    /**
     * Copies fetched data into the screen model, starts the favorite sync for the product and its
     * references, marks the detail flow Empty, and fetches combine products only when the product
     * allows it.
     */
    private fun setProductDetailData(data: ProductFullDetailsData){
        // Only comments with non-empty text count: 4 comments with 2 blank ones give 2, so the
        // review section stays hidden.
        val threeOrMoreComments = data.productCommentList.filter {
            it.comment.isNotEmpty()
        }.size >= 3
        val sizeOptions = data.sizeOptions ?: emptyList()
        val shouldSelectSingleSize = shouldAutoSelectSingleSize(sizeOptions)
        // The size picker shows only for two or more options whose first is not "STD": ["STD"]
        // gives false, [S] gives false because it is auto-selected, and [S, M] gives true.
        val hasMultipleSingleSizeLikeOptions = sizeOptions.isNotEmpty() && sizeOptions[0].size != "STD" && !shouldSelectSingleSize
        // A null or empty previous price shows the notify-on-sale entry.
        val noPreviousPrice = data.productPreviousPrice.isNullOrEmpty()

        _uiState.update {
            it.copy(
                showSizeComponent = hasMultipleSingleSizeLikeOptions,
                productDetailData = data,
                selectedSize = if (shouldSelectSingleSize) convertToSizeData(sizeOptions.first()) else null,
                showNotifyOnSale = noPreviousPrice,
                banners = data.banners,
                isFavorite = isCurrentProductFavorite(data.code),
                addedWishListCount = data.addedWishListCount,
                addedWishListCountText = data.addedWishListCountText,
                showReviewComponent = threeOrMoreComments,
                showGuideImage = getShowGuideImage(
                    stickyCode.trim(),
                    LocaleHelper.getLocale(),
                    data.guideSticky?.code
                ),
                hasEnableCombine = data.hasEnableCombine
            )
        }

        // Sync both PDP product and related offer products
        val codesToSync = mutableListOf<String>()
        // The page product goes first; reference target codes follow with nulls dropped, and
        // duplicates are removed later by syncPdpFavoriteStates.
        codesToSync.add(data.code)

        // Add related product reference codes
        data.productReferences?.mapNotNull { it?.target?.code }?.let { codesToSync.addAll(it) }
        syncPdpFavoriteStates("product_detail", codesToSync)

        _productDetailState.update {
            UIState.Empty()
        }
        // Combine products are requested only after the page data is stored in _uiState.
        if(data.hasEnableCombine)getCombineProducts()
    }

    /**
     * True only for exactly one option; an empty list never auto-selects.
     */
    private fun shouldAutoSelectSingleSize(sizeOptions: List<ProductSizeOptionData>): Boolean {
        return sizeOptions.size == 1
    }

    /**
     * Answers from the local FavoritesManager list only; no request is made.
     */
    internal fun isCurrentProductFavorite(productId: String): Boolean {
        return FavoritesManager.getInstance().searchFavoriteList(productId)
    }

    /**
     * A reference matches when its target's code or baseProduct equals productId; a null reference
     * or target never matches.
     */
    internal fun isReferenceTargetMatch(
        reference: ProductDetailsResponse.ProductReference?,
        productId: String
    ): Boolean {
        val target = reference?.target ?: return false
        return target.code == productId || target.baseProduct == productId
    }

    /**
     * Returns a new state in which the page flag changes only when productId is the page product,
     * and matching widget products get the new flag. Reference targets are set on the existing
     * detail object, since apply returns that same instance.
     */
    internal fun applyFavoriteStateChange(
        state: ProductDetailUIStateModel,
        productId: String,
        isFavorite: Boolean,
        countDelta: Int,
    ): ProductDetailUIStateModel {
        // With page product P, a change for P sets isFavorite to the given value, while a change
        // for a widget product W keeps the page flag as it was.
        val isCurrentFavorite = if (productId == state.productId) isFavorite else state.isFavorite
        val updatedWidgets = state.widgets?.let { widgets ->
            widgets.copy(
                products = widgets.products?.map { product ->
                    if (product.code == productId) product.copy(isFavorite = isFavorite) else product
                }
            )
        }
        // Product references are mutated in place so the offer cards reflect the new state
        val updatedDetailData = state.productDetailData?.apply {
            productReferences?.forEach { reference ->
                if (isReferenceTargetMatch(reference, productId)) {
                    reference?.target?.setFavorite(isFavorite)
                }
            }
        }
        return state.copy(
            productDetailData = updatedDetailData,
            widgets = updatedWidgets,
            isFavorite = isCurrentFavorite,
            addedWishListCount = state.addedWishListCount,
            addedWishListCountText = state.addedWishListCountText,
        )
    }

    /**
     * Sends the user id and the page productId from _uiState to the on-sale subscription.
     */
    private fun notifyOnSaleClicked() {
        val userId = UserAccountManager.getId()
        viewModelScope.launch {
            notifyProductOnSaleUseCase.invoke(userId!!, _uiState.value.productId)
                .collect(NotifyOnSaleCollector(this@ProductDetailViewModel))
        }
    }

    /**
     * Tracks the back-in-stock subscription before the login check, so tracking happens for guests
     * too; only a logged-in user reaches the stock use case.
     */
    private fun notifyOnStockClicked() {
        UserActionTrackingManager.getInstance()?.subscribeForBackInStock(
            productCode = _uiState.value.productDetailData?.code ?: "",
            selectedSize = _uiState.value.selectedSize?.sizeCode
        )
        val userId = UserAccountManager.getId() ?: return
        viewModelScope.launch {
            notifyProductOnStockUseCase.invoke(userId, _uiState.value.selectedSize?.sizeCode.toString())
                .collect(NotifyOnStockCollector(this@ProductDetailViewModel))
        }
    }

    /**
     * Emits Loading before validating, so a missing size still moves the action channel from
     * Loading to Error.
     */
    internal fun addToCartClicked () {

        viewModelScope.launch {
            _productActionsState.emit(UIState.Loading())

            val sizeCode = _uiState.value.selectedSize?.sizeCode
            // A null or blank size code ends with the generic error and no cart call; otherwise
            // the quantity from _uiState is sent.
            if (sizeCode.isNullOrBlank()) {
                _productActionsState.update {
                    UIState.Error(Throwable(message = AppContextProvider.getContext().getString(R.string.something_went_wrong_try_again_later)))
                }
                return@launch
            }
            cartActions.addToCart(
                sizeCode,
                _uiState.value.quantity
            ).collect(AddToCartCollector(this@ProductDetailViewModel))
        }
    }

    // Adds the selected combine sizes one by one and stops at the first failure.
    private fun addCombineProductsToCart(productCodes: List<String>) {
        viewModelScope.launch {
            _productActionsState.emit(UIState.Loading())

            var allAdded = true
            var errorMessage: String? = null
            for (productCode in productCodes) {
                // Waits only for the first non-Loading emission of each add call, so the items are
                // added strictly in order.
                val state = cartActions.addToCart(productCode, 1).first { it !is UIState.Loading }
                // Any result other than Success or Error, such as Empty, counts as failure and
                // leaves errorMessage unset.
                val added = when (state) {
                    is UIState.Success -> true
                    is UIState.Error -> {
                        errorMessage = state.exception?.message
                        false
                    }
                    else -> false
                }
                // With codes [A, B, C] where B fails, C is never sent, A is not removed here, and
                // Error carries B's message or the generic text.
                if (!added) {
                    allAdded = false
                    break
                }
            }

            if (allAdded) {
                _productActionsState.emit(UIState.Success(ProductActionSuccessType.AddedCart))
            } else {
                _productActionsState.emit(
                    UIState.Error(
                        Exception(
                            errorMessage ?: AppContextProvider.getContext()
                                .getString(R.string.something_went_wrong_try_again_later)
                        )
                    )
                )
            }
        }
    }

    /**
     * Picks a size-guide drawable and its key from the sticky tag and language. The sticky tag is
     * checked first; the third argument, which comes from guideSticky's code, is used only for
     * bra. Only "tr" and "en" give a result.
     */
    private fun getShowGuideImage(
        productStickyTag: String,
        systemLang: String?,
        productCode: String?,
    ): Pair<Int, String>? {

        // Continues when either the sticky tag or the guide code is non-empty; with both empty the
        // result is null.
        if (!(productStickyTag.isNotEmpty() || productCode.isNullOrEmpty().not())) return null

        return when {
            // The checks ignore case, so tag "CORAP" with language "TR" gives guide_corap_tr and
            // "corap"; language "de" falls through to null.
            isBraCode(productStickyTag) && systemLang.equals("tr", ignoreCase = true) ->
                R.drawable.guide_sutyen_tr to "sutyen"

            isBraCode(productStickyTag) && systemLang.equals("en", ignoreCase = true) ->
                R.drawable.guide_sutyen_eng to "bra"

            isBikiniCode(productStickyTag) && systemLang.equals("tr", ignoreCase = true) ->
                R.drawable.guide_plaj_tr to "bikini"

            isBikiniCode(productStickyTag) && systemLang.equals("en", ignoreCase = true) ->
                R.drawable.guide_plaj_eng to "bikini"

            isSockCode(productStickyTag) && systemLang.equals("tr", ignoreCase = true) ->
                R.drawable.guide_corap_tr to "corap"

            isSockCode(productStickyTag) && systemLang.equals("en", ignoreCase = true) ->
                R.drawable.guide_corap_en to "sock"

            (productCode.equals(
                "sutyen",
                ignoreCase = true
            ) || productCode.equals("bra", ignoreCase = true)) &&
                (systemLang.equals("tr", ignoreCase = true)) ->
                R.drawable.guide_sutyen_tr to "sutyen"

            (productCode.equals(
                "sutyen",
                ignoreCase = true
            ) || productCode.equals("bra", ignoreCase = true)) &&
                (systemLang.equals("en", ignoreCase = true)) ->
                R.drawable.guide_sutyen_eng to "bra"

            else -> null
        }
    }

    /**
     * Tag matching here and in the two helpers below ignores case.
     */
    private fun isBraCode(code: String) =
        code.equals("sutyen", true) || code.equals("bra", true)

    private fun isSockCode(code: String) =
        code.equals("corap", true) || code.equals("sock", true)

    private fun isBikiniCode(code: String) =
        code.equals("bikini", true)

    /**
     * Sets isLoading before asking for the cart; this method itself never clears it.
     */
    private fun anyProductsInYourCart() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true
                )
            }
            cartActions.getCart(false).collect(AnyProductsInCartCollector(this@ProductDetailViewModel))
        }
    }

    /**
     * Reached through handleContinueAction for the clear-cart quick-buy type; the collector
     * receives this ViewModel.
     */
    private fun deleteCart() {
        viewModelScope.launch {
            cartActions.deleteCart().collect(DeleteCartCollector(this@ProductDetailViewModel))
        }
    }

    /**
     * Keeps only remote-config items whose lang equals the app locale, ignoring case. Each content
     * item asks the SDK for a sid through a callback and makes a recommendation request when the
     * sid is non-null, so N content items can start N requests.
     */
    private fun personaFromUseCase(productId: String) {
        val locale = LocaleHelper.getLocale(AppContextProvider.getContext())
        remoteConfigProvider.getPersonaclickProductsResponseItems()
            .filter { locale.equals(it?.lang, ignoreCase = true) }
            .forEach { item ->
                item?.content?.forEach { contentItem ->
                    Personaclick.getInstance().getSid { sid ->
                        if (sid != null) {
                            personaUseCase(productId, contentItem.algorithmKey!!, sid)
                        }
                    }
                }
            }
    }

    /**
     * Each call launches its own collection, and the collector receives this ViewModel.
     */
    private fun personaUseCase(productId: String, algorithmKey: String, sid: String) {
        viewModelScope.launch {
            personaActions.getPersonaProducts(productId, algorithmKey, sid)
                .collect(ProductDetailViewModelPersonaCollector(this@ProductDetailViewModel))
        }
    }

    /**
     * Uses collectionProductId, which is set by AddToCollection or GetProductDetail, and then
     * emits AddedCollection on the action channel.
     */
    private fun addToCollectionProduct(collectionId: String) {
        val productId = _uiState.value.collectionProductId

        _uiState.update {
            it.copy(
                addedCollectionId = collectionId,
                addedCollectionImageUrl = resolveCollectionProductImageUrl(productId),
            )
        }

        _productActionsState.update {
            UIState.Success(ProductActionSuccessType.AddedCollection)
        }
    }

    /**
     * Looks for an image in this order: the main image when no id is given, a widget product's
     * image, the main image for the page product, the first image of a matching reference target,
     * and finally the main image.
     */
    private fun resolveCollectionProductImageUrl(productId: String?): String? {
        return when (productId) {
            null -> {
                _uiState.value.productDetailData?.imageUrl
            }

            else -> {
                when {
                    _uiState.value.widgets?.products?.firstOrNull { it.code == productId }?.imageUrl != null -> {
                        _uiState.value.widgets?.products?.firstOrNull { it.code == productId }?.imageUrl
                    }

                    productId == _uiState.value.productId -> {
                        _uiState.value.productDetailData?.imageUrl
                    }

                    else -> {
                        _uiState.value.productDetailData?.productReferences?.firstOrNull { it?.target?.code == productId }?.target?.images?.firstOrNull()?.url
                            ?: _uiState.value.productDetailData?.imageUrl
                    }
                }
            }
        }
    }

    /**
     * Once sizeOptions holds entries, later calls are ignored, so the first non-empty list wins
     * until it is cleared.
     */
    private fun setSizeOptions(sizeOptions: List<ProductSizeOptionData>) {
        if (_uiState.value.sizeOptions.isNotEmpty()) return

        // Only the first entry is pre-selected, and only when there is exactly one size.
        val autoSelectSingleSize = shouldAutoSelectSingleSize(sizeOptions)
        val sizeList = convertToSizeList(_uiState.value.productDetailData, sizeOptions).mapIndexed { index, size ->
            size.copy(isSelected = autoSelectSingleSize && index == 0)
        }

        _uiState.update {
            it.copy(
                sizeOptions = sizeList
            )
        }
    }

    /**
     * Puts the action channel back to Empty after a pop-up closes.
     */
    private fun resetChannelState() {
        viewModelScope.launch {
            _productActionsState.emit(UIState.Empty())
        }
    }

    /**
     * An out-of-stock size always leads to the stock subscription, even in quick buy. The
     * clear-cart quick-buy type only deletes the cart here, and every other case adds the size to
     * the cart.
     */
    private fun handleContinueAction(quickBuyType: QUICK_BUY_TYPE?) {
        if (_uiState.value.selectedSize?.outOfStock == true) {
            notifyOnStockClicked()
            return
        }
        
        if (quickBuyType == QUICK_BUY_TYPE.CLEAR_MY_CART_AND_BUY_ONLY_THIS_ITEM) {
            deleteCart()
            return
        }
        
        addToCartClicked()
    }

    /**
     * Single entry point for screen events; each branch either updates _uiState synchronously or
     * delegates to a helper that launches a coroutine.
     */
    fun updateUIEvents(event: ProductDetailUIEvents) {
        when (event) {
            is ProductDetailUIEvents.GetProductDetail -> {
                // The cached count is read before observing so the first value shown comes from
                // the cache; the observer keeps it current afterwards.
                val cachedFavoriteCount = PdpFavoriteCountCache.get(event.productId)
                observeFavoriteCountCache(event.productId)
                // Assigned before the requests start, since getCombineProducts later reads this
                // property.
                productId = event.productId
                
                personaFromUseCase(productId)
                getProductDetail(event.productId)

                // Resets the page and collection ids to this product, and shows a count of 0 and
                // text "0" when nothing is cached.
                _uiState.update {
                    it.copy(
                        productId = event.productId,
                        collectionProductId = event.productId,
                        isFavorite = isCurrentProductFavorite(event.productId),
                        addedWishListCount = cachedFavoriteCount?.count ?: 0,
                        addedWishListCountText = cachedFavoriteCount?.text ?: "0",
                    )
                }
            }

            is ProductDetailUIEvents.SetProductDetailData -> {
                // Tracking receives the block context from the navigation arguments before the
                // data is applied.
                UserActionTrackingManager.getInstance()?.trackProductView(
                    productData = event.data,
                    blockId = blockId,
                    blockType = blockType
                )

                setProductDetailData(event.data)
            }

            is ProductDetailUIEvents.HideSuccessPopUp -> {
                // Sets the flag to the event value rather than forcing false, then resets the
                // action channel.
                _uiState.update {
                    it.copy(
                        showSuccessPopUp = event.value
                    )
                }
                resetChannelState()
            }

            is ProductDetailUIEvents.ShowSuccessPopUp -> {
                _uiState.update {
                    it.copy(
                        showSuccessPopUp = event.value,
                        popUpModel = event.model
                    )
                }
            }

            is ProductDetailUIEvents.ShowErrorPopUp -> {
                _uiState.update {
                    it.copy(
                        showErrorPopUp = event.value,
                        popUpModel = event.model
                    )
                }

                // The channel is reset only when the error pop-up is being hidden.
                if (event.value.not()) {
                    resetChannelState()
                }
            }

            is ProductDetailUIEvents.SetSizeOptions -> {
                setSizeOptions(event.sizeOptions)
            }

            is ProductDetailUIEvents.SelectedSizeToCart -> {
                // Unlike ContinueClicked, this branch does not check for a null size before
                // continuing.
                _uiState.update {
                    it.copy(
                        selectedSize = event.productSize
                    )
                }
                handleContinueAction(event.quickBuyType)
            }

            ProductDetailUIEvents.NotifyOnSaleClicked -> {
                notifyOnSaleClicked()
            }

            ProductDetailUIEvents.HideNotifyOnSale -> {
                _uiState.update {
                    it.copy(
                        showNotifyOnSale = false,
                    )
                }
            }

            is ProductDetailUIEvents.AddToFavorite -> {
                // Mark the target product for loading state
                _uiState.update {
                    // favoriteActionProductId marks which product is toggling and is set for
                    // widget and reference products too.
                    it.copy(favoriteActionProductId = event.productId)
                }
                // Optimistically toggle UI before API response
                if (event.productId == _uiState.value.productId) {
                    _uiState.update { state ->
                        applyFavoriteStateChange(
                            state = state,
                            productId = event.productId,
                            isFavorite = !event.isFavorite,
                            countDelta = if (event.isFavorite) -1 else 1,
                        )
                    }
                }
                // Receives the state before the tap; setFavoriteProduct chooses remove or add from
                // it.
                setFavoriteProduct(
                    isFavorite = event.isFavorite,
                    productId = event.productId
                )
            }

            is ProductDetailUIEvents.UpdateQuantity -> {
                _uiState.update {
                    it.copy(
                        quantity = event.quantity,
                    )
                }
            }

            is ProductDetailUIEvents.ShowReviewImagePopUp -> {
                _uiState.update {
                    it.copy(
                        showReviewImagePopUp = event.value,
                        reviewPopUpImage = event.image
                    )
                }
            }

            is ProductDetailUIEvents.UpdateSelectedSize -> {
                // The new list marks only the matching size code, and only when selecting, but it
                // is stored only in that case, so a deselect event leaves the state unchanged.
                val list = _uiState.value.sizeOptions.map { productSizeData ->
                    productSizeData.copy(
                        isSelected = productSizeData.sizeCode == event.selectedSize.sizeCode && event.isSelected
                    )
                }

                if (event.isSelected) {
                    _uiState.update {
                        it.copy(
                            selectedSize = event.selectedSize,
                            sizeOptions = list
                        )
                    }
                }
            }

            is ProductDetailUIEvents.ContinueClicked -> {
                // Without a selected size the size drawer opens instead of continuing.
                if (_uiState.value.selectedSize == null) {
                    _uiState.update {
                        it.copy(openDrawer = DrawerType.SIZE)
                    }
                } else {
                    handleContinueAction(event.quickBuyType)
                }
            }

            ProductDetailUIEvents.ResetUIStates -> {

                // Auto-select the size only when exactly one size exists
                val autoSelectSingleSize = _uiState.value.sizeOptions.size == 1

                val sizeOptionsList = _uiState.value.sizeOptions.mapIndexed { index, productSizeData ->
                    productSizeData.copy(
                        isSelected = autoSelectSingleSize && index == 0
                    )
                }

                // Quantity returns to 1, and the size stays selected only when there is exactly
                // one option.
                _uiState.update {
                    it.copy(
                        quantity = 1,
                        selectedSize = if (autoSelectSingleSize) sizeOptionsList.firstOrNull() else null,
                        sizeOptions = sizeOptionsList
                    )
                }
            }

            is ProductDetailUIEvents.AddToCollection -> {
                // A blank id is ignored and the drawer stays closed.
                if (event.productId.isNotBlank()) {
                    _uiState.update {
                        it.copy(
                            collectionProductId = event.productId,
                            openDrawer = DrawerType.COLLECTION
                        )
                    }
                }
            }

            is ProductDetailUIEvents.CloseDrawer -> {
                _uiState.update {
                    it.copy(
                        openDrawer = null
                    )
                }
            }

            is ProductDetailUIEvents.AddToCollectionProduct -> {
                // A null collection id does nothing.
                if (event.collectionId != null) {
                    addToCollectionProduct(event.collectionId)
                }
            }

            is ProductDetailUIEvents.OpenCombineProduct -> {
                _uiState.update {
                    it.copy(
                        openDrawer = DrawerType.COMBINE_PRODUCTS
                    )
                }
            }

            is ProductDetailUIEvents.UpdateCombineDrawerList -> {
                _uiState.update {
                    it.copy(
                        combineDrawerList = event.items
                    )
                }
            }

            is ProductDetailUIEvents.CombineSelectedSize -> {
                // Only SizeDrawerUIModel entries are re-marked, with exactly the chosen size
                // product code selected; other entry types pass through unchanged.
                val newCombineDrawerList =
                    _uiState.value.combineDrawerList.map {
                        if(it is SizeDrawerUIModel) {
                            it.copy(
                                isSelected = it.sizeProductCode == event.size.sizeProductCode
                            )
                        }else{
                            it
                        }
                    }
                _uiState.update {
                    it.copy(
                        combineDrawerList = newCombineDrawerList
                    )
                }

                // A product is marked selected when its productId equals the chosen size product
                // code. Sizes are re-marked only inside products that contain the chosen size, so
                // other products keep their own selected sizes.
                val newList =
                    _uiState.value.combineData?.products?.map { model ->
                        val isSelectedModel = model.productId == event.size.sizeProductCode
                        val sizeDrawerModel = model.sizes?.map { sizeModel ->
                            val isSizeSelected = if (model.sizes?.any { it.sizeProductCode == event.size.sizeProductCode } == true) sizeModel.sizeProductCode == event.size.sizeProductCode else sizeModel.isSelected
                            sizeModel.copy(
                                isSelected = isSizeSelected
                            )
                        }

                        model.copy(
                            sizes = sizeDrawerModel,
                            selectedProduct = isSelectedModel
                        )
                    } ?: emptyList()

                // A missing combineData stays null, because the mapped list is copied only into an
                // existing value.
                _uiState.update {
                    it.copy(
                        combineData = _uiState.value.combineData?.copy(products = newList)
                    )
                }

            }

            is ProductDetailUIEvents.AddCombineProductsToCart -> {
                // Gathers every selected size across all combine products, each added with
                // quantity 1; with none selected, nothing is requested.
                val listProductCodeToAdd = arrayListOf<String>()
                _uiState.value.combineData?.products?.forEach { model ->
                    model.sizes?.filter { it.isSelected }?.forEach { selectedSize ->
                        listProductCodeToAdd.add(selectedSize.sizeProductCode)
                    }
                }
                if(listProductCodeToAdd.isNotEmpty())addCombineProductsToCart(listProductCodeToAdd)
            }

            is ProductDetailUIEvents.AnyProductsInYourCart -> {
                anyProductsInYourCart()
            }

            is ProductDetailUIEvents.ResetAnyProductsInYourCart -> {
                _uiState.update {
                    it.copy(
                        anyProductsInYourCart = null
                    )
                }
            }
        }
    }

    /**
     * isFavorite is the state before the tap. Work runs on Dispatchers.IO, and every emission is
     * handled: Loading and other states are ignored.
     */
    private fun setFavoriteProduct(
        isFavorite: Boolean,
        productId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // A true isFavorite runs the remove use case, and false runs the add one. This matches
            // event.isFavorite holding the state before the tap.
            val resultUseCase = if (isFavorite)
                removeFavoriteUseCase.invoke(productId = productId)
            else
                addFavoriteUseCase.invoke(productId = productId)

            resultUseCase.collect { value ->
                when (value) {
                    is UIState.Success -> {
                        // The add/remove collector applies the result to the favorite flags.
                        (if (isFavorite) ProductDetailViewModelRemoveFavoriteCollector(productId, this@ProductDetailViewModel)
                        else ProductDetailViewModelAddFavoriteCollector(productId, this@ProductDetailViewModel)).emit(value)
                        // Clear loading state
                        _uiState.update {
                            // On success the loading marker and the inline error flag are cleared
                            // after the collector has handled the result.
                            it.copy(
                                selectedProductForFavoriteLoading = null,
                                favoritesFailedValue = false,
                            )
                        }
                    }
                    is UIState.Error -> {
                        // Restore the page favorite flag, show inline error indicator and clear loading state
                        _uiState.update {
                            (if (productId == it.productId) applyFavoriteStateChange(it, productId, isFavorite, 0) else it).copy(
                                selectedProductForFavoriteLoading = null,
                                favoritesFailedValue = true,
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Syncs favorite states of the PDP product and its references in background for logged-in users.
     */
    internal fun syncPdpFavoriteStates(source: String, productCodes: List<String?>) {
        // Guests make no request.
        if (!UserAccountManager.getInstance().isLogged()) return

        // Nulls, blank codes and duplicates are dropped: ["A", null, " ", "A", "B"] becomes ["A",
        // "B"], and an empty result ends the call.
        val codes = productCodes.filterNotNull().filter { it.isNotBlank() }.distinct()
        if (codes.isEmpty()) return

        Logger.d(
            FAVORITE_FLOW_DEBUG_TAG,
            "pdp_wish_states_sync_start source=$source requestedCount=${codes.size} productCodes=$codes"
        )
        viewModelScope.launch {
            // The launched call passes the codes first and the source second.
            syncPdpFavoriteStates(codes, source)
        }
    }

    private fun observeFavoriteCountCache(productId: String) {
        // Cancelling first keeps a single observer, tied to the latest product.
        favoriteCountCacheJob?.cancel()
        favoriteCountCacheJob = viewModelScope.launch {
            PdpFavoriteCountCache.observe(productId).collect { cachedCount ->
                if (cachedCount == null) return@collect
                // An emission for a product that is no longer the page product leaves the state
                // unchanged, so a late count for product A cannot overwrite product B.
                _uiState.update { state ->
                    if (state.productId != productId) return@update state

                    state.copy(
                        addedWishListCount = cachedCount.count,
                        addedWishListCountText = cachedCount.text,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Logcat tag used for the favorite sync start message.
         */
        private const val FAVORITE_FLOW_DEBUG_TAG = "FAVORITE_FLOW_DEBUG"
        private const val PDP_WIDGET_FAVORITE_DEBUG_TAG = "PDP_WIDGET_FAVORITE_DEBUG"
    }
}
