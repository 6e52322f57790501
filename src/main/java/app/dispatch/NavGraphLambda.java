/*
 * Dispatches a four-argument call to one of nine content functions spanning checkout payment,
 * home, product detail and shop-to-look screens. Each function gets the four values captured at
 * construction plus the invoke arguments. The four slots are untyped, and each branch casts them
 * to the types its target needs, so a kind and its slot contents must agree. Typed constructors
 * exist for kinds 1, 2, 3, 5 and 7. Kinds 0, 4, 6 and the shop-to-look default must use the
 * general constructor, with the caller placing the right object in each slot.
 */
package app.dispatch;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.selroren.app.custom.view.navigation.graphs.HomeGraphKt;
import com.selroren.app.custom.view.navigation.graphs.ProductDetailGraphKt;
import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.selroren.app.ui.home.shop_to_look.ShopToLookDetailScreenKt;
import com.selroren.app.ui.product.detail.ProductDetailViewModel;
import com.selroren.core.data.model.CMSShopToLookSliderComponent;
import com.selroren.feature.checkout.ui.CheckoutViewModel;
import com.selroren.feature.checkout.ui.screens.payment.CheckoutPaymentViewModel;
import com.selroren.feature.profile.collections.CollectionViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Four-argument lambda with four captured values. The {@code kind} field selects which
 * content function receives the captured values and the invoke arguments; each typed
 * constructor fixes its own {@code kind}.
 */
public final class NavGraphLambda implements Function4 {

    /**
     * Fixed at construction. Values 0 to 7 select a named branch, and every other value, including
     * 8 or a negative number, goes to the shop-to-look slide page.
     */
    public final int kind;

    /**
     * The slot names carry no meaning. For kind 4 all four slots hold functions, while for the
     * default branch primary holds a CollectionViewModel and quaternary holds a String.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * Fixes kind 3. Parameter order follows the argument order of checkoutCallbackNavContent
     * rather than the slot names, and the compiler picks this overload from that sequence of
     * argument types.
     */
    public NavGraphLambda(
            androidx.compose.foundation.contextmenu.e tertiary,
            CheckoutViewModel secondary,
            Function0 quaternary,
            NavController primary) {
        this.kind = 3;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.quaternary = quaternary;
        this.primary = primary;
    }

    /**
     * The only constructor that accepts a kind, and it checks nothing. For kind 0, primary to
     * quaternary must hold a NavController, a CheckoutPaymentViewModel and then the two state
     * types checkoutPaymentContent takes. Any mismatch fails only later, when invoke casts.
     */
    public NavGraphLambda(int kind, Object primary, Object secondary, Object tertiary, Object quaternary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Fixes kind 2, with parameters in the order checkoutPaymentNavContent takes them.
     */
    public NavGraphLambda(
            NavController primary,
            androidx.compose.foundation.contextmenu.e tertiary,
            CheckoutPaymentViewModel secondary,
            CheckoutViewModel quaternary) {
        this.kind = 2;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.quaternary = quaternary;
    }

    /**
     * Fixes kind 7, with parameters ordered as productDetailNavContent takes them. Kind 6 also
     * uses a ProductDetailViewModel, but in tertiary, and must go through the general constructor.
     */
    public NavGraphLambda(
            ProductDetailViewModel secondary,
            Function1 tertiary,
            NavController primary,
            Function2 quaternary) {
        this.kind = 7;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = primary;
        this.quaternary = quaternary;
    }

    /**
     * Fixes kind 1, with parameters ordered as checkoutPaymentCallbackContent takes them, so the
     * Function0 lands in quaternary.
     */
    public NavGraphLambda(
            CheckoutViewModel primary,
            Function0 quaternary,
            androidx.compose.foundation.contextmenu.e tertiary,
            CheckoutPaymentViewModel secondary) {
        this.kind = 1;
        this.primary = primary;
        this.quaternary = quaternary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    /**
     * Fixes kind 5. The order of the three Function1 values decides which callback reaches which
     * parameter of composeProductListingHost. The compiler cannot catch a swap, because all three
     * share one type.
     */
    public NavGraphLambda(Function1 secondary, Function1 tertiary, Function1 quaternary, NavController primary) {
        this.kind = 5;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.primary = primary;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                // Each branch passes the captured slots first, in its target's own order, and ends
                // with the invoke arguments. The final Integer is unboxed, so a null there throws
                // NullPointerException.
                return CheckoutGraphKt.checkoutPaymentContent(
                        (NavController) primary,
                        (CheckoutPaymentViewModel) secondary,
                        (androidx.compose.foundation.contextmenu.e) tertiary,
                        (androidx.compose.foundation.text.input.internal.selection.j) quaternary,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 1:
                return CheckoutGraphKt.checkoutPaymentCallbackContent(
                        (CheckoutViewModel) primary,
                        (Function0) quaternary,
                        (androidx.compose.foundation.contextmenu.e) tertiary,
                        (CheckoutPaymentViewModel) secondary,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 2:
                return CheckoutGraphKt.checkoutPaymentNavContent(
                        (NavController) primary,
                        (androidx.compose.foundation.contextmenu.e) tertiary,
                        (CheckoutPaymentViewModel) secondary,
                        (CheckoutViewModel) quaternary,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 3:
                return CheckoutGraphKt.checkoutCallbackNavContent(
                        (androidx.compose.foundation.contextmenu.e) tertiary,
                        (CheckoutViewModel) secondary,
                        (Function0) quaternary,
                        (NavController) primary,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 4:
                return HomeGraphKt.composeHomeScreen(
                        (Function1) primary,
                        (Function2) secondary,
                        (Function1) tertiary,
                        (Function1) quaternary,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 5:
                return HomeGraphKt.composeProductListingHost(
                        (Function1) secondary,
                        (Function1) tertiary,
                        (Function1) quaternary,
                        (NavController) primary,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 6:
                return ProductDetailGraphKt.productDetailContent(
                        (Function0) primary,
                        (Function1) secondary,
                        (ProductDetailViewModel) tertiary,
                        (Function1) quaternary,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            case 7:
                return ProductDetailGraphKt.productDetailNavContent(
                        (ProductDetailViewModel) secondary,
                        (Function1) tertiary,
                        (NavController) primary,
                        (Function2) quaternary,
                        (AnimatedContentScope) p0,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
            // Reached by any kind outside 0 to 7. This branch reads p0 as a PagerScope and p1 as
            // an Integer page index instead of a scope and a back stack entry, so the caller must
            // pass a pager scope and an index.
            default:
                return ShopToLookDetailScreenKt.shopToLookSlidePage(
                        (CollectionViewModel) primary,
                        (List) secondary,
                        (CMSShopToLookSliderComponent.Slide) tertiary,
                        (String) quaternary,
                        (PagerScope) p0,
                        (Integer) p1,
                        (Composer) p2,
                        ((Integer) p3).intValue());
        }
    }
}
