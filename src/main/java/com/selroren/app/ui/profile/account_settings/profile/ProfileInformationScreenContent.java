/*
 * Supplies the body of an animated-visibility block as a three-argument function. It captures a
 * FocusManager, a ProfileInformationViewModel, a Context and a State, then on invoke receives an
 * AnimatedVisibilityScope, a Composer and an int. It forwards all seven, captured values first, to
 * nationalityPickerContent or professionPickerContent.
 */
package com.selroren.app.ui.profile.account_settings.profile;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function3;

public final class ProfileInformationScreenContent implements Function3 {
    public final Context $context;
    public final FocusManager $focusManager;
    // Selects which content function invoke calls
    public final int $variant;
    public final ProfileInformationViewModel $viewModel;
    /**
     * Passed as the fourth argument to both picker functions; this class does not read it.
     */
    public final State $state;

    public ProfileInformationScreenContent(FocusManager focusManager, ProfileInformationViewModel profileInformationViewModel, Context context, State state, int i) {
        this.$variant = i;
        this.$focusManager = focusManager;
        this.$viewModel = profileInformationViewModel;
        this.$context = context;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$variant;
        if (i == 0) {
            AnimatedVisibilityScope nationalityPickerContent = (AnimatedVisibilityScope) obj;
            Composer composer = (Composer) obj2;
            int intValue = ((Integer) obj3).intValue();
            return ProfileInformationScreenKt.nationalityPickerContent(this.$focusManager, this.$viewModel, this.$context, this.$state, nationalityPickerContent, composer, intValue);
        }
        // Every $variant other than 0 renders the profession picker.
        AnimatedVisibilityScope professionPickerContent = (AnimatedVisibilityScope) obj;
        Composer composer2 = (Composer) obj2;
        int intValue2 = ((Integer) obj3).intValue();
        return ProfileInformationScreenKt.professionPickerContent(this.$focusManager, this.$viewModel, this.$context, this.$state, professionPickerContent, composer2, intValue2);
    }
}
