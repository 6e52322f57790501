/*
 * Drives the product detail screen: handleEvent turns each ProductDetailEvent into a copy of
 * ProductDetailState in uiState, and the UI reads it through state. Loading a product derives the
 * badge, size and comment flags. Choosing a color records the product code and its favorite
 * status, and runs the Personaclick handlers for the app language. Cart actions go through
 * addToCart, which branches on the stock of the chosen size. productDetailState starts as Loading
 * and turns Idle once a product is loaded.
 */
package com.selroren.app.new_ui.product.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bw.t0_2
import catalog.ColorRepository
import catalog.ProductRepository
import catalog.SizeRepository
import com.selroren.app.SelrorenApplication
import com.selroren.app.data.ProductFullDetailsData
import com.selroren.app.data.product.listing.ProductSizeData
import com.selroren.app.data.ui.CustomPopUpComponentUIModel
import events.ProductEvent
import helpers.Analytics
import helpers.FavoriteStore
import helpers.LetMeKnowStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import productdetail.ProductDetailEventHandler
import productdetail.ProductDetailState
import repository.CartRepository
import repository.PersonaclickConfig
import resource.Resource
import tasks.TaskRunner
import tracking.AnalyticsTracker
import tracking.UserPreferences
import util.LocaleHelper
import wishlist.WishlistRepositoryImpl

class ProductDetailViewModel(
    val productRepository: ProductRepository,
    val colorRepository: ColorRepository,
    val sizeRepository: SizeRepository,
    val cartRepository: CartRepository,
    val wishlistRepository: WishlistRepositoryImpl,
    val analyticsTracker: AnalyticsTracker,
    val userPreferences: UserPreferences
) : ViewModel() {

    /**
     * Both default to empty and are passed unchanged to the product view log, and handleEvent
     * never assigns them.
     */
    var selectedColor: String = ""
    var selectedSize: String = ""

    /**
     * Stays Loading until a ProductLoaded event sets it to Idle.
     */
    val productDetailState = MutableStateFlow<Resource<ProductFullDetailsData>>(
        Resource.Loading()
    )

    val uiState = MutableStateFlow(ProductDetailState(popupModel = CustomPopUpComponentUIModel()))

    /**
     * Starts as Idle, and events mirrors it with eager sharing, so a new collector gets the latest
     * value at once.
     */
    val mutableEvents = MutableStateFlow<Resource<ProductEvent>>(Resource.Idle())
    val events: StateFlow<Resource<ProductEvent>> =
        mutableEvents.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = Resource.Idle())

    fun handleEvent(event: ProductDetailEvent) {
        when (event) {
            is ProductDetailEvent.AddedColor -> {
                var colorCode = event.colorCode

                // Personaclick blocks configured for the app language
                val appLang = LocaleHelper.getLanguage(SelrorenApplication.context)
                // Runs one handler per tab config, only for countries whose lang matches the app
                // language, ignoring case. With no match no handler runs, and the UI update below
                // still happens.
                for (country in PersonaclickConfig.products) {
                    if (country.lang.equals(appLang, ignoreCase = true)) {
                        for (tabConfig in country.content) {
                            TaskRunner.run(
                                ProductDetailEventHandler(this, colorCode, tabConfig)
                            )
                        }
                    }
                }

                viewModelScope.launch {
                }

                // Favorite status is read from the store for the new color code, so switching
                // colors refreshes the favorite flag.
                uiState.getAndUpdate { it.copy(
                    productCode = event.colorCode,
                    isFavorite = FavoriteStore.getInstance().isFavorite(event.colorCode)
                ) }
            }

            is ProductDetailEvent.ProductLoaded -> {
                // At this point selectedSize still means the view model field, because the local
                // with the same name is declared further down.
                Analytics.logProductView(
                    event.product,
                    selectedColor,
                    selectedSize
                )

                val hasSticky = event.product.guideSticky != null && event.product.guideSticky.code == "sutyen"
                // Only comments with non-empty text count, and three or more of them set
                // hasManyComments.
                val isProductCommentsMin3 = event.product.productCommentList.filter {
                    it.comment.isNotEmpty()
                }.size >= 3

                // True only when there is at least one size option and the first one is not STD.
                // For example, sizes S, M, L give true, while a single STD gives false.
                val hasSizeOptions = event.product.sizeOptions != null &&
                        event.product.sizeOptions.isNotEmpty() &&
                        event.product.sizeOptions[0].size != "STD"

                // With a user account, the badge shows only if the product is not in the account's
                // discount alert list and has no old price. Without an account, only the missing
                // old price decides.
                val priceBadge = LetMeKnowStore.getInstance().getUserAccount()?.let {
                    !it.isProductInDiscountAlertList(event.product.code) &&
                            event.product.productOldPrice.isNullOrEmpty()
                } ?: event.product.productOldPrice.isNullOrEmpty()

                // Preselects the first option only when the list is non-empty and starts with STD.
                // So [STD] yields that size, while [S, M] or an empty list yields null and the
                // user must pick a size. The stock flag is inverted when it is copied.
                val selectedSize = if (hasSizeOptions || event.product.sizeOptions.isNullOrEmpty()) {
                    null
                } else {
                    val opt = event.product.sizeOptions[0]
                    ProductSizeData(
                        opt.productId,
                        opt.size,
                        opt.isLowStock,
                        opt.stockLevel,
                        !opt.stock
                    )
                }

                uiState.getAndUpdate { it.copy(
                    product = event.product,
                    selectedSize = selectedSize,
                    isPriceBadgeVisible = priceBadge,
                    hasManyComments = isProductCommentsMin3,
                    hasSizeOptions = hasSizeOptions,
                    hasSticky = hasSticky
                ) }

                // Set after the uiState copy, so Idle is only seen once the product fields are
                // already in uiState.
                productDetailState.getAndUpdate { Resource.Idle() }
            }

            is ProductDetailEvent.SetImages -> {
                uiState.getAndUpdate { it.copy(imageIndex = event.index) }
            }
            is ProductDetailEvent.SetSelectedSize -> {
                uiState.getAndUpdate { it.copy(
                    isSizeSelectorVisible = event.isVisible,
                    sizeSelectorData = event.data
                ) }
            }
            is ProductDetailEvent.SetSizes -> {
                // Sizes are filled only once, so while the list is non-empty any later SetSizes
                // event is ignored.
                if (uiState.value.sizes.isEmpty()) {
                    uiState.getAndUpdate {
                        val updatedSizes = event.sizeOptions.map {
                            ProductSizeData(
                                it.productId,
                                it.size,
                                it.isLowStock,
                                it.stockLevel,
                                !it.stock,
                            )
                        }
                        it.copy(sizes = updatedSizes)
                    }
                }
            }

            is ProductDetailEvent.SelectSize -> {
                // Marks only the entry whose sizeCode matches, and only when selecting. A deselect
                // event leaves uiState unchanged because the write below is skipped.
                val updatedSizes = uiState.value.sizes.map {
                    it.copy(isSelected = it.sizeCode == event.size.sizeCode && event.isSelected)
                }

                if (event.isSelected) {
                    uiState.getAndUpdate { it.copy(
                        selectedSize = event.size,
                        sizes = updatedSizes
                    ) }
                }
            }
            is ProductDetailEvent.SetLoading -> {
                uiState.getAndUpdate { it.copy(isLoading = event.isLoading) }
                viewModelScope.launch {
                }
            }
            is ProductDetailEvent.SetError -> {
                uiState.getAndUpdate { it.copy(
                    isLoading = event.isLoading,
                    popupModel = event.popupModel
                ) }
            }
            ProductDetailEvent.NotifyMe -> {
                val userId = LetMeKnowStore.getUserId()
                viewModelScope.launch {
                }
            }
            ProductDetailEvent.HidePriceBadge -> {
                uiState.getAndUpdate { it.copy(isPriceBadgeVisible = false) }
            }
            is ProductDetailEvent.ToggleFavorite -> {
                if (event.productCode == uiState.value.productCode) {
                    // Stores the opposite of the incoming flag, and only when the event is for the
                    // product shown on screen.
                    uiState.getAndUpdate { it.copy(isFavorite = !event.isFavorite) }
                }
                viewModelScope.launch(t0_2.c) {
                }
            }
            ProductDetailEvent.AddToCart -> {
                // With no chosen size, this shows the size error and returns from handleEvent
                // without calling addToCart.
                if (uiState.value.selectedSize == null) {
                    uiState.getAndUpdate { it.copy(isSizeErrorVisible = true) }
                    return
                }
                addToCart()
            }
            ProductDetailEvent.ResetSelection -> {
                // Clears the selection on every size, drops the chosen size and sets the image
                // index back to 1.
                val updatedSizes = uiState.value.sizes.map {
                    it.copy(isSelected = false)
                }
                uiState.getAndUpdate { it.copy(
                    imageIndex = 1,
                    selectedSize = null,
                    sizes = updatedSizes
                ) }
            }
            ProductDetailEvent.DismissSizeWarning -> {
                uiState.getAndUpdate { it.copy(isSizeErrorVisible = false) }
            }
            is ProductDetailEvent.AddSizeToCart -> {
                // The size is written first because addToCart reads it back from uiState.
                uiState.getAndUpdate { it.copy(selectedSize = event.size) }
                addToCart()
            }
            is ProductDetailEvent.ShowCustomPopup -> {
                uiState.getAndUpdate { it.copy(
                    popupModel = event.popupModel,
                    isCustomPopupVisible = event.isVisible
                ) }
            }
        }
    }

    // Every read builds a new shared flow over uiState.
    val state: StateFlow<ProductDetailState>
        get() = uiState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = ProductDetailState(popupModel = CustomPopUpComponentUIModel())
        )

    /**
     * Branches on the chosen size. A size flagged as out of stock logs a let-me-know event with
     * the product and size codes. Every other case, including having no size at all, takes the
     * second branch.
     */
    fun addToCart() {
        val sizeOption = uiState.value.selectedSize
        // Only a flag that is exactly true counts as out of stock.
        if (sizeOption != null && sizeOption.outOfStock == true) {

            Analytics.logLetMeKnow(
                uiState.value.product?.code,
                uiState.value.selectedSize?.sizeCode
            )

            val userId = LetMeKnowStore.getUserId()

            viewModelScope.launch {

            }
        } else {
            viewModelScope.launch {

            }
        }
    }
}
