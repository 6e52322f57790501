/*
 * Single-argument callback for the check-user flow. Variants 0 and 1 receive a UIState from the
 * login and OTP-login requests and pass it to their state handlers, while 2–4 receive field text
 * (email or phone, guest mail, password) for the screen's update functions. The caller must supply
 * the argument type that matches the variant.
 */
package com.selroren.app.ui.user.check_user;

import com.selroren.core.ui.base.UIState;

import kotlin.jvm.functions.Function1;

public final class CheckUserEventHandler implements Function1 {
    public final int variant;
    public final CheckUserViewModel viewModel;

    public CheckUserEventHandler(CheckUserViewModel checkUserViewModel, int i) {
        this.variant = i;
        this.viewModel = checkUserViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any variant outside 0–3 is treated as the password update.
        switch (this.variant) {
            case 0:
                return CheckUserViewModel$login$1.handleLoginState(this.viewModel, (UIState) obj);
            case 1:
                return CheckUserViewModel$loginWithOtp$1.handleLoginWithOtpState(this.viewModel, (UIState) obj);
            case 2:
                return CheckUserScreenKt.updateEmailOrPhone(this.viewModel, (String) obj);
            case 3:
                return CheckUserScreenKt.updateGuestMail(this.viewModel, (String) obj);
            default:
                return CheckUserScreenKt.updatePassword(this.viewModel, (String) obj);
        }
    }
}
