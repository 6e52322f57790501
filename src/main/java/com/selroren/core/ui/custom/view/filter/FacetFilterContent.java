/*
 * Adapts a facet and its mutable expanded state to a three-argument content function run inside an
 * animated-visibility scope; invoke() passes the two stored values, then the scope, Composer and
 * int, to one of two option-content functions picked by the variant.
 */
package com.selroren.core.ui.custom.view.filter;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.selroren.core.data.product.listing.FacetData;

import kotlin.jvm.functions.Function3;

public final class FacetFilterContent implements Function3 {
    // Picks the call made by invoke()
    public final int variant;
    public final FacetData facet;
    public final MutableState expandedState;

    public FacetFilterContent(FacetData facetData, MutableState mutableState, int i) {
        this.variant = i;
        this.facet = facetData;
        this.expandedState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        // The casts assume an AnimatedVisibilityScope, a Composer and a non-null Integer; anything
        // else throws ClassCastException, and a null third argument throws NullPointerException on
        // unboxing.
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return CheckableItemKt.facetOptionsContent(this.facet, this.expandedState, animatedVisibilityScope, composer, intValue);
            default:
                return CheckableItemMainFilterKt.mainFilterOptionsContent(this.facet, this.expandedState, animatedVisibilityScope, composer, intValue);
        }
    }
}
