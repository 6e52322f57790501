/*
 * Stores a Function0 callback with an index and, on each no-argument invoke, passes that callback
 * to one of thirty helpers. The helpers come from navigation and from screens such as the consent
 * modal, product listing, quick filter, home, landing pages, looks, newsletter, order tracking,
 * bikini combine and product detail. Every branch receives the same stored callback and returns
 * that helper's result unchanged.
 */
package app.compose.lambda;

import androidx.navigation.internal.NavControllerImpl;

import com.selroren.app.custom.view.bottomModal.CustomConsentBottomModalKt;
import com.selroren.app.custom.view.product.ProductListingProductViewKt;
import com.selroren.app.custom.view.product.ProductNotFoundScreenKt;
import com.selroren.app.custom.view.quickFilter.QuickFilterKt;
import com.selroren.app.navigation.ComposableSingletons$MainNavHostKt;
import com.selroren.app.ui.home.category.screens.SubCategoryScreenKt;
import com.selroren.app.ui.home.landing_page.LandingPageScreenKt;
import com.selroren.app.ui.home.landing_page.LandingPageWithWebViewScreenKt;
import com.selroren.app.ui.home.main.HomeScreenComponentsKt;
import com.selroren.app.ui.home.main.HomeScreenKt;
import com.selroren.app.ui.home.main.WhatsappConsentPopupKt;
import com.selroren.app.ui.home.shop_to_look.SelrorenLookComponentsKt;
import com.selroren.app.ui.home.shop_to_look.ShopToLookSharedComponentsKt;
import com.selroren.app.ui.more.screens.e_news.NewsSubscriptionScreenSuccessContentKt;
import com.selroren.app.ui.more.screens.order_track.OrderTrackScreenContentKt;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.detail.ProductDetailHostKt;
import com.selroren.app.ui.product.detail.ProductDetailScreenKt;

import kotlin.jvm.functions.Function0;

/**
 * Lambda call factoring for showing screens content
 */
public final class ScreenLambdaDispatcher implements Function0 {

    /**
     * Values 0 to 28 select a case; negatives and 29 or above all reach the default branch.
     */
    public final int index;
    /**
     * The callback is stored exactly as given, with no null check here, and is passed on to
     * whichever helper the index selects.
     */
    public final Function0 callback;

    /**
     * The index comes before the callback, unlike the consent text classes, whose constructors
     * take the text first.
     */
    public ScreenLambdaDispatcher(int index, Function0 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Cases are grouped by source file: 3 to 7 go to the product-not-found screen, 8 to 10 to
        // quick filters, 15 to 17 to home components, 20 and 21 to look components, and 25 to 27
        // to the bikini combine screen.
        switch (index) {
            case 0:
                return CustomConsentBottomModalKt.invokeDismissAction(callback);
            case 1:
                // Index 1 is the only branch that hands the callback to a navigation library class
                // instead of an app screen helper.
                return NavControllerImpl.h(callback);
            case 2:
                return ProductListingProductViewKt.focusPopupCallback(callback);
            case 3:
                return ProductNotFoundScreenKt.invokeAction(callback);
            case 4:
                return ProductNotFoundScreenKt.invokePulsateClick(callback);
            case 5:
                return ProductNotFoundScreenKt.invokeOnTap(callback);
            case 6:
                return ProductNotFoundScreenKt.invokeFunction(callback);
            case 7:
                return ProductNotFoundScreenKt.invokeOnClick(callback);
            case 8:
                return QuickFilterKt.runQuickFilterRowContentClick(callback);
            case 9:
                return QuickFilterKt.invokeClickAction(callback);
            case 10:
                return QuickFilterKt.invokeVoidCallback(callback);
            case 11:
                return ComposableSingletons$MainNavHostKt.invokeOptionalAction(callback);
            case 12:
                return SubCategoryScreenKt.invokeAction(callback);
            case 13:
                return LandingPageScreenKt.invokeCallback(callback);
            case 14:
                return LandingPageWithWebViewScreenKt.invokeCallback(callback);
            case 15:
                return HomeScreenComponentsKt.invokeCallback(callback);
            case 16:
                return HomeScreenComponentsKt.invokeBannerClick(callback);
            case 17:
                return HomeScreenComponentsKt.invokeCollectionClick(callback);
            case 18:
                return HomeScreenKt.invokeMediaReadyCallback(callback);
            case 19:
                return WhatsappConsentPopupKt.invokeOverlayBackDismiss(callback);
            case 20:
                return SelrorenLookComponentsKt.invokeClickCallback(callback);
            case 21:
                return SelrorenLookComponentsKt.invokeButtonClick(callback);
            case 22:
                return ShopToLookSharedComponentsKt.invokeDrawerAction(callback);
            case 23:
                return NewsSubscriptionScreenSuccessContentKt.invokeButtonCallback(callback);
            case 24:
                return OrderTrackScreenContentKt.invokeAction(callback);
            case 25:
                return BikiniCombineScreenKt.bikiniScreenHeader(callback);
            case 26:
                return BikiniCombineScreenKt.onHeaderBackClick(callback);
            case 27:
                return BikiniCombineScreenKt.onCollectionDrawerDismiss(callback);
            case 28:
                return ProductDetailHostKt.invokeCallback(callback);
            // Index 29 and any out-of-range index use the product detail screen helper.
            default:
                // case 29
                return ProductDetailScreenKt.invokeCallback(callback);
        }
    }
}
