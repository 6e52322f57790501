/*
 * Wraps one of three deferred calls as a no-argument function, choosing it by kind and casting the
 * stored receiver and argument to the types that call needs.
 */
package com.selroren.core.ui.custom.view.widget;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import com.selroren.core.data.ui.WidgetComponentProductUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WidgetInvoker implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public WidgetInvoker(Object obj, Object obj2, int i) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 passes a LazyListState and a MutableState to updateFromListState, 1 runs the
        // basket click and any other value the favourite click. A receiver or argument of the
        // wrong type for the chosen kind throws ClassCastException when invoked, not when the
        // object is built.
        switch (this.kind) {
            case 0:
                return CreateStateLessWidgetScreenKt$CreateStateLessWidgetScreen$3$3$1.updateFromListState((LazyListState) this.receiver, (MutableState) this.argument);
            case 1:
                return WidgetItemKt.invokeBasketClick((Function1) this.receiver, (WidgetComponentProductUIModel) this.argument);
            default:
                return WidgetItemKt.invokeFavoriteClick((Function2) this.receiver, (WidgetComponentProductUIModel) this.argument);
        }
    }
}
