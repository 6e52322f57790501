/*
 * Holds a CheckUserViewModel and exposes it as a no-argument Kotlin function. invoke hands the
 * view model to LoginSendOtpScreenKt.m, LoginSendOtpScreenKt.j or UserLoginOtpScreenKt.a according
 * to classValue and returns that call's result.
 */
package com.selroren.app.ui.user.check_user.content.login_send_otp_screen;

import com.selroren.app.ui.user.check_user.CheckUserViewModel;
import com.selroren.app.ui.user.check_user.content.otp.UserLoginOtpScreenKt;

import kotlin.jvm.functions.Function0;

public final class LoginSendOtpScreenAction implements Function0 {
    // Selects which screen callback this instance forwards to.
    public final int classValue;
    public final CheckUserViewModel runnableName;

    public LoginSendOtpScreenAction(CheckUserViewModel checkUserViewModel, int i) {
        this.classValue = i;
        this.runnableName = checkUserViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.classValue;
        CheckUserViewModel checkUserViewModel = this.runnableName;
        // Only 0 and 1 have their own cases. Any other selector, such as 2, calls
        // UserLoginOtpScreenKt.a.
        switch (i) {
            case 0:
                return LoginSendOtpScreenKt.m(checkUserViewModel);
            case 1:
                return LoginSendOtpScreenKt.j(checkUserViewModel);
            default:
                return UserLoginOtpScreenKt.a(checkUserViewModel);
        }
    }
}
