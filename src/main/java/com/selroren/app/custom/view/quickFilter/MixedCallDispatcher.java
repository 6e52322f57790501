/*
 * Gathers many unrelated single-argument callbacks into one Kotlin Function1, with the int kind
 * fixed at construction choosing which static helper invoke calls. The argument is cast to the
 * type that helper expects, so each kind must be paired with its argument type: navigation option
 * builders, SQLite connections, lazy-grid span scopes, payment request data, booleans, strings or
 * integers. The class holds no state beyond kind, so one instance can be invoked any number of
 * times.
 */
package com.selroren.app.custom.view.quickFilter;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.navigation.NavOptionsBuilder;
import androidx.sqlite.SQLiteConnection;

import com.selroren.app.managers.PaymentWebViewClient;
import com.selroren.app.managers.PaymentWebViewManager;
import com.selroren.app.managers.SelrorenDeeplinkManager;
import com.selroren.app.managers.cache.SavedItemsCacheDao_Impl;
import com.selroren.app.ui.home.category.screens.SubCategoryScreenKt;
import com.selroren.app.ui.home.landing_page.LandingPageSpecialLinkHandler;
import com.selroren.app.ui.home.main.HomeScreenComponentsKt;
import com.selroren.app.ui.home.main.HomeScreenKt;
import com.selroren.app.ui.home.shop_to_look.ShopToLookDetailScreenKt;
import com.selroren.app.ui.more.MoreScreenKt;
import com.selroren.core.data.request.FinishMexPaymentRequestData;
import com.selroren.core.data.ui.MoreClickableComponentUIModel;

import kotlin.jvm.functions.Function1;

public final class MixedCallDispatcher implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 28 each map to one helper, and any other value reaches
     * the MoreScreen predicate.
     */
    public final int kind;

    public MixedCallDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts happen inside each branch, so a wrong argument type shows up as ClassCastException
        // only when invoked, not when the instance is built.
        switch (this.kind) {
            case 0:
                return QuickFilterKt.ignoreBoolean((Boolean) obj);
            case 1:
                return PaymentWebViewClient.discardPaymentRequestData((FinishMexPaymentRequestData) obj);
            // Kinds 1 and 2 route the same request-data type to the discard helpers of two
            // different managers.
            case 2:
                return PaymentWebViewManager.discardPaymentRequestData((FinishMexPaymentRequestData) obj);
            // Kinds 3 through 12 all take a NavOptionsBuilder, but the suffixes in the helper
            // names do not follow kind order: kind 4 calls singleTopOptionsFour while kind 5 calls
            // singleTopOptionsSix and kind 9 calls singleTopOptionsOne.
            case 3:
                return SelrorenDeeplinkManager.homeNavigationOptions((NavOptionsBuilder) obj);
            case 4:
                return SelrorenDeeplinkManager.singleTopOptionsFour((NavOptionsBuilder) obj);
            case 5:
                return SelrorenDeeplinkManager.singleTopOptionsSix((NavOptionsBuilder) obj);
            case 6:
                return SelrorenDeeplinkManager.singleTopOptionsFive((NavOptionsBuilder) obj);
            case 7:
                return SelrorenDeeplinkManager.singleTopOptionsSeven((NavOptionsBuilder) obj);
            case 8:
                return SelrorenDeeplinkManager.singleTopOptionsThree((NavOptionsBuilder) obj);
            case 9:
                return SelrorenDeeplinkManager.singleTopOptionsOne((NavOptionsBuilder) obj);
            case 10:
                return SelrorenDeeplinkManager.singleTopOptionsEight((NavOptionsBuilder) obj);
            case 11:
                return SelrorenDeeplinkManager.singleTopOptionsNine((NavOptionsBuilder) obj);
            case 12:
                return SelrorenDeeplinkManager.singleTopOptionsTwo((NavOptionsBuilder) obj);
            // Kinds 13 to 16 run saved-items cache operations on the SQLiteConnection passed in;
            // this class opens and closes no connection itself.
            case 13:
                return SavedItemsCacheDao_Impl.clearCollectionProductsOnConnection((SQLiteConnection) obj);
            case 14:
                return SavedItemsCacheDao_Impl.queryAllCollectionProducts((SQLiteConnection) obj);
            case 15:
                return SavedItemsCacheDao_Impl.clearFavoritesOnConnection((SQLiteConnection) obj);
            case 16:
                return SavedItemsCacheDao_Impl.queryAllFavorites((SQLiteConnection) obj);
            // Kinds 17 to 21, 24 and 25 compute a lazy-grid item span from the scope the grid
            // passes in.
            case 17:
                return SubCategoryScreenKt.fullLineSpan((LazyGridItemSpanScope) obj);
            case 18:
                return SubCategoryScreenKt.currentLineSpan((LazyGridItemSpanScope) obj);
            case 19:
                return SubCategoryScreenKt.fullLineSpanFourth((LazyGridItemSpanScope) obj);
            case 20:
                return SubCategoryScreenKt.fullLineSpanThird((LazyGridItemSpanScope) obj);
            case 21:
                return SubCategoryScreenKt.fullLineSpanSecond((LazyGridItemSpanScope) obj);
            // Kind 22 also takes a NavOptionsBuilder, but sends it to the landing-page link
            // handler rather than the deeplink manager.
            case 22:
                return LandingPageSpecialLinkHandler.applySingleTopOption((NavOptionsBuilder) obj);
            case 23:
                return HomeScreenComponentsKt.ignorePageIndex((Integer) obj);
            case 24:
                return HomeScreenKt.fullLineSpan((LazyGridItemSpanScope) obj);
            case 25:
                return HomeScreenKt.fullLineSpanForPager((LazyGridItemSpanScope) obj);
            // Kinds 26 to 28 forward a Boolean or String to the shop-to-look detail helpers.
            case 26:
                return ShopToLookDetailScreenKt.onBooleanChanged((Boolean) obj);
            case 27:
                return ShopToLookDetailScreenKt.onStringChanged((String) obj);
            case 28:
                return ShopToLookDetailScreenKt.onStringSelected((String) obj);
            // Every kind outside 0 to 28, including negatives, lands here, so the argument must
            // then be a MoreClickableComponentUIModel.
            default:
                return MoreScreenKt.isOrderTrackItem((MoreClickableComponentUIModel) obj);
        }
    }
}
