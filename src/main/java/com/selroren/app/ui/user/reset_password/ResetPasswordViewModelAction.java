/*
 * Turns a reset-password view model into a no-argument click callback: kind 0 runs the submit
 * handler, every other kind runs the close handler, and the handler's result is returned.
 */
package com.selroren.app.ui.user.reset_password;

import kotlin.jvm.functions.Function0;

public final class ResetPasswordViewModelAction implements Function0 {
    public final int kind;
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordViewModelAction(ResetPasswordViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ResetPasswordScreenKt.onSubmitClick(this.viewModel);
            default:
                return ResetPasswordScreenKt.onCloseClick(this.viewModel);
        }
    }
}
