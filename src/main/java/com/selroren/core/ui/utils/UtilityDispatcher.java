/*
 * Returns one of thirty fixed no-argument results, chosen by the index given at construction, so a
 * single class can supply many default callbacks and initial states for the cart, checkout, orders
 * and profile screens.
 */
package com.selroren.core.ui.utils;

import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreenKt;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.AddNewCardContentKt;
import com.selroren.feature.orders.ui.cancel.OrderCancelSuccessScreenKt;
import com.selroren.feature.orders.ui.detail.ComposableSingletons$OrderDetailContentItemKt;
import com.selroren.feature.orders.ui.refund.OrderRefundPaymentContentKt;
import com.selroren.feature.orders.ui.refund.OrderRefundSuccessScreenKt;
import com.selroren.feature.orders.ui.review.ReviewCommentComponentKt;
import com.selroren.feature.profile.collections.screens.CollectionsDetailScreenKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;
import com.belritix.SDK;
import com.belritix.stories.views.StoriesView;

import kotlin.jvm.functions.Function0;

public final class UtilityDispatcher implements Function0 {
    public final int index;

    public UtilityDispatcher(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        // Indices 0 to 28 each map to one target; any other value, including negatives and 29 or
        // above, reaches StoriesView.d.
        switch (i) {
            case 0:
                // 0 and 1 return the shared click and long-click defaults from
                // ComposeExtensionsKt.
                return ComposeExtensionsKt.defaultOnClick();
            case 1:
                return ComposeExtensionsKt.defaultOnLongClick();
            case 2:
                // 2 to 6 cover the cart and shared-carts screens.
                return CartScreenKt.defaultOnDismiss();
            case 3:
                return CartScreenKt.defaultOnConfirm();
            case 4:
                return SharedCartsScreenKt.defaultOnBack();
            case 5:
                return SharedCartsScreenKt.defaultOnRefresh();
            case 6:
                return SharedCartsScreenKt.defaultOnDismiss();
            case 7:
                // 7 and 8 return CheckoutViewModel states rather than callbacks, so the result
                // type depends on the index and callers must cast to what their index yields.
                return CheckoutViewModel.createInitialState();
            case 8:
                return CheckoutViewModel.createEmptyState();
            case 9:
                // 9 to 13 cover the address, store and card steps of checkout.
                return CheckoutChoseAddressScreenKt.defaultOnBack();
            case 10:
                return CheckoutChoseAddressScreenKt.defaultOnAddAddress();
            case 11:
                return CheckoutNewAddressScreenKt.defaultOnBack();
            case 12:
                return ChooseStoreScreenKt.defaultOnBack();
            case 13:
                return AddNewCardContentKt.defaultOnDismiss();
            case 14:
                // 14 to 20 cover the order cancel, detail, refund and review screens; refund
                // payment uses three consecutive indices, 16 to 18.
                return OrderCancelSuccessScreenKt.defaultOnClose();
            case 15:
                return ComposableSingletons$OrderDetailContentItemKt.defaultOnClick();
            case 16:
                return OrderRefundPaymentContentKt.defaultOnBack();
            case 17:
                return OrderRefundPaymentContentKt.defaultOnConfirm();
            case 18:
                return OrderRefundPaymentContentKt.defaultOnDismiss();
            case 19:
                return OrderRefundSuccessScreenKt.defaultOnClose();
            case 20:
                return ReviewCommentComponentKt.defaultOnSubmit();
            case 21:
                // 21 to 25 are the five collection detail defaults, from back through dismiss.
                return CollectionsDetailScreenKt.defaultOnBack();
            case 22:
                return CollectionsDetailScreenKt.defaultOnShare();
            case 23:
                return CollectionsDetailScreenKt.defaultOnEdit();
            case 24:
                return CollectionsDetailScreenKt.defaultOnDelete();
            case 25:
                return CollectionsDetailScreenKt.defaultOnDismiss();
            case 26:
                // 26 and 27 belong to the personalized discount screen.
                return PersonalizedDiscountScreenKt.defaultOnBack();
            case 27:
                return PersonalizedDiscountScreenKt.defaultOnDismiss();
            case 28:
                // 28 calls into the SDK class and the default branch into StoriesView; both
                // results are returned unchanged.
                return SDK.a();
            default:
                return StoriesView.d();
        }
    }
}
