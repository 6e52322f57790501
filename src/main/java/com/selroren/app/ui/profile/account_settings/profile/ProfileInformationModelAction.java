/*
 * Binds a ProfileInformationViewModel to one of four screen actions and runs it when invoked with
 * no arguments: 0 runs submitProfile, 1 resetErrorMessage and 2 resetUpdateSuccess.
 */
package com.selroren.app.ui.profile.account_settings.profile;

import kotlin.jvm.functions.Function0;

public final class ProfileInformationModelAction implements Function0 {
    // Selects which view model action invoke calls
    public final int $variant;
    public final ProfileInformationViewModel $viewModel;

    public ProfileInformationModelAction(ProfileInformationViewModel profileInformationViewModel, int i) {
        this.$variant = i;
        this.$viewModel = profileInformationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$variant;
        if (i == 0) {
            return ProfileInformationScreenKt.submitProfile(this.$viewModel);
        }
        if (i == 1) {
            return ProfileInformationScreenKt.resetErrorMessage(this.$viewModel);
        }
        if (i == 2) {
            return ProfileInformationScreenKt.resetUpdateSuccess(this.$viewModel);
        }
        // Any other $variant, such as 3 or -1, runs onContinueClicked, so an out-of-range id does
        // not fail but calls this action.
        return ProfileInformationScreenKt.onContinueClicked(this.$viewModel);
    }
}
