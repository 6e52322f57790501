/*
 * Adapts one CheckoutViewModel into a Function1 for nine different delivery and payment callbacks.
 * The view model is fixed at construction, and functionId picks which screen-level function
 * receives it together with the argument of each invoke call.
 */
package com.selroren.feature.checkout.ui.screens.delivery;

import com.selroren.app.data.payment.PaymentModesData;
import com.selroren.core.data.ui_model.checkout.GetInstallmentUIModel;
import com.selroren.feature.checkout.ui.CheckoutDeliveryType;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.components.CheckoutStepIndicatorNavigationType;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.pay_at_door.PayAtDoorContentKt;

import kotlin.jvm.functions.Function1;

public final class CheckoutViewModelFunction1 implements Function1 {
    /**
     * 0 to 7 select specific cases; 8 and any other value reach the phone-number branch.
     */
    public final int functionId;
    public final CheckoutViewModel viewModel;

    public CheckoutViewModelFunction1(CheckoutViewModel checkoutViewModel, int i) {
        this.functionId = i;
        this.viewModel = checkoutViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        // The argument is cast to the type the chosen branch needs: a String for 0, 1, 2 and the
        // default, a navigation type for 3, a delivery type for 4, an installment for 5, a Boolean
        // for 6 and a payment mode type for 7.
        switch (this.functionId) {
            case 0:
                result = CheckoutDeliveryScreenKt.updateDeliveryMode(this.viewModel, (String) obj);
                break;
            case 1:
                result = CheckoutDeliveryScreenKt.updateDeliveryPersonName(this.viewModel, (String) obj);
                break;
            case 2:
                result = CheckoutDeliveryScreenKt.updateDeliveryPersonSurname(this.viewModel, (String) obj);
                break;
            case 3:
                result = CheckoutDeliveryScreenKt.onStepNavigation(this.viewModel, (CheckoutStepIndicatorNavigationType) obj);
                break;
            case 4:
                result = CheckoutDeliveryScreenKt.onDeliveryTypeSelected(this.viewModel, (CheckoutDeliveryType) obj);
                break;
            case 5:
                result = PaymentContentKt.onInstallmentSelected(this.viewModel, (GetInstallmentUIModel.Installment) obj);
                break;
            case 6:
                // Unboxes the argument, so a null here throws NullPointerException before
                // onPaymentToggled is reached.
                result = PaymentContentKt.onPaymentToggled(this.viewModel, ((Boolean) obj).booleanValue());
                break;
            case 7:
                // Unlike the other branches, updatePaymentType takes the argument first and the
                // view model second.
                result = PayAtDoorContentKt.updatePaymentType((PaymentModesData.PaymentModeType) obj, this.viewModel);
                break;
            default:
                result = PayAtDoorContentKt.updatePhoneNumber(this.viewModel, (String) obj);
                break;
        }
        return result;
    }
}
