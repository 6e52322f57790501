/*
 * Wraps a NavController and a change mask as a two-argument Kotlin function for Compose. On invoke
 * it casts the composer and flags arguments and forwards them, with the stored values, to
 * restartScreen or updateScreen depending on id.
 */
package com.selroren.app.ui.product.search;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

/** Shared composable callback for the barcode scan screen; {@code id} selects which handler runs. */
public final class BarcodeScanComposeLambda implements Function2 {
    public final int id;
    public final NavController navController;
    public final int changed;

    public BarcodeScanComposeLambda(NavController navController, int changed, int id) {
        this.id = id;
        this.navController = navController;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.id) {
            case 0:
                // A composer that is not a Composer throws ClassCastException here. A null flags
                // value throws NullPointerException when it is unboxed.
                return BarcodeScanScreenKt.restartScreen(this.navController, this.changed, (Composer) composer, ((Integer) flags).intValue());
            // Every id other than 0 goes to updateScreen.
            default:
                return BarcodeScanScreenKt.updateScreen(this.navController, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
