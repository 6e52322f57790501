/*
 * Bundles ten no-argument handlers used by the new-card form, saved-cards list, OTP screen and 3-D
 * Secure screen into one class bound to a CheckoutPaymentViewModel. The index fixed at
 * construction selects which static function invoke calls with that view model; most of them
 * dismiss a service or internal error popup.
 */
package com.selroren.feature.checkout.ui.screens.payment.content.credit_card;

import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;
import com.selroren.feature.checkout.ui.screens.payment.otp.PaymentOtpScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.secure_3d.PaymentSecure3DScreenKt;

import kotlin.jvm.functions.Function0;

public final class CreditCardsContentAction implements Function0 {
    public final int caseIndex;
    public final CheckoutPaymentViewModel viewModel;

    public CreditCardsContentAction(CheckoutPaymentViewModel checkoutPaymentViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = checkoutPaymentViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each screen has its own pair of service and internal error handlers (0 and 1 new card, 2
        // and 3 saved cards, 7 and 8 OTP), so the index must come from the screen that shows the
        // popup.
        switch (this.caseIndex) {
            case 0:
                return AddNewCardContentKt.onServiceErrorDismissed(this.viewModel);
            case 1:
                return AddNewCardContentKt.onInternalErrorDismissed(this.viewModel);
            case 2:
                return CreditCardsContentKt.hideServiceErrorPopUp(this.viewModel);
            case 3:
                return CreditCardsContentKt.hideInternalErrorPopUp(this.viewModel);
            case 4:
                return CreditCardsContentKt.closePopup(this.viewModel);
            case 5:
                return PaymentOtpScreenKt.restartTimeClicked(this.viewModel);
            case 6:
                return PaymentOtpScreenKt.dismissErrorPopUp(this.viewModel);
            case 7:
                return PaymentOtpScreenKt.hideServiceErrorPopUp(this.viewModel);
            case 8:
                return PaymentOtpScreenKt.hideInternalErrorPopUp(this.viewModel);
            // Index 9 and any index outside 0 to 8 go to requestSecure3DUpdate.
            default:
                return PaymentSecure3DScreenKt.requestSecure3DUpdate(this.viewModel);
        }
    }
}
