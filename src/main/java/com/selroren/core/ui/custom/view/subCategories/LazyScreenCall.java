/*
 * Wraps another no-argument function together with an int selector and exposes both as a single
 * Function0. When invoked, it passes the wrapped action to one of thirty fixed functions covering
 * sub-categories, text, widgets, cart, checkout and orders. Each call site chooses its target
 * through the int, so one class stands in for many distinct lambdas. The constructor only stores
 * the two values. All work happens in invoke, and each call runs the chosen target again.
 */
package com.selroren.core.ui.custom.view.subCategories;

import com.selroren.core.ui.custom.view.text.CustomClickableTextCardKt;
import com.selroren.core.ui.custom.view.text.CustomTextInputFieldKt;
import com.selroren.core.ui.custom.view.widget.CreateStateLessWidgetScreenKt;
import com.selroren.core.ui.custom.view.widget.WidgetItemKt;
import com.selroren.core.ui.utils.ComposeExtensionsKt;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.cart.ui.content.discount_code.CartDiscountCodeDrawerContentKt;
import com.selroren.feature.cart.ui.content.discounts.DiscountCodesScreenKt;
import com.selroren.feature.cart.ui.points.PointUseScreenKt;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreenKt;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;
import com.selroren.feature.checkout.ui.screens.payment.content.credit_card.CreditCardsContentKt;
import com.selroren.feature.checkout.ui.screens.payment.secure_3d.PaymentSecure3DScreenKt;
import com.selroren.feature.orders.ui.cancel.OrderCancelContentKt;
import com.selroren.feature.orders.ui.cancel.OrderCancelScreenKt;
import com.selroren.feature.orders.ui.detail.OrderDetailContentItemKt;
import com.selroren.feature.orders.ui.detail.OrderDetailInfoContentKt;
import com.selroren.feature.orders.ui.detail.OrderDetailScreenKt;

import kotlin.jvm.functions.Function0;

public final class LazyScreenCall implements Function0 {
    // Chooses which screen function invoke() delegates to.
    public final int selector;
    /**
     * The only argument every target receives. It is never called here, only forwarded, so when
     * and whether it runs depends on the target.
     */
    public final Function0 action;

    /**
     * Takes the selector first and the action second.
     */
    public LazyScreenCall(int i, Function0 action) {
        this.selector = i;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return SubCategoriesViewKt.b(this.action);
            case 1:
                return CustomClickableTextCardKt.b(this.action);
            case 2:
                return CustomTextInputFieldKt.K(this.action);
            case 3:
                return CreateStateLessWidgetScreenKt.b(this.action);
            case 4:
                return WidgetItemKt.g(this.action);
            case 5:
                return ComposeExtensionsKt.e(this.action);
            case 6:
                return CartScreenKt.t(this.action);
            case 7:
                return CartDiscountCodeDrawerContentKt.f(this.action);
            case 8:
                return DiscountCodesScreenKt.d(this.action);
            // Cases 9 and 10 go to two different functions in the same file, and cases 16–20 go to
            // five different functions in PaymentContentKt, so adjacent selectors are not
            // interchangeable.
            case 9:
                return PointUseScreenKt.a(this.action);
            case 10:
                return PointUseScreenKt.l(this.action);
            case 11:
                return SharedCartsScreenKt.d(this.action);
            case 12:
                return SharedCartsScreenKt.v(this.action);
            case 13:
                return CheckoutChoseAddressScreenKt.o(this.action);
            case 14:
                return CheckoutChoseAddressScreenKt.k(this.action);
            case 15:
                return CheckoutOrderSuccessScreenKt.O(this.action);
            case 16:
                return PaymentContentKt.J(this.action);
            case 17:
                return PaymentContentKt.F(this.action);
            case 18:
                return PaymentContentKt.b(this.action);
            case 19:
                return PaymentContentKt.N(this.action);
            case 20:
                return PaymentContentKt.I(this.action);
            case 21:
                return CreditCardsContentKt.a(this.action);
            case 22:
                return PaymentSecure3DScreenKt.c(this.action);
            case 23:
                return OrderCancelContentKt.d(this.action);
            case 24:
                return OrderCancelScreenKt.a(this.action);
            case 25:
                return OrderDetailContentItemKt.g(this.action);
            case 26:
                return OrderDetailInfoContentKt.d(this.action);
            case 27:
                return OrderDetailScreenKt.o(this.action);
            case 28:
                return OrderDetailScreenKt.a(this.action);
            // Catches selector 29 and every value outside 0–28, so 30 and -1 both land at
            // OrderDetailScreenKt.f; an out-of-range selector is never rejected.
            default:
                return OrderDetailScreenKt.f(this.action);
        }
    }
}
