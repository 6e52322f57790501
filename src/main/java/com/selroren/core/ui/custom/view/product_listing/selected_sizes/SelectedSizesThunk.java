/*
 * Packages two MutableState holders and a Function1 callback as a no-argument Kotlin function.
 * Calling it hands all three to one of three screen functions chosen by the selector. Nothing runs
 * at construction; every value the target needs is captured up front because invoke receives no
 * arguments.
 */
package com.selroren.core.ui.custom.view.product_listing.selected_sizes;

import androidx.compose.runtime.MutableState;

import com.selroren.feature.profile.collections.screens.NewCollectionScreenKt;
import com.selroren.feature.profile.collections.sub_screen.CollectionsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectedSizesThunk implements Function0 {
    // Chooses which screen function invoke() delegates to.
    public final int selector;
    public final MutableState listState;
    public final Function1 onSizeSelected;
    public final MutableState sizeState;

    /**
     * Fixes the selector at 0, so objects built this way always route to
     * ProductListingSelectedSizesKt.r.
     */
    public SelectedSizesThunk(MutableState sizeState, MutableState listState, Function1 onSizeSelected) {
        this.selector = 0;
        this.onSizeSelected = onSizeSelected;
        this.sizeState = sizeState;
        this.listState = listState;
    }

    /**
     * With this constructor, selector 1 routes to NewCollectionScreenKt.c, 0 to the size-list
     * function, and any other value to CollectionsScreenKt.p.
     */
    public SelectedSizesThunk(MutableState sizeState, MutableState listState, Function1 onSizeSelected, int i) {
        this.selector = i;
        this.sizeState = sizeState;
        this.listState = listState;
        this.onSizeSelected = onSizeSelected;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ProductListingSelectedSizesKt.r(this.sizeState, this.listState, this.onSizeSelected);
            case 1:
                // The local copies do not change the argument order, which is the same in all
                // three branches: sizeState, then listState, then the callback.
                MutableState newCollectionState = this.listState;
                Function1 newCollectionCallback = this.onSizeSelected;
                return NewCollectionScreenKt.c(this.sizeState, newCollectionState, newCollectionCallback);
            default:
                MutableState collectionsState = this.listState;
                Function1 collectionsCallback = this.onSizeSelected;
                return CollectionsScreenKt.p(this.sizeState, collectionsState, collectionsCallback);
        }
    }
}
