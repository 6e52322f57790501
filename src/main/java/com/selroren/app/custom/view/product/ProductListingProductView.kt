/*
 * Renders product cards for a Compose lazy product-listing grid, plus the long-press focus popup
 * that opens from a card. ProductListingProductView walks the product list and sends every fifth
 * entry in collage view to a full-width single item; the rest go to normal grid items. Both paths
 * end in ProductListingProductViewContent, which draws the media pager, the favorite and basket
 * controls, the badges and, in collage view, the price and promotion detail stack. A long press
 * sets card-local state that shows ProductFocusPopup. The popup's add-to-bag flow runs on a
 * tri-state flag fed back by the caller, together with onConfirm, onAddToBag and onSheetDismiss.
 * Card state such as the liked flag, the selected image URL and popup visibility lives in
 * remembered Compose state and is passed by reference to the private pager and basket helpers.
 */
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
import com.selroren.app.R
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
import android.util.Log
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import com.selroren.app.BuildConfig
import com.selroren.app.managers.CollectionsManager
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.widthPercent
import androidx.compose.material3.DrawerState
import com.selroren.core.ui.base.PlpUIState
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Dp
import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.navigation.CheckUserNavArgs
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.dotsIndicator.DotsIndicator
import com.selroren.core.ui.custom.view.product.BasketButton
import com.selroren.core.ui.theme.dotsSelectedColor
import com.selroren.core.ui.theme.dotsUnSelectedColor
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.launchCheckUser
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesScreen

/**
 * Menu body with four actions: go to product, toggle favorite, quick buy and add to cart,
 * separated by dividers. Each action row has weight(1f), so the rows split the column's height
 * equally, and every row lays out a 15dp lead spacer, a label weighted 5f and an icon weighted 1f.
 * Cart actions leave through onCartAction with a string code. Add to cart sends "3". Quick buy
 * with no cart items, and the popup's first button, send "1". The popup's second button sends "2".
 * The caller has to interpret those codes.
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
    Column {

        // Go to Product
        Row(
            Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .bounceClick()
                .clickable {
                    // Dismiss runs before navigation, so the menu is already closing when
                    // onProductSelect receives the possibly null product.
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
                    onDismiss()
                    // The menu is dismissed before the login check, so a logged-out user also
                    // loses the menu and is routed through onLoginRequired without any change to
                    // the favorite flag.
                    if (UserAccountManager.getInstance().isLogged()) {
                        // The shared flag flips before onFavoriteChange runs, so the callback and
                        // this composable's label and icon already see the new value.
                        isFavourite.value = !isFavourite.value
                        onFavoriteChange(product)
                    } else {
                        onLoginRequired()
                    }
                }) {
            Spacer(modifier = Modifier.width(15.dp))
            // The label and the icon below both read isFavourite, so they switch together on the
            // next composition after the flip.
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

        // The cart-conflict popup shows only while showCartPopupState is true. The quick-buy row
        // sets that flag when the cart is not empty, and each of the popup's three exits clears it
        // again.
        if (showCartPopupState.value) {
            // Every exit resets showCartPopupState and calls onClosePopup, and only the dismiss
            // path also calls onDismiss. The first button sends "1" and the second sends "2", each
            // before the flag is cleared.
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
                    // onQuickBuyClick fires first on every tap. After that, only hasItemsInCart ==
                    // true opens the conflict popup. False and null both take the direct path,
                    // which closes the popup and then sends "1".
                    onQuickBuyClick()
                    if (hasItemsInCart == true) {
                        showCartPopupState.value = true
                    } else {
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
                    // Unlike quick buy, add to cart never asks about existing cart items. It
                    // dismisses and sends "3" right away.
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
 * Emits one grid item that delegates to ProductListingProductViewContent. 825 and 1240 go into its
 * screenWidth and screenHeight slots, which are later given to ImageDownloaderUtil.editedTheUrl,
 * and the grid type is DIVIDED. Arguments bind by position, so their order must follow the
 * callee's parameter list. configuration.orientation fills the columnCount slot, so in portrait
 * (Configuration.ORIENTATION_PORTRAIT is 1) the card takes the single-column 10dp end inset, and
 * in landscape it takes the 25dp one.
 */
fun LazyGridScope.ProductListingMultiProductViewContent(product: SearchProductResponse.Product, configuration: Configuration, productListingViewType: ProductListingViewType, selectedFavoriteProduct: (Boolean, SearchProductResponse.Product) -> Unit = { _, _ -> }, goToProduct: (SearchProductResponse.Product) -> Unit, addToMyFavorite: (SearchProductResponse.Product) -> Unit, addToCart: (SearchProductResponse.Product, QUICK_BUY_TYPE) -> Unit, navController: NavHostController, addToCollection: (SearchProductResponse.Product, String) -> Unit, removeToCollection: (SearchProductResponse.Product, String) -> Unit, isSelectedProductSavedInCollection: (SearchProductResponse.Product) -> Unit, isSavedCollection: MutableState<String>, anyProductsInYourCart: Boolean? = null, resetAnyProductsInYourCartForQuickBuy: () -> Unit, getAnyProductsInYourCartForQuickBuy: () -> Unit) = item {
    ProductListingProductViewContent(
        product,
        825,
        1240,
        ProductListingGridViewType.DIVIDED,
        configuration.orientation,
        when (productListingViewType) {
            // Only MULTI_VIEW pins the card to 186dp of height. Every other view type passes a
            // bare Modifier and lets the content decide.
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
    // Shows at most one discount label. The oldPrice branch, with multiPercentWithString, is tried
    // first. The previousPrice branch, with percentWithString, runs only when the first takeIf
    // yields null, because a rendered Text makes let return Unit, which stops the elvis. Both
    // branches also need a non-null current value. For example, if oldPrice is missing but
    // previousPrice is set and percentWithString is "-20%", the second label shows "-20%".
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
    // Shows the struck-through old price only when oldPrice and the current value are both present
    // and oldPrice is strictly greater. With equal or lower values, or either one null, nothing is
    // emitted. For example, an oldPrice of 120 against a value of 100 shows the formatted 120 with
    // a line through it.
    product.price?.let { price ->
        if (price.oldPrice?.value != null)
            if (price.value != null)
                // show old price with line through
                if (price.oldPrice.value > price.value)
                    Text(text = price.oldPrice.formattedValue.orEmpty(),
                        modifier = Modifier.wrapContentWidth().background(transparentGrayBackgroundColor).padding(2.dp),
                        style = CustomTextStyle.regularLightGreyMedium.copy(textDecoration = TextDecoration.LineThrough))
    }
}

@Composable
fun ProductListingProductDetailPreviousPriceFlowView(product: SearchProductResponse.Product) {
    // Works as a pair with ProductListingProductDetailPriceFlowView so that the current price
    // appears once. With previous 100 and current 80, this view strikes through 100 and the badge
    // view shows 80. With previous 80 and current 100, or with either value missing, this view
    // prints the current price plainly and the badge view draws nothing. A null formattedValue
    // becomes an empty string.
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
            // The badge card has no elevation and sits on productPriceBgColor, so that together
            // with productPriceColor the current price reads as a sale price next to the
            // struck-through previous price.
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
@Composable
fun ProductListingProductDetailPromotionView(
    product: SearchProductResponse.Product,
) {
    // Stacks up to four optional notices with 4dp gaps in a fixed order: cart discount, package
    // unit price, promotion description and over-sized text. When none are present the column is
    // empty and takes no visible space.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // takeIf { isNotEmpty } treats an empty string the same as null, so a notice with no text
        // never produces an empty bordered card.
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
                    // The !! relies on the same property having passed the non-empty check just
                    // above in this composition. Locale.ROOT keeps the upper-casing independent of
                    // the device language.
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
                // The promotion card reuses the red productPriceColor border of the cart-discount
                // card. Its text padding and two-line ellipsis come from promotionPriceText.
                promotionPriceText(promotionDescription)
            }
        }
        if (overSizedText != null) {
            Card(
                modifier =  Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                border = BorderStroke(1.dp, productPriceColor)
            ) {
                // The helper reads overSizedText from the product again instead of taking the
                // checked value, and it is only reached after the non-empty check above.
                promotionOverSizedText(product)
            }
        }
    }
}

// Promotion text shown inside a promotion card.
@Composable
private fun promotionPriceText(promotionText: String) {
    // The padded Box gives the text its inset inside the bordered card. Promotion text longer than
    // two lines is cut with an ellipsis.
    Box(
        modifier = Modifier.padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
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
        // Text is given the nullable property directly. Its only caller has already checked that
        // the value is present and not empty.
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
 * Text block of a card, shown in collage view: an extra-colors note, a best-seller banner, the
 * product name, the price row and the promotion notices, all stacked with 10dp gaps inside 16dp
 * padding.
 */
@Composable
fun ProductListingProductDetailView(product: SearchProductResponse.Product) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start

    ) {
        // A single style counts as no extra colors, so the note needs at least two entries, and
        // null stays null.
        val styleData = product.styleData?.let { if (it.size > 1) it else null }

        styleData?.also {
            // The count given to the string resource is the full number of styles. For example,
            // three entries in styleData format R.string.extra_color_available with 3.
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

        // Any non-null display name shows the banner, an empty one included, and the name is
        // upper-cased with the default locale.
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


        // A null webName renders as an empty text that still takes its line height. At most two
        // lines are shown.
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

        // The four price views are emitted in this order and wrap onto new lines when the width
        // runs out. Each one decides for itself whether it draws anything, so the row can hold
        // anything from zero to four pieces.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            ProductListingProductDetailOldPriceFlowView(product)
            ProductListingProductDetailPreviousPriceFlowView(product)
            ProductListingProductDetailPriceFlowView(product)
            ProductListingProductDetailDiscountFlowView(product)
        }

        // Promotion notices sit below the price row, so their cards never wrap in with the prices.
        ProductListingProductDetailPromotionView(product)

    }
}

/**
 * Draws one product card. It shows the media, the favorite heart, the basket button and the
 * badges, and in collage view it adds the detail text. A long press opens ProductFocusPopup, a
 * double tap toggles the favorite with a like animation, and a single tap calls onProductClick. A
 * product without a code is drawn only as a single image or video with a spacer. screenWidth and
 * screenHeight are only passed on to ImageDownloaderUtil.editedTheUrl, and columnCount selects the
 * end inset and the extra whole-area spacer.
 */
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
    // At most the first three list images are used. A null or empty list gives an empty list, so
    // the pager has zero pages and the indicator is hidden.
    val images = product.allListImages?.takeIf { it.isNotEmpty() }?.take(3) ?: emptyList()
    // The initial value is computed again whenever the product changes. With no images it starts as
    // an empty string.
    val selectedImage = remember(product) { mutableStateOf(images.firstOrNull() ?: "") }
    // pageCount is a lambda read by the pager state, so it follows the images list captured by the
    // latest composition.
    val pagerState = rememberPagerState(pageCount = { images.size })
    // These popup flags are remembered without a key, so they belong to this composition slot
    // rather than to a product, and an open popup stays open if the slot is recomposed with
    // another product.
    var loginRequiredPopup = remember { mutableStateOf(false) }
    // Both transition states are created anew on each composition from the current view and grid
    // type. Their currentState drives the padding, the collage-only sections and the non-collage
    // media.
    val collageViewVisibility = MutableTransitionState(viewType == ProductListingViewType.COLLAGE_VIEW)
    val wholeAreaViewVisibility = MutableTransitionState(productListingGridViewType == ProductListingGridViewType.WHOLE_AREA)
    var showFocusPopup = remember { mutableStateOf(false) }
    val code = product.code
    val isFavorite =  product.isFavorite
    // Keyed on the product code, so a new product starts from its own isFavorite value. The
    // LaunchedEffect below copies later changes of product.isFavorite into it, and that is the
    // only way the heart changes after a tap.
    val likedProduct = remember(code) { mutableStateOf(isFavorite) }
    val showFavoriteAnimationState = remember(code) { mutableStateOf(false) }
    LaunchedEffect(product.isFavorite) {
        likedProduct.value = product.isFavorite
    }
    
    
    if (showFocusPopup.value) {
        // Arguments bind by position to ProductFocusPopup. The current pager page becomes index,
        // onProductClick becomes onViewDetails, onFavoriteToggle becomes onShare and onQuickBuy
        // becomes onAddToCart. onSizeSelect and onColorSelect become the two product events, and
        // showFocusPopup becomes isVisible. selectedText becomes collectionId, the login-popup
        // lambda becomes onConfirm, isGiftProduct becomes isAddToBagConfirmed, and the two gift
        // callbacks become onAddToBag and onSheetDismiss.
        ProductFocusPopup(
            product,
            pagerState.currentPage,
            { showFocusPopup.value = false },
            onProductClick,
            onFavoriteToggle,
            onQuickBuy,
            onSizeSelect,
            onColorSelect,
            showFocusPopup,
            selectedText,
            { loginRequiredPopup.value = true },
            isGiftProduct,
            onGiftProductItemClick,
            onGiftPopupClose
        )
        // Called from composition, so it fires again on every recomposition while showFocusPopup
        // stays true, not just once per opening.
        onProductViewed.invoke(product)
    }
    
    if (loginRequiredPopup.value) {
        // The login prompt is reached through the popup's onConfirm slot. Its dismiss lambda
        // clears the flag, and its last argument starts the check-user flow with default
        // navigation arguments.
        CustomPopUp(
            { loginRequiredPopup.value = false },
            CustomPopUpComponentUIModel(
                title = stringResource(R.string.login_requested_title),
                description = stringResource(R.string.suggest_login_description_text_pop_up),
                firstButtonText = stringResource(R.string.login_title),
                secondButtonText = stringResource(R.string.common_cancel)
            ),
            { openCheckUser(context) }
        )
    }
    
    // In whole-area mode the card is inset 40dp on both sides. One combinedClickable handles all
    // three gestures on the card, and inner clickables such as the heart and the basket column
    // take their own taps first.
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
                        // The animation starts only when the product is not yet liked, so a double
                        // tap that removes a favorite toggles without the burst. onFavoriteToggle
                        // runs in both cases.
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
        // A product without a code shows no pager, heart, basket or badges. It takes its media
        // from product.images, not from allListImages, and shows only the first entry.
        if (product.code.isNullOrEmpty()) {
            // With no first image the empty string is still passed through editedTheUrl and into
            // the image view.
            val firstImage = product.images.firstOrNull()?.url ?: ""
            // A first media entry with a video extension is shown as a video
            if (Regex("\\.(mp4|avi|mov|mkv)(\\?.*)?$").containsMatchIn(firstImage)) {
                // The regex needs the video extension at the end of the URL, optionally followed
                // by a query string. aspectRatio takes width over height, so a 300dp wide video
                // gets about 451dp of height.
                ComposeVideoView(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.6653226f),
                    ImageDownloaderUtil.editedTheUrl(firstImage, screenWidth, screenHeight)
                )
            } else {
                SelrorenImageView(
                    ImageDownloaderUtil.editedTheUrl(firstImage, screenWidth, screenHeight),
                    Modifier.fillMaxWidth()
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
        } else {
            // Layers inside the Box: the media column sets the size, the page dots are aligned to
            // the bottom centre, and the overlay row uses matchParentSize so that the heart, the
            // basket and the badges never enlarge the card.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // In collage view the swipeable pager is shown. In the other views only the
                    // single remembered selectedImage is drawn, through productMediaContent.
                    AnimatedVisibility(
                        visibleState = collageViewVisibility,
                    ) {
                        productCardPagerView(
                            productListingGridViewType,
                            images,
                            pagerState,
                            selectedImage,
                            screenWidth,
                            screenHeight
                        )
                    }
                    // Driven by the plain Boolean currentState rather than the transition state
                    // itself, so it is the exact opposite of the collage section above.
                    AnimatedVisibility(visible = !collageViewVisibility.currentState) {
                        productMediaContent(
                            selectedImage,
                            screenWidth,
                            screenHeight
                        )
                    }
                }
                
                // The 18dp spacer under the indicator lifts the dots above the bottom edge of the
                // media.
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter)
                ) {
                    AnimatedVisibility(
                        visibleState = collageViewVisibility,
                    ) {
                        productPageIndicator(
                            images,
                            pagerState
                        )
                    }
                    Spacer(modifier = Modifier.height(18.dp))
                }
                if (product.code.isNullOrEmpty().not()) {
                    // This check repeats the outer else condition, so the overlay always renders
                    // in this branch.
                    Row(
                        modifier = Modifier.matchParentSize().fillMaxSize(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The only weighted child, so weight(16f) simply takes all the row width
                        // left after the optional 50dp spacer.
                        Box(
                            modifier = Modifier
                                .weight(16f)
                                .fillMaxSize(),
                        ) {
                            // A single column gets a 10dp end inset, and more columns get 25dp.
                            // The same inset is shared by the favorite button and the basket row so
                            // they line up.
                            val paddingEnd = if (columnCount == 1) 10.dp else 25.dp
                            // The heart column is pinned to the top-end corner with a 10dp top
                            // gap, and paddingEnd keeps it aligned with the basket row below.
                            Column(
                                modifier = Modifier.align(Alignment.TopEnd)
                            ) {
                                Spacer(modifier = Modifier.height(10.dp))
                                Row(
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    // 40dp tap target. A tap only calls onFavoriteToggle. The
                                    // heart changes once product.isFavorite changes and the
                                    // LaunchedEffect copies it into likedProduct, and no like
                                    // animation is started from here.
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
                            
                            // onFinished inverts the flag, so an animation started with true ends
                            // by setting it back to false, ready for the next double tap.
                            FavoriteLikeAnimation(
                                liked = showFavoriteAnimationState.value,
                                modifier = Modifier.align(Alignment.Center).size(96.dp),
                                onFinished = {
                                    showFavoriteAnimationState.value =
                                        !showFavoriteAnimationState.value
                                }
                            )
                            
                            // A tap on this column outside the basket row triggers a quick buy
                            // that keeps the items already in the cart.
                            Column(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .clickable {
                                        onQuickBuy.invoke(product, QUICK_BUY_TYPE.BUY_WITH_ITEMS_IN_YOUR_CART)
                                    },
                                verticalArrangement = Arrangement.Bottom
                            ) {
                                AnimatedVisibility(
                                    visibleState = collageViewVisibility,
                                ) {
                                    // The basket row's callback ignores the variant argument and
                                    // forwards the same quick-buy type as the surrounding column,
                                    // so both tap areas behave the same.
                                    productBasketRow(
                                        product,
                                        { p, _ -> onQuickBuy(p, QUICK_BUY_TYPE.BUY_WITH_ITEMS_IN_YOUR_CART) },
                                        paddingEnd
                                    )
                                }
                                // The 10dp spacer keeps the basket row off the bottom edge, and it
                                // lies inside the clickable column, so a tap on it also triggers
                                // the quick buy.
                                Spacer(modifier = Modifier.height(10.dp))
                            }

                            // Serializes the badge list with a new Gson instance on each
                            // composition of the card, only for this debug log.
                            Logger.d("PLPBadges: ${product.webName} -> ${Gson().toJson(product.selrorenBadges)}")
                            
                            // Badges are drawn only for a non-empty list. They receive whether the
                            // grid is whole-area and the collage state, so they can adapt to the
                            // view.
                            if (!product.selrorenBadges.isNullOrEmpty()) {
                                BadgeView(
                                    product.selrorenBadges,
                                    productListingGridViewType == ProductListingGridViewType.WHOLE_AREA,
                                    collageViewVisibility
                                )
                            }
                        }
                        
                        // Whole-area layout with columnCount other than 1 reserves another 50dp on
                        // the right edge, next to the 40dp side padding.
                        if (productListingGridViewType == ProductListingGridViewType.WHOLE_AREA && columnCount != 1) {
                            Spacer(modifier = Modifier.width(50.dp))
                        }
                    }
                }
            }
        }
        Column {
            AnimatedVisibility(visibleState = collageViewVisibility) {
                // The text detail block is shown only in collage view, under the media.
                ProductListingProductDetailView(
                    product = product
                )
            }
        }
    }
}

/**
 * Parses a color string with android.graphics.Color.parseColor, for example "#FF0000" for opaque
 * red or an "#AARRGGBB" value. Strings the platform does not recognise throw
 * IllegalArgumentException.
 */
val String.color: Color
    get() = Color(android.graphics.Color.parseColor(this))

// Tells the scroll direction by comparing the current position with the previously seen one.
@Composable
fun isScrollingUp(state: LazyGridState): Boolean {
    // The previous index and offset are remembered per grid state and updated inside the derived
    // state, so each read compares with the last position seen. The whole derivation is remembered
    // with the state as its key.
    var previousIndex by remember(state) { mutableIntStateOf(state.firstVisibleItemIndex) }
    var previousScrollOffset by remember(state) { mutableIntStateOf(state.firstVisibleItemScrollOffset) }
    return remember(state) {
        derivedStateOf {
            // A change of first visible item decides by index alone, for example from 5 to 3 means
            // up. With the same item the offset decides, for example 120 to 80 is up and 80 to 120
            // is down. An unchanged offset counts as up because of >=.
            val isUp = if (previousIndex != state.firstVisibleItemIndex) {
                previousIndex > state.firstVisibleItemIndex
            } else {
                previousScrollOffset >= state.firstVisibleItemScrollOffset
            }
            previousIndex = state.firstVisibleItemIndex
            previousScrollOffset = state.firstVisibleItemScrollOffset
            isUp
        }
    }.value
}

/**
 * Emits a full-width card for one product in the collage layout. It uses the WHOLE_AREA grid type
 * and 1100 and 1650 as the width and height values passed to the image URL editing.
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
        // A single item with GridItemSpan(maxLineSpan) takes the whole row, whatever the column
        // count of the grid.
        items(1, span = { GridItemSpan(maxLineSpan) }) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Arguments bind by position as in ProductListingMultiProductViewContent.
                // configuration.orientation again fills columnCount, so in portrait the whole-area
                // card gets the 10dp inset and no extra 50dp spacer.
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

private const val PLP_VISIBILITY_DEBUG_TAG = "PLP_VISIBILITY_DEBUG"

/**
 * Full-screen dialog for one product: a large media card, a details card with name, discount flag,
 * price, collection and a row of sizes, and an action bar with share and add-to-bag icons. It
 * keeps no cart state of its own. The caller answers onConfirm by setting isAddToBagConfirmed, and
 * the LaunchedEffect then either opens the size sheet or adds to the cart. index chooses among the
 * first three list images, as on the card. onSheetDismiss is called on every path that closes the
 * sheet or adds the product.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ProductFocusPopup(
    product: SearchProductResponse.Product,
    index: Int,
    onDismiss: () -> Unit,
    onViewDetails: (SearchProductResponse.Product) -> Unit,
    onShare: (SearchProductResponse.Product) -> Unit,
    onAddToCart: (product: SearchProductResponse.Product, buyType: QUICK_BUY_TYPE) -> Unit,
    onProductEvent: (SearchProductResponse.Product, String) -> Unit,
    onProductSecondaryEvent: (SearchProductResponse.Product, String) -> Unit,
    isVisible: MutableState<Boolean>,
    collectionId: MutableState<String>,
    onConfirm: () -> Unit,
    isAddToBagConfirmed: Boolean? = null,
    onAddToBag: () -> Unit,
    onSheetDismiss: () -> Unit
) {
    val localConfiguration = LocalConfiguration.current
    // Only the LaunchedEffect sets this to true, and both exits of the sheet reset it.
    var showSheet = remember { mutableStateOf(false) }
    // This tri-state flag drives the add-to-bag flow. Null does nothing. True opens the size sheet
    // and reports through onAddToBag. False closes the popup and adds straight to the cart with
    // BUY_WITH_ITEMS_IN_YOUR_CART. The check runs in an effect, once each time the flag changes.
    LaunchedEffect(isAddToBagConfirmed) {
        if (isAddToBagConfirmed == true) {
            showSheet.value = true
            onAddToBag()
        } else if (isAddToBagConfirmed == false) {
            onDismiss()
            onAddToCart(product, QUICK_BUY_TYPE.BUY_WITH_ITEMS_IN_YOUR_CART)
            onAddToBag()
        }
    }
    // A new CollectionsManager is created on each composition, and the collection id is written
    // into the caller's state during composition. The details card later looks the collection up
    // again through the same manager.
    val collectionManager = CollectionsManager()
    // A product without a stored collection leaves an empty id, and the details card then finds no
    // collection name and hides the collection row.
    collectionId.value = collectionManager.getCollectionId(product.code) ?: ""
    Dialog(
        onDismissRequest = onDismiss
    ) {
        val view = LocalView.current
        // In a Compose Dialog the parent of the content view implements DialogWindowProvider,
        // which is how the dialog window is reached to set the dim level behind the content.
        val dialogWindowProvider = view.parent as DialogWindowProvider
        dialogWindowProvider.window.setDimAmount(0.5f)
        // The transparent surface fills the dialog, so a tap that no inner clickable consumes
        // dismisses the popup.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onDismiss() },
            shape = RoundedCornerShape(5.dp),
            color = Color.Transparent
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthPercent(0.9f, localConfiguration),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Empty space above and below the two cards comes from the 0.1f height spacers,
                // and the image card takes the 0.58f share.
                Spacer(modifier = Modifier.heightPercent(0.1f, localConfiguration))
                //Image Area
                Card(
                    modifier = Modifier
                        .shadow(2.dp)
                        .fillMaxWidth()
                        .heightPercent(0.58f, localConfiguration),
                    shape = RoundedCornerShape(5.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surface
                    )
                ) {
                    // The index is applied to at most the first three images. An index outside
                    // that list, or a null image list, gives an empty URL.
                    val imageUrl =
                        product.allListImages?.take(3)?.getOrNull(index) ?: ""
                    // The URL is edited with the same 1100 and 1650 values used for full-width
                    // cards. An empty URL is edited the same way.
                    val editedTheUrl = ImageDownloaderUtil.editedTheUrl(
                        imageUrl,
                        1100,
                        1650
                    )
                    // The video test runs on the edited URL. A name like clip.mp4?x=1 matches, and
                    // clip.mp4.jpg does not, because the extension has to end the path.
                    val isVideo =
                        editedTheUrl.contains(Regex("\\.(mp4|avi|mov|mkv)(\\?.*)?$")); // Regex for video formats
                    if (isVideo) {
                        // The already edited URL is passed through editedTheUrl a second time
                        // before playback.
                        val editedVideoUrl = ImageDownloaderUtil.editedTheUrl(
                            editedTheUrl,
                            1100,
                            1650
                        );
                        ComposeVideoView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(0.6653226f),
                            videoUrl = editedVideoUrl
                        )
                    } else {
                        SelrorenImageView(
                            editedTheUrl, modifier = Modifier,
                        )
                    }
                }
                //Product Details
                Card(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .height(176.dp)
                        .widthPercent(0.6f, localConfiguration),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    // Shadows the outer configuration with the same CompositionLocal value, so
                    // size calculations inside the card use the same screen metrics.
                    val localConfiguration = LocalConfiguration.current
                    Column(
                        modifier = Modifier
                            .widthPercent(0.9f, localConfiguration)
                            .fillMaxSize()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.SpaceBetween
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top
                        ) {
                            //Brand Section
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Column(
                                    modifier = Modifier
                                        .widthPercent(0.7f, localConfiguration),
                                    horizontalAlignment = Alignment.Start,
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    Text(
                                        text = product.name ?: "",
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        fontSize = 10.sp,
                                        lineHeight = 14.sp,
                                        fontFamily = Type.workSansMedium,
                                        color = Color(0xFF1D1D1D),
                                        fontWeight = FontWeight.Normal,
                                        overflow = TextOverflow.Ellipsis
                                    )

                                }
                                // Discount Flag
                                if (!product.price?.percentWithString.isNullOrEmpty()) {
                                    // The discount flag is shown only when percentWithString is
                                    // non-empty, whether or not a previous price exists.
                                    val discountText = product.price?.percentWithString.orEmpty()
                                    Card(
                                        modifier = Modifier
                                            .widthPercent(0.19f, localConfiguration),
                                        shape = RoundedCornerShape(
                                            topStart = 0.dp,
                                            topEnd = 6.dp,
                                            bottomStart = 6.dp,
                                            bottomEnd = 0.dp
                                        ),
                                        colors = CardDefaults.cardColors(
                                            containerColor = colorResource(R.color.dark_grey),
                                            contentColor = colorResource(R.color.white)
                                        ),
                                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                                        border = BorderStroke(1.dp, colorResource(R.color.quantum_black_100))
                                    ) {
                                        Text(
                                            discountText,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 6.dp, vertical = 4.dp),
                                            fontSize = 10.sp,
                                            lineHeight = 21.sp,
                                            color = Color(0xFFFFFFFF),
                                            textAlign = TextAlign.Right,
                                            fontFamily = Type.workSansExtraBold,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    }
                                }
                            }
                            // The price below turns magenta whenever productDiscounts.newPrice is
                            // non-empty, and otherwise stays black. An absent formatted price
                            // prints as empty text.
                            Spacer(modifier = Modifier.height(4.dp))
                            //Product price
                            Text(
                                text = product.price?.formattedValue.orEmpty(),
                                modifier = Modifier,
                                color = if (product.productDiscounts?.newPrice?.isNotEmpty() == true) colorResource(R.color.magenta) else colorResource(
                                    R.color.black
                                ),
                                fontSize = 10.sp,
                                lineHeight = 12.sp,
                                textAlign = TextAlign.Start,
                                fontFamily = Type.workSansLight
                            )
                            // The collection label and name appear only when the stored id
                            // resolves to a collection with a non-empty name. The name text
                            // repeats the same lookup.
                            if (collectionManager.getCollectionDetail(collectionId.value)?.collectionName?.isNotEmpty() == true) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier
                                        .widthPercent(0.65f, localConfiguration),
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    // The label is a fixed English string, not a string resource,
                                    // and is followed by a pink asterisk.
                                    Text(
                                        "Collection",
                                        modifier = Modifier,
                                        color = Color(0xFF8F8F8F),
                                        fontSize = 8.sp,
                                        lineHeight = 12.sp,
                                        textAlign = TextAlign.Start,
                                        fontFamily = Type.workSansMedium
                                    )
                                    Text(
                                        text = "*",
                                        fontSize = 8.sp,
                                        lineHeight = 12.sp,
                                        fontFamily = Type.workSansMedium,
                                        color = colorResource(R.color.cerisePink),
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                                Text(
                                    collectionManager.getCollectionDetail(collectionId.value)?.collectionName.orEmpty(),
                                    modifier = Modifier
                                        .widthPercent(0.7f, localConfiguration),
                                    color = Color(0xFF8F8F8F),
                                    fontSize = 8.sp,
                                    lineHeight = 12.sp,
                                    textAlign = TextAlign.Start,
                                    fontFamily = Type.workSansMedium
                                )
                            }
                            // The size row is built only for products with variant options, and
                            // shows as many sizes as an estimated width allows.
                            if (!product.variantOptions.isNullOrEmpty()) {
                                Spacer(modifier = Modifier.height(4.dp))
                                // The list holds one entry per size qualifier across all variant
                                // options, in option order.
                                val sizesList = productSizeDataList(product)
                                // The row list is rebuilt from scratch on every composition.
                                var rowSizesList = mutableListOf<ProductSizeData>()
                                // The first size always goes into the row without a width check,
                                // so a product with any size shows at least one button.
                                var initSizes = false
                                for (size in sizesList) {
                                    if (!initSizes) {
                                        initSizes = true
                                        rowSizesList.add(size)
                                        continue
                                    }

                                    // Each size costs 9 units per character, plus 10 for those
                                    // already in the row and 14 for the candidate. The whole row
                                    // is measured again for every candidate, and sizeName must not
                                    // be null here or the !! throws.
                                    var currentWidth = 0;
                                    for (rowSize in rowSizesList) {
                                        currentWidth += (rowSize.sizeName!!.length * 9) + (4 + 4 + 2);
                                        Log.e("Current Width:", "currentWidth: $currentWidth");
                                    }
                                    currentWidth += (size.sizeName!!.length * 9) + 14;
                                    Log.e("COnfiguration", "${localConfiguration.screenWidthDp}");
                                    // The allowed width shrinks by 5% of the screen for each size
                                    // already placed. With a 400dp screen and one size "M" in the
                                    // row, adding "L" needs 19 + 23 = 42, under the limit 400 ×
                                    // (0.5 + 9 × 0.05) = 380, so it is added. With ten sizes
                                    // placed, the limit drops to 200.
                                    if (localConfiguration.screenWidthDp * (0.5 + ((10 - rowSizesList.size) * 0.05)) > currentWidth) {
                                        rowSizesList.add(size)
                                    } else {
                                        // The first size that does not fit ends the scan, so
                                        // later, shorter sizes are never tried.
                                        break
                                    }
                                }
                                FlowRow(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    verticalArrangement = Arrangement.spacedBy(4.dp)
                                ) {
                                    for (size in rowSizesList) {
                                        // The size buttons do nothing when tapped. An out-of-stock
                                        // size gets a dark 1dp border, and a null outOfStock
                                        // counts as in stock.
                                        Button(
                                            onClick = {},
                                            shape = RoundedCornerShape(5.dp),
                                            elevation = ButtonDefaults.buttonElevation(
                                                defaultElevation = 0.dp,
                                                pressedElevation = 0.dp,
                                                disabledElevation = 0.dp
                                            ),
                                            border = if (size.outOfStock
                                                    ?: false
                                            ) BorderStroke(1.dp, Color(0xFF1D1D1D)) else BorderStroke(
                                                1.dp,
                                                Color.Transparent
                                            ),
                                            colors = ButtonDefaults.buttonColors(
                                                containerColor = colorResource(
                                                    R.color.white
                                                ),
                                                contentColor = if (size.outOfStock ?: false) colorResource(R.color.black) else colorResource(
                                                    R.color.white
                                                )
                                            ),
                                            contentPadding = PaddingValues(
                                                horizontal = 4.dp,
                                                vertical = 4.dp
                                            )
                                        ) {
                                            Text(
                                                text = size.sizeName ?: "",
                                                modifier = Modifier,
                                                textAlign = TextAlign.Start,
                                                fontSize = 8.sp,
                                                lineHeight = 12.sp,
                                                fontFamily = Type.workSansLight,
                                                color = Color(0xFF8F8F8F),
                                                fontWeight = FontWeight.Light,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1
                                            )
                                        }
                                        Spacer(modifier = Modifier.width(2.dp))
                                    }
                                    // When the width estimate dropped some sizes, a See more
                                    // button opens the product details through onViewDetails.
                                    if (sizesList.size > rowSizesList.size) {
                                        Button(
                                            onClick = {
                                                onViewDetails(product)
                                            },
                                            shape = RoundedCornerShape(5.dp),
                                            elevation = ButtonDefaults.buttonElevation(
                                                defaultElevation = 0.dp,
                                                pressedElevation = 0.dp,
                                                disabledElevation = 0.dp
                                            ),
                                            border = BorderStroke(1.dp, Color.Transparent),
                                            colors = ButtonDefaults.buttonColors(
                                                containerColor = colorResource(
                                                    R.color.white
                                                ),
                                                contentColor = colorResource(R.color.white)
                                            ),
                                            contentPadding = PaddingValues(
                                                horizontal = 4.dp,
                                                vertical = 4.dp
                                            )
                                        ) {
                                            Text(
                                                text = "See more",
                                                modifier = Modifier,
                                                textAlign = TextAlign.Start,
                                                fontSize = 8.sp,
                                                lineHeight = 12.sp,
                                                fontFamily = Type.workSansExtraBold,
                                                color = Color(0xFF8F8F8F),
                                                fontWeight = FontWeight.Light,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        //Action Bar
                        val buttonsList = listOf("shareit" to R.drawable.icons_favorite, "addtobag" to R.drawable.icons_bag)
                        // Each entry pairs an action key with its icon drawable, and the key alone
                        // decides what a tap does.
                        if (buttonsList.isNotEmpty()) {
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier
                                    .heightPercent(0.12f, localConfiguration)
                                    .fillMaxWidth()
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    for (button in buttonsList) {
                                        Image(painterResource(button.second), null, Modifier.bounceClick().clickable {
                                            // The openfit and bodynfit keys add straight to the
                                            // cart: openfit keeps the cart contents and bodynfit
                                            // clears them. Both dismiss first and call
                                            // onSheetDismiss after the add.
                                            if (button.first == "openfit" || button.first == "bodynfit") {
                                                onDismiss()
                                                onAddToCart(
                                                    product,
                                                    if (button.first == "openfit") QUICK_BUY_TYPE.BUY_WITH_ITEMS_IN_YOUR_CART else QUICK_BUY_TYPE.CLEAR_MY_CART_AND_BUY_ONLY_THIS_ITEM
                                                )
                                                onSheetDismiss()
                                            } else {
                                                // For every other key the caller's visibility state
                                                // is set to true before the action-specific callback
                                                // runs.
                                                isVisible.value = true
                                                if (button.first == "shareit") {
                                                    onShare(product)
                                                } else if (button.first == "addtobag") {
                                                    // When some size is in stock, the choice goes
                                                    // through onConfirm; otherwise the product is added
                                                    // directly with BUY_WITH_ITEMS_IN_YOUR_CART.
                                                    if (productSizeDataList(product).any { it.outOfStock != true }) {
                                                        // A null outOfStock also counts as available,
                                                        // because the test is != true.
                                                        onConfirm()
                                                    } else {
                                                        // A product with no size entries lands here as well,
                                                        // since any() on an empty list is false.
                                                        onDismiss()
                                                        onAddToCart(
                                                            product,
                                                            QUICK_BUY_TYPE.BUY_WITH_ITEMS_IN_YOUR_CART
                                                        )
                                                        onSheetDismiss()
                                                        onSheetDismiss()
                                                    }
                                                } else {
                                                    // Keys other than shareit and addtobag go through
                                                    // onConfirm.
                                                    onConfirm()
                                                }
                                            }
                                        })
                                    }
                                }
                                // The sheet opens only after the caller sets isAddToBagConfirmed
                                // to true. Swiping it away clears the flag and reports
                                // onSheetDismiss.
                                if (showSheet.value) {
                                    ModalBottomSheet(
                                        sheetState = rememberModalBottomSheetState(), onDismissRequest = {
                                            showSheet.value = false
                                            onSheetDismiss()
                                        }
                                    ) {
                                        // The size screen gets the same size list as the details
                                        // card and an open drawer state. Picking a size dismisses
                                        // the dialog and adds the product with
                                        // BUY_WITH_ITEMS_IN_YOUR_CART.
                                        ProductListingSelectedSizesScreen(
                                            productSizeDataList(product),
                                            state = rememberDrawerState(DrawerValue.Open),
                                            onDismissRequest = {
                                                showSheet.value = false
                                                onSheetDismiss()
                                            },
                                            onSizeSelected = {
                                                onDismiss()
                                                onAddToCart(
                                                    product,
                                                    QUICK_BUY_TYPE.BUY_WITH_ITEMS_IN_YOUR_CART
                                                )
                                                onSheetDismiss()
                                                onSheetDismiss()
                                            }, quickBuy = "",
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Matches the top spacer, so the two cards sit between equal gaps.
                Spacer(modifier = Modifier.heightPercent(0.1f, localConfiguration))
            }
        }
    }
}

// One size entry per "size" qualifier of each variant option, as the listing view model builds them.
private fun productSizeDataList(product: SearchProductResponse.Product): List<ProductSizeData> =
    product.variantOptions.orEmpty().filterNotNull().flatMap { option ->
        option.variantOptionQualifiers.orEmpty().filter { it.qualifier == "size" }
            .map { ProductSizeData(sizeCode = option.code, sizeName = it.value, outOfStock = option.stock?.outOfStock) }
    }

// Builds the product grid; every product click is forwarded together with the active guide sticky.
fun LazyGridScope.ProductListingProductView(
	success: PlpUIState.Success<SearchProductResponse>?,
	productListingViewType: ProductListingViewType,
	selectedFavoriteProduct: (productId: Boolean, product: SearchProductResponse.Product) -> Unit = { _, _ -> },
	goToProduct: (product: SearchProductResponse.Product, sticky: SearchProductResponse.Sticky?) -> Unit,
	addToMyFavorite: (sku: SearchProductResponse.Product?) -> Unit,
	addToCart: (product: SearchProductResponse.Product, quickBuyType: QUICK_BUY_TYPE) -> Unit,
	drawerState: DrawerState,
	subCategorySelected: (subCategory: SearchProductResponse.SubCategory) -> Unit,
	navController: NavHostController,
	fetchProductsOnNextPage: () -> Unit?,
	shouldBottomBarVisible: (visibility: Boolean) -> Unit,
	openGuide: (sticky: SearchProductResponse.Sticky?) -> Unit,
	addToCollection: (product: SearchProductResponse.Product, item: String) -> Unit,
	removeToCollection: (product: SearchProductResponse.Product, collectionId: String) -> Unit,
	isSelectedProductSavedInCollection: (product: SearchProductResponse.Product?) -> Unit,
	isSavedCollection: MutableState<String>,
	scrollState: LazyGridState,
	configuration: Configuration,
	anyProductsInYourCart: Boolean? = null,
	resetAnyProductsInYourCartForQuickBuy: () -> Unit,
	getAnyProductsInYourCartForQuickBuy: () -> Unit,
) {

	// Without a Success state, or without products, the loop emits no grid items at all.
	val plpData = success?.data
	val products: List<SearchProductResponse.Product?>? = plpData?.products
	val allGuides: List<SearchProductResponse.Sticky>? = plpData?.guideStickyList
	// The first sticky marked active == true is sent with every click. With none active, or no
	// list, null is sent.
	val guideSticky: SearchProductResponse.Sticky? = allGuides?.firstOrNull { it.active == true }
	var grouping = 0

	// Logged each time the grid is bound: loaded product count and total results reported by pagination.
	val stateProducts = products?.size
	// Null when the response has no pagination data. The value appears only in the log below.
	val stateTotal = plpData?.pagination?.totalResults
	Logger.d(
		"PLP_VISIBILITY_DEBUG",
		"productGrid:bind stateProducts=$stateProducts stateTotal=$stateTotal"
	)

	// grouping goes up before the null check, so null entries still count. In collage view the 5th
	// and 10th entries of ten become full-width, even when entry 3 is null.
	products?.toList()?.forEach { product ->
		grouping++

		if (product != null) {
			// In collage view every fifth product is shown as a single full-width item
			if (grouping % 5 == 0&& productListingViewType == ProductListingViewType.COLLAGE_VIEW) {

				// goToProduct falls back to this loop's product when the callback receives null,
				// and attaches the active guide sticky in both cases.
				ProductListingSingleProductViewContent(
					product = product,
					configuration = configuration,
					productListingViewType,
					selectedFavoriteProduct,
					goToProduct = { clickedProduct ->
						goToProduct(clickedProduct ?: product, guideSticky)
					},
					addToMyFavorite,
					addToCart,
					navController,
					addToCollection,
					removeToCollection,
					isSelectedProductSavedInCollection,
					isSavedCollection,
					anyProductsInYourCart,
					resetAnyProductsInYourCartForQuickBuy,
					getAnyProductsInYourCartForQuickBuy,
				)

			} else {
				 // Grid cells get the same click wrapper as the full-width variant, so the sticky
				 // is attached whatever the layout.
				 ProductListingMultiProductViewContent(
					product = product,
					configuration = configuration,
					productListingViewType,
					selectedFavoriteProduct,
					goToProduct = { clickedProduct ->
						goToProduct(clickedProduct ?: product, guideSticky)
					},
					addToMyFavorite,
					addToCart,
					navController,
					addToCollection,
					removeToCollection,
					isSelectedProductSavedInCollection,
					isSavedCollection,
					anyProductsInYourCart,
					resetAnyProductsInYourCartForQuickBuy,
					getAnyProductsInYourCartForQuickBuy,
				)
			}
		}


	}

}

// Default handler that ignores the selection change.
private fun noOpProductAction(selected: Boolean, product: SearchProductResponse.Product) {
}

/**
 * Hides the code popup by clearing its shared flag.
 */
private fun closeCodePopup(codePopupVisible: MutableState<Boolean>) {
    codePopupVisible.value = false
}

/**
 * Shows the login popup through the shared flag.
 */
private fun openLoginPopup(loginPopupVisible: MutableState<Boolean>) {
    loginPopupVisible.value = true
}

/**
 * Hides the login popup through the shared flag.
 */
private fun closeLoginPopup(loginPopupVisible: MutableState<Boolean>) {
    loginPopupVisible.value = false
}

/**
 * Starts the check-user flow with default navigation arguments on the given context.
 */
private fun openCheckUser(context: Context) {
    context.launchCheckUser(CheckUserNavArgs())
}

/**
 * The code popup opens only for products with a non-empty code, and a tap on any other product is
 * ignored.
 */
private fun openCodePopup(
    product: SearchProductResponse.Product,
    codePopupVisible: MutableState<Boolean>
) {
    if (!product.code.isNullOrEmpty()) {
        codePopupVisible.value = true
    }
}

/**
 * Products without a code do nothing. For logged-in users the favorite flips, and the icon-changed
 * flag is raised only when it flips to liked. The action is invoked for logged-out users too,
 * after the login check, while the local flag stays unchanged.
 */
private fun onFavoriteClick(
    product: SearchProductResponse.Product,
    isFavorite: MutableState<Boolean>,
    isFavoriteIconChanged: MutableState<Boolean>,
    action: (SearchProductResponse.Product) -> Unit
) {
    if (!product.code.isNullOrEmpty()) {
        if (UserAccountManager.getInstance().isLogged()) {
            if (!isFavorite.value) {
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
    // Forwards the product to the action only when it has a code.
    if (!product.code.isNullOrEmpty()) {
        action.invoke(product)
    } else {
        (context.findActivity() as? MainActivityActions)?.openCombineBikini()
    }
}

/**
 * In WHOLE_AREA mode the pager sits inside a rounded card and a full-width row, and its images
 * fill only the width. In the other modes the pager is bare and its images fill the whole page. An
 * empty image list draws nothing in either mode.
 */
@Composable
private fun AnimatedVisibilityScope.productCardPagerView(
    gridViewType: ProductListingGridViewType?,
    allImages: List<String>,
    pagerState: PagerState,
    currentIndex: MutableState<String>,
    coverWidth: Int,
    coverHeight: Int
) {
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
                if (allImages.isNotEmpty()) {
                    HorizontalPager(
                        state = pagerState,
                        pageContent = { productPagerItem(currentIndex, allImages, coverWidth, coverHeight, it) }
                    )
                }
            }
        }
    }else {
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

/**
 * Renders one pager page and records its URL in the shared selected-image state during
 * composition. The state therefore holds the URL of the page composed most recently, and
 * productMediaContent shows that image once the view leaves collage mode.
 */
@Composable
private fun PagerScope.productPagerItem(
    currentIndex: MutableState<String>,
    allImages: List<String>,
    coverWidth: Int,
    coverHeight: Int,
    page: Int
) {
    // page comes from the pager, whose page count is the size of this same list, so the index
    // stays in range.
    currentIndex.value = allImages[page]

    // Video links are detected by their file extension.
    if (Regex("\\.(mp4|avi|mov|mkv)(\\?.*)?$").containsMatchIn(currentIndex.value)) {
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

/**
 * Same as productPagerItem, except that a still image fills the whole page size instead of only
 * its width.
 */
@Composable
private fun PagerScope.productPagerItemFill(
    currentIndex: MutableState<String>,
    allImages: List<String>,
    coverWidth: Int,
    coverHeight: Int,
    page: Int
) {
    // The selected-image state is written on every composition of this page too.
    currentIndex.value = allImages[page]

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

/**
 * Non-collage media shows just the remembered selected URL. An empty string, as for a product
 * without images, is still edited and handed to the image view.
 */
@Composable
private fun AnimatedVisibilityScope.productMediaContent(
    currentIndex: MutableState<String>,
    coverWidth: Int,
    coverHeight: Int
) {
    // The same extension test as in the pager pages picks the video player or the image view.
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

/**
 * The dots appear only with two or more images. Since the card keeps at most three, at most three
 * dots are drawn, and the selected one follows the pager's current page.
 */
@Composable
private fun AnimatedVisibilityScope.productPageIndicator(
    allImages: List<String>,
    pagerState: PagerState
) {
    if(allImages.size > 1) {
        DotsIndicator(
            count = allImages.size,
            selectedIndex = pagerState.currentPage,
            activeColor = dotsSelectedColor,
            inactiveColor = dotsUnSelectedColor,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
        )
    }
}

/**
 * Logged-in users flip the favorite, raise the icon-changed flag when it becomes liked, and then
 * run the action. Logged-out users only get the login popup, and the action is not invoked.
 */
private fun onFavoriteButtonClick(
    scope: RowScope,
    isFavorite: MutableState<Boolean>,
    isFavoriteIconChanged: MutableState<Boolean>,
    action: (SearchProductResponse.Product) -> Unit,
    product: SearchProductResponse.Product,
    loginPopupVisible: MutableState<Boolean>
) {
    val isUserLoggedIn = UserAccountManager.getInstance().isLogged()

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

/**
 * Clears the flag that marks a just-added favorite.
 */
private fun resetFavoriteIconChanged(isFavoriteIconChanged: MutableState<Boolean>) {
    isFavoriteIconChanged.value = false
}

/**
 * Calls the basket action without a variant option.
 */
private fun addProductToBasket(
    addToBasketAction: (SearchProductResponse.Product, ProductDetailsResponse.VariantOption?) -> Unit,
    product: SearchProductResponse.Product
) {
    addToBasketAction.invoke(product, null)
}

/**
 * Draws the basket button with a trailing spacer of the card's end inset, so it lines up under the
 * heart.
 */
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
        // product.code!! requires a non-null code. The only caller is in the card's overlay, which
        // is built for products with a non-empty code. The button's callback ignores its own
        // arguments and sends the product with a null variant.
        BasketButton(
            product.code!!,
            product.variantOptions
        ) {
            addToBasketAction.invoke(product, null)
        }
        Spacer(modifier = Modifier.width(spacerWidth))
    }
}
