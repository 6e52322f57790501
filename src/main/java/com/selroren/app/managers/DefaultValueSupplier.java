/*
 * Acts as a zero-argument Kotlin function whose result comes from one of thirty static calls,
 * picked by caseId. The constructor sets the id once and it never changes, so each instance always
 * makes the same call. Cases 13 and 14 read an int from MainActivity and box it at the shared
 * return. Every other case returns the callee's result directly. Negative ids, id 29 and any id
 * above 28 all fall to the default branch.
 */
package com.selroren.app.managers;

import com.selroren.app.ui.home.category.screens.CategoryListScreenKt;
import com.selroren.app.ui.home.composables.PersonalizedDiscountPopupKt;
import com.selroren.app.ui.home.main.HomeScreenKt;
import com.selroren.app.ui.home.shop_to_look.SelrorenLookDetailScreenKt;
import com.selroren.app.ui.home.shop_to_look.SelrorenLookScreenKt;
import com.selroren.app.ui.home.shop_to_look.ShopToLookDetailScreenKt;
import com.selroren.app.ui.main.BugReportFloatingButtonKt;
import com.selroren.app.ui.main.MainActivity;
import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.combine.category.CombineScreenKt;
import com.selroren.app.ui.product.detail.components.ProductDetailTrustAreaComponentKt;
import com.selroren.app.ui.product.detail.components.ProductDetailWidgetsComponentKt;
import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockScreenKt;
import com.selroren.app.ui.product.listing.sorting.ProductListingSortingScreenKt;
import com.selroren.app.ui.product.search.SearchProductScreenKt;
import com.selroren.app.ui.product.search.content.search.SearchContentKt;
import com.selroren.app.ui.profile.AccountMainScreenViewModel;
import com.selroren.app.ui.profile.account_settings.AccountSettingsViewModel;
import com.selroren.app.ui.profile.account_settings.profile.ProfileInformationScreenKt;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    // Selects which wrapped call invoke() makes.
    public final int caseId;

    /**
     * The id is not range-checked here. An unknown value is not an error; it maps to the default
     * case.
     */
    public DefaultValueSupplier(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke() {
        // Only cases 13 and 14 write this. All other cases return before the shared return below,
        // so i is always assigned when it is read.
        int i;
        switch (this.caseId) {
            case 0:
                return PdpFavoriteCountCache.getSharedPreferences2();
            case 1:
                return ProductCodesInCartManager.createSharedPrefUtils();
            case 2:
                return CategoryListScreenKt.createTabIndexState();
            case 3:
                return PersonalizedDiscountPopupKt.createVisibleState();
            case 4:
                return HomeScreenKt.newVisibilityState();
            case 5:
                return HomeScreenKt.newWhatsappContractState();
            case 6:
                return HomeScreenKt.noOpSliderUnit();
            case 7:
                return HomeScreenKt.noOpUnit();
            case 8:
                return SelrorenLookDetailScreenKt.doNothing();
            case 9:
                return SelrorenLookScreenKt.noOpUnit();
            case 10:
                return SelrorenLookScreenKt.createDetailHandledState();
            case 11:
                return ShopToLookDetailScreenKt.noOpAction();
            case 12:
                return BugReportFloatingButtonKt.createShowSheetState();
            case 13:
                // The int is held in i and boxed to Integer at the shared return, because invoke()
                // must return an Object.
                i = MainActivity.getZuzzuuGameClickedCount();
                break;
            case 14:
                i = MainActivity.getZuzzuuGameLoginOnlyClickedCount();
                break;
            case 15:
                return BikiniCombineScreenKt.rememberBikiniState();
            case 16:
                return BikiniCombineScreenKt.previewBikiniCombineScreen();
            case 17:
                return CombineScreenKt.previewNoOp();
            case 18:
                return CombineScreenKt.noOpCombineScreen();
            case 19:
                return ProductDetailTrustAreaComponentKt.emptyAction();
            case 20:
                return ProductDetailTrustAreaComponentKt.emptyCallback();
            case 21:
                return ProductDetailWidgetsComponentKt.noOpCompleteTheLook();
            case 22:
                return ProductDetailWidgetsComponentKt.noOpPersonaWidget();
            case 23:
                return SearchProductStockScreenKt.noOp();
            case 24:
                return ProductListingSortingScreenKt.doNothing();
            case 25:
                return SearchProductScreenKt.noOp();
            case 26:
                return SearchContentKt.emptyWidgetAction();
            case 27:
                return AccountMainScreenViewModel.doNothing();
            case 28:
                return AccountSettingsViewModel.doNothing();
            // Reached for id 29 and for any unlisted value, including negatives. For example,
            // caseId 42 returns ProfileInformationScreenKt.noOpNameAction().
            default:
                return ProfileInformationScreenKt.noOpNameAction();
        }
        return i;
    }
}
