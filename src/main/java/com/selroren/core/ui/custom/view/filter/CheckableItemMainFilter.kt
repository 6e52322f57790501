/*
 * Renders one selectable facet value in a filter list as a full-width row: an optional colour dot,
 * the facet name, its item count and a checkbox at the end. The checked look comes from local
 * state that starts from the facet's selectable flag and is reset whenever that flag changes.
 * Tapping the row or the checkbox flips that local state at once and reports the new selection to
 * the caller.
 */
package com.selroren.core.ui.custom.view.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selroren.core.data.product.listing.FacetData
import com.selroren.core.ui.theme.productPreviousPriceColor
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.utils.color

@Composable
fun CheckableItemMainFilter(data: FacetData, function: Function1<Boolean, Unit>) {
    // remember has no key, so this state outlives recompositions; only the LaunchedEffect below
    // puts it back in line with the facet.
    val isChecked = remember {
        mutableStateOf(data.selectable)
    }
    // Keep the local checked state in sync with the facet's selection
    LaunchedEffect(key1 = data.selectable) {
        isChecked.value = data.selectable
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isChecked.value) Color(0xFFFAF0F4) else Color.White)
            .clickable {
                // The local flip gives instant visual feedback, but the value sent to the callback
                // comes from data.selectable, not the local state: with selectable false, a tap
                // shows the row checked and calls function(true).
                isChecked.value = !isChecked.value
                function(!data.selectable)
            }
            .padding(horizontal = 17.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // A null mainFacetCode counts as empty, so no dot is drawn; the facet code gets a '#'
        // prefix and is turned into the dot's colour by the color() extension.
        if(data.mainFacetCode.orEmpty().contains("mainColors")){
            Box(
                modifier = Modifier
                    .size(14.dp)
                    .background(("#" + data.code).color(),CircleShape)
                    .padding(2.dp)
                )
            Spacer(modifier = Modifier.width(10.dp))
        }
        Row(verticalAlignment = Alignment.Top) {
            Text(text = data.name.toString(),
                style = TextStyle(color = if (isChecked.value) productPriceColor else Color(0xFF29335C), fontSize = 12.sp, fontFamily = Type.workSansRegular))
            // A count of zero or less hides the bracketed number.
            AnimatedVisibility(visible = data.count > 0) {
                Text(
                    "(${data.count})",
                    style = TextStyle(color = if (isChecked.value) productPriceColor else productPreviousPriceColor, fontSize = 12.sp, fontFamily = Type.workSansRegular),
                    modifier = Modifier.padding(start = 10.dp)
                )
            }
        }
        // The weighted spacer pushes the checkbox to the far end of the row.
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
        // Same toggle and callback as the row's click.
        ItemCheckbox(checked = isChecked.value, onClick = {
            isChecked.value = !isChecked.value
            function(!data.selectable)
        })
    }
}
