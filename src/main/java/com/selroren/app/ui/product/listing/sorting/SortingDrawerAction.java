/*
 * Packages a call to the shared modal drawer helper, together with its coroutine scope, list
 * state, drawer state and dismiss callback, as a Function0 that Compose can use as an action. Two
 * constructors take the same four values in different parameter orders, and each records which one
 * was used in kind.
 */
package com.selroren.app.ui.product.listing.sorting;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DrawerState;

import com.selroren.core.ui.custom.view.drawer.CustomModalDrawerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SortingDrawerAction implements Function0 {
    // Selects which lambda body invoke() runs; set by the constructor used.
    public final int kind;
    public final CoroutineScope scope;
    public final Function0 onDismiss;
    public final DrawerState drawerState;
    public final LazyListState lazyListState;

    public SortingDrawerAction(CoroutineScope coroutineScope, Function0 function0, DrawerState drawerState, LazyListState lazyListState) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.onDismiss = function0;
        this.drawerState = drawerState;
        this.lazyListState = lazyListState;
    }

    /**
     * Differs from the first constructor only in parameter order. The stored fields come out the
     * same either way, so invoke() receives identical arguments from both.
     */
    public SortingDrawerAction(CoroutineScope coroutineScope, LazyListState lazyListState, DrawerState drawerState, Function0 function0) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.lazyListState = lazyListState;
        this.drawerState = drawerState;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches pass the arguments in the same order, scope, lazyListState, drawerState,
        // onDismiss. Both call the shared modal drawer's helper.
        switch (this.kind) {
            case 0:
                return CustomModalDrawerKt.scrollAndCloseDrawer(this.scope, this.lazyListState, this.drawerState, this.onDismiss);
            default:
                return CustomModalDrawerKt.scrollAndCloseDrawer(this.scope, this.lazyListState, this.drawerState, this.onDismiss);
        }
    }
}
