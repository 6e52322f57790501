/*
 * Draws one size row of a filter list, with the size name, an optional stock label and a
 * RoundedCheckView pushed to the right edge. The caller owns the selection. Both the row click and
 * the check view click pass the inverse of the shown state to function. The row only changes once
 * the caller supplies data with a new isSelected. Being selected overrides the stock-based colours
 * of both texts, while the label text depends only on outOfStock and isCriticalStock.
 */
package com.selroren.core.ui.custom.view.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.product.listing.ProductSizeData
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.textColorNavyBlue

@Composable
fun CheckableItemSizes(data: ProductSizeData,function:(ProductSizeData,Boolean) -> Unit) {
    // Seeded from data.isSelected and re-seeded whenever it changes. Clicks don't write it here; they
    // report the requested state through function.
    var selected by remember(data.isSelected) { mutableStateOf(data.isSelected) }
    // This is the same highlight colour ClickableItem uses for its selected rows, and unselected
    // rows stay white.
    val backgroundColor = if (selected) Color(0xFFFAF0F4) else Color.White
    var modifier: Modifier = Modifier
        .fillMaxWidth()
        .background(backgroundColor)
    Row(
        modifier = modifier
            .clickable {
                // Passes the requested state without changing anything locally, so if the caller
                // ignores it, selected stays as it was.
                function(data,!selected)
            }
            .padding(horizontal = 13.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Selected takes precedence over stock, so a selected out-of-stock size shows its name in
        // productPriceColor, not productPreviousPriceColor. A null outOfStock counts as in stock.
        val sizeDataColor = when {
            selected -> {
                productPriceColor
            }
            data.outOfStock == true -> productPreviousPriceColor
            else -> textColorNavyBlue
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = data.sizeName.toString(),
                style = TextStyle(color = sizeDataColor, fontSize = 12.sp, fontFamily = Type.workSansRegular),
            )
            // When unselected, the label colour is the reverse of the name's: an out-of-stock size
            // gets navy here but productPreviousPriceColor for its name.
            val stockColor = when {
                !selected -> when {
                    data.outOfStock == true -> textColorNavyBlue
                    data.isCriticalStock == true -> productPreviousPriceColor
                    else -> productPriceColor
                }
                else -> productPriceColor
            }
            // outOfStock wins over isCriticalStock when both are true. With neither set, the label
            // still renders as a Text with its 10dp start padding.
            val stockText = when {
                data.outOfStock == true -> stringResource(id = R.string.out_of_stock)
                data.isCriticalStock == true -> stringResource(id = R.string.running_out)
                else -> ""
            }
            Text(
                text = stockText,
                modifier = Modifier.padding(start = 10.dp),
                style = TextStyle(
                    color = stockColor,
                    fontSize = 12.sp,
                    fontFamily = Type.workSansRegular
                ),
            )
        }
        // The weighted spacer takes all leftover width, so the check view sits at the end whatever
        // the label lengths are.
        Spacer(Modifier.fillMaxWidth().weight(weight = 1f))
        RoundedCheckView(
            selected,
            onClick = { function(data,!selected) }
            )
    }
}
