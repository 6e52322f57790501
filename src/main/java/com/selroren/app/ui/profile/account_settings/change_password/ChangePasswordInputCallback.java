/*
 * Adapts ChangePasswordViewModel text updates to a one-argument Kotlin Function1. invoke casts its
 * argument to String and forwards it, together with the stored view model, to the
 * ChangePasswordScreenKt helper chosen by the constructor's id.
 */
package com.selroren.app.ui.profile.account_settings.change_password;

import kotlin.jvm.functions.Function1;

public final class ChangePasswordInputCallback implements Function1 {
    public final int actionId;
    public final ChangePasswordViewModel viewModel;

    public ChangePasswordInputCallback(ChangePasswordViewModel changePasswordViewModel, int i) {
        this.actionId = i;
        this.viewModel = changePasswordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-String argument, while a null argument
        // passes the cast and reaches the helper as null.
        String str = (String) obj;
        int i = this.actionId;
        ChangePasswordViewModel changePasswordViewModel = this.viewModel;
        switch (i) {
            case 0:
                return ChangePasswordScreenKt.updateOldPassword(changePasswordViewModel, str);
            case 1:
                return ChangePasswordScreenKt.updateNewPassword(changePasswordViewModel, str);
            default:
                // Any id other than 0 or 1 updates the repeated new password.
                return ChangePasswordScreenKt.updateRepeatedNewPassword(changePasswordViewModel, str);
        }
    }
}
