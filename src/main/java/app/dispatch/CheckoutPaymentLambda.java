/*
 * Routes a navigation destination's four-argument call to one of two payment selection content
 * functions in the checkout graph. Each function gets the two view models and two state values
 * captured at construction. The two constructors take the same four values and differ only in
 * whether the checkout or the payment view model comes first, and that order alone sets kind.
 * invoke reorders its own arguments to match the parameter list of the content function.
 */
package app.dispatch;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;

import kotlin.jvm.functions.Function4;

/**
 * Navigation destination lambda capturing the checkout and payment view models. Which
 * constructor is used decides the {@code kind}, and so which {@code CheckoutGraphKt}
 * content function is called.
 */
public final class CheckoutPaymentLambda implements Function4 {

    public final int kind;

    public final CheckoutViewModel checkoutViewModel;
    public final CheckoutPaymentViewModel paymentViewModel;
    public final androidx.compose.foundation.contextmenu.e menuState;
    public final androidx.compose.foundation.text.input.internal.selection.j selectionState;

    /**
     * Putting the checkout view model first selects kind 1, the detail content. Overload
     * resolution goes by static types, so passing both view models in this order always yields the
     * detail screen.
     */
    public CheckoutPaymentLambda(
            CheckoutViewModel checkoutViewModel,
            CheckoutPaymentViewModel paymentViewModel,
            androidx.compose.foundation.contextmenu.e menuState,
            androidx.compose.foundation.text.input.internal.selection.j selectionState) {
        this.kind = 1;
        this.checkoutViewModel = checkoutViewModel;
        this.paymentViewModel = paymentViewModel;
        this.menuState = menuState;
        this.selectionState = selectionState;
    }

    /**
     * Putting the payment view model first selects kind 0, the plain selection content.
     */
    public CheckoutPaymentLambda(
            CheckoutPaymentViewModel paymentViewModel,
            CheckoutViewModel checkoutViewModel,
            androidx.compose.foundation.contextmenu.e menuState,
            androidx.compose.foundation.text.input.internal.selection.j selectionState) {
        this.kind = 0;
        this.paymentViewModel = paymentViewModel;
        this.checkoutViewModel = checkoutViewModel;
        this.menuState = menuState;
        this.selectionState = selectionState;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                // Unlike the sibling lambdas, this passes the fourth argument on still boxed. The
                // Integer cast accepts null, so a null reaches the content function unchanged
                // instead of failing here.
                return CheckoutGraphKt.checkoutPaymentSelectionContent(
                        (Integer) p3,
                        (AnimatedContentScope) p0,
                        menuState,
                        selectionState,
                        (Composer) p2,
                        (NavBackStackEntry) p1,
                        checkoutViewModel,
                        paymentViewModel);
            case 1:
            default:
                return CheckoutGraphKt.checkoutPaymentSelectionDetailContent(
                        (Integer) p3,
                        (AnimatedContentScope) p0,
                        menuState,
                        selectionState,
                        (Composer) p2,
                        (NavBackStackEntry) p1,
                        checkoutViewModel,
                        paymentViewModel);
        }
    }
}
