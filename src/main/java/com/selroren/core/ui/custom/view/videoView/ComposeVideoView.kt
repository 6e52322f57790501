/*
 * Plays a looping video inside Compose and covers it with a thumbnail or placeholder image until
 * playback is ready. The composable keeps the player and its status flags in remembered
 * MutableState holders and passes them to initializePlayer, whose Player.Listener flips those
 * flags as playback changes, so recomposition shows or hides the PlayerView and the overlay. A
 * lifecycle observer pauses on ON_PAUSE, releases on ON_STOP or ON_DESTROY and rebuilds on
 * ON_RESUME, and leaving the composition also releases the player. Each status change is also
 * pushed to VideoViewModel as a VideoState, and getExoplayer builds every player on a cache-backed
 * media source.
 */
package com.selroren.core.ui.custom.view.videoView

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.selroren.core.resources.R
import com.selroren.core.ui.custom.view.imageView.SelrorenImageView
import com.selroren.core.ui.utils.Logger

/**
 * Starts muted for each URL. With toggleMute a tap flips the sound, and with toggleController a
 * tap forces the controller on. onVideoReady fires at most once per videoUrl.
 */
@OptIn(UnstableApi::class)
@Composable
fun ComposeVideoView(
    modifier: Modifier = Modifier,
    videoUrl: String,
    thumbnailUrl: String? = null,
    onClick: (() -> Unit)? = null,
    onVideoReady: (() -> Unit)? = null,
    autoPlay: Boolean = true,
    useController: Boolean = false,
    toggleController: Boolean = false,
    toggleMute : Boolean = false,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FILL
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Obtain the VideoViewModel from the current ViewModelStoreOwner
    val viewModel: VideoViewModel = viewModel()

    // Shared by initializePlayer, the lifecycle handler and onDispose. It is not keyed on
    // videoUrl, so a new URL replaces the player inside initializePlayer, which releases the old
    // one first.
    val player = remember { mutableStateOf<ExoPlayer?>(null) }
    val isInitialized = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(true) }
    val isPlayerError = remember { mutableStateOf(false) }
    val isVideoReady = remember { mutableStateOf(false) }
    // Keyed on videoUrl, so a new URL gets a fresh false flag and onVideoReady can fire again.
    val hasNotifiedVideoReady = remember(videoUrl) { mutableStateOf(false) }
    // Re-created from useController whenever the URL or either controller flag changes, which
    // drops a true set earlier by a tap.
    val useControllerState = remember(videoUrl, useController, toggleController) { mutableStateOf(useController) }
    // Starts as true for every new URL, which matches the volume of 0 that getExoplayer sets.
    val isMuted = remember(videoUrl) { mutableStateOf(true) }
    // The lifecycle observer is registered once per lifecycleOwner, so it reads the latest URL and
    // autoPlay through these wrappers instead of values captured when it was registered.
    val currentVideoUrl = rememberUpdatedState(videoUrl)
    val currentAutoPlay = rememberUpdatedState(autoPlay)
    // Wraps the holder itself, because isMuted is a new object after each URL change while the
    // click listener is only set once, in the factory.
    val currentIsMuted = rememberUpdatedState(isMuted)
    val currentUseControllerState = rememberUpdatedState(useControllerState)

    // Initialize cache manager once
    LaunchedEffect(Unit) {
        // getExoplayer also calls initialize before it builds a player, so the player does not
        // depend on this effect having run first.
        VideoCacheManager.initialize(context)
    }

    // Initialize player with video URL
    LaunchedEffect(videoUrl) {
        // Runs on first composition and again on every URL change. It uses the autoPlay value from
        // the time it runs.
        initializePlayer(
            videoUrl = videoUrl,
            context = context,
            autoPlay = autoPlay,
            viewModel = viewModel,
            isLoading = isLoading,
            isPlayerError = isPlayerError,
            isVideoReady = isVideoReady,
            player = player,
            isInitialized = isInitialized,
            isMuted = isMuted,
        )
    }

    // Handle lifecycle events
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = LifecycleEventObserver { source, event ->
            handleLifecycleEvent(
                autoPlay = currentAutoPlay.value,
                player = player,
                videoUrl = currentVideoUrl.value,
                context = context,
                viewModel = viewModel,
                isLoading = isLoading,
                isPlayerError = isPlayerError,
                isVideoReady = isVideoReady,
                isInitialized = isInitialized,
                isMuted = currentIsMuted.value,
                source = source,
                event = event,
            )
        }

        // addObserver replays events up to the current state, so an owner that is already resumed
        // sends ON_RESUME right away. That event builds a player if none exists yet.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Runs when the composable leaves the composition or lifecycleOwner changes, so no player
        // stays alive without an observer.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            player.value?.release()
            player.value = null
        }
    }

    // isVideoReady can turn true many times (STATE_READY, first frame, after buffering), and the
    // hasNotified guard limits the callback to one call per URL.
    LaunchedEffect(isVideoReady.value) {
        if (isVideoReady.value && !hasNotifiedVideoReady.value) {
            hasNotifiedVideoReady.value = true
            onVideoReady?.invoke()
        }
    }

    // Children are drawn in order, so the image added after the PlayerView sits on top of it.
    Box(
        modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center
    ) {

        // Player View
        if (isInitialized.value && player.value != null) {
            // The factory runs each time this AndroidView enters the composition. After ON_STOP
            // sets isInitialized to false the view is removed, and a fresh PlayerView is made once
            // the player is rebuilt.
            AndroidView(factory = { ctx ->
                PlayerView(ctx).apply {
                    this.player = player.value
                    this.useController = if (toggleController) useControllerState.value else useController
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    this.resizeMode = resizeMode
                    // Hide initially
                    alpha = 0f
                    // Once shown, the controller hides itself after 2500 ms without interaction.
                    controllerShowTimeoutMs = 2500

                    // Set once per PlayerView. It reaches the current player and mute holder
                    // through state objects, so it sees a replaced player or a new URL's mute
                    // state.
                    setOnClickListener {
                        if (toggleMute) {
                            val muted = currentIsMuted.value
                            // Example: muted true becomes false and the volume goes from 0f to 1f;
                            // a second tap sets it back to 0f.
                            muted.value = !muted.value
                            player.value?.volume = if (muted.value) 0f else 1f
                        }

                        if (toggleController) {
                            // Writes through the updated-state wrapper so that update() keeps
                            // useController and the controller on for later recompositions.
                            currentUseControllerState.value.value = true
                            this.showController()
                        }
                        onClick?.invoke()

                    }
                }
            }, update = { playerView ->
                playerView.player = player.value
                playerView.useController = if (toggleController) useControllerState.value else useController
                playerView.resizeMode = resizeMode
                playerView.alpha = if (isVideoReady.value) 1f else 0f

                if (toggleController && useControllerState.value) {
                    // Runs on every update pass while the flag is true, so the controller is shown
                    // again after each recomposition.
                    playerView.showController()
                }

            }, modifier = Modifier.fillMaxSize())
        }

        // Loading Overlay
        if (isVideoReady.value && !isLoading.value && !isPlayerError.value) {
            // Skips the overlay only when the video is ready, not loading and error-free.
            // Buffering sets isLoading and an error sets isPlayerError, and either one brings the
            // image back on top.
            return@Box
        }


        // A null or empty thumbnailUrl falls back to the bundled placeholder drawable.
        if (!thumbnailUrl.isNullOrEmpty()) {
            SelrorenImageView(
                imageUrl = thumbnailUrl,
                modifier = Modifier.fillMaxSize(),
                scale = ContentScale.Crop,
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_placeholder),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Called from the URL effect and from ON_RESUME when no player exists. It resets the flags,
 * rejects the URL unless its scheme starts with "http", swaps in a new player, attaches the
 * listener, then applies mute and autoPlay.
 */
private fun initializePlayer(
    videoUrl: String,
    context: Context,
    autoPlay: Boolean,
    viewModel: VideoViewModel,
    isLoading: MutableState<Boolean>,
    isPlayerError: MutableState<Boolean>,
    isVideoReady: MutableState<Boolean>,
    player: MutableState<ExoPlayer?>,
    isInitialized: MutableState<Boolean>,
    isMuted : MutableState<Boolean>,

    ) {

    Logger.d("ComposeVideoView: Initializing video $videoUrl")

    // Reset before validation so that readiness from a previous URL cannot keep the overlay
    // hidden.
    isLoading.value = true
    isPlayerError.value = false
    isVideoReady.value = false

    try {
        val uri = Uri.parse(videoUrl)

        // Validate URL
        if (uri.scheme?.startsWith("http") != true) {
            // On this path any existing player is kept and isInitialized is left unchanged.
            isLoading.value = false
            isPlayerError.value = true
            isVideoReady.value = false
            viewModel.updateVideoState(VideoState.Error)
            return
        }

        // Create new player
        player.value?.release()
        // getExoplayer already prepares the player and sets playWhenReady to true, so the autoPlay
        // branch below decides whether it actually plays.
        player.value = getExoplayer(context, videoUrl)

        // Set up player listener
        player.value?.addListener(object : Player.Listener {
            // States not listed here, such as STATE_ENDED, leave the flags unchanged.
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        isLoading.value = false
                        isPlayerError.value = false
                        isVideoReady.value = true
                        viewModel.updateVideoState(VideoState.Playing)

                    }

                    Player.STATE_BUFFERING -> {
                        isLoading.value = true
                        isVideoReady.value = false
                        viewModel.updateVideoState(VideoState.Buffering)

                    }

                    // Only readiness is cleared here, and isLoading keeps its last value.
                    Player.STATE_IDLE -> {
                        isVideoReady.value = false

                    }

                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Logger.e("ComposeVideoView: Player error ${error.message}")
                isLoading.value = false
                isPlayerError.value = true
                isVideoReady.value = false
                viewModel.updateVideoState(VideoState.Error)
            }

            // Readiness can come from either STATE_READY or this callback, whichever arrives
            // first.
            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                isVideoReady.value = true
                isLoading.value = false
            }
        })

        // Update UI state
        isInitialized.value = true

        // Needed because getExoplayer always starts at volume 0, which is wrong when a tap has
        // already unmuted this URL.
        player.value?.volume = if (isMuted.value) 0f else 1f

        // Start playback if auto-play is enabled
        if (autoPlay) {
            player.value?.play()
        } else {
            // pause() sets playWhenReady to false, which overrides the true set in getExoplayer.
            player.value?.pause()
        }

    } catch (e: Exception) {
        // If a player was built before the failure, it stays in player.value.
        Logger.e("ComposeVideoView: Error initializing player ${e.message}")
        isLoading.value = false
        isPlayerError.value = true
        isVideoReady.value = false
        viewModel.updateVideoState(VideoState.Error)
    }
}

/**
 * ON_RESUME rebuilds a released player, or else resumes it only when autoPlay is true. ON_PAUSE
 * pauses it, and ON_STOP or ON_DESTROY releases it, so coming back to the foreground always builds
 * a new player.
 */
private fun handleLifecycleEvent(
    autoPlay: Boolean,
    player: MutableState<ExoPlayer?>,
    videoUrl: String,
    context: Context,
    viewModel: VideoViewModel,
    isLoading: MutableState<Boolean>,
    isPlayerError: MutableState<Boolean>,
    isVideoReady: MutableState<Boolean>,
    isInitialized: MutableState<Boolean>,
    isMuted : MutableState<Boolean>,
    source: LifecycleOwner,
    event: Lifecycle.Event
) {
    when (event) {
        Lifecycle.Event.ON_RESUME -> {
            // Resume playback if needed
            if (player.value == null) {
                // Reinitialize if player was released
                initializePlayer(
                    videoUrl = videoUrl,
                    context = context,
                    autoPlay = autoPlay,
                    viewModel = viewModel,
                    isLoading = isLoading,
                    isPlayerError = isPlayerError,
                    isVideoReady = isVideoReady,
                    player = player,
                    isInitialized = isInitialized,
                    isMuted = isMuted,

                )
            } else if (autoPlay) {
                player.value?.play()
            }
        }

        Lifecycle.Event.ON_PAUSE -> {
            // Always pause on ON_PAUSE
            player.value?.pause()
        }

        Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
            // Always release on ON_STOP and ON_DESTROY
            player.value?.release()
            player.value = null
            // Turning isInitialized off removes the AndroidView from the composition, and clearing
            // readiness brings the image overlay back.
            isInitialized.value = false
            isVideoReady.value = false // Reset flag
        }

        else -> {
            // No action needed for other lifecycle events
        }
    }
}


/**
 * The caller owns the returned player and must release it. Media is loaded through
 * VideoCacheManager's cache data source factory.
 */
@OptIn(UnstableApi::class)
fun getExoplayer(context: Context, videoUrl: String): ExoPlayer {
    VideoCacheManager.initialize(context)
    val mediaSourceFactory = DefaultMediaSourceFactory(VideoCacheManager.getCacheDataSourceFactory())

    return ExoPlayer.Builder(context)
        .setMediaSourceFactory(mediaSourceFactory)
        .build()
        .apply {
            val mediaItem = MediaItem.Builder()
                .setUri(videoUrl)
                .build()
            setMediaItem(mediaItem)
            prepare()
            // Playback starts as soon as the player reaches READY, unless the caller pauses it.
            playWhenReady = true
            // With a single media item, REPEAT_MODE_ALL makes that video loop.
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
        }
}
