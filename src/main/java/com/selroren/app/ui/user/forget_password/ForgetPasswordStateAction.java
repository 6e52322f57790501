/*
 * Captures a ForgetPasswordViewModel, a callback and a Compose State, and exposes them as a
 * no-argument Kotlin function. invoke passes the three values, in that order, to
 * ForgetPasswordScreenKt.c when classValue is 0 and to ForgetPasswordScreenKt.p otherwise.
 */
package com.selroren.app.ui.user.forget_password;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class ForgetPasswordStateAction implements Function0 {
    // Selects which screen callback this instance forwards to.
    public final int classValue;
    public final State countDownTimer;
    public final Function0 runnableName;
    public final ForgetPasswordViewModel start;

    /**
     * Parameters arrive as view model, function, state and selector, and are stored in start,
     * runnableName, countDownTimer and classValue. The targets receive the three values in the
     * same order as the constructor.
     */
    public ForgetPasswordStateAction(ForgetPasswordViewModel forgetPasswordViewModel, Function0 function0, State state, int i) {
        this.classValue = i;
        this.start = forgetPasswordViewModel;
        this.runnableName = function0;
        this.countDownTimer = state;
    }

    @Override
    public final Object invoke() {
        int i = this.classValue;
        ForgetPasswordViewModel forgetPasswordViewModel = this.start;
        Function0 function0 = this.runnableName;
        State state = this.countDownTimer;
        switch (i) {
            case 0:
                return ForgetPasswordScreenKt.c(forgetPasswordViewModel, function0, state);
            default:
                return ForgetPasswordScreenKt.p(forgetPasswordViewModel, function0, state);
        }
    }
}
