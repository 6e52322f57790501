/*
 * Routes one-argument callbacks from many screens through a single Function1 type. The constructor
 * takes only a selector, and invoke casts its argument to the type the selected target expects and
 * returns that target's result. No other state is held, so two instances built with the same
 * number behave the same and one instance can be reused freely. Targets take drawer models, drawer
 * values, strings, sizes, web views, widget products, addresses, stores, views, draw scopes and
 * navigation builders.
 */
package com.selroren.core.ui.custom.view.drawer;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.material3.DrawerValue;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;

import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreCorporateNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreHelpNavGraphKt;
import com.selroren.core.data.model.AddressData;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.ProductSizeData;
import com.selroren.core.data.request.FinishMexPaymentRequestData;
import com.selroren.core.data.response.payment.InstallmentData;
import com.selroren.core.data.ui.WidgetComponentProductUIModel;
import com.selroren.core.data.ui_model.checkout.ChooseCheckoutStoreUIModel;
import com.selroren.core.ui.custom.view.product.AddToCollectionProductBottomDialogKt;
import com.selroren.core.ui.custom.view.product.AdvantageAreasKt;
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesKt;
import com.selroren.core.ui.custom.view.subCategories.SubCategoriesViewKt;
import com.selroren.core.ui.custom.view.web_view.LoadWebViewKt;
import com.selroren.core.ui.custom.view.web_view.SurveyWebViewKt;
import com.selroren.core.ui.custom.view.widget.CreateStateLessWidgetScreenKt;
import com.selroren.feature.cart.ui.content.widgets.CartWidgetsContentKt;
import com.selroren.feature.cart.ui.installment.InstallmentScreenKt;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreScreenKt;
import com.selroren.feature.checkout.ui.screens.payment.secure_3d.PaymentSecure3DScreenKt;
import com.selroren.feature.init.data.ui.ModalDrawerUIModel;
import com.selroren.feature.orders.ui.detail.OrderDetailStepIndicatorKt;
import com.selroren.feature.profile.collections.PDPCollectionsScreenKt;

import kotlin.jvm.functions.Function1;

public final class DrawerCallbackDispatcher implements Function1 {
    /**
     * Chooses the target in invoke: 0 through 28 each have their own case, and anything else,
     * including negatives, reaches the default NavOptionsBuilder branch.
     */
    public final int $switch_field;

    /**
     * The number is stored unchecked; a value outside 0 to 28 is not rejected but routed to the
     * default branch.
     */
    public DrawerCallbackDispatcher(int i) {
        this.$switch_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$switch_field) {
            case 0:
                return CustomModalDrawerKt.ignoreFilterModel((ModalDrawerUIModel) obj);
            case 1:
                return CustomModalDrawerKt.ignoreListModel((ModalDrawerUIModel) obj);
            case 2:
                return CustomModalDrawerKt.ignoreContentModel((ModalDrawerUIModel) obj);
            // Cases 3 and 4 both take a DrawerValue, so only the selector decides between
            // isBikiniDrawerOpen and isSizeDrawerOpen.
            case 3:
                return CustomModalDrawerKt.isBikiniDrawerOpen((DrawerValue) obj);
            case 4:
                return CustomModalDrawerKt.isSizeDrawerOpen((DrawerValue) obj);
            case 5:
                return AddToCollectionProductBottomDialogKt.ignoreCollectionText((String) obj);
            case 6:
                return AdvantageAreasKt.createPopoverTextView((Context) obj);
            case 7:
                return AdvantageAreasKt.ignorePopoverText((String) obj);
            // Cases 8, 10 and 11 all accept a ProductSizeData, so the same object handed to three
            // instances reaches three different functions.
            case 8:
                return ProductListingSelectedSizesKt.consumeScreenSizeItem((ProductSizeData) obj);
            case 9:
                return ProductListingSelectedSizesKt.facetKey((SearchProductResponse.AdditionalFacetParam) obj);
            case 10:
                return ProductListingSelectedSizesKt.sizeItemKey((ProductSizeData) obj);
            case 11:
                return ProductListingSelectedSizesKt.consumeSizePopupItem((ProductSizeData) obj);
            case 12:
                return SubCategoriesViewKt.onSubCategoryClick((SearchProductResponse.SubCategory) obj);
            case 13:
                return LoadWebViewKt.noopPaymentDataCallback((FinishMexPaymentRequestData) obj);
            case 14:
                return LoadWebViewKt.noopStringCallback((String) obj);
            // Case 15 casts to Integer without unboxing, so a null argument reaches
            // noopIntCallback without failing here; case 17 behaves the same way.
            case 15:
                return LoadWebViewKt.noopIntCallback((Integer) obj);
            case 16:
                return SurveyWebViewKt.onSurveyString((String) obj);
            case 17:
                return SurveyWebViewKt.onSurveyInt((Integer) obj);
            case 18:
                return SurveyWebViewKt.onSurveyWebView((WebView) obj);
            case 19:
                return CreateStateLessWidgetScreenKt.productKey((WidgetComponentProductUIModel) obj);
            case 20:
                return CartWidgetsContentKt.describeProduct((WidgetComponentProductUIModel) obj);
            case 21:
                return InstallmentScreenKt.installmentKey((InstallmentData.Installment) obj);
            case 22:
                return CheckoutChoseAddressScreenKt.addressKey((AddressData) obj);
            case 23:
                return ChooseStoreScreenKt.storeItemKey((ChooseCheckoutStoreUIModel) obj);
            case 24:
                return PaymentSecure3DScreenKt.onViewUpdate((View) obj);
            case 25:
                return OrderDetailStepIndicatorKt.drawStepCircle((DrawScope) obj);
            case 26:
                return PDPCollectionsScreenKt.noOpStringCallback((String) obj);
            // Cases 27 and 28 both configure a NavArgumentBuilder and the default configures a
            // NavOptionsBuilder, so the selector must match the builder handed in.
            case 27:
                return MoreCorporateNavGraphKt.setStringArgType((NavArgumentBuilder) obj);
            case 28:
                return MoreHelpNavGraphKt.setHelpStringArgType((NavArgumentBuilder) obj);
            // Reached for 29 and for every value not listed above, so a mistaken selector lands
            // here and fails the cast unless the argument really is a NavOptionsBuilder.
            default:
                return MoreHelpNavGraphKt.setRestoreStateOption((NavOptionsBuilder) obj);
        }
    }
}
