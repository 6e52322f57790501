/*
 * Captures drawer state, UI state, title, a coroutine scope, a nav controller and eight callbacks,
 * and draws them through a Function2 taking a Composer and an int. The first constructor sets
 * variant 0, which calls productListingDrawerContent. The second constructor sets variant 1, and
 * any non-zero variant calls refreshDrawerState. Both targets receive the same thirteen captured
 * values in the same order, then the composer and the unboxed int.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.selroren.core.ui.base.PlpUIState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProductListingDrawerLambda implements Function2 {
    /**
     * Fixed by the constructor used (0 for the first, 1 for the second); no constructor takes it
     * as a parameter.
     */
    public final int variant;
    public final DrawerState drawerState;
    public final Function0 onDismiss;
    public final PlpUIState uiState;
    public final String title;
    public final CoroutineScope scope;
    public final NavHostController navController;
    public final Function0 onRetry;
    /**
     * onApply, onFilterChanged and onClose are raw Function1 and onVariantSelected and
     * onFacetChanged are raw Function2, so swapped arguments of the same raw type compile without
     * error.
     */
    public final Function1 onApply;
    public final Function1 onFilterChanged;
    public final Function0 onSortClick;
    public final Function2 onVariantSelected;
    public final Function2 onFacetChanged;
    public final Function1 onClose;

    public ProductListingDrawerLambda(DrawerState drawerState, Function0 onDismiss, PlpUIState uiState, String title,
            CoroutineScope scope, NavHostController navController, Function0 onRetry, Function1 onApply,
            Function1 onFilterChanged, Function0 onSortClick, Function2 onVariantSelected, Function2 onFacetChanged,
            Function1 onClose) {
        this.variant = 0;
        this.drawerState = drawerState;
        this.onDismiss = onDismiss;
        this.uiState = uiState;
        this.title = title;
        this.scope = scope;
        this.navController = navController;
        this.onRetry = onRetry;
        this.onApply = onApply;
        this.onFilterChanged = onFilterChanged;
        this.onSortClick = onSortClick;
        this.onVariantSelected = onVariantSelected;
        this.onFacetChanged = onFacetChanged;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer is cast before the switch, so a wrong first argument fails before a branch
        // is chosen.
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                {
                    // Unboxing a null second argument throws NullPointerException here.
                    int intValue = (Integer) changedArg;
                    return ProductListingKt.productListingDrawerContent(drawerState, onDismiss, uiState, title, scope,
                            navController, onRetry, onApply, onFilterChanged, onSortClick, onVariantSelected,
                            onFacetChanged, onClose, composer, intValue);
                }
            // Reached by variant 1, the only other value the constructors produce. The argument
            // list matches case 0 exactly, so a change to one call must be copied to the other.
            default:
                {
                    int intValue = (Integer) changedArg;
                    return ProductListingKt.refreshDrawerState(drawerState, onDismiss, uiState, title, scope,
                            navController, onRetry, onApply, onFilterChanged, onSortClick, onVariantSelected,
                            onFacetChanged, onClose, composer, intValue);
                }
        }
    }

    /**
     * Fills the same fields as the first constructor in a different parameter order: uiState and
     * title come first, and onDismiss is sixth. Several parameters share Function0, Function1 or
     * Function2, so callers must follow this order exactly, since a swap would still compile.
     */
    public ProductListingDrawerLambda(PlpUIState uiState, String title, DrawerState drawerState, CoroutineScope scope,
            NavHostController navController, Function0 onDismiss, Function1 onApply, Function1 onFilterChanged,
            Function0 onRetry, Function0 onSortClick, Function2 onVariantSelected, Function2 onFacetChanged,
            Function1 onClose) {
        this.variant = 1;
        this.uiState = uiState;
        this.title = title;
        this.drawerState = drawerState;
        this.scope = scope;
        this.navController = navController;
        this.onDismiss = onDismiss;
        this.onApply = onApply;
        this.onFilterChanged = onFilterChanged;
        this.onRetry = onRetry;
        this.onSortClick = onSortClick;
        this.onVariantSelected = onVariantSelected;
        this.onFacetChanged = onFacetChanged;
        this.onClose = onClose;
    }
}
