/*
 * Pairs a FocusManager with a ForgetPasswordViewModel as a no-argument Kotlin function. invoke
 * passes both to ForgetPasswordOtpScreenKt.a when classValue is 0 and to
 * ForgetPasswordOtpScreenKt.b for any other value.
 */
package com.selroren.app.ui.user.forget_password;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

public final class ForgetPasswordFocusAction implements Function0 {
    // Selects which screen callback this instance forwards to.
    public final int classValue;
    public final ForgetPasswordViewModel countDownTimer;
    public final FocusManager start;

    public ForgetPasswordFocusAction(FocusManager focusManager, ForgetPasswordViewModel forgetPasswordViewModel, int i) {
        this.classValue = i;
        this.start = focusManager;
        this.countDownTimer = forgetPasswordViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.classValue;
        FocusManager focusManager = this.start;
        ForgetPasswordViewModel forgetPasswordViewModel = this.countDownTimer;
        // Only 0 is matched explicitly, so selectors such as 1 or -1 both reach
        // ForgetPasswordOtpScreenKt.b.
        switch (i) {
            case 0:
                return ForgetPasswordOtpScreenKt.a(focusManager, forgetPasswordViewModel);
            default:
                return ForgetPasswordOtpScreenKt.b(focusManager, forgetPasswordViewModel);
        }
    }
}
