/*
 * A Function0 that captures a Function2 navigation callback and, on invoke, passes it to one of
 * fourteen helpers drawn from graph, screen and content files, returning the helper's result. The
 * selector is fixed at construction, so each instance always reaches the same helper with the same
 * callback.
 */
package app.cart.state;

import com.selroren.app.custom.view.navigation.graphs.CartGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.selroren.app.ui.home.main.HomeScreenKt;
import com.selroren.app.ui.profile.AccountMainScreenKt;
import com.selroren.feature.cart.ui.content.summary.CartSummaryContentKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.address.AdressContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentSupplier implements Function0 {
    public final int kind;
    /**
     * The only captured value besides the selector; it is forwarded untouched and never called
     * here, so whether and when it runs is up to the chosen helper.
     */
    public final Function2 navigate;

    public ScreenContentSupplier(Function2 function2, int i) {
        this.kind = i;
        this.navigate = function2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Selectors group by source: 0 and 1 the account graph, 2 to 5 the checkout graph, 6 the
        // cart graph, 7 the home screen, 8 the account main screen, 9 and 10 the cart summary, and
        // 11 onward the address content.
        switch (this.kind) {
            case 0:
                return AccountNavGraphKt.navigateToAccountSettingsPopUp(this.navigate);
            case 1:
                return AccountNavGraphKt.navigateToAddressListPopUp(this.navigate);
            case 2:
                return CheckoutGraphKt.navigateFromCheckout(this.navigate);
            case 3:
                return CheckoutGraphKt.navigateToCheckoutRoute(this.navigate);
            case 4:
                return CheckoutGraphKt.navigateCheckoutPopUp(this.navigate);
            case 5:
                return CheckoutGraphKt.navigateCheckoutBack(this.navigate);
            case 6:
                return CartGraphKt.navigateToCartPopUpTo(this.navigate);
            case 7:
                return HomeScreenKt.onShopToLookEmptyClick(this.navigate);
            case 8:
                return AccountMainScreenKt.openPersonalizedDiscount(this.navigate);
            case 9:
                return CartSummaryContentKt.dismissSheet(this.navigate);
            case 10:
                return CartSummaryContentKt.onDiscountTicketClick(this.navigate);
            case 11:
                return AdressContentKt.onNewBillingAddressClick(this.navigate);
            case 12:
                return AdressContentKt.onNewDeliveryAddressClick(this.navigate);
            // Selector 13 and any unlisted value end here, with the result passing through a local
            // before the return.
            default:
                result = AdressContentKt.onAddDeliveryAddressClick(this.navigate);
                return result;
        }
    }
}
