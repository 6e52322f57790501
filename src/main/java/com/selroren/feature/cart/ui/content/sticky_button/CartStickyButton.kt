/*
 * Draws a floating cart card near the bottom of the enclosing Box, with an order summary row, a
 * checkout button and an optional earnings strip. The caller passes the summary text, the earnings
 * object and two callbacks. Tapping the summary row and pressing the button are separate click
 * targets, each routed to its own callback. The earnings strip is built only when the price value
 * read from the earnings data is above zero.
 */
package com.selroren.feature.cart.ui.content.sticky_button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.model.CartResponse
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.lightPink
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.utils.widthPercent

/**
 * This is a BoxScope extension, so it can only be called inside a Box content lambda, because the
 * card positions itself with align.
 */
@Composable
fun BoxScope.CartStickyButton(summary: String,
                              totalEarnings: CartResponse.Cart.TotalEarnings?,
                              onSummaryClick: () -> Unit,
                              onCheckoutClick: () -> Unit)
{
    // The card is centred at the bottom and lifted 80 dp off the bottom edge. Its width comes from
    // widthPercent, called with 0.74 and the current configuration, so it does not depend on the
    // Box's measured width.
    val _layoutCardSticky = Modifier
        .align(Alignment.BottomCenter)
        .padding(bottom = 80.dp)
        .widthPercent(0.74f, LocalConfiguration.current)

    Card(
        modifier = _layoutCardSticky,
        shape = RoundedCornerShape(5.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 5.dp,
        )
    ) {
        // The white background on this column is drawn over the card's own container colour.
        Column(
            modifier = Modifier
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // clickable comes before padding, so the padded margin also responds to taps. The
            // Button inside handles its own clicks, so pressing it calls only onCheckoutClick and
            // never onSummaryClick.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSummaryClick.invoke() }
                    .padding(horizontal = 10.dp, vertical = 6.dp)
                ,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_upwards),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 8.dp),
                    tint = productPriceColor
                )

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The caller's summary string is shown as given, above a fixed localized
                    // label.
                    Text(text = summary, style = CustomTextStyle.regularNavyBlueMedium)
                    Text(
                        text = stringResource(R.string.order_detail_summary_order_summary),
                        modifier = Modifier.padding(top = 4.dp),
                        style = CustomTextStyle.regularPinkSmall
                    )
                }

                // Only contentColor is overridden here, so the button's container colour stays at
                // the theme's ButtonDefaults value.
                Button(
                    onClick = { onCheckoutClick.invoke() },
                    modifier = Modifier.padding(start = 24.dp),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        contentColor = lightPink,
                    )
                ) {
                    Text(text = stringResource(R.string.cart_total_screen_confirm_price_button))
                }
            }

            // A null price or a null value falls back to 0f, which hides the strip. For example, a
            // value of 12.5 shows the strip, while 0 or -3 hides it. The check reads price.value,
            // but the strip displays formattedValue, so the two fields are used independently.
            if (totalEarnings != null && (totalEarnings.price?.value?.toFloat() ?: 0f) > 0f)
            {
                // padding comes before background, so the coloured rounded area is inset 10 dp
                // from every side of the card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .background(
                            color = productPriceBgColor,
                            shape = RoundedCornerShape(5.dp)
                        )
                    ,
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically)
                    {

                        // If the title is null, only ": " appears in front of the price. This text
                        // and the next share colour and size and differ only in font family.
                        Text(
                            text = "${totalEarnings.title?: ""}: ",
                            style = TextStyle(
                                color = productPriceColor,
                                fontSize = 11.sp,
                                fontFamily = Type.workSansRegular
                            ),
                            textAlign = TextAlign.Center,
                        )

                        // formattedValue is displayed as received, and a null value shows an empty
                        // string next to the label.
                        Text(
                            text = totalEarnings.price?.formattedValue?: "",
                            style = TextStyle(
                                color = productPriceColor,
                                fontSize = 11.sp,
                                fontFamily = Type.workSansMedium
                            ),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}
