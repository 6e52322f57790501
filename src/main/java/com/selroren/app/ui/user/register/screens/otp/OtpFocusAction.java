/*
 * Wraps one of three screen handlers as a no-argument callback that carries a focus manager and
 * the registration view model; invoke picks the handler by kind and returns whatever that handler
 * returns.
 */
package com.selroren.app.ui.user.register.screens.otp;

import androidx.compose.ui.focus.FocusManager;

import com.selroren.app.ui.user.register.UserRegisterViewModel;
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormScreenKt;

import kotlin.jvm.functions.Function0;

public final class OtpFocusAction implements Function0 {
    /**
     * Chooses the handler. 0 and 1 go to the OTP screen's focus and keyboard handlers, and any
     * other value, such as 2 or -1, falls through to the form screen's handler.
     */
    public final int kind;
    public final FocusManager focusManager;
    public final UserRegisterViewModel viewModel;

    public OtpFocusAction(FocusManager focusManager, UserRegisterViewModel viewModel, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UserRegisterOtpScreenKt.handleFocusAction(this.focusManager, this.viewModel);
            case 1:
                return UserRegisterOtpScreenKt.handleKeyboardAction(this.focusManager, this.viewModel);
            default:
                return UserRegisterFormScreenKt.handleFormFocusAction(this.focusManager, this.viewModel);
        }
    }
}
