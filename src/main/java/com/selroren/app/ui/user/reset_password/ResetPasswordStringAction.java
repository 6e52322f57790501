/*
 * Adapts text changes to the reset-password view model: invoke casts its argument to String and
 * passes it to the password handler for kind 0, or to the confirm-password handler for any other
 * kind.
 */
package com.selroren.app.ui.user.reset_password;

import kotlin.jvm.functions.Function1;

public final class ResetPasswordStringAction implements Function1 {
    public final int kind;
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordStringAction(ResetPasswordViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-String argument fails the cast with ClassCastException before any handler
                // runs.
                return ResetPasswordScreenKt.onPasswordChange(this.viewModel, (String) obj);
            default:
                return ResetPasswordScreenKt.onConfirmPasswordChange(this.viewModel, (String) obj);
        }
    }
}
