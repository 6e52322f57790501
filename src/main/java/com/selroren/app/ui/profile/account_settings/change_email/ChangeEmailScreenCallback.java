/*
 * Wraps three ChangeEmailViewModel actions as one no-argument Kotlin function class. The integer
 * fixed at construction decides, on every invoke, which ChangeEmailScreenKt helper is called with
 * the stored view model and returned.
 */
package com.selroren.app.ui.profile.account_settings.change_email;

import kotlin.jvm.functions.Function0;

public final class ChangeEmailScreenCallback implements Function0 {
    public final int actionId;
    public final ChangeEmailViewModel viewModel;

    public ChangeEmailScreenCallback(ChangeEmailViewModel changeEmailViewModel, int i) {
        this.actionId = i;
        this.viewModel = changeEmailViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        ChangeEmailViewModel changeEmailViewModel = this.viewModel;
        // Only ids 0 and 1 are matched explicitly, so any other id, such as 2 or -1, falls through
        // to onContinueClickFromPopup.
        switch (i) {
            case 0:
                return ChangeEmailScreenKt.resetErrorState(changeEmailViewModel);
            case 1:
                return ChangeEmailScreenKt.onContinueClick(changeEmailViewModel);
            default:
                return ChangeEmailScreenKt.onContinueClickFromPopup(changeEmailViewModel);
        }
    }
}
