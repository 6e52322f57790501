/*
 * Draws small selection controls for filter lists: a square or circular check box, a smaller
 * quick-filter box, and a round radio-style dot. The caller owns the checked flag and passes it in
 * on each recomposition. Each control only draws from that flag and forwards taps through onClick.
 * RoundedCheckView also keeps remembered local size, padding and color values, which its toggle
 * handler rewrites before the next draw.
 */
package com.selroren.core.ui.custom.view.filter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.productPriceColor

/**
 * With circular set, only the card's clipping shape changes; the 20dp box, border and check icon
 * stay the same.
 */
@Composable
fun ItemCheckbox(
    checked: Boolean,
    onClick: () -> Unit,
    circular: Boolean = false
) {
    Card(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.dp),
        shape = if (circular) CircleShape else RoundedCornerShape(4.dp),
        border = BorderStroke(1.dp, productPriceColor)
    ) {
        // Clickable comes after size, so the whole 20dp square reacts to taps; the icon's 4dp
        // padding leaves a 12dp area for the check glyph.
        Box(
            modifier = Modifier
                .background(if (checked) Color(0xFFFAF0F4) else Color(0xFFffffff))
                .size(20.dp)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            if (checked)
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_check),
                    contentDescription = "",
                    tint = productPriceColor,
                    modifier = Modifier.padding(4.dp)
                )
        }
    }
}

/**
 * A more compact variant with a thinner 0.5dp border that is always square-cornered and inset 10dp
 * from the start.
 */
@Composable
fun ItemCheckboxQuickFilter(
    checked: Boolean,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .padding(start = 10.dp),
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(0.5.dp, productPriceColor)
    ) {
        // Background is applied before size and padding, so it fills the full 14dp. Padding comes
        // before clickable, so taps and the icon use only the inner 6dp square (14 minus 4 on each
        // side).
        Box(
            modifier = Modifier
                .background(if (checked) Color(0xFFFAF0F4) else Color(0xFFffffff))
                .size(14.dp)
                .padding(4.dp)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            if (checked)
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_check),
                    contentDescription = "",
                    tint = productPriceColor,
                    modifier = Modifier
                )
        }
    }
}


/**
 * The outer circle's remembered background shows through the padding as a ring around an inner
 * white circle, and the dot appears only while checked.
 */
@Composable
fun RoundedCheckView(
    checked: Boolean,
    onClick: () -> Unit,
) {
    val checkedRef = remember {
        mutableStateOf("unChecked")
    }
    val boxSize = remember {
        mutableStateOf(20.dp)
    }
    val padding = remember {
        mutableStateOf(1.dp)
    }
    val boxBackground = remember {
        mutableStateOf(productPriceColor)
    }

    // The handler reads checked as captured at this composition, not the new value toggleable
    // supplies. For example, tapping while unchecked takes the first branch: padding becomes 0dp,
    // so the white inner circle covers the whole 20dp.
    Row(
        ((Modifier.toggleable(
            value = checked,
            role = Role.Checkbox
        ) {
            onClick()
            if (!checked) {
                checkedRef.value = "Checked"
                boxSize.value = 20.dp
                padding.value = 0.dp
                boxBackground.value = Color(0xFFFAF0F4)
            } else {
                checkedRef.value = "unChecked"
                boxSize.value = 20.dp
                padding.value = 1.dp
                boxBackground.value = Color.White
            }
        })),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clipping twice keeps both the colored outer layer and the white inner layer circular
        // after padding shrinks the inner one.
        Box(
            modifier = Modifier
                .clip(shape = CircleShape)
                .size(boxSize.value)
                .background(
                    boxBackground.value
                )
                .padding(padding.value)
                .clip(
                    shape = CircleShape
                )
                .background(
                    Color.White
                ), contentAlignment = Alignment.Center
        ) {
            // With 5dp padding inside the 20dp box, the dot icon gets a 10dp area.
            if (checked) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_dot),
                    contentDescription = "",
                    tint = productPriceColor,
                    modifier = Modifier
                        .padding(5.dp)
                )

            }
        }

    }
}
