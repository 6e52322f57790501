/*
 * Carries a FocusManager and a kind, so one no-argument callback type can serve thirty
 * focus-clearing handlers. These span the landing page, news subscription, order tracking, filter,
 * account settings, address, sizes, login, password, register, cart, checkout, payment, review and
 * collection screens. On invoke, the kind picks one static handler, the focus manager is passed to
 * it, and the handler's result is returned as is. The class keeps no state besides these two final
 * fields, so one instance can be invoked repeatedly with the same outcome route.
 */
package com.selroren.app.ui.home.landing_page;

import androidx.compose.ui.focus.FocusManager;

import com.selroren.app.ui.more.screens.e_news.NewsSubscriptionScreenFormContentKt;
import com.selroren.app.ui.more.screens.order_track.OrderTrackScreenContentKt;
import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt;
import com.selroren.app.ui.profile.account_settings.change_email.ChangeEmailScreenKt;
import com.selroren.app.ui.profile.account_settings.change_password.ChangePasswordScreenKt;
import com.selroren.app.ui.profile.account_settings.change_phone.ChangePhoneScreenKt;
import com.selroren.app.ui.profile.account_settings.otp.OtpValidationScreenKt;
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountContentKt;
import com.selroren.app.ui.profile.account_settings.profile.ProfileInformationScreenKt;
import com.selroren.app.ui.profile.address.new_address.NewAddressScreenKt;
import com.selroren.app.ui.profile.my_sizes.MySizesScreenKt;
import com.selroren.app.ui.user.check_user.content.login_send_otp_screen.LoginSendOtpScreenKt;
import com.selroren.app.ui.user.check_user.content.otp.UserLoginOtpScreenKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordOtpScreenKt;
import com.selroren.app.ui.user.forget_password.ForgetPasswordScreenKt;
import com.selroren.app.ui.user.register.screens.otp.UserRegisterOtpScreenKt;
import com.selroren.app.ui.user.reset_password.ResetPasswordInputsContentKt;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.AddNewCardContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContentKt;
import com.selroren.feature.checkout.ui.screens.payment.otp.PaymentOtpScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.secure_3d.PaymentSecure3DScreenKt;
import com.selroren.feature.orders.ui.review.ReviewScreenKt;
import com.selroren.feature.profile.collections.screens.NewCollectionScreenKt;

import kotlin.jvm.functions.Function0;

public final class FocusClearAction implements Function0 {
    /**
     * Values 0 to 28 each have their own handler. Every other value, whether negative or 29 and
     * above, runs PayAtDoorContentKt.clearPhoneFocus through default.
     */
    public final int kind;
    public final FocusManager focusManager;

    /**
     * The focus manager is the first argument and kind the second, the reverse of the field order.
     */
    public FocusClearAction(FocusManager focusManager, int i) {
        this.kind = i;
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LandingPageWithWebViewScreenKt.clearFocusOnTap(this.focusManager);
            // Kinds 1 and 2 both reach NewsSubscriptionScreenFormContentKt but call different
            // handlers, so they are not interchangeable.
            case 1:
                return NewsSubscriptionScreenFormContentKt.clearFocusAction(this.focusManager);
            case 2:
                return NewsSubscriptionScreenFormContentKt.clearFocusOnTap(this.focusManager);
            case 3:
                return OrderTrackScreenContentKt.clearFocusOf(this.focusManager);
            case 4:
                return ProductListingFilterKt.clearFocus(this.focusManager);
            case 5:
                return ChangeEmailScreenKt.clearFocus(this.focusManager);
            case 6:
                return ChangePasswordScreenKt.clearFocusOnBackgroundClick(this.focusManager);
            case 7:
                return ChangePhoneScreenKt.clearFocus(this.focusManager);
            case 8:
                return OtpValidationScreenKt.clearFocusOnTap(this.focusManager);
            case 9:
                return PassiveAccountContentKt.clearFocusUnit(this.focusManager);
            // Kinds 10, 11 and 12 are three separate handlers in ProfileInformationScreenKt, and
            // each call site depends on its own number.
            case 10:
                return ProfileInformationScreenKt.clearFocusOnTap(this.focusManager);
            case 11:
                return ProfileInformationScreenKt.clearFocus(this.focusManager);
            case 12:
                return ProfileInformationScreenKt.clearFocusOnSurnameDone(this.focusManager);
            case 13:
                return NewAddressScreenKt.clearFocus(this.focusManager);
            case 14:
                return MySizesScreenKt.clearFocus(this.focusManager);
            case 15:
                return LoginSendOtpScreenKt.clearFocusAction(this.focusManager);
            case 16:
                return UserLoginOtpScreenKt.clearFocus(this.focusManager);
            case 17:
                return ForgetPasswordOtpScreenKt.onBackgroundClicked(this.focusManager);
            // Kinds 18 and 19 likewise split ForgetPasswordScreenKt into clearFocus and
            // clearFocusImmediately.
            case 18:
                return ForgetPasswordScreenKt.clearFocus(this.focusManager);
            case 19:
                return ForgetPasswordScreenKt.clearFocusImmediately(this.focusManager);
            case 20:
                return UserRegisterOtpScreenKt.clearFocusOnClick(this.focusManager);
            case 21:
                return ResetPasswordInputsContentKt.clearFocusOnTap(this.focusManager);
            case 22:
                return CartScreenKt.clearFocus(this.focusManager);
            case 23:
                return CheckoutNewAddressScreenKt.clearFocusOnTap(this.focusManager);
            case 24:
                return AddNewCardContentKt.onClearFocus(this.focusManager);
            case 25:
                return PaymentOtpScreenKt.clearFocusAction(this.focusManager);
            case 26:
                return PaymentSecure3DScreenKt.clearFocusOnTap(this.focusManager);
            case 27:
                return ReviewScreenKt.clearFocus(this.focusManager);
            case 28:
                return NewCollectionScreenKt.clearNameFocus(this.focusManager);
            // Default is the only route to the pay-at-door handler. A new handler needs a new case
            // above it; otherwise a new kind number would quietly run clearPhoneFocus.
            default:
                return PayAtDoorContentKt.clearPhoneFocus(this.focusManager);
        }
    }
}
