/*
 * No-argument callbacks for the news subscription screen that forward to a stored
 * NewsSubscriptionViewModel. lambdaId 0, 1 and 2 select the continue, show-bottom-sheet and
 * bottom-sheet-dismissed handlers. Every other value selects the pop-up dismissal handler.
 */
package com.selroren.app.ui.more.screens.e_news;

import kotlin.jvm.functions.Function0;

public final class NewsSubscriptionThunk implements Function0 {
    public final int lambdaId;
    public final NewsSubscriptionViewModel viewModel;

    public NewsSubscriptionThunk(NewsSubscriptionViewModel newsSubscriptionViewModel, int lambdaId) {
        this.lambdaId = lambdaId;
        this.viewModel = newsSubscriptionViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.lambdaId;
        if (i == 0) {
            return NewsSubscriptionScreenKt.onContinueClicked(this.viewModel);
        }
        if (i == 1) {
            return NewsSubscriptionScreenKt.onShowBottomSheet(this.viewModel);
        }
        if (i == 2) {
            return NewsSubscriptionScreenKt.onBottomSheetDismissed(this.viewModel);
        }
        // Reached for id 3 and for any value not matched above, so an unknown id dismisses the
        // pop-up.
        return NewsSubscriptionScreenKt.onPopUpDismissed(this.viewModel);
    }
}
