/*
 * Wraps a view model and a kind into a no-argument callback for the detail screen: kinds 0 and 1
 * select the plain and refresh callbacks, any other value the dismiss callback, and each call
 * returns that function's result.
 */
package com.selroren.app.ui.home.shop_to_look;

import kotlin.jvm.functions.Function0;

public final class ViewModelDetailLambda implements Function0 {
    public final int kind;
    public final ShopToLookViewModel viewModel;

    public ViewModelDetailLambda(ShopToLookViewModel shopToLookViewModel, int i) {
        this.kind = i;
        this.viewModel = shopToLookViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ShopToLookDetailScreenKt.viewModelCallback(this.viewModel);
            case 1:
                return ShopToLookDetailScreenKt.viewModelRefreshCallback(this.viewModel);
            default:
                return ShopToLookDetailScreenKt.viewModelDismissCallback(this.viewModel);
        }
    }
}
