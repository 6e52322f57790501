/*
 * No-argument click action for a single combine item: it gives the captured Function1 and item to
 * the media-click handler when mode is 0, and to the item-selection handler otherwise.
 */
package com.selroren.app.ui.product.combine.category;

import com.selroren.core.data.ui_model.combine.CombineUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CombineItemAction implements Function0 {
    public final Function1 callback;

    // Selects which captured lambda body runs in invoke.
    public final int mode;
    /**
     * Fixed at construction, so an instance always acts on the same item.
     */
    public final CombineUIModel.CombineUIModelItem item;

    public CombineItemAction(Function1 function1, CombineUIModel.CombineUIModelItem combineUIModelItem, int i) {
        this.mode = i;
        this.callback = function1;
        this.item = combineUIModelItem;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Both branches pass the same callback and item.
                return CombineScreenKt.onItemMediaClick(this.callback, this.item);
            default:
                return CombineScreenKt.onCombineItemSelected(this.callback, this.item);
        }
    }
}
