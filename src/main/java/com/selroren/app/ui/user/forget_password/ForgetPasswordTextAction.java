/*
 * Adapts a ForgetPasswordViewModel into a one-argument Kotlin function of text. invoke casts the
 * argument to String and forwards the view model and text to ForgetPasswordOtpScreenKt.d for 0,
 * ForgetPasswordScreenKt.m for 1 and ForgetPasswordScreenKt.d for any other value.
 */
package com.selroren.app.ui.user.forget_password;

import kotlin.jvm.functions.Function1;

public final class ForgetPasswordTextAction implements Function1 {
    // Selects which screen callback this instance forwards to.
    public final int classValue;
    public final ForgetPasswordViewModel countDownTimer;

    public ForgetPasswordTextAction(ForgetPasswordViewModel forgetPasswordViewModel, int i) {
        this.classValue = i;
        this.countDownTimer = forgetPasswordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classValue;
        ForgetPasswordViewModel forgetPasswordViewModel = this.countDownTimer;
        // A non-String argument throws ClassCastException here. A null passes the cast and reaches
        // the target as null.
        String text = (String) obj;
        switch (i) {
            case 0:
                return ForgetPasswordOtpScreenKt.d(forgetPasswordViewModel, text);
            case 1:
                return ForgetPasswordScreenKt.m(forgetPasswordViewModel, text);
            default:
                return ForgetPasswordScreenKt.d(forgetPasswordViewModel, text);
        }
    }
}
