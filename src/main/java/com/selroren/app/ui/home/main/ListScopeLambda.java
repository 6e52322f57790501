/*
 * Runs as a one-argument function whose argument is a lazy grid or list scope, and passes it the
 * captured items and content callback. Branches 0 and 1 expect a LazyGridScope; every other value
 * expects a LazyListScope, so the scope passed in must match the branch.
 */
package com.selroren.app.ui.home.main;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import com.selroren.core.ui.custom.view.collection.CollectionScreenViewKt;
import com.selroren.feature.cart.ui.content.summary.CartSummaryContentKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared lambda class; branch selects which body runs.
public final class ListScopeLambda implements Function1 {
    public final int branch;
    /**
     * A raw List: the element type is not checked here and is known only to the function that
     * consumes it.
     */
    public final List items;
    public final Function2 content;

    public ListScopeLambda(List items, int branch, Function2 content) {
        this.branch = branch;
        this.items = items;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1) {
        int branch = this.branch;
        List items = this.items;
        Function2 content = this.content;
        switch (branch) {
            case 0:
                // Throws ClassCastException if the caller passes a LazyListScope instead.
                return HomeScreenComponentsKt.addHorizontalGridItems(items, content, (LazyGridScope) p1);
            case 1:
                return CollectionScreenViewKt.populateCollectionsGrid(items, content, (LazyGridScope) p1);
            default:
                return CartSummaryContentKt.addProductItems(items, content, (LazyListScope) p1);
        }
    }
}
