/*
 * Draws a one-line, white, rounded card with a thin border around a piece of text.
 */
package com.selroren.core.ui.custom.view.text

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selroren.core.ui.theme.Type
import com.selroren.core.ui.theme.searchbar_bg
import com.selroren.core.ui.theme.textColorNavyBlue

/**
 * A bordered text chip; a tap anywhere on it calls onClick.
 */
@Composable
fun CustomClickableTextCard(text: String, onClick: () -> Unit) {
    // The click handler is on the Card's own modifier, so the whole card including its padding
    // takes taps.
    Card(
        modifier = Modifier.clickable { onClick() },
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, searchbar_bg),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // maxLines 1 with the default overflow means longer text is cut off at the card's edge
        // rather than wrapped.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = textColorNavyBlue,
            fontSize = 12.sp,
            fontFamily = Type.workSansRegular,
            maxLines = 1
        )
    }
}
