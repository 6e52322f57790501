/*
 * Draws a quantity stepper: a bordered card with a minus icon, the current number and a plus icon,
 * all centred in one row. It keeps no state of its own. Taps only report the proposed new value
 * through onChange, so the caller must pass the updated quantity back in before the number changes
 * on screen.
 */
package com.selroren.core.ui.custom.view.product

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.resources.R
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.productPriceColor
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue

/**
 * When enabled is false, both icons fade to half opacity and ignore taps, but the number is still
 * shown.
 */
@Composable
fun ProductQuantity(quantity: Int, enabled: Boolean = true, onChange: (Int) -> Unit) {

    Card(
        modifier = Modifier
            .padding(top = 16.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.onPrimary
        ),
        border = BorderStroke(1.dp, searchbar_bg)
    ) {
        // The full-width Box centres the row horizontally inside the card.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Decrements only while quantity is above 1, so this button never proposes a value
                // below 1. For example, 3 gives onChange(2), while 1, 0 or a negative value does
                // nothing.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.contract_menu_minus_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .alpha(if (enabled) 1f else 0.5f)
                        .size(20.dp)
                        .clickable { if (quantity > 1 && enabled) onChange(quantity - 1) },
                    tint = productPriceColor
                )
                // Shows quantity exactly as passed, without clamping it to the range the buttons
                // keep.
                Text(
                    text = quantity.toString(),
                    style = TextStyle(
                        color = textColorNavyBlue,
                        fontSize = 11.sp,
                        fontFamily = Type.workSansRegular
                    )
                )
                // Increments with no upper limit and checks only enabled. For example, 5 gives
                // onChange(6).
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.expand_menu_plus_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .alpha(if (enabled) 1f else 0.5f)
                        .size(20.dp)
                        .clickable { if (enabled) onChange(quantity + 1) },
                    tint = productPriceColor
                )
            }
        }
    }
}
