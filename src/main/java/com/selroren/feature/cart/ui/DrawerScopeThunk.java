/*
 * Zero-argument callback that opens or closes a Material 3 drawer from the given coroutine scope,
 * depending on kind.
 */
package com.selroren.feature.cart.ui;

import androidx.compose.material3.DrawerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Function0 that runs a drawer action selected by {@code kind} in the given scope.
 */
public final class DrawerScopeThunk implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final DrawerState drawerState;

    /**
     * The parameter order is kind, drawerState, scope, unlike the other callbacks in this package,
     * which take kind last. Only kind 0 opens the drawer; any other value closes it.
     */
    public DrawerScopeThunk(int kind, DrawerState drawerState, CoroutineScope scope) {
        this.kind = kind;
        this.scope = scope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CartScreenKt.openDrawer(drawerState, scope);
            default:
                return CartScreenKt.closeDrawer(drawerState, scope);
        }
    }
}
