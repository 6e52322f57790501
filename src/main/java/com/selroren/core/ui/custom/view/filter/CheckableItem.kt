/*
 * Draws one selectable facet option as a full-width row showing the option's label, an optional
 * result count and, for colour facets, a colour swatch. A local checked flag starts from
 * data.selectable and is copied from it again whenever that value changes. Clicking the row or its
 * trailing control flips the flag and passes the new value to onItemSelected. Price facets end
 * with a radio button and tighter padding, and all other facets end with ItemCheckbox.
 */
package com.selroren.core.ui.custom.view.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.radio_button.CustomRadioButton
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.utils.getColorFromHex

@Composable
fun CheckableItem(
    data: FacetData,
    isFacetEnabled: Boolean,
    onItemSelected: (Boolean) -> Unit
) {
    // The state is keyed on mainFacetCode and code, so a row reused for a different option starts
    // fresh from that option's selectable value instead of keeping the previous option's toggle.
    val isCheckedState = remember(data.mainFacetCode, data.code) { mutableStateOf(data.selectable) }
    // Keep the local checked state in sync when the selection changes from outside
    LaunchedEffect(data.selectable) {
        // This only runs when data.selectable changes, so a click that the caller does not reflect
        // back into selectable keeps the local toggled value.
        isCheckedState.value = data.selectable
    }

    // Price rows use 8dp vertical padding and other rows use 16dp. The end padding below likewise
    // uses 10dp for price rows and 16dp otherwise.
    val verticalPadding = when (data.mainFacetCode.equals("price", ignoreCase = true)) {
        true -> {
            8
        }

        false -> {
            16
        }
    }

    // The background, the label colour and the control all read the same flag, so one click
    // updates all three together.
    Row(modifier = Modifier.fillMaxWidth().background(if (isCheckedState.value) Color(0xFFFAF0F4) else Color.White).clickable {
        isCheckedState.value = !isCheckedState.value
        onItemSelected(isCheckedState.value)
    }.padding(
        start = 16.dp,
        top = verticalPadding.dp,
        end = if (data.mainFacetCode.equals("price", ignoreCase = true)) {
            10.dp
        } else {
            16.dp
        },
        bottom = verticalPadding.dp
    ), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // Unlike the price checks, this comparison is case-sensitive.
        if (data.mainFacetCode.equals("mainColors")) {
            // When getColorFromHex gives null, including when rgb is absent, a multi-colour image
            // is shown instead of a solid circle.
            val color = getColorFromHex(data.color?.rgb)
            if (color != null) {
                Box(modifier = Modifier.size(14.dp).border(
                    BorderStroke(1.dp, searchbar_bg), CircleShape
                ).background(color, CircleShape).padding(2.dp))
            } else {
                Image(painter = painterResource(id = R.drawable.ic_multi_colors), contentDescription = "Multi Colors", modifier = Modifier.size(16.dp).padding(2.dp))
            }
            Spacer(modifier = Modifier.width(10.dp))
        }
        // The inner row takes all width left after the swatch and control. The label's weight with
        // fill = false lets it shrink and ellipsize, so the count stays visible beside a long
        // name.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text(text = data.name.toString(), modifier = Modifier.weight(1f, fill = false), overflow = TextOverflow.Ellipsis, maxLines = 1, style = TextStyle(
                color = if (isCheckedState.value) {
                    productPriceColor
                } else {
                    Color(0xFF29335C)
                }, fontSize = 12.sp, fontFamily = Type.workSansRegular
            ))
            // The count is animated out when it is zero or negative.
            AnimatedVisibility(
                visible = data.count > 0
            ) {
                Text(
                    text = "(${data.count})",
                    modifier = Modifier.padding(start = 10.dp),
                    style = TextStyle(
                        color = if (isCheckedState.value) productPriceColor else productPreviousPriceColor,
                        fontSize = 12.sp,
                        fontFamily = Type.workSansRegular
                    )
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        // Both controls flip the same flag as the row click. Only the checkbox receives
        // isFacetEnabled.
        if (data.mainFacetCode.equals("price", ignoreCase = true)) {
            CustomRadioButton(isCheckedState.value) {
                isCheckedState.value = !isCheckedState.value
                onItemSelected(isCheckedState.value)
            }
        } else {
            ItemCheckbox(isCheckedState.value, onClick = {
                isCheckedState.value = !isCheckedState.value
                onItemSelected(isCheckedState.value)
            }, isFacetEnabled)
        }
    }
}
