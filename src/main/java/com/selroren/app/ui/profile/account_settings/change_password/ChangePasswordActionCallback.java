/*
 * Wraps one of four no-argument ChangePasswordViewModel actions as a Kotlin Function0. The id
 * passed to the constructor stays fixed and selects, on each invoke, which ChangePasswordScreenKt
 * helper receives the stored view model.
 */
package com.selroren.app.ui.profile.account_settings.change_password;

import kotlin.jvm.functions.Function0;

public final class ChangePasswordActionCallback implements Function0 {
    public final int actionId;
    public final ChangePasswordViewModel viewModel;

    public ChangePasswordActionCallback(ChangePasswordViewModel changePasswordViewModel, int i) {
        this.actionId = i;
        this.viewModel = changePasswordViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        ChangePasswordViewModel changePasswordViewModel = this.viewModel;
        // Ids 0 to 2 have explicit cases, so any other value, such as 3 or -1, calls
        // resetRepeatedPasswordErrorState.
        switch (i) {
            case 0:
                return ChangePasswordScreenKt.onRepeatFieldImeAction(changePasswordViewModel);
            case 1:
                return ChangePasswordScreenKt.onSaveClick(changePasswordViewModel);
            case 2:
                return ChangePasswordScreenKt.resetErrorState(changePasswordViewModel);
            default:
                return ChangePasswordScreenKt.resetRepeatedPasswordErrorState(changePasswordViewModel);
        }
    }
}
