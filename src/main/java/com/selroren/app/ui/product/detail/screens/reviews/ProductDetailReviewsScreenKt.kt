/*
 * Renders a product's reviews from the ProductDetailViewModel UI state: an average-score header,
 * then one card per review, ordered so reviews with text come before reviews without. ReviewItem
 * draws a single review with its title, star icons, comment, commenter name and thumbnails, and
 * ReviewImageItem draws each thumbnail. Tapping a thumbnail sends ShowReviewImagePopUp(true, url)
 * through updateUIEvents. While uiState.showReviewImagePopUp is true, the screen shows
 * CustomImagePopUp and blurs everything behind it, and dismissing the popup sends
 * ShowReviewImagePopUp(false, ""). A floating button appears once the list has scrolled down and
 * animates it back to the top.
 */
package com.selroren.app.ui.product.detail.screens.reviews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selroren.app.data.product.ProductCommentData
import com.selroren.app.ui.home.clipRoundedCorners
import com.selroren.app.ui.product.detail.ProductDetailUIEvents
import com.selroren.app.ui.product.detail.ProductDetailViewModel
import com.selroren.core.data.ui.TopBarComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.buttons.ListResetButton
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewWithLoading
import com.selroren.core.ui.custom.view.popup.CustomImagePopUp
import com.selroren.core.ui.custom.view.topBarView.TopBarView
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.theme.tutorialTitleTextColor
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.findActivity
import com.selroren.feature.pdp.utils.modifyNameForReview

import kotlinx.coroutines.launch

@Composable
fun ProductDetailReviewsScreen(
    productDetailViewModel: ProductDetailViewModel, onBackClicked: (String) -> Unit
) {
    val context = LocalContext.current
    // Collecting with lifecycle awareness pauses the flow while the screen's lifecycle is below
    // STARTED, so the view model's state is not read in the background.
    val uiState = productDetailViewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // Show the scroll-to-top button once the list is scrolled past the third item
    val scrollToTop by remember {
        // derivedStateOf makes readers recompose only when this boolean flips, not on every scroll
        // offset change. Index 0 is the score header, so index 3 is the third review card.
        derivedStateOf { listState.firstVisibleItemIndex >= 3 }
    }
    val coroutineScope = rememberCoroutineScope()
    // The popup is composed outside the blurred Box, so it stays sharp while the content behind it
    // is blurred. Its dismiss callback clears both the flag and the image URL.
    if (uiState.value.showReviewImagePopUp) {
        CustomImagePopUp(uiState.value.reviewPopUpImage) {
            productDetailViewModel.updateUIEvents(ProductDetailUIEvents.ShowReviewImagePopUp(false,""))
        }
    }

    // Keyed on Unit, so this runs once when the screen enters composition, not on recomposition.
    // The as? cast yields null when the activity does not implement MainActivityActions, and then
    // no event is sent.
    LaunchedEffect(key1 = Unit ){
        (context.findActivity() as? MainActivityActions)?.sendCommentsEvent()
    }

    // The blur radius follows the same popup flag as the popup itself, 10.dp while it is open and
    // 0.dp otherwise.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary)
            .blur(radius = if (uiState.value.showReviewImagePopUp) 10.dp else 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val title = stringResource(R.string.reviews_title)
            // The count in the title is the size of the full comment list as received, before any
            // sorting.
            TopBarView(
                model = TopBarComponentUIModel(
                    title = "$title (${uiState.value.productDetailData?.productCommentList?.size})",
                    shouldShowBackIcon = true,
                ),
                onBack = {
                    onBackClicked("back_pressed")
                }
            )
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // This header item always occupies index 0, even when no score string exists and
                // it renders nothing. The scroll-to-top threshold counts this item.
                item {
                    uiState.value.productDetailData?.productFeedbackScore?.averageScoreString?.let { scoreString ->
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = scoreString,
                                modifier = Modifier.padding(top = 20.dp),
                                style = TextStyle(
                                    color = productPriceColor,
                                    fontSize = 34.sp,
                                    fontFamily = Type.workSansRegular,
                                )
                            )
                        }
                    }
                }
                // Two stable descending sorts on Booleans put true before false. The later sort,
                // on having a comment, becomes the primary key, and the earlier sort, on having
                // both a comment and media, orders ties within it. For example, A (comment only),
                // B (comment and media) and C (media only) become B, A, C after the first pass and
                // stay B, A, C after the second.
                uiState.value.productDetailData?.productCommentList?.let { comments ->
                    if (comments.isNotEmpty()) {
                        // Prioritize comments and images
                        // then comments
                        val sortedComments = comments.sortedByDescending { it.comment.isNullOrEmpty().not() && it.mediaArrayList.isNullOrEmpty().not() }
                            .sortedByDescending { it.comment.isNullOrEmpty().not() }

                        // Every row reports the same null content type. No key is given, so rows
                        // are identified by position in the sorted list.
                        items(
                            count = sortedComments.size,
                            contentType = { null }
                        ) { index ->
                            val item = sortedComments[index]
                            // The clicked image URL is forwarded unchanged into the view model
                            // event that opens the popup.
                            ReviewItem(
                                data = item,
                                onReviewImageClicked = {
                                    productDetailViewModel.updateUIEvents(ProductDetailUIEvents.ShowReviewImagePopUp(true,it))
                                },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            }
        }
        // This is drawn last in the Box, so the button sits on top of the list.
        // animateScrollToItem suspends, so it runs in the composition-bound coroutine scope and is
        // cancelled if the screen leaves composition.
        if (scrollToTop) {
            ListResetButton {
                coroutineScope.launch {
                    listState.animateScrollToItem(0)
                }
            }
        }
    }
}

/**
 * Draws one review card. fromPdp caps the comment at 4 lines with an ellipsis, and otherwise the
 * comment is unlimited. The default image callback does nothing, so thumbnails still render but
 * clicks are ignored unless a handler is passed.
 */
@Composable
fun ReviewItem(
    data: ProductCommentData,
    onReviewImageClicked: (String) -> Unit = {},
    modifier: Modifier,
    fromPdp: Boolean = false
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = transparentGrayBackgroundColor
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Empty titles are skipped entirely, so they leave no blank gap in the 10.dp-spaced
            // column.
            if (data.title.isNotEmpty()) {
                Text(
                    text = data.title,
                    style = TextStyle(
                        color = productPriceColor,
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular,
                    )
                )
            }
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // One icon is drawn per score point, for example a score of 4 gives four icons.
                // repeat does nothing for zero or negative scores, so an empty row is left.
                repeat(data.score) {
                    Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_product_detail_review), contentDescription = "",
                        tint = productPriceColor
                    )
                }
            }

            // An empty comment is omitted. The sort above also treats an empty comment like a
            // missing one, so these cards end up last.
            if (data.comment.isNotEmpty()) {
                Text(
                    text = data.comment,
                    modifier = Modifier
                        .padding(end = 16.dp),
                    style = TextStyle(
                        color = textColorNavyBlue,
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular,
                        textAlign = TextAlign.Start
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (fromPdp) 4 else Int.MAX_VALUE
                )
            }
            // The name is shown only when it is non-null and non-empty, and it is passed through
            // modifyNameForReview before display.
            data.commenterName?.let {
                if (it.isNotEmpty()) {
                    Text(
                        text = modifyNameForReview(it),
                        modifier = Modifier,
                        style = TextStyle(
                            color = tutorialTitleTextColor,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular,
                            textAlign = TextAlign.Start
                        )
                    )
                }

            }

            // FlowRow wraps thumbnails onto further lines when they exceed the card width, keeping
            // 8.dp between them horizontally.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null or empty media list leaves the FlowRow with no children.
                if (!data.mediaArrayList.isNullOrEmpty()) {
                    data.mediaArrayList.forEach { media ->
                        val url = media.url
                        ReviewImageItem(url, onReviewImageClicked)
                    }
                }
            }
        }

    }
}

/**
 * Draws one 54.dp review thumbnail with 5f rounded corners that reports its image URL when tapped.
 */
@Composable
fun ReviewImageItem(url: String, onReviewImageClicked: (String) -> Unit) {
    // The URL is edited for a 54 by 54 image to match the displayed size. The click handler still
    // receives the unedited url, so the popup is given the original address rather than the edited
    // one.
    val imageUrl = ImageDownloaderUtil.editedTheUrl(url, 54, 54)
    SelrorenImageViewWithLoading(
        imageUrl,
        modifier = Modifier.size(54.dp)
            .clipRoundedCorners(5f)
            .clickable {
                onReviewImageClicked(url)
            }
    )
}
