/*
 * Binds a ShopToLookViewModel and a MutableState into a no-argument action. Depending on the
 * stored mode, it triggers the view, footer or retry handler, always passing the state first and
 * the view model second.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ShopToLookActionLambda implements Function0 {
    public final int mode;
    public final MutableState state;
    public final ShopToLookViewModel viewModel;

    /**
     * Takes the mode explicitly, which makes it the only way to get mode 0 or the retry branch.
     */
    public ShopToLookActionLambda(ShopToLookViewModel shopToLookViewModel, MutableState mutableState, int i) {
        this.mode = i;
        this.viewModel = shopToLookViewModel;
        this.state = mutableState;
    }

    public ShopToLookActionLambda(MutableState mutableState, ShopToLookViewModel shopToLookViewModel) {
        this.mode = 1;
        this.state = mutableState;
        this.viewModel = shopToLookViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object shopToLookRetryAction;
        Object shopToLookFooterAction;
        Object shopToLookViewAction;
        switch (this.mode) {
            case 0:
                shopToLookViewAction = ShopToLookDetailScreenKt.shopToLookViewAction(this.state, this.viewModel);
                return shopToLookViewAction;
            case 1:
                shopToLookFooterAction = ShopToLookDetailScreenKt.shopToLookFooterAction(this.state, this.viewModel);
                return shopToLookFooterAction;
            // Any mode other than 0 and 1 runs the retry handler.
            default:
                shopToLookRetryAction = ShopToLookDetailScreenKt.shopToLookRetryAction(this.state, this.viewModel);
                return shopToLookRetryAction;
        }
    }
}
