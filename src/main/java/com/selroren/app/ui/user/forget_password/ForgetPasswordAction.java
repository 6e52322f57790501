/*
 * Exposes a ForgetPasswordViewModel as a no-argument Kotlin function, so one class can serve as
 * several screen callbacks. invoke calls the static function chosen by classValue and returns its
 * result. Selector 0 calls ForgetPasswordOtpScreenKt.f, and every other value calls a
 * ForgetPasswordScreenKt function.
 */
package com.selroren.app.ui.user.forget_password;

import kotlin.jvm.functions.Function0;

public final class ForgetPasswordAction implements Function0 {
    // Selects which screen callback this instance forwards to.
    public final int classValue;
    public final ForgetPasswordViewModel countDownTimer;

    public ForgetPasswordAction(ForgetPasswordViewModel forgetPasswordViewModel, int i) {
        this.classValue = i;
        this.countDownTimer = forgetPasswordViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.classValue;
        ForgetPasswordViewModel forgetPasswordViewModel = this.countDownTimer;
        // Selectors 0 through 7 have their own cases; for example, 3 calls
        // ForgetPasswordScreenKt.s. A value of 8, or any value outside that range, lands in
        // default and calls ForgetPasswordScreenKt.u.
        switch (i) {
            case 0:
                return ForgetPasswordOtpScreenKt.f(forgetPasswordViewModel);
            case 1:
                return ForgetPasswordScreenKt.r(forgetPasswordViewModel);
            case 2:
                return ForgetPasswordScreenKt.b(forgetPasswordViewModel);
            case 3:
                return ForgetPasswordScreenKt.s(forgetPasswordViewModel);
            case 4:
                return ForgetPasswordScreenKt.w(forgetPasswordViewModel);
            case 5:
                return ForgetPasswordScreenKt.e(forgetPasswordViewModel);
            case 6:
                return ForgetPasswordScreenKt.v(forgetPasswordViewModel);
            case 7:
                return ForgetPasswordScreenKt.t(forgetPasswordViewModel);
            default:
                return ForgetPasswordScreenKt.u(forgetPasswordViewModel);
        }
    }
}
