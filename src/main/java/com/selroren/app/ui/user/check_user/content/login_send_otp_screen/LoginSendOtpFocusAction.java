/*
 * Wraps a FocusManager and a CheckUserViewModel as a no-argument Kotlin function so the pair can
 * be handed out as a callback. invoke passes both values to one of six static functions in
 * LoginSendOtpScreenKt or UserLoginOtpScreenKt, chosen by classValue, and returns that call's
 * result. All fields are final and set once in the constructor, so each instance always forwards
 * to the same target.
 */
package com.selroren.app.ui.user.check_user.content.login_send_otp_screen;

import androidx.compose.ui.focus.FocusManager;

import com.selroren.app.ui.user.check_user.CheckUserViewModel;
import com.selroren.app.ui.user.check_user.content.otp.UserLoginOtpScreenKt;

import kotlin.jvm.functions.Function0;

public final class LoginSendOtpFocusAction implements Function0 {
    // Selects which screen callback this instance forwards to.
    public final int classValue;
    public final CheckUserViewModel runnableName;
    public final FocusManager start;

    /**
     * The int argument becomes classValue, which fixes the branch that invoke will take for the
     * life of the instance.
     */
    public LoginSendOtpFocusAction(FocusManager focusManager, CheckUserViewModel checkUserViewModel, int i) {
        this.classValue = i;
        this.start = focusManager;
        this.runnableName = checkUserViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.classValue;
        FocusManager focusManager = this.start;
        CheckUserViewModel checkUserViewModel = this.runnableName;
        // Values 0 to 3 reach LoginSendOtpScreenKt and 4 reaches UserLoginOtpScreenKt.g. Every
        // other value, such as 5 or -1, falls to default and calls UserLoginOtpScreenKt.e.
        switch (i) {
            case 0:
                return LoginSendOtpScreenKt.n(focusManager, checkUserViewModel);
            case 1:
                return LoginSendOtpScreenKt.g(focusManager, checkUserViewModel);
            case 2:
                return LoginSendOtpScreenKt.k(focusManager, checkUserViewModel);
            case 3:
                return LoginSendOtpScreenKt.f(focusManager, checkUserViewModel);
            case 4:
                return UserLoginOtpScreenKt.g(focusManager, checkUserViewModel);
            default:
                return UserLoginOtpScreenKt.e(focusManager, checkUserViewModel);
        }
    }
}
