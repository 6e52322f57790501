/*
 * Wraps a FocusManager and an OtpValidationViewModel as a no-argument Kotlin function. The id
 * fixed at construction decides, on each invoke, which of two OtpValidationScreenKt helpers
 * receives both captured values.
 */
package com.selroren.app.ui.profile.account_settings.otp;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

public final class OtpFocusAction implements Function0 {
    public final int actionId;
    public final FocusManager focusManager;
    public final OtpValidationViewModel viewModel;

    public OtpFocusAction(FocusManager focusManager, OtpValidationViewModel otpValidationViewModel, int i) {
        this.actionId = i;
        this.focusManager = focusManager;
        this.viewModel = otpValidationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return OtpValidationScreenKt.otpRouteActionWithFocus(this.focusManager, this.viewModel);
            // Any id other than 0, negative ids included, falls through to this second helper.
            default:
                return OtpValidationScreenKt.otpRouteCallbackWithFocus(this.focusManager, this.viewModel);
        }
    }
}
