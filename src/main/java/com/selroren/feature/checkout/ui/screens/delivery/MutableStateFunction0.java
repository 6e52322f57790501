/*
 * Wraps one Compose MutableState in a no-argument callback so that thirty different screen actions
 * can share a single class. The state is fixed at construction, and each invoke hands it to the
 * function selected by functionId, returning whatever that function returns. The targets span the
 * delivery, order-success, new-card, order-detail, collections, personalized-discount, check-user
 * and discount-code screens. The state passed in must therefore be the one the chosen target
 * reads, and the raw MutableState type lets any state through without a check here.
 */
package com.selroren.feature.checkout.ui.screens.delivery;

import androidx.compose.runtime.MutableState;

import com.selroren.app.ui.user.check_user.content.guest.CheckUserGuestContentKt;
import com.selroren.app.ui.user.check_user.content.mail_or_phone.CheckUserMailOrPhoneContentKt;
import com.selroren.core.ui.custom.view.product.sticky.DiscountCodeStickyKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.AddNewCardContentKt;
import com.selroren.feature.orders.ui.detail.OrderDetailScreenKt;
import com.selroren.feature.profile.collections.screens.CollectionsDetailProductsContentKt;
import com.selroren.feature.profile.collections.screens.CollectionsDetailScreenKt;
import com.selroren.feature.profile.collections.screens.NewCollectionScreenKt;
import com.selroren.feature.profile.collections.sub_screen.CollectionsScreenKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import kotlin.jvm.functions.Function0;

public final class MutableStateFunction0 implements Function0 {
    /**
     * Ids 0 to 28 name specific targets; 29 and every other value, including negatives, reach
     * DiscountCodeStickyKt.collapseContent.
     */
    public final int functionId;
    public final MutableState state;

    public MutableStateFunction0(MutableState mutableState, int i) {
        this.functionId = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        switch (this.functionId) {
            // Ids 0 and 1 go to the delivery screen, 2 to 6 to the order-success screen, and 7 to
            // the new-card content.
            case 0:
                result = CheckoutDeliveryScreenKt.showValidationPopup(this.state);
                break;
            case 1:
                result = CheckoutDeliveryScreenKt.hideValidationPopup(this.state);
                break;
            case 2:
                result = CheckoutOrderSuccessScreenKt.showLoginPopup(this.state);
                break;
            case 3:
                result = CheckoutOrderSuccessScreenKt.hideBottomSheet(this.state);
                break;
            case 4:
                result = CheckoutOrderSuccessScreenKt.resetOrderState(this.state);
                break;
            case 5:
                result = CheckoutOrderSuccessScreenKt.resetSelectedProduct(this.state);
                break;
            case 6:
                result = CheckoutOrderSuccessScreenKt.dismissSurveySheet(this.state);
                break;
            case 7:
                result = AddNewCardContentKt.onNewCardDialogDismissed(this.state);
                break;
            // Ids 8 to 10 target the order-detail screen, 11 and 12 the collections detail
            // products content, and 13 to 16 the collections detail screen. Each id calls a
            // different function, and every branch takes the same MutableState, so swapping two
            // ids changes behavior without any type error.
            case 8:
                result = OrderDetailScreenKt.showAgreementSheet(this.state);
                break;
            case 9:
                result = OrderDetailScreenKt.hideSummary(this.state);
                break;
            case 10:
                result = OrderDetailScreenKt.clearLinkSheet(this.state);
                break;
            case 11:
                result = CollectionsDetailProductsContentKt.hideFocusPopup(this.state);
                break;
            case 12:
                result = CollectionsDetailProductsContentKt.showFocusPopup(this.state);
                break;
            case 13:
                result = CollectionsDetailScreenKt.resetDetailState(this.state);
                break;
            case 14:
                result = CollectionsDetailScreenKt.updateDetailState(this.state);
                break;
            case 15:
                result = CollectionsDetailScreenKt.toggleDetailState(this.state);
                break;
            case 16:
                result = CollectionsDetailScreenKt.clearDetailState(this.state);
                break;
            // Id 17 targets the new-collection screen, and 18 to 23 target the
            // personalized-discount screen, whose six functions all take the same single state
            // argument.
            case 17:
                result = NewCollectionScreenKt.dismissNameErrorPopUp(this.state);
                break;
            case 18:
                result = PersonalizedDiscountScreenKt.toggleScreenState(this.state);
                break;
            case 19:
                result = PersonalizedDiscountScreenKt.resetDiscountScreenState(this.state);
                break;
            case 20:
                result = PersonalizedDiscountScreenKt.toggleQrSheetState(this.state);
                break;
            case 21:
                result = PersonalizedDiscountScreenKt.closeQrSheet(this.state);
                break;
            case 22:
                result = PersonalizedDiscountScreenKt.closeDiscountQrSheet(this.state);
                break;
            case 23:
                result = PersonalizedDiscountScreenKt.resetQrSheet(this.state);
                break;
            // Ids 24 and 25 target the collections screen, and 26 to 28 target the check-user
            // guest and mail-or-phone content.
            case 24:
                result = CollectionsScreenKt.hideErrorPopup(this.state);
                break;
            case 25:
                result = CollectionsScreenKt.toggleAddFormVisibility(this.state);
                break;
            case 26:
                result = CheckUserGuestContentKt.resetFlag(this.state);
                break;
            case 27:
                result = CheckUserMailOrPhoneContentKt.resetMailOrPhoneState(this.state);
                break;
            case 28:
                result = CheckUserMailOrPhoneContentKt.updateMailOrPhoneState(this.state);
                break;
            default:
                result = DiscountCodeStickyKt.collapseContent(this.state);
                break;
        }
        return result;
    }
}
