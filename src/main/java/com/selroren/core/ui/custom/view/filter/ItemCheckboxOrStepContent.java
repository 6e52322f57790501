/*
 * Serves two different content functions, a checkbox with state and a checkout step indicator,
 * through one two-argument function type. Each constructor sets the variant itself, and the
 * variant decides both which function invoke() calls and how the shared flags field is cast, so
 * each constructor must stay paired with its branch.
 */
package com.selroren.core.ui.custom.view.filter;

import androidx.compose.runtime.Composer;

import com.selroren.feature.checkout.ui.components.CheckoutStepIndicatorKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemCheckboxOrStepContent implements Function2 {
    // Picks the call made by invoke(); also tells whether flags holds a Function0 or a Function1
    public final int variant;
    public final int index;
    public final boolean checked;
    public final boolean enabled;
    public final Function flags;
    public final int onClick;

    /**
     * Picked by its argument types; sets variant 0, so flags holds a Function0 and invoke() takes
     * the checkbox branch.
     */
    public ItemCheckboxOrStepContent(boolean z, Function0 function0, boolean z2, int i, int i2) {
        this.variant = 0;
        this.checked = z;
        this.flags = function0;
        this.enabled = z2;
        this.index = i;
        this.onClick = i2;
    }

    public ItemCheckboxOrStepContent(int i, boolean z, boolean z2, Function1 function1, int i2) {
        this.variant = 1;
        this.index = i;
        this.checked = z;
        this.enabled = z2;
        this.flags = function1;
        this.onClick = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Function0 function0 = (Function0) this.flags;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ItemCheckboxKt.itemCheckboxWithStateContent(this.checked, function0, this.enabled, this.index, this.onClick, composer, intValue);
            default:
                // Only the second constructor leads here, and it stored a Function1, so this cast
                // holds; the step indicator takes index first, unlike the checkbox branch.
                Function1 function1 = (Function1) this.flags;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return CheckoutStepIndicatorKt.stepIndicatorContent(this.index, this.checked, this.enabled, function1, this.onClick, composer2, intValue2);
        }
    }
}
