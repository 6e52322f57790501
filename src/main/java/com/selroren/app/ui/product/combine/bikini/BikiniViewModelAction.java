/*
 * Wraps seven actions of the bikini combine screen as a no-argument Kotlin function; each takes
 * only the captured BikiniCombineViewModel, and the variant picks which one invoke calls.
 */
package com.selroren.app.ui.product.combine.bikini;

import kotlin.jvm.functions.Function0;

public final class BikiniViewModelAction implements Function0 {
    public final int variant;
    public final BikiniCombineViewModel viewModel;

    public BikiniViewModelAction(BikiniCombineViewModel bikiniCombineViewModel, int i) {
        this.variant = i;
        this.viewModel = bikiniCombineViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        BikiniCombineViewModel bikiniCombineViewModel = this.viewModel;
        switch (i) {
            case 0:
                return BikiniCombineScreenKt.onBackClick(bikiniCombineViewModel);
            case 1:
                return BikiniCombineScreenKt.onRetryClick(bikiniCombineViewModel);
            case 2:
                return BikiniCombineScreenKt.onRefresh(bikiniCombineViewModel);
            case 3:
                return BikiniCombineScreenKt.onClearSelection(bikiniCombineViewModel);
            case 4:
                return BikiniCombineScreenKt.onLoadMore(bikiniCombineViewModel);
            case 5:
                return BikiniCombineScreenKt.onSizeGuideClick(bikiniCombineViewModel);
            // Variant 6 and every value outside 0 to 5 call onAddAllToCart, so a mistyped variant
            // triggers that action instead of failing.
            default:
                return BikiniCombineScreenKt.onAddAllToCart(bikiniCombineViewModel);
        }
    }
}
