/*
 * Adapts one-argument results for CheckoutPaymentViewModel into calls on its purchase, card,
 * tracking and validation handlers. The index chosen at construction fixes both the handler and
 * how the argument is read: some cases unbox a Boolean, the rest cast it to a String message.
 * invoke hands the stored view model and the converted argument to the chosen static handler and
 * returns what it returns.
 */
package com.selroren.feature.checkout.ui.screens.payment;

import kotlin.jvm.functions.Function1;

public final class CheckoutPaymentViewModelCallback implements Function1 {
    public final int caseIndex;
    public final CheckoutPaymentViewModel viewModel;

    public CheckoutPaymentViewModelCallback(CheckoutPaymentViewModel checkoutPaymentViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = checkoutPaymentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0, 1, 2 and 4 unbox the argument as a Boolean, so a null argument there throws
        // NullPointerException; case 3, cases 5 to 11 and the default cast it to String, where
        // null passes through to the handler unchanged.
        switch (this.caseIndex) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return CheckoutPaymentViewModel$createPurchase$1$1$2.onPurchaseCreated(this.viewModel, booleanValue);
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                return CheckoutPaymentViewModel$finishMasterPassPurchase$1$1$1.onMasterPassPurchaseSucceeded(this.viewModel, booleanValue2);
            case 2:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                return CheckoutPaymentViewModel$finishPurchase$2$1$2.onPurchaseSucceeded(this.viewModel, booleanValue3);
            case 3:
                return CheckoutPaymentScreenKt.showErrorMessage(this.viewModel, (String) obj);
            case 4:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                return CheckoutPaymentViewModel.sendCheckoutSuccessTracking(this.viewModel, booleanValue4);
            case 5:
                // Cases 5 to 10 come in service and internal pairs for the same operation, so the
                // index alone decides which of the two handlers receives the message.
                return CheckoutPaymentViewModel$masterPassPurchase$1$1$1.showPurchaseServiceError(this.viewModel, (String) obj);
            case 6:
                return CheckoutPaymentViewModel$masterPassPurchase$1$1$1.showPurchaseInternalError(this.viewModel, (String) obj);
            case 7:
                return CheckoutPaymentViewModel$registerCard$1$1$2.showRegisterCardServiceError(this.viewModel, (String) obj);
            case 8:
                return CheckoutPaymentViewModel$registerCard$1$1$2.showRegisterCardInternalError(this.viewModel, (String) obj);
            case 9:
                return CheckoutPaymentViewModel$removeCreditCard$1$1.showRemoveCardServiceError(this.viewModel, (String) obj);
            case 10:
                return CheckoutPaymentViewModel$removeCreditCard$1$1.showRemoveCardInternalError(this.viewModel, (String) obj);
            case 11:
                // Index 11 goes to setUiErrorMessage; 12 and every index not listed above go to
                // setUiErrorMessageSecond.
                return CheckoutPaymentViewModel$validatePaymentTransaction$1$1.setUiErrorMessage(this.viewModel, (String) obj);
            default:
                return CheckoutPaymentViewModel$validatePaymentTransaction$1$1.setUiErrorMessageSecond(this.viewModel, (String) obj);
        }
    }
}
