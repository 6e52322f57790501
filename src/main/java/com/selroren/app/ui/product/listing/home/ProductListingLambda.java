/*
 * Carries every value needed to render either the product listing nav host or the cart screen
 * content, and exposes that rendering as a Function2 over a Composer and an int. Each constructor
 * fills the shared fields with its own captured values and sets kind. invoke() then casts the
 * fields back to the types its branch passes on. The two branches reuse the same fields for
 * unrelated values, so a field's name does not reliably say what it holds.
 */
package com.selroren.app.ui.product.listing.home;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.navigation.NavHostController;

import com.selroren.app.managers.CollectionsManager;
import com.selroren.core.ui.base.PlpUIState;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.cart.ui.CartScreenViewModel;
import com.selroren.feature.profile.collections.CollectionViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ProductListingLambda implements Function2 {
    // Selects which body invoke() runs: 0 for the product listing, 1 for the cart screen.
    public final int kind;
    /**
     * Holds a NavHostController under kind 0 and a FocusManager under kind 1. It is declared
     * Object so that both fit.
     */
    public final Object navController;
    public final Modifier modifier;
    public final MutableState selectionState;
    public final CoroutineScope scope;
    public final DrawerState drawerState;
    /**
     * A List of products under kind 0 but the CartScreenViewModel under kind 1.
     */
    public final Object products;
    public final Function1 onItemClick;
    public final Object uiState;
    public final Function1 onFilterChange;
    /**
     * onDismiss and onApply hold Function0 values under kind 0 and SnapshotStateMap values under
     * kind 1.
     */
    public final Object onDismiss;
    public final Object onApply;
    public final Object flagState;
    public final Function2 content;
    public final Function2 header;
    /**
     * Filled from a Function1 argument by the first constructor and from the Context by the
     * second.
     */
    public final Object context;
    public final Object sortState;
    public final Object lazyListState;
    public final MutableState sheetState;
    public final Object sortOptionsState;
    public final Object filterState;
    public final CollectionViewModel collectionViewModel;
    public final MutableState expandedState;
    public final MutableState searchState;
    /**
     * Typed as the common Function supertype because kind 0 stores a Function0 here and kind 1 a
     * ComposableLambda, which invoke() then casts to Function3.
     */
    public final Function onRetry;
    public final MutableState pageState;
    public final MutableState loadingState;
    /**
     * A Function1 under kind 0 and the CollectionsManager under kind 1.
     */
    public final Object manager;
    public final Object sizeState;

    /**
     * Builds the kind 0 instance. Several Function arguments land in fields named for other
     * things; for example, function14 goes into sortState and function15 into lazyListState.
     * invoke() casts these fields back to Function1.
     */
    public ProductListingLambda(NavHostController navHostController, Modifier modifier, MutableState mutableState, CoroutineScope coroutineScope, DrawerState drawerState, List list, Function1 function1, PlpUIState plpUIState, Function1 function12, Function0 function0, Function0 function02, Function0 function03, Function2 function2, Function2 function22, Function1 function13, Function1 function14, Function1 function15, MutableState mutableState2, Function2 function23, Function1 function16, CollectionViewModel collectionViewModel, MutableState mutableState3, MutableState mutableState4, Function0 function04, MutableState mutableState5, MutableState mutableState6, Function1 function17, Function0 function05) {
        this.kind = 0;
        this.navController = navHostController;
        this.modifier = modifier;
        this.selectionState = mutableState;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
        this.products = list;
        this.onItemClick = function1;
        this.uiState = plpUIState;
        this.onFilterChange = function12;
        this.onDismiss = function0;
        this.onApply = function02;
        this.flagState = function03;
        this.content = function2;
        this.header = function22;
        this.context = function13;
        this.sortState = function14;
        this.lazyListState = function15;
        this.sheetState = mutableState2;
        this.sortOptionsState = function23;
        this.filterState = function16;
        this.collectionViewModel = collectionViewModel;
        this.expandedState = mutableState3;
        this.searchState = mutableState4;
        this.onRetry = function04;
        this.pageState = mutableState5;
        this.loadingState = mutableState6;
        this.manager = function17;
        this.sizeState = function05;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are ever assigned to kind, so the default branch runs only for instances
        // built by the second constructor.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Passes the 28 captured values in the first constructor's parameter order, then
                // the Composer and the int unboxed from obj2, which must be a non-null Integer.
                return ProductListingKt.showProductListingNavHost((NavHostController) this.navController, this.modifier, this.selectionState, this.scope, this.drawerState, (List) this.products, this.onItemClick, (PlpUIState) this.uiState, this.onFilterChange, (Function0) this.onDismiss, (Function0) this.onApply, (Function0) this.flagState, this.content, this.header, (Function1) this.context, (Function1) this.sortState, (Function1) this.lazyListState, this.sheetState, (Function2) this.sortOptionsState, (Function1) this.filterState, this.collectionViewModel, this.expandedState, this.searchState, (Function0) this.onRetry, this.pageState, this.loadingState, (Function1) this.manager, (Function0) this.sizeState, composer, ((Integer) obj2).intValue());
            default:
                Composer composer2 = (Composer) obj;
                // Reads the fields in the second constructor's parameter order and recasts each
                // one to the type that constructor accepted. If the assignments there are
                // reordered without updating this call, values reach the wrong parameters or fail
                // a cast.
                return CartScreenKt.cartScreenContent(this.modifier, (FocusManager) this.navController, (CartScreenViewModel) this.products, (Context) this.context, (State) this.sortState, this.selectionState, this.onItemClick, this.scope, (LazyListState) this.lazyListState, (State) this.filterState, (CollectionsManager) this.manager, (State) this.uiState, this.collectionViewModel, this.drawerState, this.sheetState, this.onFilterChange, (SnapshotStateMap) this.onDismiss, (SnapshotStateMap) this.onApply, this.expandedState, this.searchState, this.pageState, this.loadingState, (MutableState) this.flagState, (Function3) this.onRetry, this.content, this.header, (MutableState) this.sizeState, (State) this.sortOptionsState, composer2, ((Integer) obj2).intValue());
        }
    }

    /**
     * Builds the kind 1 instance for the cart screen. The three ComposableLambda arguments go into
     * onRetry, content and header, and the State values into sortState, filterState, uiState and
     * sortOptionsState.
     */
    public ProductListingLambda(Modifier modifier, FocusManager focusManager, CartScreenViewModel cartScreenViewModel, Context context, State state, MutableState mutableState, Function1 function1, CoroutineScope coroutineScope, LazyListState lazyListState, State state2, CollectionsManager collectionsManager, State state3, CollectionViewModel collectionViewModel, DrawerState drawerState, MutableState mutableState2, Function1 function12, SnapshotStateMap snapshotStateMap, SnapshotStateMap snapshotStateMap2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, MutableState mutableState8, State state4) {
        this.kind = 1;
        this.modifier = modifier;
        this.navController = focusManager;
        this.products = cartScreenViewModel;
        this.context = context;
        this.sortState = state;
        this.selectionState = mutableState;
        this.onItemClick = function1;
        this.scope = coroutineScope;
        this.lazyListState = lazyListState;
        this.filterState = state2;
        this.manager = collectionsManager;
        this.uiState = state3;
        this.collectionViewModel = collectionViewModel;
        this.drawerState = drawerState;
        this.sheetState = mutableState2;
        this.onFilterChange = function12;
        this.onDismiss = snapshotStateMap;
        this.onApply = snapshotStateMap2;
        this.expandedState = mutableState3;
        this.searchState = mutableState4;
        this.pageState = mutableState5;
        this.loadingState = mutableState6;
        this.flagState = mutableState7;
        this.onRetry = composableLambda;
        this.content = composableLambda2;
        this.header = composableLambda3;
        this.sizeState = mutableState8;
        this.sortOptionsState = state4;
    }
}
