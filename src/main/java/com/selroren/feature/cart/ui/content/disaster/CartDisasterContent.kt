/*
 * Shows a cart notice sent by the server as a static card, with the title above the message and
 * nothing to tap or dismiss.
 */
package com.selroren.feature.cart.ui.content.disaster

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selroren.core.ui.theme.CustomTextStyle
import com.selroren.core.ui.theme.transparentGrayBackgroundColor

/**
 * Card for the cart message the server sends with the cart (title and message); it has no close action.
 */
@Composable
fun CartDisasterContent(title: String, message: String) {
    // Uses the same outer padding, 5dp corners and container colour as CartWarningContent.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = transparentGrayBackgroundColor)
    ) {
        // 16dp inner padding around both texts and a 4dp gap between title and message.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The title takes the semi-bold style and the message the regular one.
            Text(text = title, style = CustomTextStyle.semiBoldNavyBlueSmall)
            Text(text = message, style = CustomTextStyle.regularNavyBlueSmall)
        }
    }
}
