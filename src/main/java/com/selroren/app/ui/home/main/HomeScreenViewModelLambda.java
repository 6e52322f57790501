/*
 * Passes a captured HomeScreenViewModel to one of four HomeScreenKt functions when the callback is
 * invoked with no arguments. branch decides which function runs, and the view model is the only
 * argument passed.
 */
package com.selroren.app.ui.home.main;

import kotlin.jvm.functions.Function0;

// Shared lambda class; branch selects which body runs.
public final class HomeScreenViewModelLambda implements Function0 {
    /**
     * 0, 1 and 2 each map to their own function. 3 and every value outside 0–2 go to
     * hideWhatsappConsentError.
     */
    public final int branch;
    public final HomeScreenViewModel viewModel;

    public HomeScreenViewModelLambda(HomeScreenViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        HomeScreenViewModel viewModel = this.viewModel;
        switch (branch) {
            case 0:
                return HomeScreenKt.dismissWhatsappConsentPopup(viewModel);
            case 1:
                return HomeScreenKt.confirmWhatsappConsentPopup(viewModel);
            case 2:
                return HomeScreenKt.refreshHomePageData(viewModel);
            default:
                return HomeScreenKt.hideWhatsappConsentError(viewModel);
        }
    }
}
