package com.selroren.app.custom.view.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.model.search.SearchProductResponse.Product
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.popup.CustomPopUpSameButton
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.utils.bounceClick
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavHostController
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductListingGridViewType
import com.selroren.core.data.product.listing.ProductListingViewType
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.selroren.core.ui.theme.productPriceBgColor
import java.util.Locale
import androidx.compose.foundation.layout.FlowRow
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.warningMessageBackgroundColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.gson.Gson
import com.selroren.app.utils.Logger
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.custom.view.popup.CustomPopUp
import com.selroren.core.ui.custom.view.product.FavoriteButton
import com.selroren.core.ui.custom.view.product.FavoriteLikeAnimation
import com.selroren.core.ui.custom.view.product.badge.BadgeView
import com.selroren.core.ui.custom.view.videoView.ComposeVideoView
import com.selroren.core.ui.utils.ImageDownloaderUtil
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * Action sheet for one product with four rows: go to product, favourite toggle, quick buy and add
 * to cart. A cart-choice popup sits between the favourite and quick buy rows. A null product is
 * passed through unchanged to every callback.
 */
@Composable
private fun ProductFocusPopupContent(
    onDismiss: () -> Unit,
    onProductSelect: (Product?) -> Unit,
    product: Product?,
    isFavourite: MutableState<Boolean>,
    onFavoriteChange: (Product?) -> Unit,
    onLoginRequired: () -> Unit,
    showCartPopupState: MutableState<Boolean>,
    onClosePopup: () -> Unit,
    onCartAction: (String, Product?) -> Unit,
    hasItemsInCart: Boolean?,
    onQuickBuyClick: () -> Unit
) {
    // Each row takes weight(1f), so the rows split the column height equally.
    Column {

        // Go to Product
        Row(
            Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .bounceClick()
                .clickable {
                    // Dismissal runs before navigation, so the sheet is closed by the time the
                    // product screen opens.
                    onDismiss()
                    onProductSelect(product)
                }) {
            Spacer(modifier = Modifier.width(15.dp))
            Text(
                text = stringResource(R.string.go_to_product),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(5f),
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 16.sp,
                fontFamily = Type.workSansRegular
            )
            // Text and icon share the row width 5:1 after padding and spacers. For example, at
            // 300dp the padding takes 32dp and the spacers 23dp, leaving 245dp: about 204dp for
            // the text and 41dp for the icon.
            Image(
                painter = painterResource(R.drawable.icons_right_arrow),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth()
        )

        // Add/Remove Favorites
        Row(
            Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .clickable {
                    // The sheet is dismissed whether or not the user is logged in.
                    onDismiss()
                    if (UserAccountManager.getInstance().isLogged()) {
                        // The shared state flips before the callback, so the label and icon switch
                        // at once. The callback gets only the product, not the new value.
                        isFavourite.value = !isFavourite.value
                        onFavoriteChange(product)
                    } else {
                        // Logged-out users leave the favourite state untouched.
                        onLoginRequired()
                    }
                }) {
            Spacer(modifier = Modifier.width(15.dp))
            Text(
                text = stringResource(
                    if (isFavourite.value) R.string.remove_to_my_favorites else R.string.add_to_my_favorites
                ),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.CenterVertically)
                    .weight(5f),
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 16.sp,
                fontFamily = Type.workSansRegular
            )
            Image(
                painter = painterResource(
                    if (isFavourite.value) R.drawable.icons_favorite
                    else R.drawable.icons_unfavorite
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth()
        )

        // Popup asking how to buy when the cart already holds products
        val dialogModel = CustomPopUpComponentUIModel(
            title = stringResource(R.string.there_are_products_in_your_cart),
            description = stringResource(R.string.how_would_you_like_to_purchase_this_item),
            firstButtonText = stringResource(R.string.buy_with_the_items_in_your_cart),
            secondButtonText = stringResource(R.string.clear_my_cart_buy_only_this_item)
        )

        // Only the quick buy row sets this to true, and only when the cart already has items.
        if (showCartPopupState.value) {
            // Closing the popup also calls onDismiss, but the two buttons only close the popup
            // after sending their code.
            CustomPopUpSameButton(
                onDismiss = {
                    onDismiss()
                    showCartPopupState.value = false
                    onClosePopup()
                },
                model = dialogModel,
                onPrimaryClick = {
                    onCartAction("1", product)
                    onClosePopup()
                    showCartPopupState.value = false
                },
                onSecondaryClick = {
                    onCartAction("2", product)
                    onClosePopup()
                    showCartPopupState.value = false
                }
            )
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth()
        )

        // Quick Buy
        Row(
            Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .bounceClick()
                .clickable {
                    // This runs before the cart branch, whichever path is taken.
                    onQuickBuyClick()
                    // A null hasItemsInCart counts as an empty cart and skips the popup.
                    if (hasItemsInCart == true) {
                        showCartPopupState.value = true
                    } else {
                        // With no cart to merge, this sends the same "1" code as the popup's first
                        // button, without asking. Here the popup is closed before the action, not
                        // after.
                        onClosePopup()
                        onCartAction("1", product)
                    }
                }
        ) {
            Spacer(modifier = Modifier.width(15.dp))

            Text(
                text = stringResource(R.string.quick_buy),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.CenterVertically)
                    .weight(5f),
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 16.sp,
                fontFamily = Type.workSansRegular
            )

            Image(
                painter = painterResource(R.drawable.ico_lightning),
                contentDescription = null,

                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
            )

            Spacer(modifier = Modifier.width(8.dp))
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth()
        )

        // Add to Cart
        Row(
            Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .bounceClick()
                .clickable {
                    // Unlike the favourite row, adding to the cart has no login check.
                    onDismiss()
                    onCartAction("3", product)
                }
        ) {
            Spacer(modifier = Modifier.width(15.dp))
            Text(
                text = stringResource(R.string.add_to_cart),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.CenterVertically)
                    .weight(5f),
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 16.sp,
                fontFamily = Type.workSansRegular
            )
            Image(
                painter = painterResource(R.drawable.icons_bag),
                contentDescription = null,

                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

/**
 * Each product occupies exactly one grid item.
 */
fun LazyGridScope.ProductListingMultiProductViewContent(product: SearchProductResponse.Product, configuration: Configuration, productListingViewType: ProductListingViewType, selectedFavoriteProduct: (Boolean, SearchProductResponse.Product) -> Unit = { _, _ -> }, goToProduct: (SearchProductResponse.Product) -> Unit, addToMyFavorite: (SearchProductResponse.Product) -> Unit, addToCart: (SearchProductResponse.Product, QUICK_BUY_TYPE?) -> Unit, navController: NavHostController, addToCollection: (SearchProductResponse.Product, String) -> Unit, removeToCollection: (SearchProductResponse.Product, String) -> Unit, isSelectedProductSavedInCollection: (SearchProductResponse.Product) -> Unit, isSavedCollection: MutableState<String>, anyProductsInYourCart: Boolean? = null, resetAnyProductsInYourCartForQuickBuy: () -> Unit, getAnyProductsInYourCartForQuickBuy: () -> Unit) = item {
    ProductListingProductViewContent(
        product,
        825,
        1240,
        ProductListingGridViewType.DIVIDED,
        configuration.orientation,
        when (productListingViewType) {
            // Only MULTI_VIEW fixes each cell at 186dp. Other view types keep the cell's own
            // height.
            ProductListingViewType.MULTI_VIEW -> Modifier.height(186.dp)
            else -> Modifier
        },
        productListingViewType,
        selectedFavoriteProduct,
        goToProduct,
        addToMyFavorite,
        addToCart,
        addToCollection,
        removeToCollection,
        isSelectedProductSavedInCollection,
        isSavedCollection,
        anyProductsInYourCart,
        resetAnyProductsInYourCartForQuickBuy,
        getAnyProductsInYourCartForQuickBuy)
}

@Composable
fun ProductListingProductDetailDiscountFlowView(product: SearchProductResponse.Product) {
    // The multi-percent label, paired with oldPrice, takes priority. The percent label, paired
    // with previousPrice, is tried only when the first check fails. Text returns Unit, so the
    // first let never yields null and both labels never show together. Each label also needs a
    // current value and a non-empty string, so the !! cannot throw.
    product.price?.takeIf { it.value != null && it.oldPrice?.value != null && !it.multiPercentWithString.isNullOrEmpty() }?.let { price ->
        Text(text = price.multiPercentWithString!!,
            modifier = Modifier.wrapContentWidth(),
            color = productPriceColor,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 18.sp)
    } ?: product.price?.takeIf { it.value != null && it.previousPrice?.value != null && !it.percentWithString.isNullOrEmpty() }?.let { price ->
        Text(text = price.percentWithString!!,
            modifier = Modifier.wrapContentWidth(),
            color = productPriceColor,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            lineHeight = 18.sp)
    }
}

@Composable
fun ProductListingProductDetailOldPriceFlowView(product: SearchProductResponse.Product) {
    // A product without price renders nothing here. The same holds when oldPrice or value is
    // missing.
    product.price?.let { price ->
        if (price.oldPrice?.value != null)
            if (price.value != null)
                // show old price with line through
                if (price.oldPrice.value > price.value)
                    // The old price is drawn only when it is strictly greater than the current
                    // value. An equal or lower old price shows nothing, so no reduction is
                    // implied.
                    Text(text = price.oldPrice.formattedValue.orEmpty(),
                        modifier = Modifier.wrapContentWidth().background(transparentGrayBackgroundColor).padding(2.dp),
                        style = CustomTextStyle.regularLightGreyMedium.copy(textDecoration = TextDecoration.LineThrough))
    }
}

@Composable
fun ProductListingProductDetailPreviousPriceFlowView(product: SearchProductResponse.Product) {
    product.price?.let { price ->
        // show old price with line through, otherwise the current price
        if (price.previousPrice?.value != null && price.value != null && price.previousPrice.value > price.value)
            Text(text = price.previousPrice.formattedValue.orEmpty(),
                modifier = Modifier.wrapContentWidth().background(transparentGrayBackgroundColor).padding(2.dp),
                style = CustomTextStyle.regularLightGreyMedium.copy(textDecoration = TextDecoration.LineThrough))
        else
            Text(text = price.formattedValue.orEmpty(),
                modifier = Modifier.wrapContentWidth(),
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular,
                lineHeight = 18.sp,
                maxLines = 1)
    }
}

// Price and promotion sections of a product listing card:
// the discounted price badge, and the stacked promotion badges with their text.

@Composable
fun ProductListingProductDetailPriceFlowView(
    product: SearchProductResponse.Product
) {
        // Only shown when the previous price is higher than the current one
        if (product?.price?.previousPrice?.value != null
            && product?.price?.value != null
            && product?.price?.previousPrice?.value!! > product?.price?.value!!
        ) {
            // Badge with the current formatted price. Because of the check above, a price equal to
            // or above the previous one, such as 10 against 10, shows no badge.
            Card(
                modifier = Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                colors = CardDefaults.cardColors(containerColor = productPriceBgColor)
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = product?.price?.formattedValue.toString(),
                        color = productPriceColor,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular,
                        lineHeight = 14.sp,
                        maxLines = 1,
                    )
                }
            }
        }
}
/**
 * Stacks up to four badges in a fixed order: cart discount, package unit price, promotion
 * description, oversized text. Each badge appears only when its text is non-empty.
 */
@Composable
fun ProductListingProductDetailPromotionView(
    product: SearchProductResponse.Product,
) {
    // spacedBy adds the 4dp gap only between badges that are actually drawn. When every value is
    // missing, the column is empty.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each value below becomes null when it is an empty string, so an empty string hides its
        // badge exactly as a missing value does.
        val cartDiscountMessage =
            product?.price?.cartDiscountMessage?.takeIf { it.isNotEmpty() }
        val packageUnitPriceDisplay =
            product.packageUnitPriceDisplay?.takeIf { it.isNotEmpty() }
        val promotionDescription = product?.price?.promotionDescription?.takeIf { it.isNotEmpty() }
        val overSizedText = product?.overSizedText?.takeIf { it.isNotEmpty() }

        if(cartDiscountMessage != null) {
            Card(
                modifier =  Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(1.dp, productPriceColor)
            ) {
                Box (
                    modifier = Modifier
                        .padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Long messages are cut to two lines and end with an ellipsis.
                    Text(
                        text = cartDiscountMessage,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TextStyle(
                            color = productPriceColor,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        }
        if (packageUnitPriceDisplay != null) {
            Card(
                modifier =  Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(1.dp, Color(0xFFCCCCD9))
            ) {
                Box (
                    modifier = Modifier
                        .padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Non-null here because the same property passed the non-empty check above.
                    // Locale.ROOT keeps the uppercasing independent of the device language, so a
                    // Turkish locale will not turn "i" into a dotted capital.
                    val text = product.packageUnitPriceDisplay!!.uppercase(Locale.ROOT)
                    Text(
                        text = text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TextStyle(
                            color = textColorNavyBlue,
                            fontSize = 11.sp,
                            fontFamily = Type.workSansRegular,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        }
        if (promotionDescription != null) {
            Card(
                modifier =  Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(1.dp, productPriceColor)
            ) {
                StringParamComposable(promotionDescription)
            }
        }
        // The badge depends only on overSizedText, but the whole product is passed to the content.
        if (overSizedText != null) {
            Card(
                modifier =  Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(1.dp, productPriceColor)
            ) {
                ProductItemComposable(product)
            }
        }
    }
}

// Promotion text shown inside a promotion card.
@Composable
private fun promotionPriceText(promotionText: String) {
    Box(
        modifier = Modifier.padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        // Promotion text is capped at two lines and ends with an ellipsis when longer.
        Text(
            text = promotionText,
            style = TextStyle(
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
                color = productPriceColor,
                textAlign = TextAlign.Start
            ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

// Over-sized notice of the product shown inside a promotion card.
@Composable
private fun promotionOverSizedText(product: SearchProductResponse.Product) {
    Box(
        modifier = Modifier.padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = product.overSizedText,
            style = TextStyle(
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular,
                color = productPriceColor,
                textAlign = TextAlign.Start
            ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}


/**
 * Product detail block of a listing cell, stacked top to bottom with 10dp between items: colour
 * label, best-seller card, name, price row, then promotion.
 */
@Composable
fun ProductListingProductDetailView(product: SearchProductResponse.Product) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start

    ) {
        // Style data counts only when the product has more than one style, so a single entry
        // becomes null and no extra colour label is drawn.
        val styleData = product.styleData?.let { if (it.size > 1) it else null }

        styleData?.also {
            // The label gets the full style count, so three style entries pass 3 into the string
            // resource.
            val extraStyle = stringResource(R.string.extra_color_available, it.size)
            Box(modifier = Modifier
                .wrapContentWidth(),contentAlignment = Alignment.Center) {
                Text(
                    text = extraStyle,
                    style = TextStyle(
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular,
                        color = searchbar_text_color,

                    ),
                    maxLines = 1
                )
            }
        }

        // The card appears only when a category display name exists, and its text is uppercased
        // before display.
        product.mostSelledCategoryDisplayName?.also { displayName ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = warningMessageBackgroundColor)

            ) {
                Text(
                    text = displayName.uppercase(),
                    style = TextStyle(
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular,
                        color = textColorNavyBlue,
                        textAlign = TextAlign.Center
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(4.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }

        }


        // A null name still renders an empty text, so the slot stays in the column.
        Text(
            text = product.webName ?: "",
            fontSize = 11.sp,
            fontFamily = Type.workSansRegular,
            color = textColorNavyBlue,
            modifier = Modifier
                .wrapContentWidth(),
            maxLines = 2,
            lineHeight = 13.sp
        )

        // Price items wrap onto a new line when they do not fit the width, with 4dp gaps both
        // ways.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Call order sets the display order of old, previous, current and discount prices.
            ProductListingProductDetailOldPriceFlowView(product)
            ProductListingProductDetailPreviousPriceFlowView(product)
            ProductListingProductDetailPriceFlowView(product)
            ProductListingProductDetailDiscountFlowView(product)
        }

        ProductListingProductDetailPromotionView(product)

    }
}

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
                description = stringResource(R.string.suggest_login_description_text_pop_up),
                firstButtonText = stringResource(R.string.login_title),
                secondButtonText = stringResource(R.string.common_cancel)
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
                                liked = showFavoriteAnimationState.value,
                                modifier = Modifier.align(Alignment.Center).size(96.dp),
                                onFinished = {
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

/**
 * parseColor throws IllegalArgumentException for a string it cannot parse, so callers need a
 * well-formed color such as "#RRGGBB".
 */
val String.color: Color
    get() = Color(android.graphics.Color.parseColor(this))

// Tells the scroll direction by comparing the current position with the previously seen one.
@Composable
fun isScrollingUp(state: LazyGridState): Boolean {
    // Keyed on state, so a different grid state starts a new baseline instead of comparing against
    // another grid's position.
    var previousIndex by remember(state) { mutableIntStateOf(state.firstVisibleItemIndex) }
    var previousScrollOffset by remember(state) { mutableIntStateOf(state.firstVisibleItemScrollOffset) }
    return remember(state) {
        derivedStateOf {
            // An index change decides the direction by itself, because a scroll offset is only
            // comparable within the same first visible item.
            val isUp = if (previousIndex != state.firstVisibleItemIndex) {
                previousIndex > state.firstVisibleItemIndex
            } else {
                // An unchanged offset counts as scrolling up, so a grid at rest reports true.
                previousScrollOffset >= state.firstVisibleItemScrollOffset
            }
            // The baseline is overwritten only after the comparison; updating it first would make
            // every read compare a position with itself.
            previousIndex = state.firstVisibleItemIndex
            previousScrollOffset = state.firstVisibleItemScrollOffset
            isUp
        }
    }.value
}

/**
 * Adds exactly one grid item holding a single product in the WHOLE_AREA layout.
 */
fun LazyGridScope.ProductListingSingleProductViewContent(
    product: SearchProductResponse.Product,
    configuration: Configuration,
    productListingViewType: ProductListingViewType,
    selectedFavoriteProduct: (Boolean, SearchProductResponse.Product) -> Unit = { _, _ -> },
    goToProduct: (SearchProductResponse.Product?) -> Unit,
    addToMyFavorite: (SearchProductResponse.Product) -> Unit,
    addToCart: (product: SearchProductResponse.Product, quickBuyType: QUICK_BUY_TYPE) -> Unit,
    navController: NavHostController,
    addToCollection: (SearchProductResponse.Product, String) -> Unit,
    removeToCollection: (SearchProductResponse.Product, String) -> Unit,
    isSelectedProductSavedInCollection: (SearchProductResponse.Product?) -> Unit,
    isSavedCollection: MutableState<String>,
    anyProductsInYourCart: Boolean? = null,
    resetAnyProductsInYourCartForQuickBuy: () -> Unit,
    getAnyProductsInYourCartForQuickBuy: () -> Unit,
    ) {
        // maxLineSpan makes the item fill the whole row whatever the grid's column count.
        items(1, span = { GridItemSpan(maxLineSpan) }) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ProductListingProductViewContent(
                    product,
                    1100,
                    1650,
                    ProductListingGridViewType.WHOLE_AREA,
                    configuration.orientation,
                    Modifier
                        .fillMaxWidth(),
                    productListingViewType,
                    selectedFavoriteProduct,
                    goToProduct,
                    addToMyFavorite,
                    addToCart,
                    addToCollection,
                    removeToCollection,
                    isSelectedProductSavedInCollection,
                    isSavedCollection,
                    anyProductsInYourCart,
                    resetAnyProductsInYourCartForQuickBuy,
                    getAnyProductsInYourCartForQuickBuy
                )
            }
        }
}
