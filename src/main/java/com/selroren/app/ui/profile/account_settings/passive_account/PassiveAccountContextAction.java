/*
 * Turns an Android Context into a no-argument Kotlin function used by screens across the app. The
 * id fixed at construction selects, on each invoke, one of 27 context-taking helpers, and that
 * helper's result is returned unchanged. The helpers come from the passive account, profile,
 * points, cart, checkout, orders, collections and stores screens. Ids 0 through 25 each map to one
 * helper, and every other id falls to the stores helper. A new action should take the next free id
 * with a case before default, because reusing or shifting ids would send existing callers to a
 * different helper.
 */
package com.selroren.app.ui.profile.account_settings.passive_account;

import android.content.Context;

import com.selroren.app.ui.profile.account_settings.profile.ProfileInformationScreenKt;
import com.selroren.app.ui.profile.points.PointsScreenKt;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.cart.ui.points.PointUseScreenKt;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;
import com.selroren.feature.orders.ui.cancel.OrderCancelScreenKt;
import com.selroren.feature.orders.ui.cancel.OrderCancelSuccessScreenKt;
import com.selroren.feature.orders.ui.detail.OrderDetailContentItemKt;
import com.selroren.feature.orders.ui.detail.OrderDetailScreenKt;
import com.selroren.feature.orders.ui.list.OrdersScreenKt;
import com.selroren.feature.orders.ui.refund.OrderRefundScreenKt;
import com.selroren.feature.orders.ui.refund.OrderRefundSuccessScreenKt;
import com.selroren.feature.profile.collections.screens.CollectionsDetailScreenKt;
import com.selroren.feature.stores.ui.screens.StoresScreenKt;

import kotlin.jvm.functions.Function0;

public final class PassiveAccountContextAction implements Function0 {
    public final int actionId;
    /**
     * Held for the life of this object and handed to whichever helper the id selects.
     */
    public final Context context;

    /**
     * The id is not checked here; an id outside 0 to 25 quietly selects the default branch.
     */
    public PassiveAccountContextAction(Context context, int i) {
        this.actionId = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids are grouped by screen: 0-1 passive account, 2 profile, 3-4 points, 5-9 cart, 10-13
        // checkout, 14-23 orders, 24-25 collections.
        switch (this.actionId) {
            case 0:
                return PassiveAccountScreenKt.passiveAccountPrimaryContextAction(this.context);
            case 1:
                return PassiveAccountScreenKt.passiveAccountSecondaryContextAction(this.context);
            case 2:
                return ProfileInformationScreenKt.dialHelpAction(this.context);
            case 3:
                return PointsScreenKt.pointsRoutePrimaryContextAction(this.context);
            case 4:
                return PointsScreenKt.pointsRouteSecondaryContextAction(this.context);
            case 5:
                return CartScreenKt.cartRoutePrimaryContextAction(this.context);
            case 6:
                return CartScreenKt.cartRouteSecondaryContextAction(this.context);
            case 7:
                return CartScreenKt.cartRouteTertiaryContextAction(this.context);
            case 8:
                // Ids 8 and 9 belong to the cart feature's points-use and shared-carts screens,
                // not to the main cart screen.
                return PointUseScreenKt.openClubLandingPageAction(this.context);
            case 9:
                return SharedCartsScreenKt.handleAuthContextAction(this.context);
            case 10:
                return CheckoutOrderSuccessScreenKt.checkoutDonePrimaryContextAction(this.context);
            case 11:
                return CheckoutOrderSuccessScreenKt.checkoutDoneSecondaryContextAction(this.context);
            case 12:
                return PaymentContentKt.paymentContextAction(this.context);
            case 13:
                return PaymentContentKt.openPaymentAppAction(this.context);
            case 14:
                return OrderCancelScreenKt.orderCancelContextAction(this.context);
            case 15:
                return OrderCancelSuccessScreenKt.orderCancelSuccessPrimaryContextAction(this.context);
            case 16:
                return OrderCancelSuccessScreenKt.orderCancelSuccessSecondaryContextAction(this.context);
            case 17:
                // Id 17 comes from the order detail content item rather than the order detail
                // screen, whose helpers are ids 18 and 19.
                return OrderDetailContentItemKt.dialHelpLine(this.context);
            case 18:
                return OrderDetailScreenKt.orderDetailPrimaryContextAction(this.context);
            case 19:
                return OrderDetailScreenKt.orderDetailSecondaryContextAction(this.context);
            case 20:
                return OrdersScreenKt.ordersContextAction(this.context);
            case 21:
                return OrderRefundScreenKt.orderRefundContextAction(this.context);
            case 22:
                return OrderRefundSuccessScreenKt.orderRefundSuccessPrimaryContextAction(this.context);
            case 23:
                return OrderRefundSuccessScreenKt.orderRefundSuccessSecondaryContextAction(this.context);
            case 24:
                return CollectionsDetailScreenKt.collectionsDetailPrimaryContextAction(this.context);
            case 25:
                return CollectionsDetailScreenKt.collectionsDetailSecondaryContextAction(this.context);
            // Catches 26 and every other unlisted id, negatives included, so the stores helper is
            // also the fallback.
            default:
                return StoresScreenKt.customStoreContextAction(this.context);
        }
    }
}
