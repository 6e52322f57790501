/*
 * Captures an OtpValidationViewModel as a no-argument Kotlin function. The id given at
 * construction picks which of two OtpValidationScreenKt helpers runs with that view model on each
 * invoke.
 */
package com.selroren.app.ui.profile.account_settings.otp;

import kotlin.jvm.functions.Function0;

public final class OtpValidationAction implements Function0 {
    public final int actionId;
    public final OtpValidationViewModel viewModel;

    public OtpValidationAction(OtpValidationViewModel otpValidationViewModel, int i) {
        this.actionId = i;
        this.viewModel = otpValidationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return OtpValidationScreenKt.otpRouteActionWithViewModel(this.viewModel);
            // Every id except 0 takes this branch.
            default:
                return OtpValidationScreenKt.otpRouteCallbackWithViewModel(this.viewModel);
        }
    }
}
