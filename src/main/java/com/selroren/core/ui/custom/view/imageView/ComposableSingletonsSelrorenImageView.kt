/*
 * Provides Compose content for image-loading states from Coil: an empty composable, a loading view
 * with a light backdrop and centred spinner, and an error view with the same backdrop left blank.
 */
package com.selroren.core.ui.custom.view.imageView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

@Composable
fun emptyContent() {
}

/**
 * Takes the scope and loading state in the shape of Coil's slot lambdas, but reads neither.
 */
@Composable
fun loadingPlaceholder(
    subcomposeAsyncImageScope: SubcomposeAsyncImageScope,
    loading: AsyncImagePainter.State.Loading
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0XFFF6F6F9)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun errorPlaceholder(
    subcomposeAsyncImageScope: SubcomposeAsyncImageScope,
    error: AsyncImagePainter.State.Error
) {
    // Fills the failed image's area with the backdrop colour only, showing no icon or message.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0XFFF6F6F9)),
        contentAlignment = Alignment.Center
    ) {
    }
}
