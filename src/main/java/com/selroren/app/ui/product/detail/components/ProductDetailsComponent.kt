/*
 * Builds the product detail block in Jetpack Compose: the name with an optional rating button, the
 * product code, a countdown, the price row, unit-price, highlight and oversize badges, and a
 * quantity stepper. ProductDetailsComponent reads everything from one ProductFullDetailsData and
 * passes each part to the smaller composables below. Most sections appear only when their source
 * field is non-null and non-empty. The quantity is hoisted: the caller owns the count and gets
 * each change through onProductQuantityChange, so the stepper holds no state. When the price row
 * is composed, productPriceValue is also sent to the hosting activity if that activity implements
 * MainActivityActions.
 */
package com.selroren.app.ui.product.detail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.core.resources.R
import com.selroren.core.ui.contracts.MainActivityActions
import com.selroren.core.ui.custom.view.countDownComponent.CountDownComponent
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.searchbar_text_color
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor
import com.selroren.core.ui.utils.findActivity

@Composable
fun ProductDetailsComponent(
    data: ProductFullDetailsData,
    productQuantity: Int,
    onProductQuantityChange: (Int) -> Unit,
    onOpenReviews: (String) -> Unit,
) {
    // The context is read here because the activity lookup in the price branch below needs it, and
    // composition locals can only be read in a composable scope.
    val context = LocalContext.current
    Column(
        Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The name is the only weighted child of this row, so it gets whatever width the review
        // button leaves and wraps instead of pushing the button out of view.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = data.productName,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .weight(8f),
                style = TextStyle(
                    color = textColorNavyBlue,
                    fontSize = 12.sp,
                    fontFamily = Type.workSansRegular,
                )
            )
            // A null feedback score counts as 0.0, so the button shows only for a strictly
            // positive average. The "0.0" fallback below is used only when the score is positive
            // but its string form is null.
            if ((data.productFeedbackScore?.averageScore ?: 0.0) > 0.0) {
                ProductDetailReviewButton(
                    rating = data.productFeedbackScore?.averageScoreString ?: "0.0",
                    commentCount = data.productCommentList.size,
                    onClick = onOpenReviews,
                )
            }
        }
        Text(
            text = data.code,
            style = TextStyle(
                color = searchbar_text_color,
                fontSize = 9.sp,
                fontFamily = Type.workSansRegular,
            ),
            modifier = Modifier.padding(top = 8.dp)
        )
        // The countdown is drawn only when the data carries a component, and it is passed through
        // unchanged with the timer icon turned on.
        data.countDownComponent?.let {
            CountDownComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                component = it,
                showTimerIcon = true
            )
        }

        // Both the price row and the activity notification depend on a non-null, non-empty
        // formatted price. With an empty string, neither the row is drawn nor sendTotalPrice
        // called.
        data.productPriceFormatter
            .takeIf { !it.isNullOrEmpty() }
            ?.let { price ->
                ProductDetailPriceRow(
                    price = price,
                    oldPrice = data.productOldPrice,
                    previousPrice = data.productPreviousPrice,
                    multiPercentWithString = data.multiPercentWithString,
                    discountAmount = data.productDiscountAmount,
                )
                // Send price data to MainActivity
                when (val activity = context.findActivity()) {
                    is MainActivityActions -> {
                        // The call sits in the composable body rather than in an effect, so it
                        // runs again each time this block recomposes while a price is present.
                        activity.sendTotalPrice(data.productPriceValue)
                    }

                    else -> {
                        // Not a MainActivityActions, do nothing
                    }
                }
            }
        // The spacer is always added, so the 10dp gap stays even when the price row is skipped.
        Spacer(modifier = Modifier.height(10.dp))
        // This check is what makes the non-null assertion inside PackageUnitPriceText hold; that
        // helper must not be called without it.
        data.packageUnitPriceDisplay
            .takeIf { !it.isNullOrEmpty() }
            ?.let {
                PackageUnitPriceText(data)
            }
        data.productHighlightDetails
            .takeIf { !it.isNullOrEmpty() }
            ?.let {
                ProductHighlightMessage(it)
            }
        // The non-empty check guards the non-null assertion on overSizedText inside OverSizedText.
        data.overSizedText.takeIf { !it.isNullOrEmpty() }?.let {
            OverSizedText(content = data)
        }
        // The stepper is always shown and keeps its default enabled state here, so both buttons
        // are active on this screen.
        ProductQuantity(
            quantity = productQuantity,
            onQuantityChange = onProductQuantityChange
        )
    }
}

/**
 * The whole row is one click target, and every tap passes the same fixed string to onClick no
 * matter the rating or count.
 */
@Composable
fun ProductDetailReviewButton(
    rating: String,
    commentCount: Int,
    onClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier.clickable { onClick("product_detail_reviews") },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = rating,
            style = TextStyle(
                color = textColorNavyBlue,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular
            )
        )
        // The count is wrapped in brackets, so 12 comments show as "(12)".
        Text(
            text = "($commentCount)",
            style = TextStyle(
                color = searchbar_text_color,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular
            )
        )
        // An empty content description leaves the icon without its own spoken label for
        // accessibility services.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_product_detail_review),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )
    }
}

/**
 * Shows the unit price uppercased in a grey-bordered card, cut off with an ellipsis after two
 * lines. Its precondition is a non-null packageUnitPriceDisplay, because the text is read with a
 * non-null assertion and a null would throw.
 */
@Composable
private fun PackageUnitPriceText(data: ProductFullDetailsData) {
    Card(
        modifier = Modifier
            .wrapContentWidth()
            .padding(top = 6.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Color(0xFFCCCCD9))
    ) {
        Box(
            modifier = Modifier.padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = data.packageUnitPriceDisplay!!.uppercase(),
                modifier = Modifier,
                style = TextStyle(
                    color = textColorNavyBlue,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                    textAlign = TextAlign.Start
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Shows the oversize notice uppercased in a card whose border and text both use productPriceColor.
 * A null overSizedText would throw at the non-null assertion, so callers check it first, as
 * ProductDetailsComponent does.
 */
@Composable
private fun OverSizedText(content: ProductFullDetailsData) {
    Card(
        modifier = Modifier
            .wrapContentWidth()
            .padding(top = 6.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, color = productPriceColor)
    ) {
        Box(
            modifier = Modifier.padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = content.overSizedText!!.uppercase(),
                modifier = Modifier,
                style = TextStyle(
                    color = productPriceColor,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                    textAlign = TextAlign.Start
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Lays out up to four items left to right: the struck-through oldPrice, then a second price, then
 * the current price in a tinted card with one discount label. Example: price "90", previousPrice
 * "100", oldPrice "120", multiPercent "25%" gives struck "120", struck "100", card "90", "25%".
 * With oldPrice null and discountAmount "-10", it gives struck "100", card "90", "-10".
 */
@Composable
fun ProductDetailPriceRow(
    price: String,
    oldPrice: String? = null,
    previousPrice: String? = null,
    multiPercentWithString: String? = null,
    discountAmount: String? = null,
) {
    // An empty previousPrice becomes null, so the rest of the function checks only one state to
    // tell whether a previous price exists.
    val previousPriceFormatted = previousPrice?.takeIf {
        it.isNotEmpty()
    } ?: run {
        null
    }
    // The elvis with null gives back the argument unchanged, so multiPercentFormatted equals
    // multiPercentWithString.
    val multiPercentFormatted = multiPercentWithString ?: null
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!oldPrice.isNullOrEmpty()) {
            Text(
                text = oldPrice,
                modifier = Modifier
                    .wrapContentWidth()
                    .background(transparentGrayBackgroundColor, RoundedCornerShape(5.dp))
                    .padding(2.dp),
                style = CustomTextStyle.regularLightGreyMedium.copy(
                    color = productPreviousPriceColor,
                    textDecoration = TextDecoration.LineThrough
                )
            )
        }
        // With no previous price, this slot shows the current price in navy with no decoration,
        // and nothing follows it. Otherwise it shows the previous price struck through, and the
        // current price moves to the card below.
        Text(
            text = if (previousPriceFormatted.isNullOrEmpty()) price else previousPriceFormatted,
            modifier = Modifier
                .wrapContentWidth()
                .background(transparentGrayBackgroundColor, RoundedCornerShape(5.dp))
                .padding(2.dp),
            style = CustomTextStyle.regularLightGreyMedium.copy(
                color = if (previousPriceFormatted.isNullOrEmpty()) textColorNavyBlue else productPreviousPriceColor,
                textDecoration = if (previousPriceFormatted.isNullOrEmpty()) TextDecoration.None else TextDecoration.LineThrough,
            )
        )

        // This whole block, including the discount labels, is skipped when there is no previous
        // price, so a discount never shows without a struck price beside it.
        previousPriceFormatted?.let {
            Card(
                modifier = Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(
                    containerColor = productPriceBgColor
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = price,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(2.dp),
                        color = productPriceColor,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular,
                        lineHeight = 14.sp,
                        maxLines = 1,
                    )
                }
            }
            when {
                // The percent label needs both a non-empty oldPrice and a non-empty percent
                // string. When either is missing, control falls to the discount amount branch.
                !oldPrice.isNullOrEmpty() && !multiPercentFormatted.isNullOrEmpty() -> {
                    Text(
                        text = multiPercentFormatted,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(2.dp),
                        color = productPriceColor,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular,
                        lineHeight = 14.sp,
                        maxLines = 1,
                    )
                }

                // Only null is tested here, so an empty discountAmount still adds a padded Text to
                // the row.
                discountAmount != null -> {
                    Text(
                        text = discountAmount,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(2.dp),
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
}

/**
 * Shows the highlight text uppercased in the same bordered card style as the oversize notice,
 * limited to two lines with an ellipsis.
 */
@Composable
fun ProductHighlightMessage(
    highLightFeatures: String
) {
    Card(
        modifier = Modifier
            .padding(top = 6.dp)
            .wrapContentWidth(),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, color = productPriceColor)
    ) {
        Box(
            modifier = Modifier.padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = highLightFeatures.uppercase(),
                modifier = Modifier,
                style = TextStyle(
                    color = productPriceColor,
                    fontSize = 11.sp,
                    fontFamily = Type.workSansRegular,
                    textAlign = TextAlign.Start
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Stateless stepper: it displays the quantity it is given and reports a proposed new value.
 * Nothing changes on screen until the caller passes that value back in.
 */
@Composable
fun ProductQuantity(
    quantity: Int,
    enabled: Boolean = true,
    onQuantityChange: (Int) -> Unit
) {
    Card(
        modifier = Modifier.padding(top = 16.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.onPrimary
        ),
        border = BorderStroke(1.dp, color = searchbar_bg)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Row(
                Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The alpha only dims the icon. The click handler stays attached, and the enabled
                // check inside it drops taps when the stepper is disabled.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.contract_menu_minus_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .alpha(if (enabled) 1f else .5f) // use alpha to indicate disabled
                        .size(20.dp)
                        .clickable {
                            // Decrease is ignored at 1 or below, so this control never reports a
                            // value under 1. For example, 3 reports 2, and 1 reports nothing.
                            if (quantity > 1 && enabled)
                                onQuantityChange(quantity - 1)
                        },
                    tint = productPriceColor
                )
                Text(
                    text = quantity.toString(),
                    style = TextStyle(
                        color = textColorNavyBlue,
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular,
                    )
                )
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.expand_menu_plus_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .alpha(if (enabled) 1f else 0.5f)
                        .size(20.dp)
                        .clickable {
                            // Increase applies no upper limit here, so a quantity of 5 reports 6
                            // whenever the stepper is enabled.
                            if (enabled) onQuantityChange(quantity + 1)
                        },
                    tint = productPriceColor
                )
            }
        }
    }
}
