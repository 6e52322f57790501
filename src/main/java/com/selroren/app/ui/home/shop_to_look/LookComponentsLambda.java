/*
 * Captures a variant list, two callbacks, a title and an int, and replays them into one of two
 * look component functions when invoked with a Composer and a boxed int. Kind 0 selects the item
 * selector; any other value selects the item picker.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LookComponentsLambda implements Function2 {
    public final int kind;
    public final List variants;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final String title;
    /**
     * Stored from the constructor and passed alongside, not in place of, the int supplied at
     * invoke time, so each call forwards two separate int values.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return SelrorenLookComponentsKt.recomposeItemSelector(this.variants, this.onBack, this.onSelect, this.title, this.changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return SelrorenLookComponentsKt.recomposeItemPicker(this.variants, this.onBack, this.onSelect, this.title, this.changed, composer, intValue);
            }
        }
    }

    public LookComponentsLambda(List list, Function0 function0, Function1 function1, String str, int changed, int kind) {
        this.kind = kind;
        this.variants = list;
        this.onBack = function0;
        this.onSelect = function1;
        this.title = str;
        this.changed = changed;
    }
}
