/*
 * Wraps a captured no-argument callback in another no-argument callback. Its invoke hands that
 * callback to one of thirty targets across product detail, stock search, size guide, guide,
 * listing, search and profile screens. The integer selector set at construction is the only other
 * state, so one class serves all these call sites. Each target receives the same single Function0,
 * and whatever it returns is returned unchanged.
 */
package com.selroren.app.ui.product.detail.components;

import com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockContentKt;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.BraAndBikiniTopSizeContentKt;
import com.selroren.app.ui.product.detail.screens.static_guide.contents.TopAndBottomClothingSizeContentKt;
import com.selroren.app.ui.product.guide.GuideHostKt;
import com.selroren.app.ui.product.guide.screens.main.GuideMainContentKt;
import com.selroren.app.ui.product.guide.screens.main.GuideMainScreenKt;
import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt;
import com.selroren.app.ui.product.search.content.result.ResultContentKt;
import com.selroren.app.ui.product.search.content.search.SearchContentKt;
import com.selroren.app.ui.profile.AccountMainScreenKt;
import com.selroren.app.ui.profile.AccountNoLoginScreenKt;
import com.selroren.app.ui.profile.account_settings.change_password.ChangePasswordScreenKt;
import com.selroren.app.ui.profile.account_settings.passive_account.PassiveAccountContentKt;
import com.selroren.app.ui.profile.account_settings.profile.ProfileInformationScreenKt;
import com.selroren.app.ui.profile.address.list.AddressListScreenKt;
import com.selroren.app.ui.profile.bugreport.BugReportScreenKt;
import com.selroren.app.ui.profile.my_sizes.MySizesBottomModalKt;

import kotlin.jvm.functions.Function0;

public final class DeferredScreenContentLambda implements Function0 {
    /**
     * Values 0 to 28 have explicit branches, and any other value, including negatives, reaches the
     * default branch.
     */
    public final int $r8$classId;
    /**
     * Only passed along to the chosen target; invoke does not call it itself.
     */
    public final Function0 f$0;

    public DeferredScreenContentLambda(int i, Function0 function0) {
        this.$r8$classId = i;
        this.f$0 = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 3 reach helpers in this same package, which is why they need no import.
        switch (this.$r8$classId) {
            case 0:
                return ProductDetailActionsComponentKt.ProductDetailActionsScreen$lambda$10(this.f$0);
            case 1:
                return ProductDetailPagerComponentKt.ProductDetailImagePagerScreen$lambda$13(this.f$0);
            case 2:
                return ProductDetailSizeComponentKt.ProductDetailSizeScreen$lambda$5(this.f$0);
            case 3:
                return ProductDetailTrustAreaComponentKt.ProductDetailTrustAreaScreen$lambda$4(this.f$0);
            case 4:
                // Selectors 4 to 6 reach stock-search content, and 7 and 8 reach the static
                // size-guide bottom sheets.
                return SearchProductStockContentKt.access$SearchProductStockError$lambda$10(this.f$0);
            case 5:
                return SearchProductStockContentKt.access$SearchProductStockForAllStoresContent$lambda$5(this.f$0);
            case 6:
                return SearchProductStockContentKt.access$SearchProductStockSuccess$lambda$9(this.f$0);
            case 7:
                return BraAndBikiniTopSizeContentKt.access$BraAndBikiniTopSizeBottomSheet$lambda$10(this.f$0);
            case 8:
                return TopAndBottomClothingSizeContentKt.access$TopAndBottomClothingSizeBottomSheet$lambda$39(this.f$0);
            case 9:
                // Selectors 9 to 11 reach the guide host and main guide screens, 12 reaches the
                // listing filter, and 13 and 14 reach search result and suggestion content.
                return GuideHostKt.GuideScreenHost$lambda$1(this.f$0);
            case 10:
                return GuideMainContentKt.access$GuideContent$lambda$1(this.f$0);
            case 11:
                return GuideMainScreenKt.access$GuideScreenContent$lambda$1(this.f$0);
            case 12:
                return ProductListingFilterKt.ProductFilterArea$lambda$10(this.f$0);
            case 13:
                return ResultContentKt.access$SearchNoItemFoundSection$lambda$4(this.f$0);
            case 14:
                return SearchContentKt.access$SuggestionProducts$lambda$9(this.f$0);
            case 15:
                // Selectors 15 to 25 reach account, change-password, passive-account,
                // profile-information and address-list screens.
                return AccountMainScreenKt.access$AccountScreen$lambda$9(this.f$0);
            case 16:
                return AccountNoLoginScreenKt.access$AccountNoLoginScreen$lambda$2(this.f$0);
            case 17:
                return AccountNoLoginScreenKt.access$AccountNoLoginCollapsingScreen$lambda$23(this.f$0);
            case 18:
                return ChangePasswordScreenKt.access$ChangePasswordContent$lambda$7(this.f$0);
            case 19:
                return PassiveAccountContentKt.access$AccountInformationSection$lambda$3(this.f$0);
            case 20:
                return PassiveAccountContentKt.access$ValidationCodeSentSection$lambda$13(this.f$0);
            case 21:
                return ProfileInformationScreenKt.access$ProfileInformationContent$lambda$6(this.f$0);
            case 22:
                return ProfileInformationScreenKt.access$GenderBottomSheet$lambda$21(this.f$0);
            case 23:
                return AddressListScreenKt.access$AddressEditBottomSheetContent$lambda$14(this.f$0);
            case 24:
                return AddressListScreenKt.access$AddressDeleteConfirmationModal$lambda$9(this.f$0);
            case 25:
                return AddressListScreenKt.access$AddressEditBottomSheet$lambda$4(this.f$0);
            case 26:
                // Selectors 26 and 27 both belong to BugReportContactDetailsContent but call
                // different helpers, so they are not interchangeable.
                return BugReportScreenKt.BugReportContactDetailsContent$lambda$2(this.f$0);
            case 27:
                return BugReportScreenKt.BugReportContactDetailsContent$lambda$25(this.f$0);
            case 28:
                return BugReportScreenKt.BugReportBottomSheet$lambda$8(this.f$0);
            // Reached by 29 and by every value outside 0 to 28, so a mistyped selector calls this
            // target instead of failing.
            default:
                return MySizesBottomModalKt.access$MySizesBottomModal$lambda$15(this.f$0);
        }
    }
}
