/*
 * Forwards each lifecycle event of the owner it observes to handleLifecycleEvent in
 * ComposeVideoViewKt, together with the video URL, context, autoPlay flag, view model and six
 * MutableState holders captured at construction. The observer holds no logic of its own; it
 * bundles these values so one callback object can pass them along. All fields are final, so every
 * event reaches the handler with the same holders.
 */
package com.selroren.core.ui.custom.view.videoView;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class VideoViewLifecycleObserver implements LifecycleEventObserver {
    public final boolean autoPlay;
    public final MutableState playingState;
    public final String videoUrl;
    public final Context context;
    public final VideoViewModel viewModel;
    public final MutableState fullscreenState;
    public final MutableState mutedState;
    public final MutableState controlsVisibleState;
    public final MutableState progressState;
    public final MutableState errorState;

    public VideoViewLifecycleObserver(String videoUrl, Context context, boolean autoPlay, VideoViewModel viewModel,
            MutableState playingState, MutableState fullscreenState, MutableState mutedState,
            MutableState controlsVisibleState, MutableState progressState, MutableState errorState) {
        this.autoPlay = autoPlay;
        this.playingState = playingState;
        this.videoUrl = videoUrl;
        this.context = context;
        this.viewModel = viewModel;
        this.fullscreenState = fullscreenState;
        this.mutedState = mutedState;
        this.controlsVisibleState = controlsVisibleState;
        this.progressState = progressState;
        this.errorState = errorState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The owner and event go after the captured values, so ON_PAUSE and a later ON_RESUME both
        // reach the handler with the same playing, muted and progress holders.
        ComposeVideoViewKt.handleLifecycleEvent(this.autoPlay, this.playingState, this.videoUrl, this.context, this.viewModel, this.fullscreenState, this.mutedState, this.controlsVisibleState, this.progressState, this.errorState, owner, event);
    }
}
