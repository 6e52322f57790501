/*
 * Adapts one-argument UI callbacks to calls on a NewsSubscriptionViewModel, choosing one of four
 * handlers by lambdaId. Id 0 expects a Boolean. Ids 1, 2 and any other value expect a String. An
 * argument of the wrong type throws ClassCastException.
 */
package com.selroren.app.ui.more.screens.e_news;

import kotlin.jvm.functions.Function1;

public final class NewsSubscriptionCallback implements Function1 {
    public final int lambdaId;
    public final NewsSubscriptionViewModel viewModel;

    public NewsSubscriptionCallback(NewsSubscriptionViewModel newsSubscriptionViewModel, int lambdaId) {
        this.lambdaId = lambdaId;
        this.viewModel = newsSubscriptionViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                // Unboxing a null argument here throws NullPointerException before the view model
                // is reached.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return NewsSubscriptionScreenKt.onCheckChanged(this.viewModel, booleanValue);
            case 1:
                return NewsSubscriptionScreenKt.onMailChanged(this.viewModel, (String) obj);
            case 2:
                return NewsSubscriptionScreenKt.onNameChanged(this.viewModel, (String) obj);
            // Any id other than 0, 1 or 2 ends up here and treats the argument as the surname.
            default:
                return NewsSubscriptionScreenKt.onSurnameChanged(this.viewModel, (String) obj);
        }
    }
}
