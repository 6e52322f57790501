/*
 * Adapts a stored Integer into a three-argument Compose content lambda: invoke casts the layout
 * scope, Composer and int that Compose supplies and passes them, with the value, to a quick-filter
 * rendering helper.
 */
package com.selroren.app.custom.view.quickFilter;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class IntegerScopeContent implements Function3 {

    public final Integer value;
    public final int kind;

    public IntegerScopeContent(int i, Integer num) {
        this.kind = i;
        this.value = num;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kind 0 expects a BoxScope as the first argument and any other kind a RowScope; a scope
        // of the wrong type fails at the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return QuickFilterKt.renderSelectedCountBadge(this.value, boxScope, composer, intValue);
            default:
                RowScope rowScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return QuickFilterKt.renderSelectedCountText(this.value, rowScope, composer2, intValue2);
        }
    }
}
