/*
 * Shows a dismissible cart warning card, with the title and message stacked on the left and a
 * close icon on the right. The card holds no state of its own. Tapping the icon only calls
 * onDismiss, so the caller must stop composing the card for it to go away.
 */
package com.selroren.feature.cart.ui.content.warning

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import com.selroren.core.ui.theme.textColorNavyBlue
import com.selroren.core.ui.theme.transparentGrayBackgroundColor

/**
 * Cart warning card (title and message from the cart error); the close icon calls onDismiss.
 */
@Composable
fun CartWarningContent(title: String, message: String, onDismiss: () -> Unit) {
    // Uses the same outer padding, 5dp corners and container colour as CartDisasterContent.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = transparentGrayBackgroundColor)
    ) {
        // Top alignment keeps the close icon level with the title when the message wraps onto
        // several lines. The 16dp spacing separates the text from the icon.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // weight(1f) gives the texts all the width left after the 20dp icon and the 16dp gap,
            // so long text wraps instead of pushing the icon off the card.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = title, style = CustomTextStyle.semiBoldNavyBlueSmall)
                Text(text = message, style = CustomTextStyle.regularNavyBlueSmall)
            }
            // Only this 20dp icon is tappable. clickable comes after size, so the touch area is no
            // larger than the icon.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.icons_close_remove_1),
                contentDescription = "",
                modifier = Modifier.size(20.dp).clickable { onDismiss() },
                tint = textColorNavyBlue
            )
        }
    }
}
