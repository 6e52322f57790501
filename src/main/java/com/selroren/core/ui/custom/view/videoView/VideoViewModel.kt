/*
 * Holds one video view's playback phase as a StateFlow that starts at Loading and is updated
 * through emits launched in the view model's scope.
 */
package com.selroren.core.ui.custom.view.videoView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VideoViewModel : ViewModel() {

    private val _videoState = MutableStateFlow<VideoState>(VideoState.Loading)
    val videoState: StateFlow<VideoState> = _videoState.asStateFlow()

    fun updateVideoState(state: VideoState) {
        viewModelScope.launch {
            // StateFlow skips a value equal to the current one, so repeating the same state does
            // not notify collectors again.
            _videoState.emit(state)
        }
    }
}
