/*
 * Binds a callback and a search facet into a no-argument Kotlin function; invoke hands both,
 * unchanged, to one of three quick-filter helpers chosen by kind.
 */
package com.selroren.app.custom.view.quickFilter;

import com.selroren.core.data.model.search.SearchProductResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FacetActionThunk implements Function0 {

    public final Function1 action;
    public final SearchProductResponse.Facet facet;
    public final int kind;

    public FacetActionThunk(Function1 function1, SearchProductResponse.Facet facet, int i) {
        this.kind = i;
        this.action = function1;
        this.facet = facet;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 select the two toggle helpers; every other kind value, including
        // negatives, reaches invokeFacetCallback.
        switch (this.kind) {
            case 0:
                return QuickFilterKt.toggleFacetSelection(this.action, this.facet);
            case 1:
                return QuickFilterKt.toggleSelectableFacet(this.action, this.facet);
            default:
                return QuickFilterKt.invokeFacetCallback(this.action, this.facet);
        }
    }
}
