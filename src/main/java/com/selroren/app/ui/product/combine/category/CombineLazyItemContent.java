/*
 * Lazy-list item content that passes the captured combine view model, plus the LazyItemScope,
 * Composer and Integer it is called with, to one of two composables. Mode 0 draws the
 * all-categories item, and any other mode draws the all-categories row.
 */
package com.selroren.app.ui.product.combine.category;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class CombineLazyItemContent implements Function3 {
    public final CombineViewModel viewModel;
    // Selects which captured lambda body runs in invoke.
    public final int mode;

    public CombineLazyItemContent(CombineViewModel combineViewModel, int i) {
        this.mode = i;
        this.viewModel = combineViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0:
                // Argument order is scope, Composer, Integer; a different order or types throws
                // ClassCastException.
                return CombineScreenKt.combineAllCategoryItem(this.viewModel, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return CombineScreenKt.combineAllCategoryRow(this.viewModel, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
