/*
 * Captures a ColumnScope and a State. When called with a lazy item scope, a composer and a boxed
 * int, it forwards all of them to one of two functions in SearchProductStockScreenKt. Kind 0 picks
 * one and any other kind picks the other. Both receive the captured column scope alongside the
 * item scope supplied at call time.
 */
package com.selroren.app.ui.product.detail.screens.search_stock;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class SearchStockItemLambda implements Function3 {
    public final int kind;
    public final ColumnScope scope;
    public final State state;

    public SearchStockItemLambda(ColumnScope columnScope, State state, int kind) {
        this.kind = kind;
        this.scope = columnScope;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return SearchProductStockScreenKt.k(this.scope, this.state, (LazyItemScope) itemScope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SearchProductStockScreenKt.g(this.scope, this.state, (LazyItemScope) itemScope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
