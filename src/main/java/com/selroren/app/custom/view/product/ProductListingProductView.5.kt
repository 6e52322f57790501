package com.selroren.app.custom.view.product

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductListingGridViewType
import com.selroren.core.data.product.listing.ProductListingViewType
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.FavoriteButton
import com.selroren.core.ui.custom.view.product.FavoriteLikeAnimation
import com.selroren.core.ui.custom.view.product.badge.BadgeView
import com.selroren.core.ui.custom.view.videoView.ComposeVideoView
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.resources.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductListingProductViewContent(
    product: SearchProductResponse.Product,
    screenWidth: Int,
    screenHeight: Int,
    productListingGridViewType: ProductListingGridViewType,
    columnCount: Int,
    modifier: Modifier,
    viewType: ProductListingViewType,
    onFavoriteChanged: ((Boolean, SearchProductResponse.Product) -> Unit)? = { _, _ -> },
    onProductClick: (SearchProductResponse.Product) -> Unit,
    onFavoriteToggle: (SearchProductResponse.Product) -> Unit,
    onQuickBuy: (SearchProductResponse.Product, QUICK_BUY_TYPE) -> Unit,
    onSizeSelect: (SearchProductResponse.Product, String) -> Unit,
    onColorSelect: (SearchProductResponse.Product, String) -> Unit,
    onProductViewed: (SearchProductResponse.Product) -> Unit,
    selectedText: MutableState<String>,
    isGiftProduct: Boolean? = null,
    onGiftProductItemClick: () -> Unit,
    onGiftPopupClose: () -> Unit
) {
    val context = LocalContext.current
    // Keeps at most the first three list images. For example, five images give three pages. A null
    // or empty list gives no images and a zero-page pager.
    val images = product.allListImages?.takeIf { it.isNotEmpty() }?.take(3) ?: emptyList()
    // The initial value is computed only on first composition. With no images it starts as an
    // empty string.
    val selectedImage = remember { mutableStateOf(images.firstOrNull() ?: "") }
    val pagerState = rememberPagerState(pageCount = { images.size })
    var loginRequiredPopup = remember { mutableStateOf(false) }
    // Both transition states are rebuilt on every composition from the current view types, so
    // currentState always equals the value passed in here.
    val collageViewVisibility = MutableTransitionState(viewType == ProductListingViewType.COLLAGE_VIEW)
    val wholeAreaViewVisibility = MutableTransitionState(productListingGridViewType == ProductListingGridViewType.WHOLE_AREA)
    var showFocusPopup = remember { mutableStateOf(false) }
    val code = product.code
    val isFavorite =  product.isFavorite
    // Keyed on code, so a different product resets the liked state. The LaunchedEffect below also
    // syncs a changed isFavorite for the same code, which remember(code) alone would not pick up.
    val likedProduct = remember(code) { mutableStateOf(isFavorite) }
    val showFavoriteAnimationState = remember(code) { mutableStateOf(false) }
    LaunchedEffect(product.isFavorite) {
        likedProduct.value = product.isFavorite
    }
    
    
    if (showFocusPopup.value) {
        // The current pager page is passed so the popup opens on the image being viewed. A
        // login-required callback from the popup raises the login dialog below.
        ProductFocusPopup(
            product,
            pagerState.currentPage,
            { showFocusPopup.value = false },
            onProductClick,
            onFavoriteToggle,
            onQuickBuy,
            onSizeSelect,
            onColorSelect,
            likedProduct,
            selectedText,
            { loginRequiredPopup.value = true },
            isGiftProduct,
            onGiftProductItemClick,
            onGiftPopupClose
        )
        // This runs during composition rather than in an effect, so it fires on every
        // recomposition while the focus popup is open, not once per opening.
        onProductViewed.invoke(product)
    }
    
    // The dialog stays up until dismissed. Its first action opens login.
    if (loginRequiredPopup.value) {
        CustomPopUp(
            { loginRequiredPopup.value = false },
            CustomPopUpComponentUIModel(
                title = stringResource(R.string.login_requested_title),
                body = stringResource(R.string.suggest_login_description_text_pop_up),
                firstActionTxt = stringResource(R.string.login_title),
                secondActionTxt = stringResource(R.string.common_cancel)
            ),
            { navigateToLogin(context) }
        )
    }
    
    Column(
        modifier = modifier
            .padding(
                start = if (wholeAreaViewVisibility.currentState) 40.dp else 0.dp,
                end = if (wholeAreaViewVisibility.currentState) 40.dp else 0.dp
            )
            .combinedClickable(
                onLongClick = {
                    showFocusPopup.value = true
                },
                onDoubleClick = {
                    if (!likedProduct.value) {
                        showFavoriteAnimationState.value = true
                    }
                    onFavoriteToggle.invoke(product)
                },
                onClick = {
                    onProductClick.invoke(product)
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Entries without a code show only their first media entry, with no favorite, badge or
        // quick-buy overlay.
        if (product.code.isNullOrEmpty()) {
            val firstImage = product.images.firstOrNull()?.url ?: ""
            // A first media entry with a video extension is shown as a video
            if (Regex("\\.(mp4|avi|mov|mkv)(\\?.*)?$").containsMatchIn(firstImage)) {
                ComposeVideoView(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.6653226f),
                    ImageDownloaderUtil.editedTheUrl(selectedImage.value, screenWidth, screenHeight)
                )
            } else {
                SelrorenImageView(
                    ImageDownloaderUtil.editedTheUrl(firstImage, screenWidth, screenHeight),
                    Modifier.fillMaxWidth()
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
        } else {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // In collage view the image pager and its indicator are shown. Otherwise only
                    // the single selected image is shown.
                    AnimatedVisibility(
                        visibleState = collageViewVisibility,
                    ) {
                        AnimatedContent(
                            images = images,
                            productListingGridViewType = productListingGridViewType,
                            selectedImage = selectedImage,
                            screenWidth = screenWidth,
                            screenHeight = screenHeight,
                            pagerState = pagerState
                        )
                    }
                    AnimatedVisibility(visible = !collageViewVisibility.currentState) {
                        ProductImageView(
                            selectedImage = selectedImage,
                            screenWidth = screenWidth,
                            screenHeight = screenHeight
                        )
                    }
                }
                
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter)
                ) {
                    AnimatedVisibility(
                        visibleState = collageViewVisibility,
                    ) {
                        ImagePagerIndicator(
                            images = images,
                            pagerState = pagerState
                        )
                    }
                    Spacer(modifier = Modifier.height(18.dp))
                }
                if (product.code.isNullOrEmpty().not()) {
                    Row(
                        modifier = Modifier.matchParentSize().fillMaxSize(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // This is the only weighted child, so it takes all row width left after
                        // the optional 50dp spacer.
                        Box(
                            modifier = Modifier
                                .weight(16f)
                                .fillMaxSize(),
                        ) {
                            // A single column gets a 10dp end inset, and more columns get 25dp.
                            // The same inset is shared by the favorite button and QuickBuyView so
                            // they line up.
                            val paddingEnd = if (columnCount == 1) 10.dp else 25.dp
                            Column(
                                modifier = Modifier.align(Alignment.TopEnd)
                            ) {
                                Spacer(modifier = Modifier.height(10.dp))
                                Row(
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    // The 40dp box gives the favorite icon a larger tap area. A
                                    // single tap toggles without the like animation.
                                    Box(
                                        modifier = Modifier.size(40.dp).clickable {
                                            onFavoriteToggle.invoke(product)
                                        },
                                        contentAlignment = Alignment.TopEnd
                                    ) {
                                        FavoriteButton(likedProduct.value)
                                    }
                                    Spacer(modifier = Modifier.width(paddingEnd))
                                }
                            }
                            
                            // The toggle callback flips the flag. It is the only shown way the
                            // flag goes back to false after a double click sets it.
                            FavoriteLikeAnimation(
                                isFav = showFavoriteAnimationState.value,
                                modifier = Modifier.align(Alignment.Center).size(96.dp),
                                toggle = {
                                    showFavoriteAnimationState.value =
                                        !showFavoriteAnimationState.value
                                }
                            )
                            
                            // A tap on this column outside QuickBuyView triggers a WHOLE quick
                            // buy. QuickBuyView gets onQuickBuy directly and picks its own type.
                            Column(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .clickable {
                                        onQuickBuy.invoke(product, QUICK_BUY_TYPE.WHOLE)
                                    },
                                verticalArrangement = Arrangement.Bottom
                            ) {
                                AnimatedVisibility(
                                    visibleState = collageViewVisibility,
                                ) {
                                    QuickBuyView(
                                        product = product,
                                        onClick = onQuickBuy,
                                        modifier = Modifier.padding(
                                            end = paddingEnd
                                        )
                                    )
                                }
                                Spacer(modifier = Modifier.height(10.dp))
                            }

                            // Badges are serialized with a new Gson on every composition.
                            Logger.d("PLPBadges: ${product.webName} -> ${Gson().toJson(product.selrorenBadges)}")
                            
                            // Badges are drawn only when the list is non-null and non-empty.
                            if (!product.selrorenBadges.isNullOrEmpty()) {
                                BadgeView(
                                    product.selrorenBadges,
                                    productListingGridViewType == ProductListingGridViewType.WHOLE_AREA,
                                    collageViewVisibility
                                )
                            }
                        }
                        
                        // Multi-column WHOLE_AREA grids reserve an extra 50dp on the right of the
                        // overlay.
                        if (productListingGridViewType == ProductListingGridViewType.WHOLE_AREA && columnCount != 1) {
                            Spacer(modifier = Modifier.width(50.dp))
                        }
                    }
                }
            }
        }
        Column {
            // Product details under the image appear only in collage view.
            AnimatedVisibility(visibleState = collageViewVisibility) {
                ProductItemComposable(
                    product = product
                )
            }
        }
    }
}
