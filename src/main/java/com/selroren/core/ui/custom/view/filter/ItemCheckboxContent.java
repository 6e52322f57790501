/*
 * Captures a checked flag, a label function and an index so invoke(Composer, Integer) can pass
 * them, with the Composer and int, to one of two checkbox content functions selected by the
 * variant.
 */
package com.selroren.core.ui.custom.view.filter;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemCheckboxContent implements Function2 {
    // Picks the call made by invoke()
    public final int variant;
    public final boolean checked;
    public final Function0 label;
    public final int index;

    /**
     * The first int becomes index and the second variant, so new ItemCheckboxContent(3, 1, f,
     * true) calls itemCheckboxRowContent with index 3.
     */
    public ItemCheckboxContent(int i, int i2, Function0 function0, boolean z) {
        this.variant = i2;
        this.checked = z;
        this.label = function0;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ItemCheckboxKt.itemCheckboxContent(this.checked, this.label, this.index, composer, intValue);
            default:
                return ItemCheckboxKt.itemCheckboxRowContent(this.checked, this.label, this.index, composer, intValue);
        }
    }
}
