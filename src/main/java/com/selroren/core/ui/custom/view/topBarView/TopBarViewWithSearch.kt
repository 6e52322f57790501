/*
 * Draws the top bar of a product listing screen: a back icon, a tappable search field showing a
 * title and result count, an upload icon, and an icon that switches between two listing layouts.
 * Every tap is passed to a caller-supplied lambda, and the composable keeps no Compose state of
 * its own. All displayed values are read from the nullable success argument on each composition. A
 * null argument shows fallback text and a blank count. The layout toggle writes the new view type
 * into that same object before reporting it.
 */
package com.selroren.core.ui.custom.view.topBarView

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductListingViewType
import com.selroren.core.resources.R
import com.selroren.core.ui.base.PlpUIState
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color

/**
 * All callbacks default to no-ops, so callers wire only the actions they need. The success
 * argument may be null before results load.
 */
@Composable
fun TopBarViewWithSearch(
    modifier: Modifier = Modifier,
    success: PlpUIState.Success<SearchProductResponse>?,
    onBackClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onUploadClick: () -> Unit = {},
    onViewTypeChange: (ProductListingViewType?) -> Unit = {},
) {
    Surface(modifier = modifier) {
        Row(
            modifier = Modifier.background(MaterialTheme.colorScheme.secondary),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            Image(
                painter = painterResource(id = R.drawable.icons_back_arrow),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onBackClick() },
                alignment = Alignment.Center,
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The weight lets the search card take whatever width is left after the fixed 20dp
            // icons and 16dp spacers. Because the card itself is clickable, tapping the title or
            // count also fires onSearchClick.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(34.dp)
                    .weight(1f)
                    .clickable { onSearchClick() },
                shape = RoundedCornerShape(5.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 0.dp,
                ),
            ) {
                // The inner Surface fills the card so searchbar_bg covers the full 34dp height
                // behind the text.
                Surface(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    color = searchbar_bg,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Spacer(modifier = Modifier.width(3.dp))
                        // A 34dp box with 7dp padding on each side leaves 20dp for the drawn
                        // glyph, matching the other icons in the bar.
                        Image(
                            painter = painterResource(id = R.drawable.light_icons_search),
                            contentDescription = "",
                            modifier = Modifier
                                .size(34.dp)
                                .padding(7.dp)
                                .height(IntrinsicSize.Min),
                            alignment = Alignment.Center,
                        )
                        // An empty or generic store title falls back to the category name
                        val title = success?.pageDetail?.title
                        // The elvis binds inside the else branch, and stringResource is only
                        // reached when categoryName is null. For example, a title of "" with a
                        // null categoryName shows the products string. A title of "Acme" with
                        // categoryName "Shoes" shows "Shoes".
                        val product =
                            if (!title.isNullOrEmpty() && title != "Acme") title else success?.data?.categoryName ?: stringResource(
                                id = R.string.products
                            )
                        // The title is weighted, single-line and ellipsized, so a long name is cut
                        // off rather than pushing the count out of the field.
                        Text(
                            text = product,
                            modifier = Modifier.weight(1f),
                            color = searchbar_text_color,
                            fontFamily = Type.workSansRegular,
                            style = TextStyle(
                                fontSize = 14.sp,
                            ),
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                        )
                        Spacer(modifier = Modifier.width(24.dp))

                        // On a nullable receiver, toString() yields "null", so a missing success,
                        // data, pagination or totalResults all produce an empty count. A value of
                        // 42 shows "42".
                        Text(
                            text = if (success?.data?.pagination?.totalResults.toString() == "null") "" else "${success?.data?.pagination?.totalResults}",
                            modifier = Modifier.padding(end = 16.dp),
                            color = searchbar_text_color,
                            textAlign = TextAlign.End,
                            style = TextStyle(
                                fontSize = 11.sp,
                                letterSpacing = 0.5.sp,
                                lineHeight = 16.sp,
                            ),
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(16.dp))
            Image(
                painter = painterResource(id = R.drawable.light_icons_upload),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onUploadClick() },
                alignment = Alignment.Center,
            )
            // Any view type other than COLLAGE_VIEW, including null, shows the collage icon,
            // offering a switch to collage. Only COLLAGE_VIEW shows the module icon.
            val productTypePainter =
                if (success?.pageDetail?.productListingViewType == ProductListingViewType.COLLAGE_VIEW) {
                    painterResource(id = R.drawable.light_icons_collage_view_module)
                } else {
                    painterResource(id = R.drawable.light_icons_view_module)
                }
            Spacer(modifier = Modifier.width(16.dp))
            Image(
                painter = productTypePainter,
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .clickable {
                        // COLLAGE_VIEW becomes MULTI_VIEW, and every other value, including null,
                        // becomes COLLAGE_VIEW. When success or pageDetail is null, the safe-call
                        // assignment does nothing.
                        if (success?.pageDetail?.productListingViewType == ProductListingViewType.COLLAGE_VIEW) {
                            success?.pageDetail?.productListingViewType = ProductListingViewType.MULTI_VIEW
                        } else {
                            success?.pageDetail?.productListingViewType = ProductListingViewType.COLLAGE_VIEW
                        }
                        // The callback receives the value read back after the assignment, so it
                        // gets the new type. It gets null when there was no pageDetail to update.
                        // The icon above picks up the change on the next recomposition.
                        onViewTypeChange(success?.pageDetail?.productListingViewType)
                    },
                alignment = Alignment.Center,
            )

            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}
