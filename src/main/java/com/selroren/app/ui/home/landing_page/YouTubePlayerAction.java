/*
 * Shares one YouTubePlayerView between two one-argument callbacks chosen by kind. Kind 0 receives
 * a Context and passes it with the view to provideYoutubePlayerView. Any other kind receives a
 * DisposableEffectScope and passes it with the same view to createPlayerDisposable.
 */
package com.selroren.app.ui.home.landing_page;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.jvm.functions.Function1;

public final class YouTubePlayerAction implements Function1 {
    public final int kind;
    public final YouTubePlayerView view;

    public YouTubePlayerAction(YouTubePlayerView youTubePlayerView, int i) {
        this.kind = i;
        this.view = youTubePlayerView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast according to kind, so a Context passed to a non-zero kind, or a
        // scope passed to kind 0, throws ClassCastException.
        switch (this.kind) {
            case 0:
                return LandingPageScreenContentKt.provideYoutubePlayerView(this.view, (Context) obj);
            default:
                return LandingPageScreenContentKt.createPlayerDisposable(this.view, (DisposableEffectScope) obj);
        }
    }
}
