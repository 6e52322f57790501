/*
 * Binds a ProfileInformationViewModel to one of five single-argument handlers and forwards the
 * invoke argument to it. This lets one class serve as several form callbacks, told apart only by
 * the id passed at construction.
 */
package com.selroren.app.ui.profile.account_settings.profile;

import com.selroren.feature.init.data.ui.ModalDrawerUIModel;

import kotlin.jvm.functions.Function1;

public final class ProfileInformationModelCallback implements Function1 {
    // Selects which callback invoke calls
    public final int $variant;
    public final ProfileInformationViewModel $viewModel;

    public ProfileInformationModelCallback(ProfileInformationViewModel profileInformationViewModel, int i) {
        this.$variant = i;
        this.$viewModel = profileInformationViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts the argument differently: variant 2 expects a ModalDrawerUIModel and
        // every other variant a String, so a mismatched argument throws ClassCastException. Ids of
        // 4 and above, and negative ids, reach titleCaseWord, which is called statically with the
        // view model as its first argument.
        switch (this.$variant) {
            case 0:
                return ProfileInformationScreenKt.updateName(this.$viewModel, (String) obj);
            case 1:
                return ProfileInformationScreenKt.updateSurname(this.$viewModel, (String) obj);
            case 2:
                return ProfileInformationScreenKt.onDrawerItemClicked(this.$viewModel, (ModalDrawerUIModel) obj);
            case 3:
                return ProfileInformationScreenKt.updateBirthDate(this.$viewModel, (String) obj);
            default:
                return ProfileInformationViewModel.titleCaseWord(this.$viewModel, (String) obj);
        }
    }
}
