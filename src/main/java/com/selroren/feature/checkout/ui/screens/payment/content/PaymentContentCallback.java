/*
 * Routes one-argument events from the payment content, the new-card form, the OTP screen and the
 * 3-D Secure screen to functions that act on CheckoutPaymentViewModel. The int given at
 * construction selects the target function, and invoke casts its argument to the type that
 * function takes (Boolean, String, MasterPassEditText, Context or FinishMexPaymentRequestData)
 * before passing it along with the stored view model.
 */
package com.selroren.feature.checkout.ui.screens.payment.content;

import android.content.Context;

import pelriren.masterpass.attributes.MasterPassEditText;

import com.selroren.core.data.request.FinishMexPaymentRequestData;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.AddNewCardContentKt;
import com.selroren.feature.checkout.ui.screens.payment.otp.PaymentOtpScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.secure_3d.PaymentSecure3DScreenKt;

import kotlin.jvm.functions.Function1;

public final class PaymentContentCallback implements Function1 {
    public final int caseIndex;
    public final CheckoutPaymentViewModel viewModel;

    public PaymentContentCallback(CheckoutPaymentViewModel checkoutPaymentViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = checkoutPaymentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Card number, CVV and OTP each have two cases: one receives the MasterPassEditText itself
        // (2, 6, 8) and one receives plain text (3, 7, 9), so the index must match what the caller
        // emits or the cast throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                // Unboxing means a null toggle value throws NullPointerException here rather than
                // reaching onCardPointToggle.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return PaymentContentKt.onCardPointToggle(this.viewModel, booleanValue);
            case 1:
                return AddNewCardContentKt.onCardOwnerNameChanged(this.viewModel, (String) obj);
            case 2:
                return AddNewCardContentKt.onCardNumberChanged(this.viewModel, (MasterPassEditText) obj);
            case 3:
                return AddNewCardContentKt.onCardNumberTextChanged(this.viewModel, (String) obj);
            case 4:
                return AddNewCardContentKt.onExpirationDateChanged(this.viewModel, (String) obj);
            case 5:
                return AddNewCardContentKt.onRecordNameChanged(this.viewModel, (String) obj);
            case 6:
                return AddNewCardContentKt.onCvvChanged(this.viewModel, (MasterPassEditText) obj);
            case 7:
                return AddNewCardContentKt.onCvvTextChanged(this.viewModel, (String) obj);
            case 8:
                return PaymentOtpScreenKt.updateMasterPassOtp(this.viewModel, (MasterPassEditText) obj);
            case 9:
                return PaymentOtpScreenKt.updateOtp(this.viewModel, (String) obj);
            // Index 10 expects a Context; 11 and every index not listed expect a
            // FinishMexPaymentRequestData and go to finishPurchaseCallback.
            case 10:
                return PaymentSecure3DScreenKt.createMasterPassWebView(this.viewModel, (Context) obj);
            default:
                return PaymentSecure3DScreenKt.finishPurchaseCallback(this.viewModel, (FinishMexPaymentRequestData) obj);
        }
    }
}
