/*
 * Pairs a Lottie animation state with a composition result as a three-argument column content
 * function; invoke() forwards the two stored values, then the ColumnScope, Composer and int, to
 * one of two column content functions.
 */
package com.selroren.core.ui.custom.view.loadingView;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionResult;

import kotlin.jvm.functions.Function3;

public final class LoadingViewColumnContent implements Function3 {
    // Picks the call made by invoke()
    public final int variant;
    public final LottieAnimationState animationState;
    public final LottieCompositionResult compositionResult;

    /**
     * The variant is the last parameter; 0 gives lottieColumnContent and any other value
     * lottieOverlayColumnContent.
     */
    public LoadingViewColumnContent(LottieAnimationState lottieAnimationState, LottieCompositionResult lottieCompositionResult, int i) {
        this.variant = i;
        this.animationState = lottieAnimationState;
        this.compositionResult = lottieCompositionResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        // The first argument must be a ColumnScope and the third a non-null Integer, or these
        // casts throw.
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return LoadingViewKt.lottieColumnContent(this.animationState, this.compositionResult, columnScope, composer, intValue);
            default:
                return LoadingViewKt.lottieOverlayColumnContent(this.animationState, this.compositionResult, columnScope, composer, intValue);
        }
    }
}
