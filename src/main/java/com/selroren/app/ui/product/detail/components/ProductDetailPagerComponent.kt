/*
 * Renders a product media gallery that fills the full width and 80% of the screen height, with
 * overlays stacked above it in a Box. The swipeable pager shows each URL as either a video or a
 * resized, tappable image. Over the pager, the code draws at most one badge at the top end, an
 * optional card at the bottom start and a row of dots at the bottom centre. The dots follow the
 * pager's current page. Tapping an image passes a zoom route, built from that page's index, to
 * onZoomImageClick.
 */
package com.selroren.app.ui.product.detail.components

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.ui.custom.view.dotsIndicator.DotsIndicator
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewWithLoading
import com.selroren.core.ui.custom.view.product.badge.BadgeImageView
import com.selroren.core.ui.custom.view.product.badge.BadgeTextView
import com.selroren.core.ui.custom.view.videoView.ComposeVideoView
import com.selroren.core.ui.theme.dotsSelectedColor
import com.selroren.core.ui.theme.dotsUnSelectedColor
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.feature.pdp.utils.routeForZoomImageClicked

@Composable
fun ProductDetailPagerComponent(
    imagesUrls: List<String>,
    imageBadges: List<ProductDetailsResponse.ProductBadge?>?,
    showCard: Boolean,
    onZoomImageClick: (String) -> Unit,
    onFirstCardClick: () -> Unit,
    onSeeCombineClick: () -> Unit,
    onThirdyCardClick: () -> Unit,
) {
    // The page count is given as a lambda, so the pager reads the current list size instead of a
    // number fixed at first composition.
    val pagerState = rememberPagerState { imagesUrls.count() }
    val configuration = LocalConfiguration.current
    // Box draws its children in order, so the badge, card and dots appear on top of the pager.
    Box(
        modifier =
            Modifier
                .heightPercent(0.8f, configuration)
                .fillMaxWidth(),
    ) {
        HorizontalPager(
            modifier = Modifier.fillMaxSize(),
            state = pagerState,
        ) { index ->
            if (imagesUrls[index].endsWith("mp4")) {
                ComposeVideoView(
                    videoUrl = imagesUrls[index].replaceFirst(Regex("^video:"), ""),
                )
            } else {
                // Images are requested at 750 by 1024 through editedTheUrl. Only image pages get a
                // tap handler here, so video pages never trigger zoom.
                SelrorenImageViewWithLoading(
                    imageUrl =
                        ImageDownloaderUtil.editedTheUrl(
                            imagesUrls[index],
                            width = 750,
                            height = 1024,
                        ),
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .combinedClickable(onClick = { onZoomImageClick(routeForZoomImageClicked(index)) }),
                )
            }
        }

        // Null entries and badges whose enabled flag is not exactly true are dropped, so a null
        // flag counts as disabled. The rest are sorted ascending by orderNumber, with a null
        // orderNumber sorting first. A null list becomes an empty one.
        val enabledImageBadges =
            imageBadges
                ?.filterNotNull()
                ?.filter { it.enabled == true }
                ?.sortedBy { it.orderNumber }
                .orEmpty()

        // The two picks scan the same sorted list independently, so the text badge may come from a
        // different entry than the icon badge. Blank or missing icon URLs and names are skipped.
        val firstImageBadge = enabledImageBadges.firstOrNull { !it.icon?.url.isNullOrBlank() }
        val firstTextBadge = enabledImageBadges.firstOrNull { !it.name.isNullOrBlank() }

        // An icon badge takes precedence over a text badge
        when {
            // The when has no else branch, so when neither pick is found, no badge is drawn.
            firstImageBadge != null -> {
                BadgeImageView(
                    url = firstImageBadge.icon?.url,
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 48.dp, end = 16.dp),
                )
            }

            firstTextBadge != null -> {
                BadgeTextView(
                    text = firstTextBadge.name,
                    backgroundColorHex = firstTextBadge.textBackgroundColorHex,
                    textColorHex = firstTextBadge.textColorHex,
                    compact = true,
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 48.dp, end = 16.dp),
                )
            }
        }

        // The Column is always placed at the bottom start and stays empty when showCard is false.
        Column(
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (showCard) {
                // The whole card forwards taps to onSeeCombineClick.
                Card(
                    modifier =
                        Modifier
                            .padding(top = 10.dp)
                            .noRippleClick({ onSeeCombineClick.invoke() }),
                    elevation = CardDefaults.cardElevation(0.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors =
                        CardDefaults.cardColors(
                            containerColor = Color.White,
                        ),
                ) {
                    renderSeeCombineRow()
                }
            }
        }

        // The dots use the same list size as the pager and read currentPage, so the highlighted
        // dot moves as the user swipes. Their 16dp bottom padding sits just below the card's 20dp.
        DotsIndicator(
            count = imagesUrls.size,
            selectedIndex = pagerState.currentPage,
            activeColor = dotsSelectedColor,
            inactiveColor = dotsUnSelectedColor,
            modifier =
                Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
        )
    }
}
