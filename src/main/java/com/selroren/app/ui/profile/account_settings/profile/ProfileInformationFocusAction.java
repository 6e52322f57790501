/*
 * Wraps one of three drawer-opening calls as a no-argument function. It captures the FocusManager,
 * ProfileInformationViewModel and Context that each call takes, and invoke returns whatever the
 * chosen call returns.
 */
package com.selroren.app.ui.profile.account_settings.profile;

import android.content.Context;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

public final class ProfileInformationFocusAction implements Function0 {
    public final Context $context;
    public final FocusManager $focusManager;
    // Selects which drawer invoke opens
    public final int $variant;
    public final ProfileInformationViewModel $viewModel;

    /**
     * The int is stored unchecked: 0 selects openGenderDrawer, 1 selects openProfessionDrawer, and
     * any other value, such as 2 or -1, reaches openNationalityDrawer.
     */
    public ProfileInformationFocusAction(FocusManager focusManager, ProfileInformationViewModel profileInformationViewModel, Context context, int i) {
        this.$variant = i;
        this.$focusManager = focusManager;
        this.$viewModel = profileInformationViewModel;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$variant;
        if (i == 0) {
            FocusManager focusManager = this.$focusManager;
            ProfileInformationViewModel profileInformationViewModel = this.$viewModel;
            Context context = this.$context;
            return ProfileInformationScreenKt.openGenderDrawer(focusManager, profileInformationViewModel, context);
        }
        if (i == 1) {
            FocusManager focusManager2 = this.$focusManager;
            ProfileInformationViewModel profileInformationViewModel2 = this.$viewModel;
            Context context2 = this.$context;
            return ProfileInformationScreenKt.openProfessionDrawer(focusManager2, profileInformationViewModel2, context2);
        }
        // Reached for every $variant that is neither 0 nor 1, with the same three captured values
        // the other branches pass.
        FocusManager focusManager3 = this.$focusManager;
        ProfileInformationViewModel profileInformationViewModel3 = this.$viewModel;
        Context context3 = this.$context;
        return ProfileInformationScreenKt.openNationalityDrawer(focusManager3, profileInformationViewModel3, context3);
    }
}
