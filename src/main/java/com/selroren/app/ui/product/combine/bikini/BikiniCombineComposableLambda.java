/*
 * Packs three unrelated two-argument callbacks into one Function2; which constructor built the
 * instance fixes the mode, and so the body invoke runs. Mode 0 draws the bikini drawer, mode 1
 * draws stock-search content, and mode 2 handles a cart action result. The eight fields are shared
 * slots whose meaning changes per mode, and invoke casts each back to the type its constructor
 * stored. Modes 0 and 1 must be called with a Composer and an Integer. Mode 2 must be called with
 * a Boolean and a String.
 */
package com.selroren.app.ui.product.combine.bikini;

import android.content.Context;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;

import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockScreenKt;
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockViewModel;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.cart.ui.CartScreenViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BikiniCombineComposableLambda implements Function2 {
    // Selects which captured lambda body runs in invoke.
    public final int mode;
    /**
     * Holds the interaction source in mode 0, the LazyListState in mode 1 and the cart view model
     * in mode 2.
     */
    public final Object source;
    public final CoroutineScope scope;
    /**
     * DrawerState in modes 0 and 2, but the first State in mode 1.
     */
    public final Object state;
    /**
     * DrawerManager in mode 0, the stock-search view model in mode 1, the first MutableState in
     * mode 2.
     */
    public final Object controller;
    /**
     * UI state model in mode 0, second State in mode 1, and in mode 2 the ComposableLambda that
     * invoke passes on as a Function2.
     */
    public final Object content;
    /**
     * Bikini view model in mode 0, third State in mode 1, second MutableState in mode 2.
     */
    public final Object holder;
    /**
     * A Function1 in modes 0 and 1, but the third MutableState in mode 2.
     */
    public final Object callback;
    public final Context context;

    /**
     * Builds the drawer-rendering variant (mode 0).
     */
    public BikiniCombineComposableLambda(MutableInteractionSource mutableInteractionSource, CoroutineScope coroutineScope, DrawerState drawerState, DrawerManager drawerManager, BikiniCombineUiStateModel bikiniCombineUiStateModel, BikiniCombineViewModel bikiniCombineViewModel, Function1 function1, Context context) {
        this.mode = 0;
        this.source = mutableInteractionSource;
        this.scope = coroutineScope;
        this.state = drawerState;
        this.controller = drawerManager;
        this.content = bikiniCombineUiStateModel;
        this.holder = bikiniCombineViewModel;
        this.callback = function1;
        this.context = context;
    }

    /**
     * Builds the cart-result variant (mode 2); arguments go into slots in a different order than
     * they are declared, matching the casts in invoke.
     */
    public BikiniCombineComposableLambda(CartScreenViewModel cartScreenViewModel, CoroutineScope coroutineScope, Context context, MutableState firstState, ComposableLambda composableLambda, DrawerState drawerState, MutableState secondState, MutableState thirdState) {
        this.mode = 2;
        this.source = cartScreenViewModel;
        this.scope = coroutineScope;
        this.context = context;
        this.controller = firstState;
        this.content = composableLambda;
        this.state = drawerState;
        this.holder = secondState;
        this.callback = thirdState;
    }

    /**
     * Builds the stock-search variant (mode 1).
     */
    public BikiniCombineComposableLambda(CoroutineScope coroutineScope, LazyListState lazyListState, Function1 function1, State firstState, SearchProductStockViewModel searchProductStockViewModel, Context context, State secondState, State thirdState) {
        this.mode = 1;
        this.scope = coroutineScope;
        this.source = lazyListState;
        this.callback = function1;
        this.state = firstState;
        this.controller = searchProductStockViewModel;
        this.context = context;
        this.content = secondState;
        this.holder = thirdState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                return BikiniCombineScreenKt.renderBikiniDrawer((MutableInteractionSource) this.source, this.scope, (DrawerState) this.state, (DrawerManager) this.controller, (BikiniCombineUiStateModel) this.content, (BikiniCombineViewModel) this.holder, (Function1) this.callback, this.context, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return SearchProductStockScreenKt.searchProductStockContent(this.scope, (LazyListState) this.source, (Function1) this.callback, (State) this.state, (SearchProductStockViewModel) this.controller, this.context, (State) this.content, (State) this.holder, (Composer) p1, ((Integer) p2).intValue());
            // Only the mode 2 constructor reaches this branch, so here p1 and p2 are not a
            // Composer and an Integer.
            default:
                // p1 is unboxed as a Boolean and p2 cast to String; a null p1 or mismatched types
                // throw.
                return CartScreenKt.onCartActionResult((CartScreenViewModel) this.source, this.scope, this.context, (MutableState) this.controller, (Function2) this.content, (DrawerState) this.state, (MutableState) this.holder, (MutableState) this.callback, ((Boolean) p1).booleanValue(), (String) p2);
        }
    }
}
