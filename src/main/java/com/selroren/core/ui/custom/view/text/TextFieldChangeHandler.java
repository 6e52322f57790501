/*
 * Turns an incoming text-field value into a call that also carries a stored index and the caller's
 * callback. The selector picks one of four handlers. Selectors 0 and any value other than 1 or 2
 * expect a TextFieldValue, while 1 and 2 expect a plain String.
 */
package com.selroren.core.ui.custom.view.text;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class TextFieldChangeHandler implements Function1 {
    // Chooses which change handler invoke() delegates to.
    public final int selector;
    /**
     * Kept boxed and passed as is without unboxing, so a null index reaches the handler unchanged.
     */
    public final Integer index;
    public final Function1 onValueChange;

    public TextFieldChangeHandler(Integer index, Function1 onValueChange, int i) {
        this.selector = i;
        this.index = index;
        this.onValueChange = onValueChange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                return CustomTextInputFieldKt.m0(this.index, this.onValueChange, (TextFieldValue) value);
            case 1:
                return CustomTextInputFieldKt.t(this.index, this.onValueChange, (String) value);
            case 2:
                return CustomTextInputFieldKt.m(this.index, this.onValueChange, (String) value);
            // Selector 3 and any value outside 0–2 cast the input to TextFieldValue, so passing a
            // String here throws ClassCastException.
            default:
                return CustomTextInputFieldKt.g(this.index, this.onValueChange, (TextFieldValue) value);
        }
    }
}
