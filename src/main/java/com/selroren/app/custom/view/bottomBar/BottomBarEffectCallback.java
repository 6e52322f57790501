/*
 * Wraps two one-argument callbacks that share a NavController and a MutableState, with variant
 * choosing the target. Variant 0 treats its argument as a DisposableEffectScope and registers a
 * destination listener; any other variant treats it as a boxed Boolean permission result.
 */
package com.selroren.app.custom.view.bottomBar;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import com.selroren.app.ui.product.search.BarcodeScanScreenKt;

import kotlin.jvm.functions.Function1;

public final class BottomBarEffectCallback implements Function1 {
    // Selects which lambda body invoke runs.
    public final int variant;
    public final MutableState state;
    public final NavController navController;

    /**
     * The caller supplies variant directly, so a value of 0 selects the listener and every other
     * value selects the permission handler.
     */
    public BottomBarEffectCallback(NavController navController, MutableState mutableState, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                return AppBottomBarKt.registerDestinationListener(this.navController, this.state, (DisposableEffectScope) argument);
            default:
                // argument must be a Boolean; a null or other type fails when it is cast or
                // unboxed.
                return BarcodeScanScreenKt.onPermissionResult(this.navController, this.state, ((Boolean) argument).booleanValue());
        }
    }
}
