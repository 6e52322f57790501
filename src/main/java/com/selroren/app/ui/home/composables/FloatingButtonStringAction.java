/*
 * Pairs a no-argument callback with a kind and, when invoked with a String, hands both to one of
 * two FloatingGameButtonKt handlers: kind 0 to invokeClickCallback, any other kind to
 * onGameButtonClick.
 */
package com.selroren.app.ui.home.composables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FloatingButtonStringAction implements Function1 {
    public final int kind;
    public final Function0 callback;

    public FloatingButtonStringAction(int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FloatingGameButtonKt.invokeClickCallback((String) obj, this.callback);
            default:
                return FloatingGameButtonKt.onGameButtonClick((String) obj, this.callback);
        }
    }
}
