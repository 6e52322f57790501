/*
 * Adapts a composable two-argument callback that either shows the collection drawer through
 * MainActivity$MainNavigationContent$4$1.showCollectionDrawer or renders installment drawer
 * content; source and argument hold different types in each branch.
 */
package com.selroren.app.ui.main;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.home.MainActivityUIStateModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MainActivityNavigationLambda implements Function2 {
    public final Object source;
    public final Object argument;
    public final int mode;

    public MainActivityNavigationLambda(Object source, Object argument, int mode) {
        this.mode = mode;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Mode 0 needs source to be a Function3 and argument a CollectionDrawerRequest;
                // CollectionDrawerContentLambda in mode 0 has that shape, taking the request, a
                // Composer and an Integer.
                return MainActivity$MainNavigationContent$4$1.showCollectionDrawer((Function3) this.source, (CollectionDrawerRequest) this.argument, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MainActivity.installmentDrawerContent((DrawerState) this.source, (MainActivityUIStateModel) this.argument, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
