/*
 * Wraps one FocusRequester and an integer selector in a no-argument Kotlin function, so one class
 * can stand in for many focus callbacks across different screens. When invoked, it reads lambdaId
 * and passes the stored requester to the matching screen-level static function, then returns
 * whatever that function returns. The id is fixed at construction, so an instance always routes to
 * the same target. Whoever builds an instance must pick the id for the screen and field it is
 * wired into.
 */
package com.selroren.app.ui.more.screens.e_news;

import androidx.compose.ui.focus.FocusRequester;

import com.selroren.app.ui.more.screens.order_track.OrderTrackScreenContentKt;
import com.selroren.app.ui.product.listing.filter.ProductListingFilterPriceScreenKt;
import com.selroren.app.ui.profile.account_settings.change_password.ChangePasswordScreenKt;
import com.selroren.app.ui.profile.account_settings.profile.ProfileInformationScreenKt;
import com.selroren.app.ui.profile.address.new_address.NewAddressScreenKt;
import com.selroren.app.ui.user.register.screens.form.UserRegisterFormScreenKt;
import com.selroren.app.ui.user.reset_password.ResetPasswordInputsContentKt;
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.AddNewCardContentKt;

import kotlin.jvm.functions.Function0;

public final class FocusRequesterThunk implements Function0 {
    /**
     * Selects the target in invoke. Values 0 to 21 each have their own case. Any other value,
     * including a negative one or anything above 21, falls to the default branch and calls
     * focusNextFromName.
     */
    public final int lambdaId;
    /**
     * This requester is handed unchanged to whichever target is chosen. Apart from passing it on,
     * invoke does nothing with it.
     */
    public final FocusRequester focusRequester;

    /**
     * The requester comes first and the id second, the reverse of the field order. Swapped
     * arguments will not compile because the types differ.
     */
    public FocusRequesterThunk(FocusRequester focusRequester, int lambdaId) {
        this.lambdaId = lambdaId;
        this.focusRequester = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids are grouped by screen: 0–1 news subscription, 2 order tracking, 3–4 price filter,
        // 5–6 change password, 7 profile, 8–11 new address, 12 reset password, 13–16 checkout
        // address, 17–19 new card, and 20–21 plus default user registration. For example, id 4
        // calls requestMaxPriceFocus.
        switch (this.lambdaId) {
            case 0:
                return NewsSubscriptionScreenFormContentKt.requestFocusOnTap(this.focusRequester);
            case 1:
                return NewsSubscriptionScreenFormContentKt.requestFocusOnNext(this.focusRequester);
            case 2:
                return OrderTrackScreenContentKt.requestFocusOf(this.focusRequester);
            case 3:
                return ProductListingFilterPriceScreenKt.requestMinPriceFocus(this.focusRequester);
            case 4:
                return ProductListingFilterPriceScreenKt.requestMaxPriceFocus(this.focusRequester);
            case 5:
                return ChangePasswordScreenKt.requestOldPasswordFocus(this.focusRequester);
            case 6:
                return ChangePasswordScreenKt.requestNewPasswordFocus(this.focusRequester);
            case 7:
                return ProfileInformationScreenKt.requestFocus(this.focusRequester);
            case 8:
                return NewAddressScreenKt.requestTitleFocus(this.focusRequester);
            case 9:
                return NewAddressScreenKt.requestNameFocus(this.focusRequester);
            case 10:
                return NewAddressScreenKt.requestSurnameFocus(this.focusRequester);
            case 11:
                return NewAddressScreenKt.requestEmailFocus(this.focusRequester);
            case 12:
                return ResetPasswordInputsContentKt.requestFieldFocus(this.focusRequester);
            case 13:
                return CheckoutNewAddressScreenKt.requestFocusAfterTitle(this.focusRequester);
            case 14:
                return CheckoutNewAddressScreenKt.requestFocusAfterName(this.focusRequester);
            case 15:
                return CheckoutNewAddressScreenKt.requestFocusAfterSurname(this.focusRequester);
            case 16:
                return CheckoutNewAddressScreenKt.requestFocusAfterEmail(this.focusRequester);
            case 17:
                return AddNewCardContentKt.onCardOwnerNameFieldFocused(this.focusRequester);
            case 18:
                return AddNewCardContentKt.requestCardOwnerNameFocus(this.focusRequester);
            case 19:
                return AddNewCardContentKt.onCardNumberFieldFocused(this.focusRequester);
            case 20:
                return UserRegisterFormScreenKt.focusNextFromSurname(this.focusRequester);
            case 21:
                return UserRegisterFormScreenKt.focusNextFromEmail(this.focusRequester);
            // Catches id 22 and every unlisted value. A mistyped id therefore moves focus from the
            // registration name field instead of failing.
            default:
                return UserRegisterFormScreenKt.focusNextFromName(this.focusRequester);
        }
    }
}
