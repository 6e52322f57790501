/*
 * Packages one of two no-argument actions as a Kotlin Function0, so Compose code can hold either
 * one as a plain lambda. The int given to the constructor picks the target when invoke() runs. The
 * three Object fields are then cast to the types that target takes.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ProductListingAction implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Declared Object so one slot can carry a CoroutineScope for kind 0 or a LazyGridState for
     * other kinds. A value of the wrong type only fails, as a ClassCastException, once invoke()
     * runs.
     */
    public final Object scope;
    public final Object navController;
    public final Object drawerState;

    public ProductListingAction(Object scope, int i, Object navController, Object drawerState) {
        this.kind = i;
        this.scope = scope;
        this.navController = navController;
        this.drawerState = drawerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProductListingKt.launchDrawerAndNavigate((CoroutineScope) this.scope, (NavHostController) this.navController, (DrawerState) this.drawerState);
            // Any kind other than 0 comes here, and the same three fields are read as a
            // LazyGridState and two MutableState values.
            default:
                return ProductListingScreenKt.resetGridState((LazyGridState) this.scope, (MutableState) this.navController, (MutableState) this.drawerState);
        }
    }
}
