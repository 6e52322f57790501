/*
 * One Function1 class serves as four callbacks, each bound to a CheckUserViewModel, and the int
 * fixed at construction decides which auth or OTP handler receives the single argument. Callers
 * must pair the variant with the right argument type, because a mismatch fails with
 * ClassCastException only when invoke runs.
 */
package com.selroren.app.ui.user.auth;

import androidx.activity.result.ActivityResult;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.selroren.app.ui.user.check_user.CheckUserViewModel;
import com.selroren.app.ui.user.check_user.content.login_send_otp_screen.LoginSendOtpScreenKt;
import com.selroren.app.ui.user.check_user.content.otp.UserLoginOtpScreenKt;

import kotlin.jvm.functions.Function1;

public final class AuthNavDispatcher implements Function1 {
    public final int variant;
    public final CheckUserViewModel viewModel;

    public AuthNavDispatcher(CheckUserViewModel checkUserViewModel, int i) {
        this.variant = i;
        this.viewModel = checkUserViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variants 0 and 1 take Google sign-in inputs (an ActivityResult, then a
        // GoogleIdTokenCredential), while 2 and 3 take OTP text. Any value outside 0–2 reaches
        // default, so variant 7 behaves exactly like variant 3.
        switch (this.variant) {
            case 0:
                return AuthNavKt.onGoogleSignInResult(this.viewModel, (ActivityResult) obj);
            case 1:
                return AuthNavKt.onGoogleCredentialReceived(this.viewModel, (GoogleIdTokenCredential) obj);
            case 2:
                return LoginSendOtpScreenKt.onOtpChanged(this.viewModel, (String) obj);
            default:
                return UserLoginOtpScreenKt.updateOtp(this.viewModel, (String) obj);
        }
    }
}
