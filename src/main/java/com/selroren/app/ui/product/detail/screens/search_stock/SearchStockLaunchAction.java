/*
 * Captures a Context, the stock search view model and a State for a no-argument action. The action
 * calls one of two functions in SearchProductStockScreenKt with them, in context, view model,
 * state order. The constructor's parameter order selects the target: Context first gives kind 1
 * and view model first gives kind 0. Swapping those two arguments therefore changes which action
 * runs.
 */
package com.selroren.app.ui.product.detail.screens.search_stock;

import android.content.Context;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class SearchStockLaunchAction implements Function0 {
    public final int kind;
    public final Context context;
    public final SearchProductStockViewModel viewModel;
    public final State state;

    public SearchStockLaunchAction(Context context, SearchProductStockViewModel searchProductStockViewModel, State state) {
        this.kind = 1;
        this.context = context;
        this.viewModel = searchProductStockViewModel;
        this.state = state;
    }

    public SearchStockLaunchAction(SearchProductStockViewModel searchProductStockViewModel, Context context, State state) {
        this.kind = 0;
        this.viewModel = searchProductStockViewModel;
        this.context = context;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The constructors only ever set kind to 0 or 1, so the default branch sees only kind 1.
        switch (this.kind) {
            case 0:
                return SearchProductStockScreenKt.l(this.context, this.viewModel, this.state);
            default:
                return SearchProductStockScreenKt.d(this.context, this.viewModel, this.state);
        }
    }
}
