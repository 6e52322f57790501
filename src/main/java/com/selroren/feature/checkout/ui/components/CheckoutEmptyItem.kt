/*
 * Draws a checkout section that has nothing in it yet, as a white card with a thin border. Inside
 * are a title row, a separator, and a tinted inner card whose full-width row holds the action text
 * and a plus icon. A tap anywhere on that row calls onClick; the title and the rest of the card do
 * not react to taps. The caller's modifier lets the card be placed or spaced differently, but the
 * full width and side insets are added after it. The function keeps no state, so everything it
 * shows comes from the three text and callback parameters.
 */
package com.selroren.feature.checkout.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.separators.Separator
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPriceBgColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textFieldErrorContainerColor

@Composable
fun CheckoutEmptyItem(
    modifier: Modifier = Modifier,
    title: String,
    actionText: String,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, then full width and 16dp side padding, so the card is
    // always inset from the screen edges.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(width = 1.dp, color = productPriceBgColor),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        // Only vertical padding is set here; each child adds its own horizontal inset.
        Column(
            Modifier.fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the title carries bottom padding. The row adds no space, so the gap above
                // the separator is 8dp.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
                    style = CustomTextStyle.regularNavyBlueLarge,
                )
            }
            // The separator spans the full card width, because the column has no horizontal
            // padding.
            Separator()
            // The inner card uses the error-container color and no border, which sets the action
            // apart from the title.
            Card(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(containerColor = textFieldErrorContainerColor),
            ) {
                // clickable comes before padding, so the 16dp padding is part of the touch area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClick.invoke() }
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = actionText,
                        style = CustomTextStyle.regularPinkMedium,
                    )
                    // The icon has an empty description, so the action text is the only text in
                    // the row.
                    Icon(
                        ImageVector.vectorResource(R.drawable.ic_plus),
                        contentDescription = "",
                        tint = productPriceColor,
                    )
                }
            }
        }
    }
}
