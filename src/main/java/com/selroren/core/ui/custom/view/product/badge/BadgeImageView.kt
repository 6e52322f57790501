/*
 * Draws a badge image from a nullable URL in a fixed 60 by 50 dp box, stretched by FillBounds.
 */
package com.selroren.core.ui.custom.view.product.badge

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.utils.ImageDownloaderUtil

@Composable
fun BadgeImageView(url: String?, modifier: Modifier) {
    // editedTheUrl gets the same 60 and 50 as the width and height below, so keep them in step.
    SelrorenImageView(
        imageUrl = ImageDownloaderUtil.editedTheUrl(url, 60, 50),
        modifier = modifier.height(50.dp).width(60.dp),
        scale = ContentScale.FillBounds
    )
}
