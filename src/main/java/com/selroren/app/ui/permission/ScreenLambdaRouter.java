/*
 * Dispatches one-argument callbacks for many screens from a single class. The constructor fixes an
 * integer variant, and invoke casts its argument to the type the chosen handler expects and
 * returns that handler's result. The handlers cover permission paging, combine selections, product
 * detail, guide navigation arguments and transitions, sorting, age confirmation, account links,
 * profile fields and address loading. The variant is the only state, so an instance always routes
 * to the same handler, and its caller must pass an argument of the matching type.
 */
package com.selroren.app.ui.permission;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.navigation.NavArgumentBuilder;

import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.combine.bikini.DrawerManager;
import com.selroren.app.ui.product.combine.bikini.DrawerType;
import com.selroren.app.ui.product.combine.category.CombineScreenKt;
import com.selroren.app.ui.product.detail.components.ProductDetailSizeComponentKt;
import com.selroren.app.ui.product.detail.components.ProductDetailTrustAreaComponentKt;
import com.selroren.app.ui.product.detail.screens.reviews.ProductDetailReviewsScreenKt;
import com.selroren.app.ui.product.guide.GuideGraphKt;
import com.selroren.app.ui.product.listing.sorting.ProductListingSortingScreenKt;
import com.selroren.app.ui.product.over18.OverEighteenScreenKt;
import com.selroren.app.ui.profile.AccountMainScreenKt;
import com.selroren.app.ui.profile.AccountNoLoginScreenKt;
import com.selroren.app.ui.profile.account_settings.account_permissions.AccountPermissionsScreenKt;
import com.selroren.app.ui.profile.account_settings.profile.ProfileInformationScreenKt;
import com.selroren.app.ui.profile.address.list.AddressListScreenKt;
import com.selroren.core.data.model.AddressData;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.ui_model.combine.CombineUIModel;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class ScreenLambdaRouter implements Function1 {
    /**
     * Values 0 to 28 have their own cases, and every other value, negative ones included, reaches
     * onAddressDataLoaded.
     */
    public final int variant;

    public ScreenLambdaRouter(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return PermissionScreenKt.onPermissionIndexChanged((Integer) obj);
            case 1:
                return BikiniCombineScreenKt.onTopOptionSelected((String) obj);
            case 2:
                return BikiniCombineScreenKt.onBottomOptionSelected((String) obj);
            case 3:
                return DrawerManager.onDrawerTypeChanged((DrawerType) obj);
            case 4:
                return CombineScreenKt.onCategorySelected((String) obj);
            case 5:
                return CombineScreenKt.onCombineItemClick((CombineUIModel.CombineUIModelItem) obj);
            case 6:
                return CombineScreenKt.onProductSelected((String) obj);
            case 7:
                return CombineScreenKt.onVariantSelected((String) obj);
            case 8:
                return CombineScreenKt.onSizeSelected((String) obj);
            case 9:
                return CombineScreenKt.onColorSelected((String) obj);
            case 10:
                return CombineScreenKt.onUrlOpened((String) obj);
            case 11:
                // Unlike the string cases around it, this one takes a kotlin.text MatchResult, so
                // its caller must hand it regex matches.
                return ProductDetailSizeComponentKt.formatSizeMatch((MatchResult) obj);
            case 12:
                return ProductDetailTrustAreaComponentKt.onTrustItemClick((String) obj);
            case 13:
                return ProductDetailReviewsScreenKt.onReviewFilterSelected((String) obj);
            case 14:
                // Cases 14 to 17 all take a Jetpack Navigation NavArgumentBuilder, so these
                // instances belong where route arguments are declared.
                return GuideGraphKt.configureCategoryIdArgument((NavArgumentBuilder) obj);
            case 15:
                return GuideGraphKt.configureProductIdArgument((NavArgumentBuilder) obj);
            case 16:
                return GuideGraphKt.configureGuideTypeArgument((NavArgumentBuilder) obj);
            case 17:
                return GuideGraphKt.configureGuideUrlArgument((NavArgumentBuilder) obj);
            case 18:
                // Cases 18 and 19 take an AnimatedContentTransitionScope, the receiver Compose
                // passes to enter and exit transition lambdas.
                return GuideGraphKt.guideEnterTransition((AnimatedContentTransitionScope) obj);
            case 19:
                return GuideGraphKt.guideExitTransition((AnimatedContentTransitionScope) obj);
            case 20:
                return ProductListingSortingScreenKt.onSortOptionSelected((SearchProductResponse.Sort) obj);
            case 21:
                return OverEighteenScreenKt.onAgeConfirmed((Boolean) obj);
            case 22:
                return AccountMainScreenKt.onAccountLinkClick((String) obj);
            case 23:
                return AccountMainScreenKt.onNewsletterClick((String) obj);
            case 24:
                return AccountNoLoginScreenKt.onNoLoginLinkClick((String) obj);
            case 25:
                return AccountPermissionsScreenKt.onPermissionLinkClick((String) obj);
            case 26:
                // Takes LayoutCoordinates, the value Compose gives to layout-position callbacks,
                // unlike the text-field cases that follow.
                return ProfileInformationScreenKt.onProfileLayoutPositioned((LayoutCoordinates) obj);
            case 27:
                return ProfileInformationScreenKt.onFirstNameChanged((String) obj);
            case 28:
                return ProfileInformationScreenKt.onLastNameChanged((String) obj);
            default:
                return AddressListScreenKt.onAddressDataLoaded((AddressData) obj);
        }
    }
}
