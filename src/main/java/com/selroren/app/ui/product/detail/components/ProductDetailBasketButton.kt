/*
 * Draws the bottom action bar of the product detail screen: a favorite card with an optional count
 * label, a quick-buy outlined button, and a main button that either adds to the basket or asks to
 * be notified when the item is back in stock. ProductDetailBasketButton builds FavoriteCountButton
 * and a two-choice popup, and reports user actions through the onQuickBuy and onCartChoice
 * callbacks. Quick buy is a round trip. With cartHasItems null, a tap sends AnyProductsInYourCart
 * to the view model. When the caller later passes a non-null flag, the effect either opens the
 * popup or buys at once. A local showPopUp state decides whether the popup is drawn.
 */
package com.selroren.app.ui.product.detail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.managers.UserAccountManager
import com.selroren.app.ui.product.detail.ProductDetailUIEvents
import com.selroren.app.ui.product.detail.ProductDetailViewModel
import com.selroren.core.data.model.QUICK_BUY_TYPE
import com.selroren.core.data.ui.CustomPopUpComponentUIModel
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.popup.CustomPopUpSameButton
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.pinkfa5372
import com.selroren.core.ui.theme.productPriceColor

@Composable
fun FavoriteCountButton(
    isFavorite: Boolean,
    count: Int,
    text: String,
    onClick: () -> Unit
) {
    // Both conditions must hold for the label to appear. For example, count 0 with text "12" hides
    // it, and count 3 with blank text also hides it.
    val showText = count > 0 && text.isNotBlank()

    // Width is held between 20 and 80 dp. A long label is therefore cut off on one line (Clip, no
    // soft wrap, maxLines 1) instead of growing the card. The 34 dp height matches the other
    // buttons in the bar.
    Card(
        modifier = Modifier
            .clickable { onClick() }
            .widthIn(min = 20.dp, max = 80.dp)
            .height(34.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.onPrimary,
        ),
        border = BorderStroke(
            width = 1.dp,
            color = pinkfa5372,
        ),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 7.dp)
                .wrapContentWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The filled or outline icon is picked only by isFavorite. The empty content
            // description gives screen readers no text for the icon.
            Image(
                imageVector = ImageVector.vectorResource(if (isFavorite) R.drawable.icons_favorite else R.drawable.ic_my_favorites),
                contentDescription = ""
            )

            if (showText) {
                Text(
                    text = text,
                    style = TextStyle(
                        color = pinkfa5372,
                        fontSize = 10.sp,
                        fontFamily = Type.workSansRegular,
                    ),
                    modifier = Modifier.testTag("favoriteCountText"),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Clip,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * The BoxScope receiver is needed because the card pins itself to the bottom centre of the parent
 * Box with align.
 */
@Composable
fun BoxScope.ProductDetailBasketButton(
    model: ProductDetailViewModel,
    isOutOfStock: Boolean? = null,
    isFavorite: Boolean,
    count: Int,
    text: String,
    onQuickBuy: (QUICK_BUY_TYPE?) -> Unit,
    onCartChoice: (Boolean?) -> Unit,
    cartHasItems: Boolean? = null
) {
    // Only an explicit true counts as out of stock. A null or false isOutOfStock both give the
    // filled add-to-basket style and label.
    val shouldShowNotifyBtn = isOutOfStock == true
    // The notify state swaps the colours to a white container, productPriceColor text and a 1 dp
    // border. The normal state is productPriceColor with white text and no border.
    val buttonContainerColor = if (shouldShowNotifyBtn) Color.White else productPriceColor
    val buttonLabelColor = if (shouldShowNotifyBtn) productPriceColor else Color.White
    val buttonBorder = if (shouldShowNotifyBtn) 1.dp else 0.dp
    val buttonLabel = if (shouldShowNotifyBtn)
        stringResource(R.string.product_details_screen_product_notify_when_available_button)
    else
        stringResource(R.string.stores_add_to_basket)
    // remember keeps the popup flag across recompositions, so the popup stays open until one of
    // its actions clears it.
    val showPopUp = remember { mutableStateOf(false) }
    // cartHasItems is three-state. This block runs in an effect each time the flag changes. True opens the choice
    // popup, false goes straight to quick buy, and null does nothing. Both non-null branches send
    // ResetAnyProductsInYourCart.
    LaunchedEffect(cartHasItems) {
        if (cartHasItems == true) {
            showPopUp.value = true
            model.updateUIEvents(ProductDetailUIEvents.ResetAnyProductsInYourCart)
        } else if (cartHasItems == false) {
            onQuickBuy(QUICK_BUY_TYPE.BUY_WITH_ITEMS_IN_YOUR_CART)
            model.updateUIEvents(ProductDetailUIEvents.ResetAnyProductsInYourCart)
        }
    }

    Card(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .background(Color.White, RoundedCornerShape(5.dp))
            .wrapContentWidth()
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 10.dp
        )
    ) {
        Row(
            modifier = Modifier
                .padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the favorite card passes the current isFavorite to onCartChoice. The caller
            // decides what to do with that state.
            FavoriteCountButton(
                isFavorite = isFavorite,
                count = count,
                text = text,
                onClick = {
                    onCartChoice(isFavorite)
                }
            )

            // The model is rebuilt on each recomposition from four string resources passed by
            // position. Their order must match what CustomPopUpSameButton expects.
            val popUpModel = CustomPopUpComponentUIModel(
                stringResource(R.string.there_are_products_in_your_cart),
                stringResource(R.string.how_would_you_like_to_purchase_this_item),
                stringResource(R.string.buy_with_the_items_in_your_cart),
                stringResource(R.string.clear_my_cart_buy_only_this_item)
            )

            if (showPopUp.value) {
                CustomPopUpSameButton(
                    {
                        showPopUp.value = false
                        model.updateUIEvents(ProductDetailUIEvents.ResetAnyProductsInYourCart)
                    },
                    popUpModel,
                    {
                        // The buy is requested first, then the reset is sent, then the popup is
                        // hidden. The third action follows the same order with the clear-cart
                        // type.
                        onQuickBuy(QUICK_BUY_TYPE.BUY_WITH_ITEMS_IN_YOUR_CART)
                        model.updateUIEvents(ProductDetailUIEvents.ResetAnyProductsInYourCart)
                        showPopUp.value = false
                    },
                    {
                        onQuickBuy(QUICK_BUY_TYPE.CLEAR_MY_CART_AND_BUY_ONLY_THIS_ITEM)
                        model.updateUIEvents(ProductDetailUIEvents.ResetAnyProductsInYourCart)
                        showPopUp.value = false
                    },
                )
            }

            OutlinedButton(
                onClick = {
                    if (cartHasItems != null) {
                        if (cartHasItems) {
                            showPopUp.value = true
                            model.updateUIEvents(ProductDetailUIEvents.ResetAnyProductsInYourCart)
                        } else {
                            onQuickBuy(QUICK_BUY_TYPE.BUY_WITH_ITEMS_IN_YOUR_CART)
                        }
                    } else {
                        // An unknown cart state only asks the view model. Nothing is bought on
                        // this tap, and the answer is acted on only if it comes back through
                        // cartHasItems.
                        model.updateUIEvents(ProductDetailUIEvents.AnyProductsInYourCart)
                    }
                },
                modifier = Modifier
                    .height(34.dp)
                    .wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = Color.White,
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = pinkfa5372,
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
            ) {
                renderQuickBuyLabel()
            }

            // The minimum width is 80 dp only for a logged-in user on an in-stock item. A
            // logged-out user, or an item with isOutOfStock true, gets 185 dp. A null isOutOfStock
            // counts as in stock here.
            val btnWidth =
                if (UserAccountManager.getInstance()
                        .isLogged() && isOutOfStock != true
                ) 80.dp else 185.dp
            // Both labels, add to basket and notify, call onQuickBuy with null. The null type is
            // what sets this button apart from the quick-buy paths.
            Button(
                onClick = { onQuickBuy(null) },
                modifier = Modifier
                    .height(34.dp)
                    .widthIn(min = btnWidth),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonContainerColor,
                ),
                border = BorderStroke(
                    width = buttonBorder,
                    color = productPriceColor,
                ),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
            ) {
                Text(
                    text = buttonLabel,
                    style = TextStyle(
                        color = buttonLabelColor,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular,
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
