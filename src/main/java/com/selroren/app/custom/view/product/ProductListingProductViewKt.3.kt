package com.selroren.app.custom.view.product

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.data.product.listing.ProductListingGridViewType
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.dotsIndicator.DotsIndicator
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.product.BasketButton
import com.selroren.core.ui.custom.view.videoView.ComposeVideoView
import com.selroren.core.ui.theme.dotsSelectedColor
import com.selroren.core.ui.theme.dotsUnSelectedColor
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.launchCheckUser

// Default handler that ignores the selection change.
private fun noOpProductAction(selected: Boolean, product: SearchProductResponse.Product) {
}

private fun closeCodePopup(codePopupVisible: MutableState<Boolean>) {
    codePopupVisible.value = false
}

private fun openLoginPopup(loginPopupVisible: MutableState<Boolean>) {
    loginPopupVisible.value = true
}

private fun closeLoginPopup(loginPopupVisible: MutableState<Boolean>) {
    loginPopupVisible.value = false
}

private fun openCheckUser(context: Context) {
    launchCheckUser(context, CheckUserNavArgs())
}

private fun openCodePopup(
    product: SearchProductResponse.Product,
    codePopupVisible: MutableState<Boolean>
) {
    // A null or empty code keeps the popup closed.
    if (!product.code.isNullOrEmpty()) {
        codePopupVisible.value = true
    }
}

private fun onFavoriteClick(
    product: SearchProductResponse.Product,
    isFavorite: MutableState<Boolean>,
    isFavoriteIconChanged: MutableState<Boolean>,
    action: (SearchProductResponse.Product) -> Unit
) {
    // A null or empty code makes the click do nothing at all, not even the action.
    if (!product.code.isNullOrEmpty()) {
        // When logged out, the favourite state stays as it is but the action below still runs.
        if (UserAccountManager.getInstance().isLogged()) {
            if (!isFavorite.value) {
                // The icon-changed flag is raised only when a product becomes a favourite, never
                // when one is removed.
                isFavoriteIconChanged.value = true
            }
            isFavorite.value = !isFavorite.value
        }
        action.invoke(product)
    }
}

// Products without a code open the combine screen instead of the action.
private fun onProductActionClick(
    product: SearchProductResponse.Product,
    action: (SearchProductResponse.Product) -> Unit,
    context: Context
) {
    if (!product.code.isNullOrEmpty()) {
        action.invoke(product)
    } else {
        (context.findActivity() as? MainActivityActions)?.openCombineBikini()
    }
}

@Composable
private fun AnimatedVisibilityScope.productCardPagerView(
    gridViewType: ProductListingGridViewType?,
    allImages: List<String>,
    pagerState: PagerState,
    currentIndex: MutableState<String>,
    coverWidth: Int,
    coverHeight: Int
) {
    // Only WHOLE_AREA wraps the pager in a card with 5dp rounded corners and no elevation; other
    // types and null use the bare pager, filled with productPagerItemFill.
    if(gridViewType==ProductListingGridViewType.WHOLE_AREA){
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(5.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // An empty image list shows an empty card with no pager.
                if (allImages.isNotEmpty()) {
                    HorizontalPager(
                        state = pagerState,
                        pageContent = { productPagerItem(currentIndex, allImages, coverWidth, coverHeight, it) }
                    )
                }
            }
        }
    }else {
        // An empty image list renders nothing here.
        if (allImages.isNotEmpty()) {
            HorizontalPager(
                state = pagerState,
                pageContent = {
                    productPagerItemFill(
                        currentIndex,
                        allImages,
                        coverWidth,
                        coverHeight,
                        it
                    )
                }
            )
        }
    }

}

@Composable
private fun PagerScope.productPagerItem(
    currentIndex: MutableState<String>,
    allImages: List<String>,
    coverWidth: Int,
    coverHeight: Int,
    page: Int
) {
    // Page indexes come from pagerState, so its page count must not exceed allImages.size or this
    // lookup throws; the stored value is the page's URL, not a number.
    currentIndex.value = allImages[page]

    // Video links are detected by their file extension.
    if (Regex("\\.(mp4|avi|mov|mkv)(\\?.*)?$").containsMatchIn(currentIndex.value)) {
        // The aspect ratio is width over height, so a 300dp-wide video gets about 451dp of height.
        ComposeVideoView(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.6653225806451613f),
            videoUrl = ImageDownloaderUtil.editedTheUrl(currentIndex.value, coverWidth, coverHeight),
        )
    } else {
        SelrorenImageView(
            modifier = Modifier.fillMaxWidth(),
            imageUrl = ImageDownloaderUtil.editedTheUrl(currentIndex.value, coverWidth, coverHeight)
        )
    }
}

@Composable
private fun PagerScope.productPagerItemFill(
    currentIndex: MutableState<String>,
    allImages: List<String>,
    coverWidth: Int,
    coverHeight: Int,
    page: Int
) {
    currentIndex.value = allImages[page]

    // The extension must end the URL, optionally followed by a query: "clip.mp4?w=2" counts as
    // video, "mp4clip.jpg" does not, and the match is case-sensitive, so ".MP4" is shown as an
    // image.
    if (Regex("\\.(mp4|avi|mov|mkv)(\\?.*)?$").containsMatchIn(currentIndex.value)) {
        ComposeVideoView(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.6653225806451613f),
            videoUrl = ImageDownloaderUtil.editedTheUrl(currentIndex.value, coverWidth, coverHeight),
        )
    } else {
        SelrorenImageView(
            modifier = Modifier.fillMaxSize(),
            imageUrl = ImageDownloaderUtil.editedTheUrl(currentIndex.value, coverWidth, coverHeight)
        )
    }
}

@Composable
private fun AnimatedVisibilityScope.productMediaContent(
    currentIndex: MutableState<String>,
    coverWidth: Int,
    coverHeight: Int
) {
    // Same extension rule as the pager items; the value already in currentIndex decides between
    // video and image.
    if (Regex("\\.(mp4|avi|mov|mkv)(\\?.*)?$").containsMatchIn(currentIndex.value)) {
        ComposeVideoView(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.6653225806451613f),
            videoUrl = ImageDownloaderUtil.editedTheUrl(currentIndex.value, coverWidth, coverHeight),
        )
    } else {
        SelrorenImageView(
            modifier = Modifier.fillMaxSize(),
            imageUrl = ImageDownloaderUtil.editedTheUrl(currentIndex.value, coverWidth, coverHeight)
        )
    }
}

@Composable
private fun AnimatedVisibilityScope.productPageIndicator(
    allImages: List<String>,
    pagerState: PagerState
) {
    // With one image or none, no dots are drawn.
    if(allImages.size > 1) {
        DotsIndicator(
            totalDots = allImages.size,
            selectedIndex = pagerState.currentPage,
            selectedColor = dotsSelectedColor,
            unSelectedColor = dotsUnSelectedColor,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
        )
    }
}

private fun onFavoriteButtonClick(
    scope: RowScope,
    isFavorite: MutableState<Boolean>,
    isFavoriteIconChanged: MutableState<Boolean>,
    action: (SearchProductResponse.Product) -> Unit,
    product: SearchProductResponse.Product,
    loginPopupVisible: MutableState<Boolean>
) {
    val isUserLoggedIn = UserAccountManager.getInstance().isLogged()

    // Unlike onFavoriteClick, a logged-out user gets the login popup and the action is skipped.
    if (isUserLoggedIn) {
        if (!isFavorite.value) {
            isFavoriteIconChanged.value = true
        }
        isFavorite.value = !isFavorite.value
        action.invoke(product)
    } else {
        loginPopupVisible.value = true
    }
}

private fun resetFavoriteIconChanged(isFavoriteIconChanged: MutableState<Boolean>) {
    isFavoriteIconChanged.value = false
}

private fun addProductToBasket(
    addToBasketAction: (SearchProductResponse.Product, ProductDetailsResponse.VariantOption?) -> Unit,
    product: SearchProductResponse.Product
) {
    // Always passes null as the variant option.
    addToBasketAction.invoke(product, null)
}

@Composable
private fun AnimatedVisibilityScope.productBasketRow(
    product: SearchProductResponse.Product,
    addToBasketAction: (SearchProductResponse.Product, ProductDetailsResponse.VariantOption?) -> Unit,
    spacerWidth: Dp
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The `!!` throws on a null code, so this row must only be shown for products that have
        // one.
        BasketButton(
            product.code!!,
            product.variantOptions
        ) {
            // No variant is chosen here, so the basket action always gets null for the option.
            addToBasketAction.invoke(product, null)
        }
        Spacer(modifier = Modifier.width(spacerWidth))
    }
}
