/*
 * Packs captured values into a four-argument function, and the mode selects between a shop-to-look
 * list item body and a product-listing navigation destination body. Both branches cast the untyped
 * fields back and pass them first, followed by the four invoke arguments, the last two being a
 * Composer and an Integer.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.selroren.app.ui.product.listing.home.ProductListingKt;
import com.selroren.feature.profile.collections.CollectionViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class ShopToLookItemLambda implements Function4 {
    public final int mode;
    /**
     * The field names fit the contents only loosely. In mode 0, navController holds a Function0
     * and items a CollectionViewModel; in mode 1, viewModel holds a DrawerState and scope a
     * CoroutineScope rather than a ColumnScope.
     */
    public final Object scope;
    public final MutableState state;
    public final Function1 onClick;
    public final Object viewModel;
    public final Object items;
    public final Object navController;

    /**
     * Mode 0: the values are forwarded to shopToLookDetailItemContent in this parameter order,
     * ahead of a LazyItemScope, an Integer, the Composer and an Integer.
     */
    public ShopToLookItemLambda(ColumnScope columnScope, MutableState mutableState, ShopToLookViewModel shopToLookViewModel, CollectionViewModel collectionViewModel, Function0 function0, Function1 function1) {
        this.mode = 0;
        this.scope = columnScope;
        this.state = mutableState;
        this.viewModel = shopToLookViewModel;
        this.items = collectionViewModel;
        this.navController = function0;
        this.onClick = function1;
    }

    /**
     * Mode 1: the state comes first here and also first in the forwarded call to
     * productListingDestinationContent.
     */
    public ShopToLookItemLambda(MutableState mutableState, CoroutineScope coroutineScope, DrawerState drawerState, List list, Function1 function1, NavHostController navHostController) {
        this.mode = 1;
        this.state = mutableState;
        this.scope = coroutineScope;
        this.viewModel = drawerState;
        this.items = list;
        this.onClick = function1;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object productListingDestinationContent;
        Object shopToLookDetailItemContent;
        switch (this.mode) {
            case 0:
                ColumnScope columnScope = (ColumnScope) this.scope;
                ShopToLookViewModel shopToLookViewModel = (ShopToLookViewModel) this.viewModel;
                CollectionViewModel collectionViewModel = (CollectionViewModel) this.items;
                Function0 function0 = (Function0) this.navController;
                Function1 function1 = this.onClick;
                shopToLookDetailItemContent = ShopToLookDetailScreenKt.shopToLookDetailItemContent(columnScope, this.state, shopToLookViewModel, collectionViewModel, function0, function1, (LazyItemScope) obj, (Integer) obj2, (Composer) obj3, (Integer) obj4);
                return shopToLookDetailItemContent;
            // Mode 1 and any other value land here.
            default:
                MutableState mutableState = this.state;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                DrawerState drawerState = (DrawerState) this.viewModel;
                productListingDestinationContent = ProductListingKt.productListingDestinationContent(mutableState, coroutineScope, drawerState, (List) this.items, this.onClick, (NavHostController) this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
                return productListingDestinationContent;
        }
    }
}
