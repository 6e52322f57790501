/*
 * Wraps a String label and a Function0 as a Kotlin Function1 that passes both, along with the
 * incoming String, to a ReviewScreenKt input handler chosen by kind.
 */
package com.selroren.feature.orders.ui.review;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringActionHandler implements Function1 {
    public final Function0 action;
    public final String label;
    public final int kind;

    public StringActionHandler(int i, String str, Function0 function0) {
        this.kind = i;
        this.label = str;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any nonzero kind reaches the alternate handler, and an argument that is not a String
        // fails the cast.
        switch (this.kind) {
            case 0:
                return ReviewScreenKt.onLabelInput(this.label, this.action, (String) obj);
            default:
                return ReviewScreenKt.onAlternateLabelInput(this.label, this.action, (String) obj);
        }
    }
}
