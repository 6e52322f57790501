/*
 * Turns a select callback, a facet and a mutable expanded state into a no-argument function whose
 * invoke() hands all three, in that order, to one of two main-filter handlers chosen by the
 * variant.
 */
package com.selroren.core.ui.custom.view.filter;

import androidx.compose.runtime.MutableState;

import com.selroren.core.data.product.listing.FacetData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FacetFilterAction implements Function0 {
    // Picks the call made by invoke()
    public final int variant;
    public final Function1 onSelect;
    public final FacetData facet;
    public final MutableState expandedState;

    /**
     * The variant is the last argument here, so new FacetFilterAction(f, d, s, 0) calls
     * onMainFilterClick, and any other last value calls onMainFilterToggle.
     */
    public FacetFilterAction(Function1 function1, FacetData facetData, MutableState mutableState, int i) {
        this.variant = i;
        this.onSelect = function1;
        this.facet = facetData;
        this.expandedState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                FacetData facet = this.facet;
                MutableState expandedState = this.expandedState;
                return CheckableItemMainFilterKt.onMainFilterClick(this.onSelect, facet, expandedState);
            default:
                FacetData facet2 = this.facet;
                MutableState expandedState2 = this.expandedState;
                return CheckableItemMainFilterKt.onMainFilterToggle(this.onSelect, facet2, expandedState2);
        }
    }
}
