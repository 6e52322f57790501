/*
 * Bundles up to six captured values into one one-argument function, whose mode decides which
 * screen-building or event-handling function receives them. Each constructor fixes the mode and
 * stores its parameters in the six untyped fields. Invoke casts the fields back in the layout that
 * mode expects and puts the single invoke argument last. The argument type depends on the mode:
 * LazyListScope for list content, NavGraphBuilder for graph registration, and Boolean, String,
 * SearchActionType or ProductSizeData for event handlers. Because the fields are untyped, each
 * constructor and its invoke case must agree on which field holds which value, or the casts throw
 * ClassCastException.
 */
package com.selroren.app.ui.home.shop_to_look;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.selroren.app.ui.permission.PermissionScreenKt;
import com.selroren.app.ui.product.detail.ProductDetailHostKt;
import com.selroren.app.ui.product.detail.ProductDetailViewModel;
import com.selroren.app.ui.product.guide.GuideViewModel;
import com.selroren.app.ui.product.guide.screens.main.GuideMainScreenKt;
import com.selroren.app.ui.product.listing.sorting.ProductListingSortingScreenKt;
import com.selroren.app.ui.product.search.SearchProductScreenKt;
import com.selroren.app.ui.profile.AccountMainScreenViewModel;
import com.selroren.app.ui.profile.favorites.FavoritesScreenKt;
import com.selroren.app.ui.profile.favorites.FavoritesViewModel;
import com.selroren.app.ui.profile.points.PointsScreenKt;
import com.selroren.app.ui.user.register.UserRegisterScreenHostKt;
import com.selroren.app.ui.user.register.UserRegisterViewModel;
import com.selroren.core.data.model.search.SearchActionType;
import com.selroren.core.data.product.listing.ProductSizeData;
import com.selroren.feature.orders.ui.list.OrdersScreenKt;
import com.selroren.feature.orders.ui.list.OrdersUIStateModel;
import com.selroren.feature.orders.ui.list.OrdersViewModel;
import com.selroren.feature.profile.collections.CollectionViewModel;
import com.selroren.feature.profile.collections.screens.CollectionsDetailScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenBuilderLambda implements Function1 {
    /**
     * Values 0 to 9 have their own case; 10 and any other value go to the default branch.
     */
    public final int mode;
    /**
     * These six fields hold different types in different modes, so their names only label a slot
     * and say nothing of its contents; firstArg, for example, is a NavHostController in mode 8 but
     * a ProductDetailViewModel in mode 2.
     */
    public final Object sixth;
    public final Object firstArg;
    public final Object secondArg;
    public final Object fourthArg;
    public final Object thirdArg;
    public final Object fifthArg;

    /**
     * Mode 8: the parameters land in firstArg through sixth in declaration order, which is also
     * the order invoke passes them to registerUserRegisterGraph.
     */
    public ScreenBuilderLambda(NavHostController navHostController, UserRegisterViewModel userRegisterViewModel, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, DrawerState drawerState) {
        this.mode = 8;
        this.firstArg = navHostController;
        this.secondArg = userRegisterViewModel;
        this.thirdArg = coroutineScope;
        this.fourthArg = mutableState;
        this.fifthArg = mutableState2;
        this.sixth = drawerState;
    }

    /**
     * Mode 0: the MutableState goes in fourthArg and the column scope in firstArg. Invoke still
     * passes the MutableState first, so the forwarded call keeps this parameter order.
     */
    public ScreenBuilderLambda(MutableState mutableState, ColumnScopeInstance columnScopeInstance, ShopToLookViewModel shopToLookViewModel, CollectionViewModel collectionViewModel, Function0 function0, Function1 function1) {
        this.mode = 0;
        this.fourthArg = mutableState;
        this.firstArg = columnScopeInstance;
        this.secondArg = shopToLookViewModel;
        this.thirdArg = collectionViewModel;
        this.fifthArg = function0;
        this.sixth = function1;
    }

    /**
     * The only way to build modes 4 and 6, since no other constructor sets them; the mode comes
     * from the last parameter. Parameters map in order to fourthArg, firstArg, secondArg,
     * thirdArg, sixth and fifthArg. So mode 4 needs a List, CoroutineScope, DrawerState,
     * LazyListState, Function1 and Function0. Mode 6 needs a CoroutineScope, Context,
     * FavoritesViewModel, String, Function1 and DrawerState.
     */
    public ScreenBuilderLambda(Object obj, Object obj2, Object obj3, Object obj4, Function1 function1, Object obj5, int i) {
        this.mode = i;
        this.fourthArg = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj4;
        this.sixth = function1;
        this.fifthArg = obj5;
    }

    /**
     * Mode 1: this parameter order is the order onPermissionResult receives the values, with the
     * Boolean invoke argument last.
     */
    public ScreenBuilderLambda(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Function0 function0, MutableState mutableState4) {
        this.mode = 1;
        this.firstArg = context;
        this.fourthArg = mutableState;
        this.secondArg = mutableState2;
        this.thirdArg = mutableState3;
        this.fifthArg = function0;
        this.sixth = mutableState4;
    }

    /**
     * Mode 2: stored so that invoke passes the values to addProductDetailGraph in this same
     * parameter order, followed by the NavGraphBuilder.
     */
    public ScreenBuilderLambda(NavHostController navHostController, ProductDetailViewModel productDetailViewModel, Function1 function1, Function0 function0, Context context, String str) {
        this.mode = 2;
        this.fourthArg = navHostController;
        this.firstArg = productDetailViewModel;
        this.sixth = function1;
        this.fifthArg = function0;
        this.secondArg = context;
        this.thirdArg = str;
    }

    /**
     * Mode 3: the State sits in sixth and the MutableState in fourthArg. Invoke passes all six in
     * this parameter order, ahead of the String argument.
     */
    public ScreenBuilderLambda(String str, GuideViewModel guideViewModel, Function0 function0, NavHostController navHostController, State state, MutableState mutableState) {
        this.mode = 3;
        this.firstArg = str;
        this.secondArg = guideViewModel;
        this.fifthArg = function0;
        this.thirdArg = navHostController;
        this.sixth = state;
        this.fourthArg = mutableState;
    }

    /**
     * Mode 5: the two launchers take firstArg and secondArg, and the first Function0 comes before
     * them in the forwarded call, just as it does here.
     */
    public ScreenBuilderLambda(Context context, Function0 function0, ManagedActivityResultLauncher managedActivityResultLauncher, ManagedActivityResultLauncher managedActivityResultLauncher2, Intent intent, Function0 function02) {
        this.mode = 5;
        this.fourthArg = context;
        this.fifthArg = function0;
        this.firstArg = managedActivityResultLauncher;
        this.secondArg = managedActivityResultLauncher2;
        this.thirdArg = intent;
        this.sixth = function02;
    }

    /**
     * Mode 7 is the one constructor whose parameter order differs from the forwarded call. Given
     * (context, configuration, mutableState, state, viewModel, function1), invoke calls
     * pointsScreenContent with (function1, state, configuration, mutableState, context,
     * viewModel), then the LazyListScope.
     */
    public ScreenBuilderLambda(Context context, Configuration configuration, MutableState mutableState, State state, AccountMainScreenViewModel accountMainScreenViewModel, Function1 function1) {
        this.mode = 7;
        this.sixth = function1;
        this.firstArg = state;
        this.secondArg = configuration;
        this.fourthArg = mutableState;
        this.thirdArg = context;
        this.fifthArg = accountMainScreenViewModel;
    }

    /**
     * Mode 9: the two Function1 parameters go to sixth and fifthArg and reach populateOrderItems
     * in that same relative order, around the view model, scope and drawer state.
     */
    public ScreenBuilderLambda(OrdersUIStateModel ordersUIStateModel, Function1 function1, OrdersViewModel ordersViewModel, CoroutineScope coroutineScope, DrawerState drawerState, Function1 function12) {
        this.mode = 9;
        this.fourthArg = ordersUIStateModel;
        this.sixth = function1;
        this.firstArg = ordersViewModel;
        this.secondArg = coroutineScope;
        this.thirdArg = drawerState;
        this.fifthArg = function12;
    }

    /**
     * Mode 10 is served by the default branch, and the ProductSizeData given to invoke is the last
     * argument to collectionsDetailSizeContent.
     */
    public ScreenBuilderLambda(CollectionViewModel collectionViewModel, MutableState mutableState, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3, DrawerState drawerState) {
        this.mode = 10;
        this.thirdArg = collectionViewModel;
        this.fourthArg = mutableState;
        this.firstArg = coroutineScope;
        this.secondArg = mutableState2;
        this.fifthArg = mutableState3;
        this.sixth = drawerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object collectionsDetailSizeContent;
        Object OrdersScreenContent;
        Object pointsScreenContent;
        Object registerUserRegisterGraph;
        Object favoritesDrawerContent;
        Object FavoritesScreenContent;
        Object onSearchActionSelected;
        Object handleGuideNavigation;
        Object addProductDetailGraph;
        Object onPermissionResult;
        Object shopToLookDetailListContent;
        switch (this.mode) {
            // Modes 0, 4, 7 and 9 take a LazyListScope and forward it to functions that fill a
            // lazy list.
            case 0:
                MutableState mutableState = (MutableState) this.fourthArg;
                ColumnScope columnScope = (ColumnScope) this.firstArg;
                ShopToLookViewModel shopToLookViewModel = (ShopToLookViewModel) this.secondArg;
                CollectionViewModel collectionViewModel = (CollectionViewModel) this.thirdArg;
                Function0 function0 = (Function0) this.fifthArg;
                shopToLookDetailListContent = ShopToLookDetailScreenKt.shopToLookDetailListContent(mutableState, columnScope, shopToLookViewModel, collectionViewModel, function0, (Function1) this.sixth, (LazyListScope) obj);
                return shopToLookDetailListContent;
            case 1:
                onPermissionResult = PermissionScreenKt.onPermissionResult((Context) this.firstArg, (MutableState) this.fourthArg, (MutableState) this.secondArg, (MutableState) this.thirdArg, (Function0) this.fifthArg, (MutableState) this.sixth, (Boolean) obj);
                return onPermissionResult;
            // Modes 2 and 8 take a NavGraphBuilder and forward it to graph-registration functions.
            case 2:
                NavHostController navHostController = (NavHostController) this.fourthArg;
                addProductDetailGraph = ProductDetailHostKt.addProductDetailGraph(navHostController, (ProductDetailViewModel) this.firstArg, (Function1) this.sixth, (Function0) this.fifthArg, (Context) this.secondArg, (String) this.thirdArg, (NavGraphBuilder) obj);
                return addProductDetailGraph;
            case 3:
                String str = (String) this.firstArg;
                GuideViewModel guideViewModel = (GuideViewModel) this.secondArg;
                Function0 function02 = (Function0) this.fifthArg;
                NavHostController navHostController2 = (NavHostController) this.thirdArg;
                handleGuideNavigation = GuideMainScreenKt.handleGuideNavigation(str, guideViewModel, function02, navHostController2, (State) this.sixth, (MutableState) this.fourthArg, (String) obj);
                return handleGuideNavigation;
            case 4:
                FavoritesScreenContent = ProductListingSortingScreenKt.FavoritesScreenContent((List) this.fourthArg, (CoroutineScope) this.firstArg, (DrawerState) this.secondArg, (LazyListState) this.thirdArg, (Function1) this.sixth, (Function0) this.fifthArg, (LazyListScope) obj);
                return FavoritesScreenContent;
            case 5:
                onSearchActionSelected = SearchProductScreenKt.onSearchActionSelected((Context) this.fourthArg, (Function0) this.fifthArg, (ManagedActivityResultLauncher) this.firstArg, (ManagedActivityResultLauncher) this.secondArg, (Intent) this.thirdArg, (Function0) this.sixth, (SearchActionType) obj);
                return onSearchActionSelected;
            case 6:
                favoritesDrawerContent = FavoritesScreenKt.favoritesDrawerContent((CoroutineScope) this.fourthArg, (Context) this.firstArg, (FavoritesViewModel) this.secondArg, (String) this.thirdArg, (Function1) this.sixth, (DrawerState) this.fifthArg, (String) obj);
                return favoritesDrawerContent;
            case 7:
                pointsScreenContent = PointsScreenKt.pointsScreenContent((Function1) this.sixth, (State) this.firstArg, (Configuration) this.secondArg, (MutableState) this.fourthArg, (Context) this.thirdArg, (AccountMainScreenViewModel) this.fifthArg, (LazyListScope) obj);
                return pointsScreenContent;
            case 8:
                UserRegisterViewModel userRegisterViewModel = (UserRegisterViewModel) this.secondArg;
                CoroutineScope coroutineScope = (CoroutineScope) this.thirdArg;
                MutableState mutableState2 = (MutableState) this.fourthArg;
                MutableState mutableState3 = (MutableState) this.fifthArg;
                DrawerState drawerState = (DrawerState) this.sixth;
                registerUserRegisterGraph = UserRegisterScreenHostKt.registerUserRegisterGraph((NavHostController) this.firstArg, userRegisterViewModel, coroutineScope, mutableState2, mutableState3, drawerState, (NavGraphBuilder) obj);
                return registerUserRegisterGraph;
            case 9:
                OrdersUIStateModel ordersUIStateModel = (OrdersUIStateModel) this.fourthArg;
                OrdersScreenContent = OrdersScreenKt.populateOrderItems(ordersUIStateModel, (Function1) this.sixth, (OrdersViewModel) this.firstArg, (CoroutineScope) this.secondArg, (DrawerState) this.thirdArg, (Function1) this.fifthArg, (LazyListScope) obj);
                return OrdersScreenContent;
            // Reached by mode 10 and any unlisted value. An instance built with such a mode
            // through the generic constructor must still hold a CollectionViewModel in thirdArg,
            // or the first cast throws.
            default:
                CollectionViewModel collectionViewModel2 = (CollectionViewModel) this.thirdArg;
                MutableState mutableState4 = (MutableState) this.fourthArg;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.firstArg;
                MutableState mutableState5 = (MutableState) this.secondArg;
                MutableState mutableState6 = (MutableState) this.fifthArg;
                DrawerState drawerState2 = (DrawerState) this.sixth;
                collectionsDetailSizeContent = CollectionsDetailScreenKt.collectionsDetailSizeContent(collectionViewModel2, mutableState4, coroutineScope2, mutableState5, mutableState6, drawerState2, (ProductSizeData) obj);
                return collectionsDetailSizeContent;
        }
    }
}
