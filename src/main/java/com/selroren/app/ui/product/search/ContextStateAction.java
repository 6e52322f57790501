/*
 * Holds a Context, a two-argument callback and a Compose State so that a search action can run
 * later with no arguments. On invoke all three go to onSearchQuerySubmitted when id is 0 and to
 * onStoredKeywordSearch otherwise.
 */
package com.selroren.app.ui.product.search;

import android.content.Context;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Search action that needs context, a callback and state; {@code id} selects which handler runs. */
public final class ContextStateAction implements Function0 {
    public final Context context;
    public final Function2 function;
    public final int id;
    public final State state;

    public ContextStateAction(Context context, Function2 function, State state, int id) {
        this.id = id;
        this.context = context;
        this.function = function;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return SearchProductScreenKt.onSearchQuerySubmitted(this.context, this.function, this.state);
            // Any nonzero id selects the stored-keyword handler, not just 1.
            default:
                return SearchProductScreenKt.onStoredKeywordSearch(this.context, this.function, this.state);
        }
    }
}
