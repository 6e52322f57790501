/*
 * Turns one captured Function1 and an integer variant into a no-argument action, so a screen can
 * be handed a plain Function0 for a click or back press. invoke passes the callback to one of
 * thirty handlers spread across the cart, category list and home graphs and several screens.
 * Variants 0–2 go to the cart graph, 3–9 to the category list graph, 10–16 to the home graph, and
 * 17 and above to screen-level handlers. What each handler does with the callback happens inside
 * the target function.
 */
package com.selroren.app.custom.view.navigation.graphs;

import com.selroren.app.ui.home.main.HomeScreenKt;
import com.selroren.app.ui.more.screens.e_news.NewsSubscriptionScreenKt;
import com.selroren.app.ui.more.screens.help.HelpDetailScreenKt;
import com.selroren.app.ui.more.screens.help.HelpScreenKt;
import com.selroren.app.ui.more.screens.order_track.OrderTrackScreenContentKt;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.detail.ProductDetailScreenKt;
import com.selroren.app.ui.product.detail.components.ProductDetailActionsComponentKt;
import com.selroren.app.ui.product.detail.components.ProductDetailBasketButtonKt;
import com.selroren.app.ui.product.detail.components.ProductDetailReviewComponentKt;
import com.selroren.app.ui.product.detail.components.ProductDetailsComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GraphScreenProvider implements Function0 {
    // Selects which screen action invoke delegates to.
    public final int variant;
    public final Function1 callback;

    /**
     * variant is not checked here; a value outside 0–28, including a negative one, falls through
     * to the default branch.
     */
    public GraphScreenProvider(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read once into a local so every branch passes the same captured callback.
        Function1 callback = this.callback;
        switch (this.variant) {
            // Cart graph actions: account points, discount consent and back.
            case 0:
                return CartGraphKt.openAccountPoints(callback);
            case 1:
                return CartGraphKt.openDiscountConsent(callback);
            case 2:
                return CartGraphKt.navigateBackPressed(callback);
            // Category list graph actions run from 3 to 9 and mirror the home graph set at 10–16
            // (search, sizes, age check, search back, barcode scan, stores, back).
            case 3:
                return CategoryListGraphKt.navigateToProductSearch(callback);
            case 4:
                return CategoryListGraphKt.navigateToMySizesRoute(callback);
            case 5:
                return CategoryListGraphKt.navigateToOverEighteen(callback);
            case 6:
                return CategoryListGraphKt.invokeBackFromSearch(callback);
            case 7:
                return CategoryListGraphKt.navigateToBarcodeScan(callback);
            case 8:
                return CategoryListGraphKt.navigateToStores(callback);
            case 9:
                return CategoryListGraphKt.invokeBackPressed(callback);
            // Home graph actions start here; 10 and 14 are the two back variants, one general and
            // one for search.
            case 10:
                return HomeGraphKt.onBackPressed(callback);
            case 11:
                return HomeGraphKt.navigateToProductSearch(callback);
            case 12:
                return HomeGraphKt.navigateToMySizes(callback);
            case 13:
                return HomeGraphKt.navigateToOverEighteen(callback);
            case 14:
                return HomeGraphKt.onSearchBackPressed(callback);
            case 15:
                return HomeGraphKt.navigateToBarcodeScan(callback);
            case 16:
                return HomeGraphKt.navigateToStores(callback);
            // 17 routes to the home screen itself rather than the home graph.
            case 17:
                return HomeScreenKt.onProductSearchClick(callback);
            // 18–21 are back handlers on subscription, help detail, help and order tracking
            // screens.
            case 18:
                return NewsSubscriptionScreenKt.onBackPressed(callback);
            case 19:
                return HelpDetailScreenKt.onBackPressedClick(callback);
            case 20:
                return HelpScreenKt.onBackPressedClick(callback);
            case 21:
                return OrderTrackScreenContentKt.notifyBackPressed(callback);
            // 22 and 23 switch the bikini combine view mode.
            case 22:
                return BikiniCombineScreenKt.onViewSelectClick(callback);
            case 23:
                return BikiniCombineScreenKt.onFrontAndBackViewSelectClick(callback);
            // 24–28 are product detail screen and component actions.
            case 24:
                return ProductDetailScreenKt.onInfoClick(callback);
            case 25:
                return ProductDetailActionsComponentKt.searchStockClick(callback);
            case 26:
                return ProductDetailActionsComponentKt.notifyOnSaleClick(callback);
            case 27:
                return ProductDetailBasketButtonKt.invokeWithNull(callback);
            case 28:
                return ProductDetailReviewComponentKt.invokeReviewsNavigation(callback);
            // Covers 29 and any value outside 0–28, so an unexpected variant opens product reviews
            // rather than failing.
            default:
                return ProductDetailsComponentKt.openProductReviews(callback);
        }
    }
}
