/*
 * Wraps four no-argument ChangePhoneViewModel actions as one Kotlin Function0 class. The id fixed
 * at construction selects, on every invoke, which ChangePhoneScreenKt helper is called with the
 * stored view model.
 */
package com.selroren.app.ui.profile.account_settings.change_phone;

import kotlin.jvm.functions.Function0;

public final class ChangePhoneActionCallback implements Function0 {
    public final int actionId;
    public final ChangePhoneViewModel viewModel;

    public ChangePhoneActionCallback(ChangePhoneViewModel changePhoneViewModel, int i) {
        this.actionId = i;
        this.viewModel = changePhoneViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        ChangePhoneViewModel changePhoneViewModel = this.viewModel;
        // Ids 0 to 2 have explicit cases, so any other value, for example 3 or -1, calls
        // onImeContinueClick.
        switch (i) {
            case 0:
                return ChangePhoneScreenKt.resetErrorState(changePhoneViewModel);
            case 1:
                return ChangePhoneScreenKt.onContinueButtonClick(changePhoneViewModel);
            case 2:
                return ChangePhoneScreenKt.resetMailPopUpState(changePhoneViewModel);
            default:
                return ChangePhoneScreenKt.onImeContinueClick(changePhoneViewModel);
        }
    }
}
