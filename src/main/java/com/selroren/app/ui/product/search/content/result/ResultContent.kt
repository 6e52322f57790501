/*
 * Renders the search results panel: a scrollable list of matching categories followed by matching
 * products, with a floating card whose button invokes the caller's onClick. ResultContent builds
 * the list and places that card near the bottom, raising it higher when topOffset is positive.
 * Tapping a product row opens product detail, and the row's basket button sends add-to-cart to the
 * hosting activity. Each category row opens a landing page through the same activity interface and
 * highlights the title characters the search matched. Both activity calls do nothing when the
 * context does not resolve to a MainActivityActions.
 */
package com.selroren.app.ui.product.search.content.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.TextColorNavyBlue
import com.selroren.core.ui.theme.TransparentGrayBackgroundColor
import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import com.selroren.app.data.product.ProductListItemData
import com.selroren.app.ui.product.detail.components.goToProductDetail
import com.selroren.core.data.ui.search.SearchCategoryResultUIModel
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.product.BasketButton
import com.selroren.core.ui.custom.view.videoView.ComposeVideoView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.widthPercent

/**
 * Section header shown as its own lazy item above the product rows; the background is applied
 * before the padding, so the 16dp inset is tinted grey as well.
 */
@Composable
fun LazyItemScope.renderProductsLabel() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(TransparentGrayBackgroundColor)
            .padding(16.dp),
        text = stringResource(id = R.string.products),
        style = TextStyle(
            color = TextColorNavyBlue, fontSize = 12.sp, fontFamily = Type.workSansRegular
        ),
        textAlign = TextAlign.Start
    )
}

/**
 * Same styling as the products header, but it is emitted only above the category rows and uses the
 * categories string resource.
 */
@Composable
fun LazyItemScope.renderCategoriesLabel() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(TransparentGrayBackgroundColor)
            .padding(16.dp),
        text = stringResource(id = R.string.home_screen_bottom_bar_categories),
        style = TextStyle(
            color = TextColorNavyBlue, fontSize = 12.sp, fontFamily = Type.workSansRegular
        ),
        textAlign = TextAlign.Start
    )
}

/**
 * Label inside the show-all button; fillMaxWidth combined with centred text places it in the
 * middle of the width the button gives its content.
 */
@Composable
fun RowScope.renderShowAllResultsLabel() {
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(id = R.string.show_all_results),
        style = TextStyle(
            color = Color.White, fontSize = 12.sp, fontFamily = Type.workSansRegular
        ),
        textAlign = TextAlign.Center
    )
}

/**
 * Receives product and category lists that are already prepared; onClick is invoked only by the
 * show-all button, and topOffset decides how high that button floats above the bottom edge.
 */
@Composable
fun ResultContent(
    products: List<ProductListItemData>,
    categories: List<SearchCategoryResultUIModel>,
    topOffset: Dp,
    onClick: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp.dp
    // Eight percent of the screen height in dp, used for the button's bottom padding when
    // topOffset is not positive; an 800dp tall screen gives 64dp.
    val bottomPadding = screenHeightDp * 0.08f

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The 100dp bottom content padding adds scroll room after the last product, so the final
        // rows can be scrolled up from under the button card that overlays the list.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {

            // The categories header and rows are emitted only when there is at least one category,
            // so an empty category list leaves no empty section.
            if (categories.isNotEmpty()) {
                item {
                    renderCategoriesLabel()
                }

                items(categories) { category ->
                    SearchCategoryResultItem(category)
                }
            }

            // The products header is emitted unconditionally, so it still appears when the product
            // list is empty.
            item {
                renderProductsLabel()
            }

            items(products) { product ->
                ResultProductItem(product)
            }
        }

        // Drawn after the LazyColumn in the same Box, so it sits on top of the list at the bottom
        // centre. Bottom padding example: topOffset 40dp gives 300 + 40 = 340dp, while topOffset 0
        // on an 800dp screen gives 12 + 64 = 76dp.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    bottom = if (topOffset > 0.dp)
                        300.dp + topOffset
                    else
                        12.dp + bottomPadding
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Width comes from widthPercent with 0.74 and the current configuration, and the 10dp
            // elevation sets the card visually apart from the rows it overlaps.
            Card(
                modifier = Modifier
                    .background(
                        Color.White,
                        RoundedCornerShape(5.dp)
                    )
                    .widthPercent(0.74f, configuration)
                    .wrapContentHeight(),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 10.dp
                )
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.Start,

                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Button(
                        onClick = { onClick() },
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .height(34.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = productPriceColor
                        )
                    ) {
                        renderShowAllResultsLabel()
                    }
                }
            }
        }
    }
}

/**
 * One product row: an image or video thumbnail with a basket button over its bottom-end corner,
 * the name and price beside it, and a trailing arrow.
 */
@Composable
fun ResultProductItem(
    data: ProductListItemData
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    // Gap to the right of the basket button: 10dp in portrait and 25dp for every other orientation
    // value.
    val basketSpace = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        10.dp
    else
        25.dp

    // clickable comes before height and padding in the chain, so the tap target covers the full
    // 150dp row including the 16dp horizontal insets; a tap opens product detail for this
    // productCode.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                goToProductDetail(
                    data.productCode, context = context
                )
            }
            .height(150.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {

            Card(
                modifier = Modifier
                    .width(100.dp)
                    .fillMaxHeight(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // The URL goes through editedTheUrl with 272 and 410 before the video check,
                    // so the regex tests the edited URL rather than data.imageUrl.
                    val imageUrl =  ImageDownloaderUtil.editedTheUrl(data.imageUrl, 272, 410)

                    // Video links end in a video file extension, optionally followed by a query string
                    val isVideo = Regex("""\.(mp4|avi|mov|mkv)(\?.*)?$""").containsMatchIn(imageUrl)

                    // Example: a URL ending in clip.mp4?x=1 matches and plays as video, while
                    // photo.jpg or clip.mp4/thumb falls through to the image view. For video, a
                    // leading "video:" prefix is removed before the URL reaches the player, and
                    // any other prefix is left unchanged.
                    if (isVideo) {
                        ComposeVideoView(
                            modifier = Modifier.fillMaxSize(),
                            videoUrl = imageUrl.replaceFirst(Regex("""^video:"""), ""),
                        )
                    } else {
                        SelrorenImageView(
                            imageUrl = ImageDownloaderUtil.editedTheUrl(data.imageUrl, 272, 410),
                            modifier = Modifier.fillMaxSize()
                        )
                    }

                    // Pinned to the card's bottom-end corner with 5dp of bottom padding; the
                    // spacer after the button sets how far it sits from the right edge.
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(bottom = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {

                        // Add-to-cart is handed to the hosting activity by productCode; if the
                        // context is not an activity implementing MainActivityActions, the as?
                        // cast yields null and the tap does nothing.
                        BasketButton(
                            productCode = data.productCode,
                            variantOptions = data.variantOptions,
                            onClickAction = {
                                (context.findActivity() as? MainActivityActions)
                                    ?.addToCartButtonClicked(data.productCode)
                            }
                        )

                        Spacer(modifier = Modifier.width(basketSpace))
                    }

                }
            }

            // The text column fills the card's height and centres its children vertically, so the
            // name and price sit midway beside the thumbnail.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

                // Width is fixed by widthPercent at 0.4 of the configuration, so long names wrap
                // within that width.
                Text(
                    text = data.nameText,
                    modifier = Modifier
                        .widthPercent(0.4f, configuration),
                    style = CustomTextStyle.regularNavyBlueSmall
                )

                Row(
                    modifier = Modifier
                        .padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Prices are shown with the lira sign in front instead of after the amount
                    if (!data.oldPriceText.isNullOrEmpty()) {
                        // The " ₺" suffix is replaced by a space and the sign is put in front, so
                        // "12,99 ₺" becomes "₺12,99 ". The !! relies on the isNullOrEmpty check
                        // above it.
                        Text(
                            text = "₺" + data.oldPriceText!!.replace(" ₺", " "),
                            modifier = Modifier.wrapContentWidth(),
                            color = productPreviousPriceColor,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular,
                            style = TextStyle(
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                        // When an old price exists, the current price sits in a tinted card with
                        // pink text next to the struck-through old price.
                        Card(
                            modifier = Modifier.wrapContentWidth(),
                            shape = RoundedCornerShape(5.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = productPriceBgColor
                            ),
                            elevation = CardDefaults.cardElevation(
                                defaultElevation = 0.dp
                            )
                        ) {
                            Box(
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "₺" + data.priceText.replace(" ₺", " "),
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .padding(2.dp),
                                    style = CustomTextStyle.regularPinkSmall
                                )
                            }
                        }
                    } else {
                        // Without an old price, only the current price is shown, in plain navy
                        // text with the same sign formatting.
                        Text(
                            text = "₺" + data.priceText.replace(" ₺", " "),
                            modifier = Modifier.wrapContentWidth(),
                            color = textColorNavyBlue,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular
                        )
                    }

                }
            }
        }

        // The trailing arrow stays at the row's far end because of SpaceBetween, and it is centred
        // vertically even though the row aligns its children to the top.
        Image(
            painter = painterResource(R.drawable.icons_keyboard_arrow),
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .padding(
                    start = 4.dp,
                    end = 6.dp
                )
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * One category suggestion: a circular thumbnail, the title with matched characters highlighted,
 * the first breadcrumb and an arrow. A tap opens the landing page for model.id, with null and
 * false as the other two arguments.
 */
@Composable
fun SearchCategoryResultItem(
    model: SearchCategoryResultUIModel
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    // Unlike the product row, this row has no fixed height and is as tall as its content; the tap
    // does nothing when the context does not resolve to a MainActivityActions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                (context.findActivity() as? MainActivityActions)
                    ?.openLandingPage(
                        model.id,
                        null,
                        false
                    )
            }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Card(
                modifier = Modifier
                    .size(40.dp),
                shape = CircleShape,
                colors = CardDefaults.cardColors(
                    containerColor = transparentGrayBackgroundColor
                )
            ) {
                // A null or empty imageUrl shows the bundled empty-category drawable, padded 10dp
                // inside the 40dp circle; otherwise the remote image is cropped to fill the
                // circle.
                if (model.imageUrl.isNullOrEmpty()) {
                    Image(
                        painter = painterResource(com.selroren.core.resources.R.drawable.empty_category),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.CenterHorizontally)
                            .padding(10.dp)
                    )
                } else {
                    // Uses the same editedTheUrl arguments, 272 and 410, as the product
                    // thumbnails, even though it is drawn in a 40dp circle.
                    SelrorenImageView(
                        imageUrl = ImageDownloaderUtil.editedTheUrl(model.imageUrl, 272, 410),
                        modifier = Modifier.fillMaxSize(),
                        scale = ContentScale.Crop
                    )
                }

            }

            // A null title becomes an empty string, which yields empty text whether or not any
            // matched indexes are present.
            val title = model.title ?: ""
            Text(
                text = buildAnnotatedString {
                    // The indexes are put in a set so each character needs only one lookup. Only
                    // positions inside the title are visited, so indexes at or past its length are
                    // ignored, and duplicate indexes collapse into one.
                    val matchedIndexes = model.matchedTitleCharIndexes.toSet()

                    // Characters matching the search query are highlighted
                    if (matchedIndexes.isEmpty()) {
                        append(title)
                    } else {
                        // Example: the title "Shoes" with indexes [0, 1, 9] appends "Sh" in pink
                        // and "oes" in the default colour, and 9 is ignored. Each character is
                        // appended on its own, so neighbouring matches get separate spans with the
                        // same style.
                        title.forEachIndexed { index, ch ->
                            if (index in matchedIndexes) {
                                withStyle(SpanStyle(color = pinkfa5372)) {
                                    append(ch)
                                }
                            } else {
                                append(ch)
                            }
                        }
                    }
                },
                modifier = Modifier
                    .widthPercent(0.3f, configuration),
                fontSize = 12.sp,
                style = CustomTextStyle.regularNavyBlueSmall
            )
        }

        // The outer row aligns its children to the top, so this 10dp top padding moves the
        // breadcrumb and arrow down, putting the 20dp arrow's centre at about 20dp, level with the
        // centre of the 40dp thumbnail.
        Row(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 10.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null first breadcrumb shows as empty text, which leaves only the spacer and the
            // arrow.
            Text(
                text = model.firstBreadCrumb ?: "",
                fontSize = 12.sp,
                style = CustomTextStyle.regularLightGreyMedium
            )

            Spacer(modifier = Modifier.width(16.dp))

            // Same 20dp arrow with 4dp and 6dp insets as the one at the end of the product row.
            Image(
                painter = painterResource(com.selroren.core.resources.R.drawable.icons_keyboard_arrow),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .padding(
                        start = 4.dp,
                        end = 6.dp
                    )
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Crop
            )

        }
    }
}
