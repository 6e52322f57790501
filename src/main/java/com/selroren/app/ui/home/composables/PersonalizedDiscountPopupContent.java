/*
 * Stores a size, a dismiss callback and an int of flags. When called with a Composer and an int,
 * it forwards all of them unchanged to PersonalizedDiscountPopupKt.invokeWithChangedFlags.
 */
package com.selroren.app.ui.home.composables;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PersonalizedDiscountPopupContent implements Function2 {
    public final float size;
    public final Function0 onDismiss;
    public final int flags;

    /**
     * Arguments arrive as flags, size, callback, which is not the order invokeWithChangedFlags
     * takes them in.
     */
    public PersonalizedDiscountPopupContent(int i, float f, Function0 function0) {
        this.size = f;
        this.onDismiss = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return PersonalizedDiscountPopupKt.invokeWithChangedFlags(this.size, this.onDismiss, this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
