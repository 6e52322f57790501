/*
 * Wraps the dismiss-dialog and confirm-dialog handlers as a no-argument Kotlin function over a
 * mutable state and the combine view model. The constructor's argument order sets the variant:
 * state first gives 0 and dismiss, and view model first gives 1 and confirm.
 */
package com.selroren.app.ui.product.combine.bikini;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class BikiniViewModelStateAction implements Function0 {
    public final int variant;
    public final MutableState state;
    public final BikiniCombineViewModel viewModel;

    public BikiniViewModelStateAction(MutableState mutableState, BikiniCombineViewModel bikiniCombineViewModel) {
        this.variant = 0;
        this.state = mutableState;
        this.viewModel = bikiniCombineViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        BikiniCombineViewModel bikiniCombineViewModel = this.viewModel;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                return BikiniCombineScreenKt.onDismissDialog(mutableState, bikiniCombineViewModel);
            // Only variant 1 reaches this branch, because the constructors set nothing but 0 or 1.
            default:
                return BikiniCombineScreenKt.onConfirmDialog(mutableState, bikiniCombineViewModel);
        }
    }

    public BikiniViewModelStateAction(BikiniCombineViewModel bikiniCombineViewModel, MutableState mutableState) {
        this.variant = 1;
        this.viewModel = bikiniCombineViewModel;
        this.state = mutableState;
    }
}
