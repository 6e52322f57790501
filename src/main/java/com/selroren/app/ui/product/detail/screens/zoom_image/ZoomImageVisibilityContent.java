/*
 * Adapts a Compose AnimatedVisibility content slot into a three-argument function that draws one
 * of two pager arrows. The constructor captures a coroutine scope and a pager state. invoke casts
 * its untyped arguments to the visibility scope, composer and change flags, then forwards them
 * with the captured pair to the selected arrow renderer and returns that renderer's result.
 */
package com.selroren.app.ui.product.detail.screens.zoom_image;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ZoomImageVisibilityContent implements Function3 {
    // Selects which arrow this instance renders.
    public final int variant;
    public final CoroutineScope $scope;
    public final PagerState $pagerState;

    public ZoomImageVisibilityContent(int variant, PagerState $pagerState, CoroutineScope $scope) {
        this.variant = variant;
        this.$scope = $scope;
        this.$pagerState = $pagerState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        AnimatedVisibilityScope $this$AnimatedVisibility = (AnimatedVisibilityScope) o;
        Composer $composer = (Composer) o1;
        // The third argument must be a boxed Integer: a null throws on unboxing, and any other
        // type throws on the cast.
        int $changed = (Integer) o2;
        // Only 0 selects the back arrow; every other value, negatives included, falls through to
        // the forward arrow.
        switch (variant) {
            case 0:
                return ProductDetailZoomImageScreenKt.renderBackArrow(this.$scope, this.$pagerState, $this$AnimatedVisibility, $composer, $changed);
            default:
                return ProductDetailZoomImageScreenKt.renderForwardArrow(this.$scope, this.$pagerState, $this$AnimatedVisibility, $composer, $changed);
        }
    }
}
