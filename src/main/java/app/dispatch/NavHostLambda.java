/*
 * Sends a navigation destination's four-argument call to one of eight content functions in the
 * checkout, cart, registration, main host and guide graphs, together with three captured values.
 * The fields are untyped, and their names fit only the checkout kinds: other kinds store a
 * Context, callbacks or a view model in them. Each branch casts to what its target needs. One
 * typed constructor covers kind 1, and every other kind goes through the general constructor,
 * whose argument order differs from the field order.
 */
package app.dispatch;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.selroren.app.custom.view.navigation.graphs.CartGraphKt;
import com.selroren.app.custom.view.navigation.graphs.UserRegisterGraphKt;
import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.selroren.app.navigation.MainNavHostKt;
import com.selroren.app.ui.product.guide.GuideGraphKt;
import com.selroren.app.ui.product.guide.GuideViewModel;
import com.selroren.app.ui.user.register.UserRegisterViewModel;
import com.selroren.core.data.ui.guide.GuideUIData;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Navigation destination lambda with three captured values. The {@code kind} field selects
 * which content function receives them along with the four invoke arguments.
 */
public final class NavHostLambda implements Function4 {

    /**
     * 0 to 6 select their own branch. 7 and any other value go to guideResultCategoriesContent.
     */
    public final int kind;

    public final Object menuState;
    public final Object state;
    public final Object navController;

    /**
     * Fixes kind 1. The MultiArgRouter is stored in state and later cast back for
     * checkoutRouterMenuContent.
     */
    public NavHostLambda(
            androidx.compose.foundation.contextmenu.e menuState,
            MultiArgRouter state,
            NavController navController) {
        this.kind = 1;
        this.menuState = menuState;
        this.state = state;
        this.navController = navController;
    }

    /**
     * Takes state before kind and menuState after it. For example, new NavHostLambda(viewModel, 3,
     * callback, controller) stores the view model in state, the callback in menuState and the
     * controller in navController, which is what kind 3 casts them to. Nothing ties kind to the
     * value types, so a mismatch throws ClassCastException at invoke.
     */
    public NavHostLambda(Object state, int kind, Object menuState, Object navController) {
        this.kind = kind;
        this.state = state;
        this.menuState = menuState;
        this.navController = navController;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Every branch casts p0 to an animated content scope and p1 to a back stack entry, so
        // every caller must pass a scope and an entry in those positions. The unboxed fourth
        // argument must be a non-null Integer.
        switch (kind) {
            case 0:
                return CheckoutGraphKt.checkoutPaymentMenuContent(
                        (CheckoutPaymentViewModel) state,
                        (androidx.compose.foundation.contextmenu.e) menuState,
                        (NavController) navController,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 1:
                return CheckoutGraphKt.checkoutRouterMenuContent(
                        (androidx.compose.foundation.contextmenu.e) menuState,
                        (MultiArgRouter) state,
                        (NavController) navController,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 2:
                // Here the menuState and state fields hold function objects rather than a menu
                // value or a view model.
                return CartGraphKt.checkoutScreenContent(
                        (com.selroren.app.SwitchFunction1) state,
                        (app.cart.state.NavigateFunction) menuState,
                        (NavController) navController,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 3:
                return UserRegisterGraphKt.userRegisterCallbackContent(
                        (UserRegisterViewModel) state,
                        (Function0) menuState,
                        (NavController) navController,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 4:
                // Kinds 4 and 5 both read a NavHostController from state. Kind 4 reads a Context
                // from menuState, while kind 5 reads a second Function1 there.
                return MainNavHostKt.mainNavContextContent(
                        (NavHostController) state,
                        (Context) menuState,
                        (Function1) navController,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 5:
                return MainNavHostKt.mainNavCallbackContent(
                        (NavHostController) state,
                        (Function1) menuState,
                        (Function1) navController,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 6:
                return GuideGraphKt.guideSizeResultContent(
                        (GuideViewModel) state,
                        (Function1) menuState,
                        (Function1) navController,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 7:
            default:
                return GuideGraphKt.guideResultCategoriesContent(
                        (GuideUIData) state,
                        (Function1) menuState,
                        (Function0) navController,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
        }
    }
}
