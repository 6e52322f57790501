/*
 * Turns a CheckUserViewModel and an int into a two-argument Kotlin function of a Composer and an
 * int. invoke forwards the view model, the stored changed value and both call arguments. The
 * target is LoginSendOtpScreenKt.d when classValue is 0 and UserLoginOtpScreenKt.c otherwise.
 */
package com.selroren.app.ui.user.check_user.content.login_send_otp_screen;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.user.check_user.CheckUserViewModel;
import com.selroren.app.ui.user.check_user.content.otp.UserLoginOtpScreenKt;

import kotlin.jvm.functions.Function2;

public final class LoginSendOtpScreenLambda implements Function2 {
    public final int changed;
    public final CheckUserViewModel viewModel;
    // Selects which composable this instance forwards to.
    public final int classValue;

    /**
     * The second parameter is stored as changed and the third as classValue, so swapping them at a
     * call site changes which target runs.
     */
    public LoginSendOtpScreenLambda(CheckUserViewModel checkUserViewModel, int i, int i2) {
        this.classValue = i2;
        this.viewModel = checkUserViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classValue;
        Composer composer = (Composer) obj;
        // The second call argument is unboxed from Integer, so a null there throws
        // NullPointerException.
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return LoginSendOtpScreenKt.d(this.viewModel, this.changed, composer, iIntValue);
            default:
                return UserLoginOtpScreenKt.c(this.viewModel, this.changed, composer, iIntValue);
        }
    }
}
