/*
 * Adapts a composable two-argument callback that passes a captured MainActivity,
 * MainActivityUIStateModel and int to recomposeHandleDeepLinks in mode 0, or to
 * observeCartCountRecompose in any other mode.
 */
package com.selroren.app.ui.main;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.home.MainActivityUIStateModel;

import kotlin.jvm.functions.Function2;

public final class MainActivityUiStateComposable implements Function2 {
    public final int mode;
    public final MainActivity activity;
    public final MainActivityUIStateModel uiState;
    /**
     * Fixed at construction and passed before the Composer; it is separate from the Integer that
     * invoke receives, which is passed after the Composer.
     */
    public final int changed;

    public MainActivityUiStateComposable(MainActivity activity, MainActivityUIStateModel uiState, int changed, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.uiState = uiState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return MainActivity.recomposeHandleDeepLinks(this.activity, this.uiState, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MainActivity.observeCartCountRecompose(this.activity, this.uiState, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
