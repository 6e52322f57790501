/*
 * One-argument callback that takes a String and passes it, with a captured Function2 and State, to
 * one of three handlers. Mode 0 goes to combine category selection, mode 1 to the guide screen's
 * alternate title handler, and any other mode to its title handler.
 */
package com.selroren.app.ui.product.combine.category;

import androidx.compose.runtime.State;

import com.selroren.app.ui.product.guide.screens.main.GuideMainScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CombineStringCallback implements Function1 {
    // Selects which captured lambda body runs in invoke.
    public final int mode;
    public final Function2 function;
    public final State state;

    public CombineStringCallback(Function2 function2, State state, int i) {
        this.mode = i;
        this.function = function2;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                // A null argument passes the String cast, but any non-String value throws
                // ClassCastException.
                return CombineScreenKt.onCategorySelected(this.function, this.state, (String) p1);
            case 1:
                return GuideMainScreenKt.invokeWithPlpTitleAlt(this.function, this.state, (String) p1);
            default:
                return GuideMainScreenKt.invokeWithPlpTitle(this.function, this.state, (String) p1);
        }
    }
}
