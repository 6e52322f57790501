/*
 * Binds a ReviewScreenViewModel into a no-argument Kotlin function that calls one of four
 * ReviewScreenKt handlers, chosen by the kind fixed at construction.
 */
package com.selroren.feature.orders.ui.review;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final ReviewScreenViewModel model;

    public ViewModelAction(ReviewScreenViewModel reviewScreenViewModel, int i) {
        this.kind = i;
        this.model = reviewScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1 and 2 are matched; every other value, including negatives, goes to the
        // fallback handler.
        switch (this.kind) {
            case 0:
                return ReviewScreenKt.onActionRequested(this.model);
            case 1:
                return ReviewScreenKt.onSecondaryActionRequested(this.model);
            case 2:
                return ReviewScreenKt.onTertiaryActionRequested(this.model);
            default:
                return ReviewScreenKt.onFallbackActionRequested(this.model);
        }
    }
}
