/*
 * Draws one product as a white card with 5 dp rounded corners, holding the product image. The card
 * is sized through widthPercent and heightPercent with the factors 0.20 and 0.18 and the current
 * configuration, and the image fills the whole card.
 */
package com.selroren.feature.orders.ui.list

import android.content.res.Configuration
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selroren.core.data.response.order.ProductListItem
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.utils.ImageDownloaderUtil
import com.selroren.core.ui.utils.heightPercent
import com.selroren.core.ui.utils.widthPercent

@Composable
internal fun LazyItemScope.ProductCardItem(
    index: Int,
    items: List<ProductListItem>,
    configuration: Configuration
) {
    // The index must lie within items, or this lookup throws.
    val item = items[index]
    val roundedCornerShape = RoundedCornerShape(5.dp)
    val cardColor = CardDefaults.cardColors(
        containerColor = Color.White)

    Card(modifier = Modifier
        .widthPercent(0.20f, configuration)
        .heightPercent(0.18f, configuration), shape = roundedCornerShape, colors = cardColor) {

        // The URL comes from ImageDownloaderUtil.editedTheUrl, applied to the item's image with
        // the fixed arguments 240 and 410.
        SelrorenImageView(
            imageUrl = ImageDownloaderUtil.editedTheUrl(item.image, 240, 410),
            modifier = Modifier.fillMaxSize()
        )
    }
}
