/*
 * Renders a horizontally scrolling row of circular sub-category tiles from a product-listing
 * success state and reports which one was tapped. SubCategories turns each
 * SearchProductResponse.SubCategory into a CircleCategoryComponentUIModel and passes it to
 * SubCategoriesView, which draws a 72dp circular image above a caption of up to two lines. A tap
 * first calls the caller's callback and then animates the row back to its first item. It does this
 * through a coroutine scope and list state that are remembered across recompositions.
 */
package com.selroren.core.ui.custom.view.subCategories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductListingViewType
import com.selroren.core.data.ui.CircleCategoryComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.utils.ImageDownloaderUtil

import kotlinx.coroutines.launch

@Composable
fun SubCategories(
    success: PlpUIState.Success<SearchProductResponse>?,
    type: ProductListingViewType,
    onSubCategoryClick: (SearchProductResponse.SubCategory) -> Unit = {}
) {
    val subCategoryClickListener: (SearchProductResponse.SubCategory) -> Unit =
        onSubCategoryClick
    // Both are remembered so the scope and the scroll position survive recomposition; the click
    // handler below needs both to scroll the row.
    val composableScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    // Only MULTI_VIEW leaves a 20dp gap below the row; every other view type gets 0dp.
    val topRowBottomSpace =
        when (type) {
            ProductListingViewType.MULTI_VIEW -> 20.dp
            else -> 0.dp
        }
    LazyRow(
        Modifier
            .fillMaxWidth()
            .padding(bottom = topRowBottomSpace),
        state = lazyListState
    ) {
        // A null success or null subCategories becomes an empty list, so the row renders with no
        // items instead of failing.
        itemsIndexed(success?.subCategories ?: emptyList()) { index, response ->
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The 16dp leading inset goes only before the first item, while the 10dp spacer
                // below follows every item, including the last.
                if (index == 0) Spacer(Modifier.width(16.dp))
                SubCategoriesView(
                    model = CircleCategoryComponentUIModel(
                        title = response.name ?: "",
                        imageUrl = response.categoryImage?.url ?: ""
                    )
                ) {
                    // The caller's callback runs first. The scroll is then launched asynchronously
                    // and is cancelled if this composable leaves composition.
                    subCategoryClickListener.invoke(response)
                    // Scroll the row back to its start after a sub-category is picked
                    composableScope.launch {
                        lazyListState.animateScrollToItem(0)
                    }
                }
                Spacer(Modifier.width(10.dp))
            }
        }
    }
}

@Composable
fun SubCategoriesView(
    model: CircleCategoryComponentUIModel, onClick: () -> Unit
) {
    Column(
        modifier = Modifier.clickable { onClick.invoke() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            val sizeInDp = 72
            // Only a non-empty url is passed through ImageDownloaderUtil.editedTheUrl with 72 as
            // both size arguments; an empty url reaches SelrorenImageView as an empty string.
            val prefixUrl = if (model.imageUrl.isNotEmpty()) {
                ImageDownloaderUtil.editedTheUrl(model.imageUrl, sizeInDp, sizeInDp)
            } else {
                ""
            }
            SelrorenImageView(
                imageUrl = prefixUrl,
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .width(sizeInDp.dp)
                    .height(sizeInDp.dp),
                placeholderRes = R.drawable.sub_categories_placeholder
            )
        }
        // The caption is fixed at the image's 72dp width, so longer titles wrap and are cut with
        // an ellipsis after two lines.
        Text(
            modifier = Modifier
                .width(72.dp)
                .padding(top = 6.dp),
            text = model.title,
            maxLines = 2,
            color = textColorNavyBlue,
            fontSize = 11.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 13.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
