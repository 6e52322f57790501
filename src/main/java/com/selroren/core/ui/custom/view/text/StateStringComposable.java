/*
 * Captures a label and a MutableState and exposes them as a Compose-shaped (Composer, int)
 * function. On invoke it forwards the label, the state, the Composer and the int, in that order,
 * to one of four text-input-field functions chosen by the selector.
 */
package com.selroren.core.ui.custom.view.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class StateStringComposable implements Function2 {
    // Chooses which composable invoke() delegates to.
    public final int selector;
    public final String label;
    public final MutableState valueState;

    /**
     * The selector comes last here, after the label and the state.
     */
    public StateStringComposable(String label, MutableState valueState, int i) {
        this.selector = i;
        this.label = label;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.selector;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                return CustomTextInputFieldKt.Q(this.label, this.valueState, composer, intValue);
            case 1:
                return CustomTextInputFieldKt.i(this.label, this.valueState, composer, intValue);
            case 2:
                return CustomTextInputFieldKt.M(this.label, this.valueState, composer, intValue);
            // Catches selector 3 and any value outside 0–2.
            default:
                return CustomTextInputFieldKt.e0(this.label, this.valueState, composer, intValue);
        }
    }
}
