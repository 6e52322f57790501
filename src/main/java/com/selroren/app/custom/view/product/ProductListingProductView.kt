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
            headerText = stringResource(R.string.there_are_products_in_your_cart),
            subText = stringResource(R.string.how_would_you_like_to_purchase_this_item),
            firstButtonTxt = stringResource(R.string.buy_with_the_items_in_your_cart),
            secondButtonTxt = stringResource(R.string.clear_my_cart_buy_only_this_item)
        )

        // Only the quick buy row sets this to true, and only when the cart already has items.
        if (showCartPopupState.value) {
            // Closing the popup also calls onDismiss, but the two buttons only close the popup
            // after sending their code.
            CustomPopUpSameButton(
                onDismissRequest = {
                    onDismiss()
                    showCartPopupState.value = false
                    onClosePopup()
                },
                customPopUpComponentUIModel = dialogModel,
                firstButton = {
                    onCartAction("1", product)
                    onClosePopup()
                    showCartPopupState.value = false
                },
                secondButton = {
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
