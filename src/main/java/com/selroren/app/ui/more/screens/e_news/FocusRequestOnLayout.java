/*
 * Turns a layout-position callback into a one-argument function shared by many input screens. It
 * captures a FocusRequester and a MutableState. When Compose reports the node's LayoutCoordinates,
 * it forwards all three to one screen's positioned handler, chosen by kind. Seventeen branches
 * cover news subscription, order tracking, account settings, login and OTP, password recovery,
 * registration OTP, password reset, card entry, payment OTP, and the check-user guest and password
 * screens.
 */
package com.selroren.app.ui.more.screens.e_news;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.selroren.app.ui.more.screens.order_track.OrderTrackScreenContentKt;
import com.selroren.app.ui.profile.account_settings.change_email.ChangeEmailScreenKt;
import com.selroren.app.ui.profile.account_settings.change_password.ChangePasswordScreenKt;
import com.selroren.app.ui.profile.account_settings.otp.OtpValidationScreenKt;
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountContentKt;
import com.selroren.app.ui.user.check_user.content.guest.CheckUserGuestContentKt;
import com.selroren.app.ui.user.check_user.content.login_send_otp_screen.LoginSendOtpScreenKt;
import com.selroren.app.ui.user.check_user.content.otp.UserLoginOtpScreenKt;
import com.selroren.app.ui.user.check_user.content.password.CheckUserPasswordContentKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordOtpScreenKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordScreenKt;
import com.selroren.app.ui.user.register.screens.otp.UserRegisterOtpScreenKt;
import com.selroren.app.ui.user.reset_password.ResetPasswordInputsContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.AddNewCardContentKt;
import com.selroren.feature.checkout.ui.screens.payment.otp.PaymentOtpScreenKt;

import kotlin.jvm.functions.Function1;

// Shared lambda class; kind selects which screen's lambda body runs.
public final class FocusRequestOnLayout implements Function1 {
    /**
     * Each number maps to exactly one handler, so renumbering makes any instance built with an old
     * value route to a different screen.
     */
    public final int kind;
    public final FocusRequester focusRequester;
    /**
     * Passed through untouched; its meaning is decided by the target screen function.
     */
    public final MutableState state;

    public FocusRequestOnLayout(FocusRequester focusRequester, MutableState mutableState, int i) {
        this.kind = i;
        this.focusRequester = focusRequester;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NewsSubscriptionScreenFormContentKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 1:
                return OrderTrackScreenContentKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 2:
                return ChangeEmailScreenKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 3:
                return ChangePasswordScreenKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 4:
                return OtpValidationScreenKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 5:
                return PassiveAccountContentKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 6:
                return LoginSendOtpScreenKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 7:
                return UserLoginOtpScreenKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 8:
                return ForgetPasswordOtpScreenKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 9:
                return ForgetPasswordScreenKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            // Case 10 is the only branch calling requestFocusOnOtherPositioned. Together with case
            // 9 it gives ForgetPasswordScreenKt two distinct position handlers, told apart only by
            // kind.
            case 10:
                return ForgetPasswordScreenKt.requestFocusOnOtherPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 11:
                return UserRegisterOtpScreenKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 12:
                return ResetPasswordInputsContentKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 13:
                return AddNewCardContentKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 14:
                return PaymentOtpScreenKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            case 15:
                return CheckUserGuestContentKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
            // Kind 16 lands here, as does any unmatched value, including negatives, so it reaches
            // the check-user password screen.
            default:
                return CheckUserPasswordContentKt.requestFocusOnPositioned(this.focusRequester, this.state, (LayoutCoordinates) obj);
        }
    }
}
