/*
 * Handles a selection in the listing drawer by passing the chosen size, sort or text to one of
 * four routines, together with a captured callback, coroutine scope and drawer state. Three
 * constructors fill the same three fields. The general one takes any id and untyped values, while
 * the other two fix ids 1 and 2 and take typed arguments in their own order.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.ProductSizeData;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProductListingSelectHandler implements Function1 {
    public final int id;
    /**
     * These fields are untyped because, for id 3, callback, scope and drawerState hold a
     * Function2, a MutableState and a NavHostController instead.
     */
    public final Function callback;
    public final Object scope;
    public final Object drawerState;

    public ProductListingSelectHandler(Function function, Object obj, Object obj2, int i) {
        this.id = i;
        this.callback = function;
        this.scope = obj;
        this.drawerState = obj2;
    }

    public ProductListingSelectHandler(CoroutineScope coroutineScope, Function1 function1, DrawerState drawerState) {
        this.id = 1;
        this.scope = coroutineScope;
        this.callback = function1;
        this.drawerState = drawerState;
    }

    public ProductListingSelectHandler(CoroutineScope coroutineScope, DrawerState drawerState, Function1 function1) {
        this.id = 2;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the general constructor can produce id 0 or 3; for id 3 the argument is a String,
        // as it is for id 2.
        switch (this.id) {
            case 0:
                return ProductListingKt.onSizeSelected((Function1) this.callback, (CoroutineScope) this.scope, (DrawerState) this.drawerState, (ProductSizeData) obj);
            case 1:
                return ProductListingKt.onSortSelected((CoroutineScope) this.scope, (Function1) this.callback, (DrawerState) this.drawerState, (SearchProductResponse.Sort) obj);
            case 2:
                return ProductListingKt.onTextSelected((CoroutineScope) this.scope, (DrawerState) this.drawerState, (Function1) this.callback, (String) obj);
            default:
                return ProductListingKt$ProductListingNavHost$23$1$1$5$1$1.handleTextSelection((Function2) this.callback, (MutableState) this.scope, (NavHostController) this.drawerState, (String) obj);
        }
    }
}
