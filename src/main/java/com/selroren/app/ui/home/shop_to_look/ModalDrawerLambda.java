/*
 * Wraps a ShopToLookViewModel as a one-argument function that takes a ModalDrawerUIModel and
 * passes both to one of two drawer handlers, chosen by the stored mode.
 */
package com.selroren.app.ui.home.shop_to_look;

import com.selroren.feature.init.data.ui.ModalDrawerUIModel;

import kotlin.jvm.functions.Function1;

public final class ModalDrawerLambda implements Function1 {
    public final int mode;
    public final ShopToLookViewModel viewModel;

    public ModalDrawerLambda(ShopToLookViewModel shopToLookViewModel, int i) {
        this.mode = i;
        this.viewModel = shopToLookViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object onShopToLookDrawerSelected;
        Object onShopToLookDrawerItemClicked;
        // Mode 0 goes to the selection handler, and every other value goes to the item-click
        // handler; the handler's result is returned as is.
        switch (this.mode) {
            case 0:
                onShopToLookDrawerSelected = ShopToLookDetailScreenKt.onShopToLookDrawerSelected(this.viewModel, (ModalDrawerUIModel) obj);
                return onShopToLookDrawerSelected;
            default:
                onShopToLookDrawerItemClicked = ShopToLookDetailScreenKt.onShopToLookDrawerItemClicked(this.viewModel, (ModalDrawerUIModel) obj);
                return onShopToLookDrawerItemClicked;
        }
    }
}
