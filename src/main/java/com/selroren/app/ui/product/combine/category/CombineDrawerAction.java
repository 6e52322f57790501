/*
 * No-argument action that passes its captured drawer manager, combine view model, coroutine scope
 * and drawer state to one of two drawer handlers. Mode 0 switches to the product drawer, and any
 * other mode handles a drawer button click. Both handlers receive the same four values in the same
 * order.
 */
package com.selroren.app.ui.product.combine.category;

import androidx.compose.material3.DrawerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class CombineDrawerAction implements Function0 {
    public final DrawerManager drawerManager;
    public final CoroutineScope scope;
    public final CombineViewModel viewModel;
    public final DrawerState drawerState;

    /**
     * The trailing int is the mode; the view model comes before the scope, as in invoke.
     */
    public CombineDrawerAction(DrawerManager drawerManager, CombineViewModel combineViewModel, CoroutineScope coroutineScope, DrawerState drawerState, int i) {
        this.mode = i;
        this.drawerManager = drawerManager;
        this.viewModel = combineViewModel;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    // Selects which captured lambda body runs in invoke.
    public final int mode;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return CombineScreenKt.switchToProductDrawer(this.drawerManager, this.viewModel, this.scope, this.drawerState);
            default:
                return CombineScreenKt.handleDrawerButtonClickAction(this.drawerManager, this.viewModel, this.scope, this.drawerState);
        }
    }
}
