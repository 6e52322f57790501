/*
 * Content lambda for an AnimatedVisibility block that receives the scope, the Composer and the
 * changed-flags int. It renders either the OTP entry screen or the send-OTP login screen for a
 * CheckUserViewModel. Variant 0 picks the OTP screen, and any other value picks the send-OTP
 * screen.
 */
package com.selroren.app.ui.user.check_user;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class CheckUserVisibilityContent implements Function3 {
    public final int variant;
    public final CheckUserViewModel viewModel;

    public CheckUserVisibilityContent(CheckUserViewModel checkUserViewModel, int i) {
        this.variant = i;
        this.viewModel = checkUserViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.variant;
        // All three arguments arrive untyped through Function3 and are cast before the switch, so
        // a wrong argument type fails here whatever the variant.
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // The changed flags arrive boxed as an Integer; they are unboxed and passed on unchanged
        // to the screen function.
        int intValue = ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                return CheckUserScreenKt.otpScreenContent(this.viewModel, animatedVisibilityScope, composer, intValue);
            default:
                return CheckUserScreenKt.loginSendOtpScreenContent(this.viewModel, animatedVisibilityScope, composer, intValue);
        }
    }
}
