/*
 * Holds two prebuilt ColumnScope content lambdas for the rating row of the order detail. One
 * prompts rating with a star icon, and the other reports an earlier rating with a check icon. Both
 * use the same layout: a full-width, centred row with 10dp padding, an icon tinted
 * productPriceColor and pink medium text. As object values, each is created once and reused by
 * every caller.
 */
package com.selroren.feature.orders.ui.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.productPriceColor

internal object ComposableSingletonsOrderDetailContentItemKt {
    /**
     * This row has no click modifier, so any click handling must come from the container that
     * invokes it.
     */
    val rateProductContent: @Composable ColumnScope.() -> Unit = @Composable {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_star),
                contentDescription = "",
                tint = productPriceColor,
            )
            // The 10dp start padding keeps the label apart from the icon.
            Text(
                text = "Ürünü Değerlendir",
                style = CustomTextStyle.regularPinkMedium,
                modifier = Modifier.padding(start = 10.dp)
            )
        }
    }

    /**
     * Used when the product has already been rated.
     */
    val productRatedContent: @Composable ColumnScope.() -> Unit = @Composable {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { }
                .padding(10.dp)
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_check),
                contentDescription = "",
                tint = productPriceColor
            )
            Text(
                text = "Bu ürünü daha önce değerlendirdiniz",
                style = CustomTextStyle.regularPinkMedium,
                modifier = Modifier.padding(start = 10.dp)
            )
        }
    }
}
