/*
 * Wraps one of two Compose content bodies as a Kotlin Function3, so the body can be passed to a
 * lazy-grid item slot or an animated-visibility slot. Each constructor fixes the selector and
 * fills the same fourteen shared fields with values of different types. invoke then casts those
 * fields back according to the selector and forwards them to either productGridItem or
 * favoritesAnimatedContent. After the fields it passes the scope, the Composer and the unboxed int
 * received at call time. Because the fields are typed as Object, the casts in invoke and the
 * assignments in the matching constructor must be kept in step.
 */
package com.selroren.app.custom.view.product;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.selroren.app.ui.profile.favorites.FavoritesScreenKt;
import com.selroren.app.ui.profile.favorites.FavoritesViewModel;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.ProductListingViewType;
import com.selroren.feature.profile.collections.CollectionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class GridItemComposable implements Function3 {
    // Picks which composable body this instance runs: 0 for a product grid item, otherwise favorites content.
    public final int selector;
    /**
     * Holds the Product for selector 0 and the LazyListState for selector 1. Every Object-typed
     * field below follows the same two-meaning pattern, and the constructor that ran decides the
     * actual type.
     */
    public final Object productOrListState;
    public final Object configurationOrState;
    public final Object viewTypeOrFavoritesViewModel;
    public final Function1 firstCallback;
    public final Object functionOrCollectionViewModel;
    public final Object functionOrContext;
    public final Object functionOrCoroutineScope;
    public final Object callbackOrDrawerState;
    public final Object callbackOrStateMap;
    public final MutableState mutableState;
    /**
     * Holds a Boolean for selector 0 and a Function4 for selector 1; a null Boolean passes through
     * the cast unchanged.
     */
    public final Object flagOrFunction;
    public final Object actionOrState;
    public final Object secondActionOrState;
    public final Function2 secondCallback;

    /**
     * Builds the favorites variant with selector 1. Arguments are stored in parameter order, and
     * invoke's default branch reads the fields back in that same order.
     */
    public GridItemComposable(LazyListState lazyListState, State state, FavoritesViewModel favoritesViewModel, Function1 function1, CollectionViewModel collectionViewModel, Context context, CoroutineScope coroutineScope, DrawerState drawerState, SnapshotStateMap snapshotStateMap, MutableState mutableState, Function4 function4, MutableState mutableState2, MutableState mutableState3, Function2 function2) {
        this.selector = 1;
        this.productOrListState = lazyListState;
        this.configurationOrState = state;
        this.viewTypeOrFavoritesViewModel = favoritesViewModel;
        this.firstCallback = function1;
        this.functionOrCollectionViewModel = collectionViewModel;
        this.functionOrContext = context;
        this.functionOrCoroutineScope = coroutineScope;
        this.callbackOrDrawerState = drawerState;
        this.callbackOrStateMap = snapshotStateMap;
        this.mutableState = mutableState;
        this.flagOrFunction = function4;
        this.actionOrState = mutableState2;
        this.secondActionOrState = mutableState3;
        this.secondCallback = function2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Selector 0 means the product constructor ran; the favorites constructor sets 1, which
        // takes the default branch.
        switch (this.selector) {
            case 0:
                // Arguments arrive as item scope, Composer and a boxed Integer; the Integer is
                // unboxed and passed last, after the scope and Composer.
                LazyGridItemScope items = (LazyGridItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // secondCallback goes fourth and firstCallback fifth, not in field order, so
                // productGridItem receives the values in the order the product constructor took
                // them.
                return ProductListingProductViewKt.productGridItem((SearchProductResponse.Product) this.productOrListState, (Configuration) this.configurationOrState, (ProductListingViewType) this.viewTypeOrFavoritesViewModel, this.secondCallback, this.firstCallback, (Function1) this.callbackOrDrawerState, (Function2) this.functionOrCollectionViewModel, (Function2) this.functionOrContext, (Function2) this.functionOrCoroutineScope, (Function1) this.callbackOrStateMap, this.mutableState, (Boolean) this.flagOrFunction, (Function0) this.actionOrState, (Function0) this.secondActionOrState, items, composer, intValue);
            default:
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // Each cast reverses one assignment of the favorites constructor; changing a
                // field's role there requires the same change here.
                return FavoritesScreenKt.favoritesAnimatedContent((LazyListState) this.productOrListState, (State) this.configurationOrState, (FavoritesViewModel) this.viewTypeOrFavoritesViewModel, this.firstCallback, (CollectionViewModel) this.functionOrCollectionViewModel, (Context) this.functionOrContext, (CoroutineScope) this.functionOrCoroutineScope, (DrawerState) this.callbackOrDrawerState, (SnapshotStateMap) this.callbackOrStateMap, this.mutableState, (Function4) this.flagOrFunction, (MutableState) this.actionOrState, (MutableState) this.secondActionOrState, this.secondCallback, visibilityScope, composer2, intValue2);
        }
    }

    /**
     * Builds the product variant with selector 0; only this constructor stores a Product, a
     * Configuration and a ProductListingViewType, which case 0 casts back.
     */
    public GridItemComposable(SearchProductResponse.Product product, Configuration configuration, ProductListingViewType productListingViewType, Function2 function2, Function1 function1, Function1 function12, Function2 function22, Function2 function23, Function2 function24, Function1 function13, MutableState mutableState, Boolean bool, Function0 function0, Function0 function02) {
        this.selector = 0;
        this.productOrListState = product;
        this.configurationOrState = configuration;
        this.viewTypeOrFavoritesViewModel = productListingViewType;
        this.secondCallback = function2;
        this.firstCallback = function1;
        this.callbackOrDrawerState = function12;
        this.functionOrCollectionViewModel = function22;
        this.functionOrContext = function23;
        this.functionOrCoroutineScope = function24;
        this.callbackOrStateMap = function13;
        this.mutableState = mutableState;
        this.flagOrFunction = bool;
        this.actionOrState = function0;
        this.secondActionOrState = function02;
    }
}
