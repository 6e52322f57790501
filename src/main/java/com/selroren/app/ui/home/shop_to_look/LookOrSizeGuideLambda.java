/*
 * Holds a list, a text, a selection callback and an int, and on invoke forwards them with a
 * Composer and an unboxed int to either the look option list or the size guide option list.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.product.detail.screens.static_guide.StaticSizeGuideScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LookOrSizeGuideLambda implements Function2 {
    public final int kind;
    public final List items;
    public final String text;
    public final Function1 onSelect;
    public final int changed;

    /**
     * Parameter order fixes the kind: the callback before the text gives kind 0, the look option
     * list.
     */
    public LookOrSizeGuideLambda(List list, Function1 function1, String str, int i) {
        this.kind = 0;
        this.items = list;
        this.onSelect = function1;
        this.text = str;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return SelrorenLookComponentsKt.recomposeOptionList(this.items, this.text, this.onSelect, this.changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return StaticSizeGuideScreenKt.recomposeSizeOptionList(this.items, this.text, this.onSelect, this.changed, composer, intValue);
            }
        }
    }

    /**
     * The text before the callback gives kind 1, which reaches the default branch and the size
     * guide list; swapping these two arguments at a call site therefore changes which function
     * renders, not just which field holds what.
     */
    public LookOrSizeGuideLambda(List list, String str, Function1 function1, int i) {
        this.kind = 1;
        this.items = list;
        this.text = str;
        this.onSelect = function1;
        this.changed = i;
    }
}
