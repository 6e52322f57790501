/*
 * Renders one cart line item in Compose and turns its taps into callbacks for the caller.
 * CartProductItem lays out the image, name, price block, size, quantity and remove controls and an
 * overlaid favorite button, then optional promotion, non-refundable and low-stock notes, all read
 * from one CartProductItemModel. The private builders draw pieces of that model, and the plain
 * helpers at the bottom turn quantity, removal, size and favorite taps into UpdateProductModel
 * requests or callback calls. No state is kept here, so the shown quantity or favorite icon
 * changes only when the caller supplies a new model.
 */
package com.selroren.feature.cart.ui.content.product

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.divider.CustomHorizontalDivider
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.findActivity
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.widthPercent
import com.selroren.feature.cart.ui.UpdateProductModel
import com.selroren.feature.cart.ui.content.product.ComposableSingletons.CartProductItemLambdas.notRefundableContent
import com.selroren.feature.cart.ui.content.product.ComposableSingletons.CartProductItemLambdas.stockRunningOutContent
import com.garvanex.Item

/**
 * Draws one cart entry from model. onClick fires for taps on the item, onQuantityUpdate receives
 * every quantity change and removal, onFavoriteToggle gets the current favorite flag with both
 * product ids, and onSizePicker is called only when the product has more than one size.
 */
@Composable
fun CartProductItem(
    modifier: Modifier = Modifier,
    model: CartProductItemModel,
    onClick: () -> Unit,
    onQuantityUpdate: (UpdateProductModel, Boolean) -> Unit,
    onFavoriteToggle: (Boolean, String, String) -> Unit,
    onRemove: (CartProductItemModel) -> Unit,
    onSizePicker: (CartProductItemModel) -> Unit
) {

    // Configuration feeds the heightPercent and widthPercent modifiers used throughout the layout.
    val screenConfiguration = LocalConfiguration.current
    // Context is read here during composition because the favorite click lambda runs outside
    // composition, where LocalContext.current cannot be read.
    val localContext = LocalContext.current

    // The 12dp top padding here and the divider's 12dp bottom padding set the spacing between
    // stacked items.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .wrapContentHeight()
            .padding(top = 12.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {

        // The Box lets the favorite button be drawn over the top-end corner of the product row
        // instead of taking its own space in it.
        Box {
            //Product Container
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightPercent(0.14f, screenConfiguration)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The row, this image card and the text column all pass the same 0.14 height
                // fraction, so the image matches the row height.
                Card(
                    modifier = Modifier
                        .widthPercent(0.18f, screenConfiguration)
                        .heightPercent(0.14f, screenConfiguration)
                        .align(Alignment.CenterVertically),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    shape = RoundedCornerShape(5.dp)
                ) {
                    productImageContent(model = model)
                }

                //Name-Price-Size Layout
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .heightPercent(0.14f, screenConfiguration)
                ) {
                    // Name
                    Text(
                        text = model.productName,
                        style = CustomTextStyle.regularNavyBlueSmall,
                        maxLines = 2,
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .widthPercent(0.5f, screenConfiguration)
                    )

                    // This spacer and the one below have equal weight, so leftover column height
                    // is split evenly and the price row sits midway between the name and the
                    // control row at the bottom.
                    Spacer(modifier = Modifier.weight(1f))

                    // Row for Price Layout
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // Old Price
                        Text(
                            text = model.oldPrice?.ifEmpty { null } ?: model.price,
                            color = if (!model.oldPrice.isNullOrEmpty()) productPreviousPriceColor else textColorNavyBlue,
                            fontSize = 12.sp,
                            fontFamily = Type.workSansRegular,
                            modifier = Modifier.wrapContentWidth(),
                            style = TextStyle(textDecoration = if (!model.oldPrice.isNullOrEmpty()) TextDecoration.LineThrough else TextDecoration.None)
                        )

                        // With an old price, the first text shows it struck through and this block
                        // adds the current price card and discount. Without one (null or empty,
                        // since ifEmpty maps empty to null) the first text falls back to the
                        // current price, plain navy, and no discount appears. For example oldPrice
                        // "" with price "100" renders only an unstruck "100".
                        if (!model.oldPrice.isNullOrEmpty()) {
                            Row(
                                modifier = Modifier.wrapContentWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                //Price
                                Card(
                                    modifier = Modifier.wrapContentWidth(),
                                    shape = RoundedCornerShape(5.dp),
                                    colors = CardDefaults.cardColors(containerColor = productPriceBgColor),
                                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                                ) {
                                    priceContent(model = model)
                                }

                                //Discount
                                Text(
                                    text = model.discount,
                                    style = CustomTextStyle.regularPinkMedium,
                                    modifier = Modifier.wrapContentWidth()
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.weight(1f))

                    // Fixed 40dp row holding the size card, the quantity card and, only for
                    // quantities above one, a separate remove card.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        modifier = Modifier
                            .height(40.dp)
                    ) {

                        //Size Picker
                        Card(
                            modifier = Modifier.noRippleClick { onSizePickerClick(model, onSizePicker) },
                            shape = RoundedCornerShape(5.dp),
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onPrimary),
                            border = BorderStroke(1.dp, searchbar_bg)
                        ) {
                            // Taps on the size card go through onSizePickerClick, which ignores
                            // them unless there are at least two sizes.
                            sizeLabelContent(model = model)
                        }

                        //Quantity Change
                        Card(
                            modifier = Modifier,
                            shape = RoundedCornerShape(5.dp),
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onPrimary),
                            border = BorderStroke(1.dp, searchbar_bg)
                        ) {
                            quantityControls(
                                model = model,
                                onQuantityUpdate = onQuantityUpdate
                            )
                        }

                        //Remove button
                        if (model.quantity > 1) {
                            // Shown only above quantity 1. At exactly 1 the delete icon sits
                            // inside the quantity card instead, and at 0 or below neither appears,
                            // so an item never shows two delete controls.
                            Card(
                                modifier = Modifier,
                                shape = RoundedCornerShape(5.dp),
                                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onPrimary),
                                border = BorderStroke(1.dp, searchbar_bg)
                            ) {
                                removeContent(
                                    model = model,
                                    onQuantityUpdate = onQuantityUpdate
                                )
                            }
                        }
                    }
                }
            }

            //Favorite Icon
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 30dp column gives the 24dp favorite icon a stable slot at the row's
                // end.
                Column(modifier = Modifier.width(30.dp)) {
                    // The click reports isFavorite as it was before the tap; the icon only flips
                    // once the caller passes a model with the new value.
                    CartFavoriteButton(
                        selected = model.isFavorite,
                        onClick = { onFavoriteClick(onFavoriteToggle, model, localContext) }
                    )
                }
            }
        }

        //Promotion
        AnimatedVisibility(visible = model.extraText.isNotEmpty() || model.promotionText.isNotEmpty()) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // promotionText wins when non-empty; otherwise the earnings string is formatted
                // with extraText. The visibility test above guarantees at least one of the two is
                // non-empty, e.g. promotionText "" and extraText "20" shows the earnings text with
                // "20".
                CartProductHighlightMessage(
                    text = model.promotionText.ifEmpty { stringResource(id = R.string.cart_screen_earnings_Text, model.extraText) },
                    icon = ImageVector.vectorResource(R.drawable.ic_thumbs_up)
                )
            }
        }

        // Shown whenever the product is marked not returnable.
        AnimatedVisibility(visible = !model.returnable) {
            notRefundableContent()
        }
        // Matches any stockStatus containing lowStock in any letter case, such as "LOWSTOCK" or
        // "lowStock_warning".
        AnimatedVisibility(visible = model.stockStatus.contains("lowStock", ignoreCase = true)) {
            stockRunningOutContent()
        }

        // Bottom gap before the divider; the animated notes above collapse to nothing when hidden.
        Spacer(modifier = Modifier.height(16.dp))

        //Divider
        CustomHorizontalDivider(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp))
    }
}

/**
 * Displays favorite state only: selected picks the filled or outline icon, and clicks go straight
 * to onClick.
 */
@Composable
fun CartFavoriteButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit
) {
    Icon(
        painter = painterResource(if (selected) R.drawable.icons_favorite else R.drawable.icons_unfavorite),
        contentDescription = "",
        tint = productPriceColor,
        modifier = modifier
            .size(24.dp)
            .height(IntrinsicSize.Min)
            .padding(1.dp)
            .clickable {
                onClick()
            }
    )
}

@Composable
private fun sizeLabelContent(model: CartProductItemModel) {

    Box(contentAlignment = Alignment.Center) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp)
        ) {

            //Size
            Text(
                text = model.size,
                style = TextStyle(
                    color = textColorNavyBlue,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                )
            )

            // The dropdown arrow uses the same more-than-one-size rule as onSizePickerClick, so
            // the arrow appears exactly when a tap opens the picker.
            if (model.sizes.size > 1) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_picker_dropdown),
                    contentDescription = "",
                    modifier = Modifier.size(25.dp),
                    tint = productPriceColor
                )
            }
        }
    }
}

@Composable
private fun quantityControls(
    model: CartProductItemModel,
    onQuantityUpdate: (UpdateProductModel, Boolean) -> Unit
) {

    // The left control depends on quantity: above 1 a minus that requests quantity - 1, at exactly
    // 1 a delete icon that sends a removal request. The count and plus button follow.
    Box(contentAlignment = Alignment.Center) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(12.dp)
        ) {
            //Decrement
            if (model.quantity > 1) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_minus),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            onDecrementQuantity(model, onQuantityUpdate)
                        },
                    tint = productPriceColor
                )
            }

            if (model.quantity == 1) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.icons_delete_2),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            onRemoveProduct(model, onQuantityUpdate)
                        },
                    tint = productPriceColor
                )
            }

            //Count
            Text(
                text = "${model.quantity}",
                style = TextStyle(
                    color = textColorNavyBlue,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                )
            )

            //Increment
            IconButton(
                onClick = {
                    onIncrementQuantity(model, onQuantityUpdate)
                },
                modifier = Modifier
                    .alpha(if (model.stockLevel == null || model.stockLevel!!.toInt() > model.quantity) 1f else 0.5f)
                    .size(20.dp),
                enabled = model.stockLevel == null || model.stockLevel!!.toInt() > model.quantity
            ) {
                // The surrounding IconButton is enabled when stockLevel is null or above the
                // current quantity. With stockLevel 5, quantity 4 allows one more tap; at quantity
                // 5 the button is disabled and drawn at half alpha.
                plusIcon(model)
            }
        }
    }
}

@Composable
private fun plusIcon(model: CartProductItemModel) {
    // This icon also fades when stockLevel equals quantity, so at the limit the button's 0.5 alpha
    // and this 0.5 stack to about 0.25 overall. When quantity exceeds stockLevel only the button's
    // 0.5 applies.
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_plus),
        contentDescription = "",
        modifier = Modifier
            .alpha(if (model.stockLevel == null || model.stockLevel != model.quantity) 1f else 0.5f)
            .size(20.dp),
        tint = productPriceColor
    )
}

/**
 * Standalone delete card used when quantity is above 1; it sends the same removal request as the
 * delete icon inside quantityControls.
 */
@Composable
private fun removeContent(
    model: CartProductItemModel,
    onQuantityUpdate: (UpdateProductModel, Boolean) -> Unit
) {

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.padding(12.dp)
    ) {
        //Remove
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.icons_delete_2),
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .clickable {
                    onRemoveProduct(model, onQuantityUpdate)
                },
            tint = productPriceColor
        )
    }
}

/**
 * Current price for the discounted layout only; it is called just from the old-price branch,
 * inside the tinted card.
 */
@Composable
private fun priceContent(model: CartProductItemModel) {
    Box(contentAlignment = Alignment.Center) {

        //Price
        Text(
            text = model.price,
            style = CustomTextStyle.regularPinkMedium,
            modifier = Modifier
                .wrapContentWidth()
                .padding(2.dp)
        )
    }
}

@Composable
private fun productImageContent(model: CartProductItemModel) {
    SelrorenImageView(
        ImageDownloaderUtil.editedTheUrl(model.imageUrl, 150, 228),
        Modifier.fillMaxSize()
    )
}

/**
 * Same layout as CartFavoriteButton but with collection icons and noRippleClick in place of
 * clickable.
 */
@Composable
fun CartCollectionButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit
) {
    Icon(
        painter = painterResource(if (selected) R.drawable.ic_collection_filled else R.drawable.ic_collection),
        contentDescription = "",
        tint = productPriceColor,
        modifier = modifier
            .size(24.dp)
            .height(IntrinsicSize.Min)
            .padding(1.dp)
            .noRippleClick {
                onClick()
            }
    )
}

private fun onDecrementQuantity(model: CartProductItemModel, onQuantityUpdate: (UpdateProductModel, Boolean) -> Unit) {
    // A selected size's sizeProductCode overrides productId; if size M is selected with code
    // "P-M", the request targets "P-M", and with no selected size it uses productId.
    val productId = model.sizes.find { it.isSelected }?.sizeProductCode ?: model.productId
    val request = UpdateProductModel(
        productId,
        model.baseProductId,
        model.quantity - 1,
        model.entryId,
        model.isFavorite
    )
    // The false flag marks a quantity change. This is reached only when quantity is above 1, so
    // the sent quantity is at least 1.
    onQuantityUpdate(request, false)
}

/**
 * Mirrors the decrement with quantity + 1. The stock limit is enforced by the IconButton's enabled
 * state, not here.
 */
private fun onIncrementQuantity(
    model: CartProductItemModel,
    onQuantityUpdate: (UpdateProductModel, Boolean) -> Unit
) {
    val productId = model.sizes.find { it.isSelected }?.sizeProductCode ?: model.productId
    val request = UpdateProductModel(
        productId,
        model.baseProductId,
        model.quantity + 1,
        model.entryId,
        model.isFavorite
    )
    onQuantityUpdate(request, false)
}

private fun onRemoveProduct(model: CartProductItemModel, onQuantityUpdate: (UpdateProductModel, Boolean) -> Unit) {
    val productId = model.sizes.find { it.isSelected }?.sizeProductCode ?: model.productId
    val request = UpdateProductModel(
        productId,
        model.baseProductId,
        model.quantity,
        model.entryId,
        model.isFavorite
    )
    // Removal sends the current quantity unchanged; the true flag is the only thing that sets it
    // apart from a quantity update.
    onQuantityUpdate(request, true)
}

/**
 * Products with zero or one size ignore the tap, matching the missing dropdown arrow.
 */
private fun onSizePickerClick(model: CartProductItemModel, onSizePicker: (CartProductItemModel) -> Unit) {
    if (model.sizes.size > 1) {
        onSizePicker(model)
    }
}

private fun onFavoriteClick(
    onFavoriteToggle: (Boolean, String, String) -> Unit,
    model: CartProductItemModel,
    context: Context
) {
    // The callback gets the pre-tap favorite flag with both ids. Then, only if the activity found
    // from context implements MainActivityActions, an add-to-favorites Item is sent on every tap,
    // whatever isFavorite was; otherwise the as? cast yields null and only the callback runs.
    // Slashes in categoryHierarchy become " > " after the fixed label, so "A/B" yields the label
    // followed by " > A > B".
    onFavoriteToggle(model.isFavorite, model.productId, model.baseProductId)
    (context.findActivity() as? MainActivityActions)?.sendAddToFavoritesEvent(
        Item(
            model.productId,
            model.productName,
            "Tüm Ürünler > ${model.categoryHierarchy.replace("/", " > ")}",
            "",
            model.productPriceValue,
            model.currencyCode
        )
    )
}

/**
 * Full-width gray card with an icon and text, inset 16dp at the sides to line up with the product
 * row.
 */
@Composable
fun CartProductHighlightMessage(
    text: String,
    icon: ImageVector,
    modifier: Modifier = Modifier
) {

    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = transparentGrayBackgroundColor)
    ) {
        highlightMessageContent(
            icon = icon,
            text = text
        )
    }
}

/**
 * Declared on ColumnScope, so it can only be called from column content such as the Card body
 * above.
 */
@Composable
private fun ColumnScope.highlightMessageContent(
    icon: ImageVector,
    text: String
) {
    //Content
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        //Icon
        Icon(
            imageVector = icon,
            contentDescription = "",
            tint = textColorNavyBlue
        )

        //Text
        Text(
            text = text,
            style = CustomTextStyle.regularNavyBlueSmall
        )
    }
}
