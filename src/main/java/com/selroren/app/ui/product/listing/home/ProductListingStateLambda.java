/*
 * Packages a UI state, a click callback, a coroutine scope, drawer state and a title into a
 * Function2 taking a Composer and an int. Variant 0 renders through refreshDrawerSizes, and any
 * other variant renders through refreshDrawerFacets. Both targets get the five captured values in
 * the same order, then the composer and the unboxed int.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;

import com.selroren.core.ui.base.PlpUIState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProductListingStateLambda implements Function2 {
    public final int variant;
    public final PlpUIState uiState;
    public final Function1 onClick;
    public final CoroutineScope scope;
    public final DrawerState drawerState;
    public final String title;

    public ProductListingStateLambda(PlpUIState uiState, Function1 onClick, CoroutineScope scope,
            DrawerState drawerState, String title, int variant) {
        // Supplied by the caller; only 0 is told apart, so 1 and any other value behave alike.
        this.variant = variant;
        this.uiState = uiState;
        this.onClick = onClick;
        this.scope = scope;
        this.drawerState = drawerState;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer and int are cast inside each branch, so a bad argument fails only once
        // invoke runs. A null int throws NullPointerException on unboxing.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ProductListingKt.refreshDrawerSizes(uiState, onClick, scope, drawerState, title, composer,
                            intValue);
                }
            // Same arguments as case 0, in the same order, sent to the facets renderer.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ProductListingKt.refreshDrawerFacets(uiState, onClick, scope, drawerState, title, composer,
                            intValue);
                }
        }
    }
}
