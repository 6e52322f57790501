/*
 * Adapts a Kotlin one-argument function type to twenty-four Context-based actions across checkout,
 * cart, category, home, product detail and search screens. The constructor fixes a Context and a
 * branch number. Invoke casts its single argument to the type the chosen target expects and passes
 * it along with the Context, returning whatever the target returns. A given instance always takes
 * the same branch, because branch is final.
 */
package app.dispatch;

import android.content.Context;

import com.selroren.app.custom.view.navigation.graphs.CartGraphKt;
import com.selroren.app.custom.view.navigation.graphs.checkout_graph.CheckoutGraphKt;
import com.selroren.app.custom.view.product.ProductNotFoundScreenKt;
import com.selroren.app.ui.home.category.screens.CategoryListScreenKt;
import com.selroren.app.ui.home.category.screens.SubCategoryScreenKt;
import com.selroren.app.ui.home.main.HomeScreenComponentsKt;
import com.selroren.app.ui.product.detail.ProductDetailContentKt;
import com.selroren.app.ui.product.detail.components.ProductDetailCombineWidgetsComponentKt;
import com.selroren.app.ui.product.detail.components.ProductDetailWidgetsComponentKt;
import com.selroren.app.ui.product.search.content.search.SearchContentKt;
import com.selroren.core.data.model.CombineWidgetComponent;
import com.selroren.feature.cart.ui.CartScreenKt;

import kotlin.jvm.functions.Function1;

// Shared one-argument lambda capturing a Context; branch selects the target call.
public final class ContextStringRouter implements Function1 {
    /**
     * Selects the target: 0 to 22 map to explicit cases, and any other value, negative or larger,
     * takes the default cart action.
     */
    public final int branch;
    /**
     * Passed unchanged as the first argument to every target.
     */
    public final Context context;

    public ContextStringRouter(Context context, int branch) {
        this.branch = branch;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast applied to value depends on the branch: most cases expect a String, case 2
        // expects a Double, and cases 7 and 13 expect a CombineWidgetComponent. A mismatched
        // argument throws ClassCastException before the target runs, while null passes every cast.
        switch (branch) {
            case 0:
                return CheckoutGraphKt.handleCheckoutText(this.context, (String) value);
            case 1:
                return CheckoutGraphKt.handleCheckoutLink(this.context, (String) value);
            case 2:
                // This is the only branch that takes a number. A boxed Integer is not a Double and
                // fails this cast, so the value must arrive as a boxed double such as 12.5.
                return CheckoutGraphKt.handleCheckoutAmount(this.context, (Double) value);
            case 3:
                return CartGraphKt.handleDeeplink(this.context, (String) value);
            case 4:
                return ProductNotFoundScreenKt.addProductToCart(this.context, (String) value);
            case 5:
                return CategoryListScreenKt.openProductDetail(this.context, (String) value);
            case 6:
                return CategoryListScreenKt.addToCart(this.context, (String) value);
            case 7:
                // Receives the whole component object rather than an identifier, unlike the
                // neighbouring product branches 8 and 9.
                return SubCategoryScreenKt.handleCombineClick(this.context, (CombineWidgetComponent) value);
            case 8:
                return SubCategoryScreenKt.onProductClicked(this.context, (String) value);
            case 9:
                return SubCategoryScreenKt.onAddToCart(this.context, (String) value);
            case 10:
                return HomeScreenComponentsKt.openProductFromWidget(this.context, (String) value);
            case 11:
                return HomeScreenComponentsKt.addToCartFromWidget(this.context, (String) value);
            case 12:
                return ProductDetailContentKt.routeProductLink(this.context, (String) value);
            case 13:
                return ProductDetailCombineWidgetsComponentKt.onComponentClick(this.context, (CombineWidgetComponent) value);
            case 14:
                return ProductDetailWidgetsComponentKt.openPersonaProduct(this.context, (String) value);
            case 15:
                return ProductDetailWidgetsComponentKt.addPersonaProductToCart(this.context, (String) value);
            case 16:
                return ProductDetailWidgetsComponentKt.openCompleteTheLookProduct(this.context, (String) value);
            case 17:
                return ProductDetailWidgetsComponentKt.addCompleteTheLookProductToCart(this.context, (String) value);
            case 18:
                return SearchContentKt.openProductFromFavorites(this.context, (String) value);
            case 19:
                return SearchContentKt.addToCartFromFavorites(this.context, (String) value);
            case 20:
                return SearchContentKt.openProductFromWidget(this.context, (String) value);
            case 21:
                return SearchContentKt.addToCartFromWidget(this.context, (String) value);
            case 22:
                return CartScreenKt.onCartItemClicked(this.context, (String) value);
            // Catches every branch not listed above, so branch 23 and, for example, 40 both end up
            // in onCartItemAction.
            default:
                return CartScreenKt.onCartItemAction(this.context, (String) value);
        }
    }
}
