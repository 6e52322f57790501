/*
 * Captures eleven values and, when invoked with three arguments, forwards all eleven plus those
 * arguments to one of three content functions, returning their result. Its fields are shared by
 * three constructors with unrelated parameter types, so most names do not describe their content:
 * for selector 0, context holds a Function1 and intent a MutableState; for selector 2, onSearch
 * holds the ProductsItem. invoke casts each field back per branch, and the first call argument
 * becomes a ColumnScope, AnimatedVisibilityScope or LazyGridItemScope depending on selector, so
 * the caller must supply the scope that branch expects.
 */
package com.selroren.app.custom.view.product;

import android.content.Context;
import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import com.selroren.app.ui.product.search.SearchProductScreenKt;
import com.selroren.app.ui.product.search.SearchProductViewModel;
import com.selroren.core.data.model.ProductsItem;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.feature.profile.collections.screens.CollectionsDetailProductsContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProductSearchComposable implements Function3 {

    /**
     * Typed Function0 in every constructor, so it needs no cast in invoke; the same holds for
     * onDismiss and, as Function2, for content.
     */
    public final Function0 onBack;
    public final Object context;
    public final Object launcherB;
    public final Object intent;
    public final Object launcherA;
    public final Function0 onDismiss;
    public final Object viewModel;
    public final Object focusManager;
    public final Function2 content;
    public final Object state;
    public final Object onSearch;
    /**
     * Set only by the constructors, as 0, 1 or 2.
     */
    public final int selector;

    /**
     * Selector 0: the search Product is kept in launcherB, the Boolean in state and the last
     * Function0 in onSearch; invoke passes them to focusPopupLayout in parameter order.
     */
    public ProductSearchComposable(Function0 onBack, Function1 context, SearchProductResponse.Product product, MutableState mutableState, Function1 function1, Function0 onDismiss, MutableState mutableState2, Function0 function0, Function2 function2, Boolean bool, Function0 function02) {
        this.selector = 0;
        this.onBack = onBack;
        this.context = context;
        this.launcherB = product;
        this.intent = mutableState;
        this.launcherA = function1;
        this.onDismiss = onDismiss;
        this.viewModel = mutableState2;
        this.focusManager = function0;
        this.content = function2;
        this.state = bool;
        this.onSearch = function02;
    }

    /**
     * Selector 1 is the only constructor that stores launchers, an Intent, a Context and the
     * search view model; launcherA and launcherB keep the order given here, which
     * showSearchContent receives unchanged.
     */
    public ProductSearchComposable(FocusManager focusManager, Function2 function2, Function2 function22, Context context, Function0 function0, ManagedActivityResultLauncher managedActivityResultLauncher, ManagedActivityResultLauncher managedActivityResultLauncher2, Intent intent, Function0 function02, SearchProductViewModel searchProductViewModel, State state) {
        this.selector = 1;
        this.focusManager = focusManager;
        this.content = function2;
        this.onSearch = function22;
        this.context = context;
        this.onBack = function0;
        this.launcherA = managedActivityResultLauncher;
        this.launcherB = managedActivityResultLauncher2;
        this.intent = intent;
        this.onDismiss = function02;
        this.viewModel = searchProductViewModel;
        this.state = state;
    }

    /**
     * Selector 2 reaches the default branch; launcherB holds a Function3 and viewModel the last
     * Function1, both passed on to renderGridProductItem.
     */
    public ProductSearchComposable(ProductsItem productsItem, Function1 function1, Function1 function12, Function2 function2, Function3 function3, Function1 function13, Boolean bool, Function0 function0, Function0 function02, Function0 function03, Function1 function14) {
        this.selector = 2;
        this.onSearch = productsItem;
        this.context = function1;
        this.launcherA = function12;
        this.content = function2;
        this.launcherB = function3;
        this.intent = function13;
        this.state = bool;
        this.onBack = function0;
        this.onDismiss = function02;
        this.focusManager = function03;
        this.viewModel = function14;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any selector other than 0 and 1 takes the default branch, which casts the first call
        // argument to LazyGridItemScope.
        return switch (this.selector) {
            case 0 -> ProductListingProductViewKt.focusPopupLayout(this.onBack, (Function1) this.context, (SearchProductResponse.Product) this.launcherB, (MutableState) this.intent, (Function1) this.launcherA, this.onDismiss, (MutableState) this.viewModel, (Function0) this.focusManager, this.content, (Boolean) this.state, (Function0) this.onSearch, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 1 -> SearchProductScreenKt.showSearchContent((FocusManager) this.focusManager, this.content, (Function2) this.onSearch, (Context) this.context, this.onBack, (ManagedActivityResultLauncher) this.launcherA, (ManagedActivityResultLauncher) this.launcherB, (Intent) this.intent, this.onDismiss, (SearchProductViewModel) this.viewModel, (State) this.state, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            default -> CollectionsDetailProductsContentKt.renderGridProductItem((ProductsItem) this.onSearch, (Function1) this.context, (Function1) this.launcherA, this.content, (Function3) this.launcherB, (Function1) this.intent, (Boolean) this.state, this.onBack, this.onDismiss, (Function0) this.focusManager, (Function1) this.viewModel, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
        };
    }
}
