/*
 * Two Compose image views load a URL through Coil. SelrorenImageView copies the app's shared
 * ImageLoader and builds an ImageRequest cached under the raw URL. It stacks four layers in a Box:
 * an optional preview image, the main image, the caller's content and a loading indicator. A
 * remembered isLoading flag is set by the main image's callbacks and decides whether the preview
 * and the indicators appear. SelrorenImageViewWithLoading hands loading and error display to the
 * slots of SubcomposeAsyncImage and reports its state only through onLoadingChange.
 */
package com.selroren.core.ui.custom.view.imageView

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.Coil
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.util.DebugLogger
import com.selroren.core.resources.R

@Composable
fun SelrorenImageView(
    imageUrl: String,
    modifier: Modifier,
    @DrawableRes placeholderRes: Int? = R.drawable.ic_placeholder,
    scale: ContentScale? = ContentScale.Crop,
    filter: ColorFilter? = null,
    isLoadingOverlay: Boolean = false,
    isLoadingIndicator: Boolean = false,
    placeholderUrl: String? = null,
    onLoadingChange: ((Boolean) -> Unit)? = null,
    onSuccessCallback: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = {}
) {
    val localContext = LocalContext.current
    // newBuilder copies the shared loader's settings into a new loader, so these changes never
    // reach other callers. Nothing here is remembered, so each run of the function builds this
    // loader and the request again.
    val imageLoader = Coil.imageLoader(localContext).newBuilder()
        .respectCacheHeaders(false)
        .networkObserverEnabled(false)
        .logger(null)
        .apply {
            // Animated images and bundled resources need an explicit decoder
            if (imageUrl.contains(".gif") || imageUrl.contains("android.resource")) {
                // The match is a plain substring test, so a URL with ".gif" anywhere in it, such
                // as one ending "banner.gif?w=200", gets an ImageDecoderDecoder on API 28 and
                // above and a GifDecoder below that.
                components {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
            }
        }
        .build()

    // Both memory and disk entries use the URL string itself as the key, so two views showing the
    // same URL share one cached entry.
    val imageRequest = coil.request.ImageRequest.Builder(localContext)
        .data(imageUrl)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .diskCachePolicy(coil.request.CachePolicy.ENABLED)
        .memoryCachePolicy(coil.request.CachePolicy.ENABLED)
        .apply {
            // One drawable serves as the placeholder, error and fallback image. Passing null
            // leaves all three unset.
            if (placeholderRes != null) {
                placeholder(placeholderRes)
                error(placeholderRes)
                fallback(placeholderRes)
            }

            // Software bitmaps are requested for the same URLs that got the extra decoder. Every
            // other URL may use hardware bitmaps.
            if (imageUrl.contains(".gif") || imageUrl.contains("android.resource")) {
                allowHardware(false)
            } else {
                allowHardware(true)
            }
        }
        .crossfade(true)
        .build()

    // The flag starts true, so on first composition the preview and any indicator show until
    // onSuccess or onError clears it.
    val isLoading = remember { mutableStateOf(true) }
    val currentImageUrl = remember { mutableStateOf(imageUrl) }

    // Remembered state would otherwise keep the old URL's result. Resetting it here brings the
    // preview and the indicator back for a new imageUrl.
    if (currentImageUrl.value != imageUrl) {
        isLoading.value = true
        currentImageUrl.value = imageUrl
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Preview image shown underneath while the main image is still loading
        placeholderUrl?.takeIf { it.isNotEmpty() && isLoading.value }?.let { url ->
            val placeholderImageRequest = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .memoryCacheKey(url)
                .diskCacheKey(url)
                .build()

            // The preview uses the default loader, not the custom one. It is drawn first, so the
            // main image covers it once loaded.
            AsyncImage(
                model = placeholderImageRequest,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholderRes?.let { painterResource(id = it) },
                error = placeholderRes?.let { painterResource(id = it) },
                contentScale = scale ?: ContentScale.Crop,
                colorFilter = filter
            )
        }

        // These callbacks are the only place, apart from the URL-change reset, that sets
        // isLoading. onSuccessCallback fires only on success, while onLoadingChange gets false on
        // both success and error.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxSize(),
            placeholder = placeholderRes?.let { painterResource(id = it) },
            error = placeholderRes?.let { painterResource(id = it) },
            onLoading = {
                isLoading.value = true
                onLoadingChange?.invoke(true)
            },
            onSuccess = {
                isLoading.value = false
                onLoadingChange?.invoke(false)
                onSuccessCallback?.invoke()
            },
            onError = {
                isLoading.value = false
                onLoadingChange?.invoke(false)
            },
            contentScale = scale ?: ContentScale.Crop,
            colorFilter = filter
        )

        // Caller content sits above the image but below either loading layer.
        content?.invoke()

        // The overlay paints an opaque background over the image and the content, with a centred
        // spinner on top.
        if (isLoading.value && isLoadingOverlay) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF6F6F9)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }

        // The plain spinner is shown only when no overlay was asked for. If both flags are true,
        // only the overlay appears.
        if (isLoading.value && isLoadingIndicator && !isLoadingOverlay) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Unlike SelrorenImageView, only ".gif" URLs get the animated decoder and software bitmaps, and
 * errors always show ic_placeholder.
 */
@Composable
fun SelrorenImageViewWithLoading(
    imageUrl: String,
    modifier: Modifier,
    scale: ContentScale? = ContentScale.Crop,
    onLoadingChange: ((Boolean) -> Unit)? = null
) {
    val localContext = LocalContext.current
    // This loader logs through DebugLogger and leaves the network observer at the shared loader's
    // setting. It adds a decoder only for ".gif" URLs.
    val imageLoader = Coil.imageLoader(localContext).newBuilder()
        .logger(DebugLogger())
        .respectCacheHeaders(false)
        .apply {
            if (imageUrl.contains(".gif")) {
                components {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
            }
        }
        .build()

    // The cache keys and policies match SelrorenImageView, so both views read the same entries for
    // a given URL.
    val imageRequest = ImageRequest.Builder(localContext)
        .data(imageUrl)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .crossfade(true)
        .apply {
            if (imageUrl.contains(".gif")) {
                allowHardware(false)
            } else {
                allowHardware(true)
            }
        }
        .build()

    // The loading slot shows a spinner and the error slot shows ic_placeholder. The caller's
    // modifier is passed unchanged, without fillMaxSize. onLoadingChange gets true while loading
    // and false on success or error.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = "",
        imageLoader = imageLoader,
        modifier = modifier,
        loading = { CircularProgressIndicator() },
        error = {
            Image(
                painter = painterResource(id = R.drawable.ic_placeholder),
                contentDescription = null
            )
        },
        onLoading = { state -> onLoadingChange?.invoke(true) },
        onSuccess = { state -> onLoadingChange?.invoke(false) },
        onError = { state -> onLoadingChange?.invoke(false) },
        contentScale = scale ?: ContentScale.Crop,
    )
}
