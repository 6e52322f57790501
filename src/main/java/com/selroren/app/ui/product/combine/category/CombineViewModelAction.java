/*
 * No-argument action bound to one combine view model, with mode picking one of five handlers. Mode
 * 0 dismisses the added-to-cart popup, 1 dismisses the dialog, 2 refreshes, 3 goes back and any
 * other value retries. Each call returns whatever the chosen handler returns.
 */
package com.selroren.app.ui.product.combine.category;

import kotlin.jvm.functions.Function0;

public final class CombineViewModelAction implements Function0 {
    // Selects which captured lambda body runs in invoke.
    public final int mode;
    public final CombineViewModel viewModel;

    public CombineViewModelAction(CombineViewModel combineViewModel, int i) {
        this.mode = i;
        this.viewModel = combineViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return CombineScreenKt.dismissAddedCartPopup(this.viewModel);
            case 1:
                return CombineScreenKt.dismissCombineDialog(this.viewModel);
            case 2:
                return CombineScreenKt.onCombineRefresh(this.viewModel);
            case 3:
                return CombineScreenKt.onCombineBack(this.viewModel);
            // Mode 4 and any unexpected value both end up retrying.
            default:
                return CombineScreenKt.onCombineRetry(this.viewModel);
        }
    }
}
