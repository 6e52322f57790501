/*
 * Bundles a toggle callback and a mutable checked state into a no-argument function; invoke()
 * forwards both stored values, in the same order, to one of four static handlers chosen by the
 * variant fixed at construction.
 */
package com.selroren.core.ui.custom.view.filter;

import androidx.compose.runtime.MutableState;

import com.selroren.core.ui.custom.view.text.CustomTextInputFieldKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckableItemCallback implements Function0 {
    // Picks the call made by invoke()
    public final int variant;
    public final Function1 onToggle;
    public final MutableState checkedState;

    public CheckableItemCallback(int i, MutableState mutableState, Function1 function1) {
        this.variant = i;
        this.onToggle = function1;
        this.checkedState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CheckableItemKt.onItemClicked(this.onToggle, this.checkedState);
            case 1:
                return CheckableItemKt.onCheckboxClicked(this.onToggle, this.checkedState);
            case 2:
                return CheckableItemKt.onLabelClicked(this.onToggle, this.checkedState);
            default:
                // Every variant other than 0, 1 and 2, negative ones included, ends up here, in
                // the text-input handler rather than a checkable-item one.
                return CustomTextInputFieldKt.onTrailingIconClick(this.onToggle, this.checkedState);
        }
    }
}
