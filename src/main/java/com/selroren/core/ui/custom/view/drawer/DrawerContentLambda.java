/*
 * Holds two captured objects and an int. On invoke with a Composer and an Integer, it casts them
 * to the types the selected target needs and hands them to one of twenty-two functions. Which
 * target runs, and how $initial and $drawer are read, depend entirely on $switch_field. The stored
 * objects must therefore match the selector's casts, or invoke throws ClassCastException. The
 * four-argument constructor serves every selector, while the three-argument one is fixed to
 * selector 16.
 */
package com.selroren.core.ui.custom.view.drawer;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.TextStyle;

import com.selroren.app.ui.user.register.UserRegisterViewModel;
import com.selroren.app.ui.user.register.screens.consents.UserRegisterConsentsScreenKt;
import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.product.listing.FacetData;
import com.selroren.core.data.product.listing.ProductSizeData;
import com.selroren.core.data.response.payment.InstallmentData;
import com.selroren.core.data.ui.CircleCategoryComponentUIModel;
import com.selroren.core.data.ui.ClickableComponentUIModel;
import com.selroren.core.data.ui.ClickableItemModel;
import com.selroren.core.data.ui.collections.CollectionScreenType;
import com.selroren.core.data.ui_model.checkout.ChooseCheckoutStoreUIModel;
import com.selroren.core.ui.custom.view.buttons.ListResetButtonKt;
import com.selroren.core.ui.custom.view.filter.CheckableItemMainFilterKt;
import com.selroren.core.ui.custom.view.filter.CheckableItemSizesKt;
import com.selroren.core.ui.custom.view.filter.ClickableItemKt;
import com.selroren.core.ui.custom.view.more.ClickableItemWithIconKt;
import com.selroren.core.ui.custom.view.product.AdvantageAreasKt;
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesKt;
import com.selroren.core.ui.custom.view.subCategories.SubCategoriesViewKt;
import com.selroren.feature.cart.ui.content.summary.CartSummaryContentKt;
import com.selroren.feature.cart.ui.installment.InstallmentScreenKt;
import com.selroren.feature.checkout.ui.screens.delivery.content.stores.ChooseStoreScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.init.data.ui.BikiniFilterDrawerUIModel;
import com.selroren.feature.init.data.ui.GenderDrawerUIModel;
import com.selroren.feature.init.data.ui.NationalityDrawerUIModel;
import com.selroren.feature.init.data.ui.SortDrawerUIModel;
import com.selroren.feature.profile.collections.CollectionViewModel;
import com.selroren.feature.profile.collections.PDPCollectionsScreenKt;
import com.selroren.feature.profile.collections.screens.CollectionDetailNotFoundProductScreenKt;
import com.selroren.feature.profile.collections.screens.NewCollectionScreenKt;
import com.selroren.feature.profile.collections.sub_screen.PDPNoCollectionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawerContentLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 to 20 are explicit, and every other value falls to
     * recomposeConsentsScreen.
     */
    public final int $switch_field;
    /**
     * Usually the target's first argument, cast per case to a model, scope, state, string or
     * function; in case 16 it is passed second instead.
     */
    public final Object $initial;
    /**
     * Usually the target's second argument, cast per case to a callback, modifier, text style,
     * clipboard manager, view model or data object; in case 16 it is passed first.
     */
    public final Object $drawer;
    /**
     * Passed unchanged as the int third argument of every target, ahead of the Composer.
     */
    public final int $selected;

    /**
     * Fixes the selector at 16 and stores callback in $drawer and action in $initial, the reverse
     * of the four-argument constructor's order, so case 16 receives the Function1 first and the
     * Function0 second. Example: new DrawerContentLambda(f, a, 0).invoke(composer, 1) calls
     * recomposeNewCollectionScreen(f, a, 0, composer, 1).
     */
    public DrawerContentLambda(Function1 callback, Function0 action, int i) {
        this.$switch_field = 16;
        this.$drawer = callback;
        this.$initial = action;
        this.$selected = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch_field) {
            // Cases 0 to 3 share the shape model, Function1, int, and differ only in the drawer
            // model type and the CustomDrawerItemKt function they reach.
            case 0:
                return CustomDrawerItemKt.recomposeGenderDrawerItem((GenderDrawerUIModel) this.$initial, (Function1) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CustomDrawerItemKt.recomposeBikiniFilterDrawerItem((BikiniFilterDrawerUIModel) this.$initial, (Function1) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return CustomDrawerItemKt.recomposeNationalityDrawerItem((NationalityDrawerUIModel) this.$initial, (Function1) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return CustomDrawerItemKt.recomposeSortDrawerItem((SortDrawerUIModel) this.$initial, (Function1) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return CheckableItemMainFilterKt.invokeCheckableItemMainFilter((FacetData) this.$initial, (Function1) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            // Case 5 is the only case that reads $drawer as a Function2 rather than a Function0 or
            // Function1.
            case 5:
                return CheckableItemSizesKt.renderCheckableItemSizes((ProductSizeData) this.$initial, (Function2) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ClickableItemKt.renderClickableItem((ClickableComponentUIModel) this.$initial, (Function0) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return AdvantageAreasKt.recomposeAdvantageAreaRow((ProductDetailsResponse.AdvantageArea) this.$initial, (Function1) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ProductListingSelectedSizesKt.rowViewScopeUpdate((ProductSizeData) this.$initial, (Modifier) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return SubCategoriesViewKt.subCategoriesViewScopeUpdate((CircleCategoryComponentUIModel) this.$initial, (Function0) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            // Case 10 reads $initial as a DrawerState and $drawer as InstallmentData, so neither
            // slot holds a callback here.
            case 10:
                return InstallmentScreenKt.drawerScreenUpdate((DrawerState) this.$initial, (InstallmentData) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return ChooseStoreScreenKt.recomposeChooseStoreListItem((ChooseCheckoutStoreUIModel) this.$initial, (Function0) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return CheckoutOrderSuccessScreenKt.drawSuccessHeaderBanner((Function0) this.$initial, (TextStyle) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            // Case 13 expects a String in $initial and a ClipboardManager in $drawer; a null
            // string passes the cast and reaches drawOrderNumberCard.
            case 13:
                return CheckoutOrderSuccessScreenKt.drawOrderNumberCard((String) this.$initial, (ClipboardManager) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return PDPCollectionsScreenKt.updateHeaderView((CollectionScreenType) this.$initial, (Function0) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return CollectionDetailNotFoundProductScreenKt.CollectionDetailNotFoundProductScreenUpdate((ColumnScope) this.$initial, (Function0) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            // This is the only case that passes $drawer before $initial, matching the swapped
            // storage of the three-argument constructor. When the instance is built through the
            // four-argument constructor with 16 instead, obj2 must be the Function1 and obj the
            // Function0.
            case 16:
                return NewCollectionScreenKt.recomposeNewCollectionScreen((Function1) this.$drawer, (Function0) this.$initial, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ListResetButtonKt.listResetButtonContent((BoxScope) this.$initial, (Function0) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return CartSummaryContentKt.recomposeCartSummaryProductItem((ProductDetailsResponse.Product) this.$initial, (Function1) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return ClickableItemWithIconKt.recomposeClickableItemWithIcon((ClickableItemModel) this.$initial, (Function0) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return PDPNoCollectionKt.recomposePDPNoCollection((ColumnScope) this.$initial, (CollectionViewModel) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
            // Reached for 21 and for any value not listed, including negatives, and expects a
            // UserRegisterViewModel in $initial and a Function1 in $drawer.
            default:
                return UserRegisterConsentsScreenKt.recomposeConsentsScreen((UserRegisterViewModel) this.$initial, (Function1) this.$drawer, this.$selected, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Stores obj in $initial and obj2 in $drawer without checking their types; the types are only
     * checked in invoke, through the casts of the chosen case.
     */
    public DrawerContentLambda(Object obj, Object obj2, int i, int i2) {
        this.$switch_field = i2;
        this.$initial = obj;
        this.$drawer = obj2;
        this.$selected = i;
    }
}
