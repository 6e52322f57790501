/*
 * Renders a landing page as a vertical lazy list in which each column entry becomes one horizontal
 * strip, and that strip's rows sit side by side and share its width equally. A VIDEO row is
 * resolved from its URL into a YouTube player, a direct video view or a placeholder image. Any
 * other row type is shown as a remote image through SelrorenImageViewForLandingPage, and a click
 * on it is passed to onRedirect. The image helper loads through Coil and reports whether the load
 * succeeded. YoutubeSdkScreen creates, shows and releases its own player view for each video id.
 */
package com.selroren.app.ui.home.landing_page

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.selroren.core.data.ui.main.LandingPageUIData
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.videoView.ComposeVideoView
import com.selroren.core.ui.utils.noRippleClick
import com.selroren.core.ui.utils.widthPercent
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@Composable
fun LandingPageScreenContent(
    list: List<LandingPageUIData.Column>,
    onRedirect: (redirectUri: String) -> Unit
) {
    // Read once per composition; its screenWidthDp drives image heights, and the whole
    // configuration is handed to widthPercent.
    val configuration = LocalConfiguration.current
    // Plain local counters, so both restart at zero each time this function recomposes. Each image
    // row raises the first, and each successful-load callback raises the second.
    var currentVisibleImageCount = 0
    var sizedImageCount = 0
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Each column is one lazy item, so the list scrolls column by column. A column's rows are
        // composed together, not lazily.
        list.forEach { column ->
            item {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each row's weight is 1 / rows.size, so siblings get equal widths. For
                    // example, three rows get a weight of about 0.333 each.
                    column.rows.forEach { row ->
                        when (row.component.type) {
                            // Video rows keep a 16:9 shape whichever source is chosen. For
                            // example, a 180dp-wide slot is about 101dp tall.
                            LandingPageUIData.ComponentType.VIDEO -> {
                                // Keyed on the URL, so the resolver runs again only when that URL
                                // changes, not on every recomposition.
                                val source = remember(row.component.sourceDataUrl) {
                                    LandingPageVideoResolver.resolve(row.component.sourceDataUrl)
                                }
                                when (source) {
                                    is LandingPageVideoSource.YouTube -> {
                                        YoutubeSdkScreen(
                                            videoId = source.videoId,
                                            modifier = Modifier
                                                .weight(1f / column.rows.size)
                                                .aspectRatio(16f / 9f)
                                        )
                                    }

                                    is LandingPageVideoSource.Direct -> {
                                        ComposeVideoView(
                                            modifier = Modifier
                                                .weight(1f / column.rows.size)
                                                .aspectRatio(16f / 9f),
                                            videoUrl = source.url,
                                            autoPlay = true,
                                            useController = false,
                                        )
                                    }

                                    // The resolver returned no usable source, so a cropped
                                    // placeholder fills the same 16:9 slot.
                                    null -> {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_placeholder),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .weight(1f / column.rows.size)
                                                .aspectRatio(16f / 9f),
                                            contentScale = ContentScale.Crop
                                        )
                                    }
                                }
                            }

                            else -> {
                                // Counted before the size check, so image rows with and without a
                                // known size are both included.
                                currentVisibleImageCount++
                                val sizedDataImageSize = row.component.sourceImageSize
                                // With a known source size, the height is fixed before the image
                                // arrives, so the row does not jump when loading ends. Without
                                // one, the height is left to the loaded image.
                                if (sizedDataImageSize != null) {
                                    // Example: screen width 360, 2 rows, image 1080x540 gives
                                    // ratio 0.5, so 360 / 2 * 0.5 = 90dp.
                                    val screenWidth = configuration.screenWidthDp
                                    // The toFloat call avoids integer division. A 1080x540 image
                                    // as Int would give 540 / 1080 = 0, not 0.5.
                                    val heightToWidthRatio =
                                        sizedDataImageSize.height.toFloat() / sizedDataImageSize.width
                                    val defaultHeight =
                                        screenWidth.toFloat() / column.rows.size * heightToWidthRatio
                                    // The width fraction is one hundredth above the equal share.
                                    // For example, two rows give 1/2 + 0.01 = 0.51.
                                    SelrorenImageViewForLandingPage(
                                        url = row.component.sourceDataUrl,
                                        modifier = Modifier
                                            .widthPercent(
                                                (1f / column.rows.size) + 0.01f,
                                                configuration
                                            )
                                            .height(defaultHeight.dp)
                                            .noRippleClick {
                                                // An empty redirectUri makes the click do nothing,
                                                // so images without a target stay inert.
                                                if (row.component.redirectUri.isNotEmpty()) {
                                                    onRedirect(row.component.redirectUri)
                                                }
                                            },
                                        onVisibilityChanged = { isVisible ->
                                            if (isVisible) {
                                                sizedImageCount++
                                                if (sizedImageCount == currentVisibleImageCount) {
                                                }
                                            }
                                        },
                                        scale = if (sizedDataImageSize.height < sizedDataImageSize.width) {
                                            ContentScale.FillWidth
                                        } else {
                                            ContentScale.FillHeight
                                        }
                                    )
                                } else {
                                    // With no source size, no height is set and FillWidth is
                                    // always used, so the height follows the loaded image.
                                    SelrorenImageViewForLandingPage(
                                        url = row.component.sourceDataUrl,
                                        modifier = Modifier
                                            .widthPercent(
                                                (1f / column.rows.size) + 0.01f,
                                                configuration
                                            )
                                            .noRippleClick {
                                                if (row.component.redirectUri.isNotEmpty()) {
                                                    onRedirect(row.component.redirectUri)
                                                }
                                            },
                                        onVisibilityChanged = { isVisible ->
                                            if (isVisible) {
                                                sizedImageCount++
                                                if (sizedImageCount == currentVisibleImageCount) {
                                                }
                                            }
                                        },
                                        scale = ContentScale.FillWidth,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Adds an empty trailing item after all columns.
        item { }
    }
}

/**
 * Loads a URL with Coil and shows the placeholder both while loading and on error. It tells the
 * caller whether the image has loaded.
 */
@Composable
fun SelrorenImageViewForLandingPage(
    url: String,
    modifier: Modifier,
    onVisibilityChanged: (Boolean) -> Unit,
    @DrawableRes placeholderRes: Int = R.drawable.ic_placeholder,
    scale: ContentScale = ContentScale.Crop,
) {
    val context = LocalContext.current
    // Size.ORIGINAL asks Coil for the source resolution instead of scaling down to the view
    // bounds. The request is rebuilt on every composition of this function.
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .size(Size.ORIGINAL)
        .build()

    val painter = rememberAsyncImagePainter(
        model = imageRequest,
        placeholder = painterResource(id = placeholderRes),
        error = painterResource(id = placeholderRes)
    )

    // True only in the Success state. Empty, Loading and Error states all report false.
    val isVisible = painter.state is AsyncImagePainter.State.Success
    // Called directly during composition, so it fires again on every recomposition. It can
    // therefore report true several times for the same image.
    onVisibilityChanged(isVisible)

    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = scale
    )
}

/**
 * Hosts a YouTubePlayerView inside Compose and loads videoId once the player is ready. The view is
 * released when it leaves composition.
 */
@Composable
fun YoutubeSdkScreen(
    videoId: String,
    modifier: Modifier,
) {
    val context = LocalContext.current

    // A player view that fails to initialise is remembered as null and nothing is shown.
    val youtubePlayer = remember(videoId) {
        // Any exception thrown while building the view or adding the listener is caught here.
        runCatching {
            YouTubePlayerView(context).also { player ->
                player.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    // The video is loaded only from onReady, since the player cannot take commands
                    // before it is ready.
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        super.onReady(youTubePlayer)
                        // Starts playback from 0 seconds.
                        youTubePlayer.loadVideo(videoId, 0f)
                    }
                })
            }
        }.getOrNull()
    } ?: return

    // Keyed on the player instance. A new videoId creates a new player, which releases the old one
    // here.
    DisposableEffect(youtubePlayer) {
        onDispose {
            // Errors thrown by release are swallowed, so tearing down the view cannot crash the
            // composition.
            runCatching {
                youtubePlayer.release()
            }
        }
    }

    // AndroidView runs its factory only once per node, so keying on the player forces a new node
    // when the player instance changes.
    key(youtubePlayer) {
        AndroidView(
            factory = { youtubePlayer },
            modifier = modifier
        )
    }
}
