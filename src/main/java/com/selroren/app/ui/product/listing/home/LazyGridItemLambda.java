/*
 * Provides two grid cell bodies as one Function3, selected by the id fixed at construction. Each
 * call unboxes the Integer third argument and passes the grid item scope, the Composer and that
 * int straight to the chosen body.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class LazyGridItemLambda implements Function3 {
    public final int id;

    public LazyGridItemLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Integer) obj3).intValue();
        switch (this.id) {
            case 0:
                return ComposableSingletons$ProductListingScreenKt.gridItemContent0(lazyGridItemScope, composer, i);
            default:
                return ComposableSingletons$ProductListingScreenKt.gridItemContent1(lazyGridItemScope, composer, i);
        }
    }
}
