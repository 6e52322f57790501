/*
 * Renders a white, full-width checkout bar with a tappable summary row above a custom button. The
 * summary row shows an upward icon, the caller's amount text and a fixed order-summary label. The
 * two callbacks are independent: onClick fires for taps anywhere on the summary row, while
 * onButtonClick goes only to the button. Both visible texts come from the caller or resources, and
 * nothing is computed here.
 */
package com.selroren.feature.checkout.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.buttons.CustomSelrorenButton
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPriceColor

@Composable
fun CheckoutStickyButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    onClick: () -> Unit,
    amountText: String,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The clickable modifier comes before padding, so the 10dp horizontal and 6dp vertical
        // padding lies inside the tap area and the whole padded row triggers onClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = 10.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_upwards),
                contentDescription = "",
                modifier = Modifier.padding(end = 8.dp),
                tint = productPriceColor
            )
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = amountText,
                    style = CustomTextStyle.regularNavyBlueMedium,
                )
                // This label is a fixed string resource, so amountText is the only part of the row
                // that changes between callers.
                Text(
                    text = stringResource(R.string.order_detail_summary_order_summary),
                    modifier = Modifier
                        .padding(top = 4.dp),
                    style = CustomTextStyle.regularPinkSmall
                )
            }
        }

        // The leading false is passed by position to CustomSelrorenButton, and its meaning is set
        // there. The button gets only a 24dp start padding, so it has no matching inset on its end
        // side.
        CustomSelrorenButton(
            false,
            text = buttonText,
            onClick = onButtonClick,
            modifier = Modifier.padding(start = 24.dp),
        )
    }
}
