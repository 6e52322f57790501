/*
 * Wraps one of two pager scroll actions as a no-argument callback. The pager state and coroutine
 * scope are captured at construction, and invoke passes them to the selected helper and returns
 * its result.
 */
package com.selroren.app.ui.product.detail.screens.zoom_image;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ZoomPagerAction implements Function0 {
    // Selects which pager action this instance runs.
    public final int variant;
    public final CoroutineScope $scope;
    public final PagerState $pagerState;

    public ZoomPagerAction(int variant, PagerState $pagerState, CoroutineScope $scope) {
        this.variant = variant;
        this.$scope = $scope;
        this.$pagerState = $pagerState;
    }

    @Override
    public final Object invoke() {
        // 0 scrolls to the next page; any other value scrolls to the previous page, so an
        // unexpected variant still pages instead of failing.
        switch (variant) {
            case 0:
                return ProductDetailZoomImageScreenKt.scrollToNextPage(this.$pagerState, this.$scope);
            default:
                return ProductDetailZoomImageScreenKt.scrollToPreviousPage(this.$pagerState, this.$scope);
        }
    }
}
