/*
 * One-argument function with three Object slots and a selector, shared by many screens: product
 * listing, filters, search, account, addresses, favorites, notifications, cart, checkout, splash,
 * order detail, navigation graphs, image loading and a cache DAO. Each case casts the slots and
 * the argument to the types its target expects and forwards them, so what a slot means depends
 * wholly on the selector. The four constructors differ only in which parameter lands in which
 * slot, so callers must choose constructor and selector together or the casts in invoke fail.
 */
package com.selroren.app.ui.product.listing;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.sqlite.SQLiteConnection;

import coil.compose.AsyncImagePainter;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.selroren.app.custom.view.navigation.graphs.NavRouteCallback;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreOrdersNavGraphKt;
import com.selroren.app.data.product.FavoriteData;
import com.selroren.app.managers.OrderDetailManager;
import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt;
import com.selroren.app.ui.product.search.SearchProductScreenKt;
import com.selroren.app.ui.product.search.SearchProductViewModel;
import com.selroren.app.ui.profile.AccountMainScreenKt;
import com.selroren.app.ui.profile.AccountMainScreenViewModel;
import com.selroren.app.ui.profile.AccountNoLoginScreenKt;
import com.selroren.app.ui.profile.account_settings.change_phone.ChangePhoneScreenKt;
import com.selroren.app.ui.profile.account_settings.change_phone.ChangePhoneViewModel;
import com.selroren.app.ui.profile.address.new_address.NewAddressScreenKt;
import com.selroren.app.ui.profile.address.new_address.NewAddressViewModel;
import com.selroren.app.ui.profile.favorites.FavoritesScreenKt;
import com.selroren.app.ui.profile.notifications.NotificationScreenType;
import com.selroren.app.ui.profile.notifications.NotificationsScreenKt;
import com.selroren.app.ui.profile.notifications.NotificationsViewModel;
import com.selroren.app.utils.ComposeExtensionsKt;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.FacetData;
import com.selroren.core.data.ui_model.WidgetUIModel;
import com.selroren.core.data.ui_model.combine.ProductUIModel;
import com.selroren.core.network.cache.db.CacheDao_Impl;
import com.selroren.core.network.model.Environment;
import com.selroren.core.ui.contracts.MainActivityActions;
import com.selroren.core.ui.custom.view.imageView.SelrorenImageViewKt;
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesKt;
import com.selroren.core.ui.custom.view.text.CustomTextInputFieldKt;
import com.selroren.feature.cart.ui.CartScreenKt;
import com.selroren.feature.cart.ui.content.discounts.DiscountCodesScreenKt;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.address.choose.CheckoutChoseAddressViewModel;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessViewModel;
import com.selroren.feature.init.ui.SplashScreenKt;
import com.selroren.feature.init.ui.SplashViewModel;
import com.selroren.feature.orders.ui.detail.OrderDetailScreenKt;
import com.selroren.feature.profile.collections.CollectionViewModel;
import com.selroren.feature.user.repository.LambdaDispatcher;
import com.selroren.feature.user.widget.WidgetScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.tasks.TasksKt;

import orders.OrdersNavigator;

public final class ProductListingRouter implements Function1 {
    /**
     * Values 0 to 28 pick a matching case in invoke, and every other value falls to the default
     * branch.
     */
    public final int selector;


    /**
     * Stores its parameters in slot order: first, second, third.
     */
    public ProductListingRouter(Object first, int selector, Object second, Object third) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    /**
     * What a slot holds depends on the case: first is a MutableState in case 0, a View in case 4
     * and a String in case 14.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            // Case 0 passes the slots in order, followed by the argument cast to a product.
            case 0: return ProductListingHostKt.selectCollectionForProduct((MutableState) this.first, (ProductListingViewModel) this.second, (CollectionViewModel) this.third, (SearchProductResponse.Product) obj);
            // Case 1 reads second before first, so the view model sits in second and the facet
            // param in first; the argument is cast to Boolean.
            case 1: return ProductListingHostKt.onAdditionalFacetChanged((ProductListingViewModel) this.second, (SearchProductResponse.AdditionalFacetParam) this.first, (Context) this.third, (Boolean) obj);
            case 2: return ProductListingFilterKt.onFilterCheckedChange((Function1) this.second, (MutableState) this.first, (MutableState) this.third, (Boolean) obj);
            case 3: return ProductListingFilterKt.onFacetValueClicked((SearchProductResponse.Value) this.first, (FacetData) this.second, (Function1) this.third, (Boolean) obj);
            // Cases 4 and 5 receive Compose callback objects as the argument, a
            // DisposableEffectScope and LayoutCoordinates, rather than data.
            case 4: return SearchProductScreenKt.registerInsetsListener((View) this.first, (MutableIntState) this.second, (MainActivityActions) this.third, (DisposableEffectScope) obj);
            case 5: return SearchProductScreenKt.requestFocusOnTextFieldLoad((FocusRequester) this.first, (SearchProductViewModel) this.second, (State) this.third, (LayoutCoordinates) obj);
            // Cases 6 through 9 read second, third, then first, which matches the constructor that
            // puts its MutableState into first.
            case 6: return AccountMainScreenKt.onEnvironmentSelected((AccountMainScreenViewModel) this.second, (Context) this.third, (MutableState) this.first, (Environment) obj);
            case 7: return AccountNoLoginScreenKt.onEnvironmentPicked((Function2) this.second, (Context) this.third, (MutableState) this.first, (Environment) obj);
            case 8: return ChangePhoneScreenKt.onPositionedRequestFocus((ChangePhoneViewModel) this.second, (FocusRequester) this.third, (MutableState) this.first, (LayoutCoordinates) obj);
            case 9: return NewAddressScreenKt.onTitlePositioned((NewAddressViewModel) this.second, (FocusRequester) this.third, (MutableState) this.first, (LayoutCoordinates) obj);
            // Cases 10 and 17 read first, third, then second, which matches the constructor that
            // stores the CollectionViewModel in third and the Function1 in second.
            case 10: return FavoritesScreenKt.onCollectionChosen((State) this.first, (CollectionViewModel) this.third, (Function1) this.second, (String) obj);
            case 11: return FavoritesScreenKt.onFavoriteItemSelected((FavoriteData) this.first, (String) this.second, (SnapshotStateMap) this.third, (String) obj);
            case 12: return NotificationsScreenKt.onScreenTypeChanged((NotificationsViewModel) this.first, (CoroutineScope) this.second, (LazyListState) this.third, (NotificationScreenType) obj);
            // Case 13 casts the argument to Context and reads the slots as second, first, then
            // third.
            case 13: return ComposeExtensionsKt.createFragmentContainerView((FragmentManager) this.second, (MutableState) this.first, (Function2) this.third, (Context) obj);
            // Case 14 is the only case in which all three slots are Strings; the argument is a
            // SQLiteConnection.
            case 14: return CacheDao_Impl.executeCacheStatement((String) this.first, (String) this.second, (String) this.third, (SQLiteConnection) obj);
            // Cases 15, 18 and 19 receive a LazyListScope as the argument, each with its own slot
            // layout.
            case 15: return ProductListingSelectedSizesKt.addSizeItems((List) this.second, (MutableState) this.first, (MutableState) this.third, (LazyListScope) obj);
            // The Integer casts here and in case 24 do not convert, so a slot or argument holding
            // another numeric type fails the cast.
            case 16: return CustomTextInputFieldKt.onTextFieldValueChange((Integer) this.second, (Function1) this.third, (MutableState) this.first, (TextFieldValue) obj);
            case 17: return CartScreenKt.onCollectionSelected((String) this.first, (CollectionViewModel) this.third, (Function1) this.second, (String) obj);
            case 18: return DiscountCodesScreenKt.populateDiscountCodeItems((List) this.first, (Function1) this.second, (Function0) this.third, (LazyListScope) obj);
            case 19: return CheckoutChoseAddressScreenKt.addAddressItems((State) this.first, (CheckoutChoseAddressViewModel) this.second, (Function3) this.third, (LazyListScope) obj);
            case 20: return CheckoutOrderSuccessScreenKt.handleProductAction((CheckoutOrderSuccessViewModel) this.second, (MutableState) this.first, (MutableState) this.third, (ProductUIModel) obj);
            // Cases 21 and 22 both read a String from second and a Boolean argument; they differ
            // in whether first is a Context or a MainActivityActions.
            case 21: return CheckoutOrderSuccessScreenKt.openOrderDetailFromSurvey((Context) this.first, (String) this.second, (Function0) this.third, (Boolean) obj);
            case 22: return CheckoutOrderSuccessScreenKt.navigateToOrderDetail((MainActivityActions) this.first, (String) this.second, (String) this.third, (Boolean) obj);
            // Case 23 reads second, third, then first, with an ActivityResult as the argument.
            case 23: return SplashScreenKt.handleUpdateResult((SplashViewModel) this.second, (String) this.third, (MutableState) this.first, (ActivityResult) obj);
            case 24: return OrderDetailScreenKt.applyInformationForm((OrderDetailManager) this.first, (Function0) this.second, (State) this.third, (Integer) obj);
            case 25: return WidgetScreenKt.notifyProductListSelected((Function3) this.first, (String) this.second, (WidgetUIModel) this.third, (List) obj);
            // Case 26 places the NavGraphBuilder argument second in the call and passes third
            // before second, unlike case 27, which puts the builder last.
            case 26: return MoreNavGraphKt.buildMoreGraph((NavController) this.first, (NavGraphBuilder) obj, (NavRouteCallback) this.third, (Function1) this.second);
            case 27: return MoreOrdersNavGraphKt.registerOrdersDestinations((LambdaDispatcher) this.first, (Function1) this.second, (OrdersNavigator) this.third, (NavGraphBuilder) obj);
            // Case 28 requires the argument to be the Coil success state; any other painter state
            // fails the cast.
            case 28: return SelrorenImageViewKt.updateStateOnSuccess((MutableState) this.first, (Function1) this.second, (Function0) this.third, (AsyncImagePainter.State.Success) obj);
            // Every selector outside 0 to 28 lands here, with the slots cast to a cancellation
            // token source, a Deferred and a task completion source, and the argument cast to a
            // Throwable.
            default: return TasksKt.a((CancellationTokenSource) this.first, (Deferred) this.second, (TaskCompletionSource) this.third, (Throwable) obj);
        }
    }
    
    /**
     * Puts the CollectionViewModel in third and the Function1 in second, the layout that cases 10
     * and 17 read.
     */
    public ProductListingRouter(Object first, CollectionViewModel collectionViewModel, Function1 function1, int selector) {
        this.selector = selector;
        this.first = first;
        this.third = collectionViewModel;
        this.second = function1;
    }

    /**
     * Puts the MutableState in first and the other two parameters in second and third, the layout
     * that cases 6 to 9 read.
     */
    public ProductListingRouter(Object second, Object third, MutableState mutableState, int selector) {
        this.selector = selector;
        this.second = second;
        this.third = third;
        this.first = mutableState;
    }

    /**
     * Maps its object parameters to second, first and third, in that order.
     */
    public ProductListingRouter(Object second, boolean flag, Object first, Object third, int selector) {
        this.selector = selector;
        this.second = second;
        this.first = first;
        this.third = third;
    }
}
