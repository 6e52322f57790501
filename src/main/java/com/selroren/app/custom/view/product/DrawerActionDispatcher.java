/*
 * Captures six values at construction and, when invoked with no arguments, passes them to one of
 * four row or drawer handlers chosen by selector, returning that handler's result. Each
 * constructor sets its own selector and spreads its arguments over the shared Object fields, so a
 * field's name says little about what it holds: product holds a List for selector 2 and a
 * MutableState for selector 3, while stateB holds the detail Product for selector 3. invoke casts
 * each field back to the type its constructor stored there.
 */
package com.selroren.app.custom.view.product;

import android.content.Context;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;

import com.selroren.app.ui.product.detail.CombineDrawerManager;
import com.selroren.app.ui.product.detail.ProductDetailScreenKt;
import com.selroren.app.ui.product.detail.ProductDetailViewModel;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerActionDispatcher implements Function0 {

    public final Object scope;
    public final Object stateA;
    public final Object stateB;
    public final Object callback;
    public final Object product;
    public final Object callbackB;
    public final int selector;

    /**
     * Selector 1: the third MutableState lands in callbackB, which invoke passes last to
     * productRowContent after the search Product.
     */
    public DrawerActionDispatcher(RowScopeInstance rowScopeInstance, MutableState mutableState, MutableState mutableState2, Function1 function1, SearchProductResponse.Product product, MutableState mutableState3) {
        this.selector = 1;
        this.scope = rowScopeInstance;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.callback = function1;
        this.product = product;
        this.callbackB = mutableState3;
    }

    /**
     * Selector 2: scope holds the drawer manager, stateA the view model, stateB the coroutine
     * scope, callback the row scope, callbackB the DrawerState and product the List, matching the
     * order onCombineDrawerAction receives them.
     */
    public DrawerActionDispatcher(CombineDrawerManager combineDrawerManager, ProductDetailViewModel productDetailViewModel, CoroutineScope coroutineScope, RowScope rowScope, DrawerState drawerState, List list) {
        this.selector = 2;
        this.scope = combineDrawerManager;
        this.stateA = productDetailViewModel;
        this.stateB = coroutineScope;
        this.callback = rowScope;
        this.callbackB = drawerState;
        this.product = list;
    }

    /**
     * Selector 3 reaches the default branch; invoke reorders the fields so renderProductItemRow
     * gets row scope, Function2, Product, Context, then the two states in the order given here.
     */
    public DrawerActionDispatcher(RowScopeInstance rowScopeInstance, Function2 function2, ProductDetailsResponse.Product product, Context context, MutableState mutableState, MutableState mutableState2) {
        this.selector = 3;
        this.scope = rowScopeInstance;
        this.callbackB = function2;
        this.stateB = product;
        this.callback = context;
        this.stateA = mutableState;
        this.product = mutableState2;
    }

    /**
     * Selector 0: scope holds a Boolean rather than a scope, and callback holds the second
     * Function0, which focusPopupAction receives last.
     */
    public DrawerActionDispatcher(Boolean bool, MutableState mutableState, Function0 function0, Function2 function2, SearchProductResponse.Product product, Function0 function02) {
        this.selector = 0;
        this.scope = bool;
        this.stateA = mutableState;
        this.stateB = function0;
        this.callbackB = function2;
        this.product = product;
        this.callback = function02;
    }

    @Override
    public final Object invoke() {
        // Any selector other than 0, 1 or 2 reaches the default branch, and only the selector 3
        // constructor fills the fields with the types that branch casts to.
        return switch (this.selector) {
            case 0 -> ProductListingProductViewKt.focusPopupAction((Boolean) this.scope, (MutableState) this.stateA, (Function0) this.stateB, (Function2) this.callbackB, (SearchProductResponse.Product) this.product, (Function0) this.callback);
            case 1 -> ProductListingProductViewKt.productRowContent((RowScope) this.scope, (MutableState) this.stateA, (MutableState) this.stateB, (Function1) this.callback, (SearchProductResponse.Product) this.product, (MutableState) this.callbackB);
            case 2 -> ProductDetailScreenKt.onCombineDrawerAction((CombineDrawerManager) this.scope, (ProductDetailViewModel) this.stateA, (CoroutineScope) this.stateB, (RowScope) this.callback, (DrawerState) this.callbackB, (List) this.product);
            default -> SharedCartsScreenKt.renderProductItemRow((RowScope) this.scope, (Function2) this.callbackB, (ProductDetailsResponse.Product) this.stateB, (Context) this.callback, (MutableState) this.stateA, (MutableState) this.product);
        };
    }
}
