/*
 * Binds one Function1 callback to a back-handling or navigation function selected by variant, and
 * exposes the pair as a no-argument call. Variants 0 to 8 target account-order functions, 9 to 16
 * collections functions and 17 to 28 checkout functions. Any remaining value targets the cart
 * graph's back-pressed-from-checkout handler. invoke returns whatever the selected function
 * returns, with the callback as its only argument.
 */
package app.cart.state;

import com.selroren.app.custom.view.navigation.graphs.CartGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.AccountOrdersNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.account_grapsh.CollectionsNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavGraphFactory implements Function0 {
    // Selects which navigation action to run.
    public final int variant;
    /**
     * Passed unchanged as the sole argument to whichever target the variant picks; this class
     * never calls it itself.
     */
    public final Function1 callback;

    /**
     * The callback comes first and the id second. The id is stored without bounds checking, so a
     * wrong id picks a different handler rather than failing.
     */
    public NavGraphFactory(Function1 function1, int id) {
        this.variant = id;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Case labels are explicit, so renumbering one changes which handler any existing caller
        // with that id reaches.
        switch (variant) {
            case 0:
                return AccountOrdersNavGraphKt.onOrdersBack(callback);
            case 1:
                return AccountOrdersNavGraphKt.onOrderDetailBack(callback);
            case 2:
                return AccountOrdersNavGraphKt.onCancelOrderBack(callback);
            case 3:
                return AccountOrdersNavGraphKt.onCancelSuccessBack(callback);
            case 4:
                return AccountOrdersNavGraphKt.onRefundBack(callback);
            case 5:
                return AccountOrdersNavGraphKt.onRefundSuccessBack(callback);
            case 6:
                return AccountOrdersNavGraphKt.onReturnCodeBack(callback);
            case 7:
                return AccountOrdersNavGraphKt.onReturnInfoBack(callback);
            case 8:
                return AccountOrdersNavGraphKt.onInvoiceBack(callback);
            case 9:
                return CollectionsNavGraphKt.onDetailBack(callback);
            case 10:
                return CollectionsNavGraphKt.onCollectionsBack(callback);
            case 11:
                return CollectionsNavGraphKt.navigateToNewCollection(callback);
            case 12:
                return CollectionsNavGraphKt.navigateToFavorites(callback);
            case 13:
                return CollectionsNavGraphKt.onNoLoginBack(callback);
            case 14:
                return CollectionsNavGraphKt.onNewCollectionBack(callback);
            case 15:
                return CollectionsNavGraphKt.navigateToHome(callback);
            case 16:
                return CollectionsNavGraphKt.onFavoritesBack(callback);
            case 17:
                return CheckoutGraphKt.onAddressBack(callback);
            case 18:
                return CheckoutGraphKt.onPaymentBack(callback);
            case 19:
                return CheckoutGraphKt.onShippingBack(callback);
            case 20:
                return CheckoutGraphKt.onAddAddressBack(callback);
            case 21:
                return CheckoutGraphKt.onEditAddressBack(callback);
            case 22:
                return CheckoutGraphKt.onCardListBack(callback);
            case 23:
                return CheckoutGraphKt.onAgreementBack(callback);
            case 24:
                return CheckoutGraphKt.onBillingBack(callback);
            case 25:
                return CheckoutGraphKt.onGiftOptionsBack(callback);
            case 26:
                return CheckoutGraphKt.onDeliveryOptionsBack(callback);
            case 27:
                return CheckoutGraphKt.onPickupStoreBack(callback);
            case 28:
                return CheckoutGraphKt.onSummaryBack(callback);
            // Catches 29 and anything outside 0 to 28; for example variant 100 or -1 calls
            // CartGraphKt.backPressedFromCheckout.
            default:
                return CartGraphKt.backPressedFromCheckout(callback);
        }
    }
}
