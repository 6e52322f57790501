/*
 * Shows a product's review section: a divider, a header with a title, an icon, an optional summary
 * and an "all" link carrying the total count, and then a horizontal row of review cards. The
 * composable reads the screen configuration once and passes it down to the column height and to
 * each card's width. Tapping the link sends a fixed route string through onNavigate, and tapping a
 * review image forwards its string to onImageClick. The card row is built by a LazyListScope
 * extension that reorders and trims the reviews before emitting ReviewItem entries.
 */
package com.selroren.app.ui.product.detail.components

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selroren.app.data.product.ProductCommentData
import com.selroren.app.ui.product.detail.screens.reviews.ReviewItem
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.widthPercent

@Composable
fun ProductDetailReviewComponent(
    reviews: List<ProductCommentData>,
    summary: String?,
    onNavigate: (String) -> Unit,
    modifier: Modifier,
    onImageClick: (String) -> Unit,
) {
    val configuration = LocalConfiguration.current
    // An empty review list hides the whole section, divider included, and the block animates in or
    // out when the list switches between empty and non-empty.
    AnimatedVisibility(reviews.isNotEmpty()) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .heightPercent(percent = 0.45f, configuration = configuration),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CustomHorizontalDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.reviews_title),
                        style = CustomTextStyle.regularNavyBlueMedium,
                    )
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_product_detail_review),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                    // A null summary leaves only the title and the icon in the header.
                    summary?.let {
                        Text(
                            text = it,
                            style = CustomTextStyle.regularNavyBlueMedium,
                        )
                    }
                }
                // The count is the size of the full list, not of the shown cards: with 10 reviews
                // the link reads "(10)" while the row holds at most six.
                Text(
                    text = "${stringResource(R.string.common_all)} (${reviews.size})",
                    modifier = Modifier.clickable { invokeReviewsNavigation(onNavigate) },
                    style = CustomTextStyle.regularPinkMedium,
                )
            }
            LazyRow(
                modifier = Modifier.padding(top = 16.dp),
                contentPadding = PaddingValues(start = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                addSortedReviewItems(reviews = reviews, configuration = configuration, onImageClick = onImageClick)
            }
        }
    }
}

private fun invokeReviewsNavigation(onNavigate: (String) -> Unit) {
    // The route is a fixed string, and the caller's onNavigate decides where it leads.
    onNavigate("product_detail_reviews")
}

private fun LazyListScope.addSortedReviewItems(
    reviews: List<ProductCommentData>,
    configuration: Configuration,
    onImageClick: (String) -> Unit,
) {
    // Reviews with text and media come first, then reviews with text; at most six are shown.
    val reviewList = reviews.sortedByDescending {
        it.comment?.isNotEmpty() == true &&
                it.mediaArrayList?.isNotEmpty() == true
    }.sortedByDescending {
        // sortedByDescending is stable, so this second pass keeps the first pass's order among
        // reviews with text. For example, [A no text, B text only, C text and media] becomes [C,
        // A, B] after the first pass and [C, B, A] after this one.
        it.comment?.isNotEmpty() == true
    }.take(6)

    // Each card takes its width from widthPercent(0.6f) of the configuration and fills the row's
    // height.
    items(reviewList) { data ->
        ReviewItem(
            data,
            onReviewImageClicked = onImageClick,
            modifier = Modifier
                .widthPercent(0.6f, configuration)
                .fillMaxHeight(),
            fromPdp = true
        )
    }
}
