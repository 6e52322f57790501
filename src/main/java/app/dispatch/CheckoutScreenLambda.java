/*
 * Forwards a navigation destination's call to one of two checkout content functions. The checkout
 * view model, menuState and selectionState are captured once at construction and reused on every
 * invoke. The four invoke arguments are cast, in order, to the animated content scope, the back
 * stack entry, the composer and a boxed int that is unboxed.
 */
package app.dispatch;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.selroren.feature.checkout.ui.CheckoutViewModel;

import kotlin.jvm.functions.Function4;

/**
 * Navigation destination lambda that passes its captured checkout state to one of two
 * {@code CheckoutGraphKt} content functions, chosen by {@code kind}.
 */
public final class CheckoutScreenLambda implements Function4 {

    /**
     * Set only by the constructor. 0 selects checkoutViewModelContent, and any other value, not
     * only 1, selects the detail variant.
     */
    public final int kind;
    public final CheckoutViewModel viewModel;
    public final androidx.compose.foundation.contextmenu.e menuState;
    public final androidx.compose.foundation.text.input.internal.selection.j selectionState;

    public CheckoutScreenLambda(
            CheckoutViewModel viewModel,
            androidx.compose.foundation.contextmenu.e menuState,
            androidx.compose.foundation.text.input.internal.selection.j selectionState,
            int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.menuState = menuState;
        this.selectionState = selectionState;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                // Captured values come first and invoke arguments follow. A null fourth argument
                // throws NullPointerException on unboxing, and a wrong type throws
                // ClassCastException.
                return CheckoutGraphKt.checkoutViewModelContent(
                        viewModel,
                        menuState,
                        selectionState,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 1:
            default:
                return CheckoutGraphKt.checkoutViewModelDetailContent(
                        viewModel,
                        menuState,
                        selectionState,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
        }
    }
}
