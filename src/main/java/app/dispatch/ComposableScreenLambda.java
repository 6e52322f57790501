/*
 * Turns a four-argument function call into a call to one of eight composable content functions
 * across checkout, product detail, registration, combine, listing and cart screens. Two untyped
 * captured values lead each call and are cast to whatever the selected function expects, so the
 * creator must pair the right objects with the right kind. Navigation kinds receive a scope and a
 * back stack entry as their first two invoke arguments. List and pager kinds receive an item or
 * pager scope and an Integer index there instead.
 */
package app.dispatch;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.selroren.app.custom.view.navigation.graphs.ProductDetailGraphKt;
import com.selroren.app.custom.view.navigation.graphs.UserRegisterGraphKt;
import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.selroren.app.ui.product.combine.category.CombineScreenKt;
import com.selroren.app.ui.product.combine.category.CombineUIStateModel;
import com.selroren.app.ui.product.combine.category.CombineViewModel;
import com.selroren.app.ui.product.detail.components.ProductDetailPagerComponentKt;
import com.selroren.app.ui.product.detail.screens.zoom_image.ProductDetailZoomImageScreenKt;
import com.selroren.app.ui.product.listing.home.ProductListingKt;
import com.selroren.app.ui.user.register.UserRegisterViewModel;
import com.selroren.feature.cart.ui.content.summary.CartSummaryContentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import net.engawapg.lib.zoomable.ZoomState;

/**
 * Four-argument composable lambda with two captured values; the {@code kind} discriminator
 * selects which content function receives them along with the invoke arguments.
 */
public final class ComposableScreenLambda implements Function4 {

    /**
     * first and second carry no type of their own. Their meaning comes from the cast in the branch
     * that kind selects, for example a String for kind 1 or a List for kinds 4, 5 and 7.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    public ComposableScreenLambda(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p, Object p2, Object p3, Object p4) {
        // Kinds 0 to 7 each map to one branch. Kind 7 shares the default, so any unlisted value,
        // negative ones included, renders a cart product item. A mismatch between kind and the
        // captured objects shows up only here, as a ClassCastException.
        switch (kind) {
            case 0:
                return CheckoutGraphKt.checkoutRouterContent((MultiArgRouter) first, (NavController) second,
                        (AnimatedContentScope) p, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 1:
                return ProductDetailGraphKt.searchStockContent((String) first, (Function1) second,
                        (AnimatedContentScope) p, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 2:
                return UserRegisterGraphKt.userRegisterContent((UserRegisterViewModel) first, (NavController) second,
                        (AnimatedContentScope) p, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 3:
                // In this branch and in kinds 4, 5 and 7, the second invoke argument is an Integer
                // index, not a back stack entry.
                return CombineScreenKt.combineSubCategoryItem((CombineUIStateModel) first,
                        (CombineViewModel) second, (LazyItemScope) p, (Integer) p2, (Composer) p3, (Integer) p4);
            case 4:
                return ProductDetailPagerComponentKt.renderPagerItem((List) first,
                        (Function1) second, (PagerScope) p, (Integer) p2, (Composer) p3, (Integer) p4);
            case 5:
                return ProductDetailZoomImageScreenKt.renderZoomPage((List) first,
                        (ZoomState) second, (PagerScope) p, (Integer) p2, (Composer) p3, (Integer) p4);
            case 6:
                return ProductListingKt.renderNavHostEntry((MutableState) first, (Function0) second,
                        (AnimatedContentScope) p, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 7:
            default:
                return CartSummaryContentKt.renderProductItem((List) first,
                        (Function2) second, (LazyItemScope) p, (Integer) p2, (Composer) p3, (Integer) p4);
        }
    }
}
