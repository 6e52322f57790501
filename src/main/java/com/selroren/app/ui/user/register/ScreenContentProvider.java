/*
 * Adapts a UserRegisterViewModel into a no-argument Kotlin callback: the int given at construction
 * picks one of five static handlers, and invoke() passes the stored view model to it and returns
 * that handler's result.
 */
package com.selroren.app.ui.user.register;

import com.selroren.app.ui.user.register.screens.consents.UserRegisterConsentsScreenKt;
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormScreenKt;
import com.selroren.app.ui.user.register.screens.otp.UserRegisterOtpScreenKt;

import kotlin.jvm.functions.Function0;

public final class ScreenContentProvider implements Function0 {
    // Selects which screen callback this instance forwards to.
    public final int index;
    public final UserRegisterViewModel viewModel;

    public ScreenContentProvider(UserRegisterViewModel userRegisterViewModel, int i) {
        this.index = i;
        this.viewModel = userRegisterViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Dispatch is by index alone: 0 and 1 go to the screen host, 2 to the OTP screen, 3 to the
        // consents screen, and any other value, such as 4, 9 or -1, falls to the form screen's
        // continue handler.
        switch (this.index) {
            case 0:
                return UserRegisterScreenHostKt.dismissErrorState(this.viewModel);
            case 1:
                return UserRegisterScreenHostKt.dismissClosePopUp(this.viewModel);
            case 2:
                return UserRegisterOtpScreenKt.onRestartTimeClick(this.viewModel);
            case 3:
                return UserRegisterConsentsScreenKt.onContinueClicked(this.viewModel);
            default:
                return UserRegisterFormScreenKt.onContinueClicked(this.viewModel);
        }
    }
}
