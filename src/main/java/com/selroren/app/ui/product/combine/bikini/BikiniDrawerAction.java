/*
 * Wraps one of three drawer operations on the bikini combine screen as a no-argument Kotlin
 * function. The constructor captures the drawer manager, a coroutine scope and the Material3
 * DrawerState, and invoke hands all three to the handler the variant picks.
 */
package com.selroren.app.ui.product.combine.bikini;

import androidx.compose.material3.DrawerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BikiniDrawerAction implements Function0 {
    public final int variant;
    public final DrawerManager drawerManager;
    public final CoroutineScope scope;
    public final DrawerState drawerState;

    public BikiniDrawerAction(DrawerManager drawerManager, CoroutineScope coroutineScope, DrawerState drawerState, int i) {
        this.variant = i;
        this.drawerManager = drawerManager;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        DrawerState drawerState = this.drawerState;
        CoroutineScope coroutineScope = this.scope;
        DrawerManager drawerManager = this.drawerManager;
        switch (i) {
            case 0:
                return BikiniCombineScreenKt.openTopDrawer(drawerManager, coroutineScope, drawerState);
            case 1:
                return BikiniCombineScreenKt.openBottomDrawer(drawerManager, coroutineScope, drawerState);
            // Variant 0 calls openTopDrawer and 1 calls openBottomDrawer; every other value calls
            // closeDrawer.
            default:
                return BikiniCombineScreenKt.closeDrawer(drawerManager, coroutineScope, drawerState);
        }
    }
}
