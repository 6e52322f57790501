/*
 * A closed set of playback phases that a video view reports to observers.
 */
package com.selroren.core.ui.custom.view.videoView

sealed class VideoState {
    object Loading : VideoState()

    object Buffering : VideoState()

    object Playing : VideoState()

    object Error : VideoState()
}
