/*
 * Four-argument callback bundling four unrelated bodies, with mode fixed at construction. Mode 0
 * renders a combine item row, mode 1 the guide destination content and mode 2 the product-listing
 * navigation content. Any other mode renders a favourite collection item. The five Object fields
 * are shared slots reused per mode and cast back in invoke, so what each holds depends entirely on
 * which constructor built the instance.
 */
package com.selroren.app.ui.product.combine.category;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.selroren.app.data.product.FavoriteData;
import com.selroren.app.ui.product.guide.GuideGraphKt;
import com.selroren.app.ui.product.guide.GuideViewModel;
import com.selroren.app.ui.product.listing.home.ProductListingKt;
import com.selroren.app.ui.profile.favorites.FavoritesScreenKt;
import com.selroren.app.ui.profile.favorites.FavoritesViewModel;
import com.selroren.core.data.ui.guide.GuideUIData;
import com.selroren.core.data.ui_model.combine.CombineUIModel;
import com.selroren.core.ui.base.PlpUIState;
import com.selroren.feature.profile.collections.CollectionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class CombineComposableLambda implements Function4 {
    /**
     * CombineUIModel in mode 0, GuideUIData in 1, DrawerState in 2, CollectionViewModel otherwise.
     */
    public final Object model;
    /**
     * Configuration in mode 0, NavController in 1, MutableState in 2, CoroutineScope otherwise.
     */
    public final Object host;
    /**
     * Function1 in mode 0, GuideViewModel in 1, CoroutineScope in 2, Context otherwise.
     */
    public final Object handler;
    /**
     * Function1 in mode 0, Function0 in 1, PlpUIState in 2, FavoritesViewModel otherwise.
     */
    public final Object extra;
    /**
     * A Function1 in modes 0 to 2, but the DrawerState on the favourites path.
     */
    public final Object callback;

    /**
     * Untyped constructor for mode 0 and the favourites path; the caller must supply objects
     * matching the casts for that mode. Note callback comes before handler in the parameter list.
     */
    public CombineComposableLambda(Object model, Object host, Object callback, Object handler, Object extra, int mode) {
        this.mode = mode;
        this.model = model;
        this.host = host;
        this.callback = callback;
        this.handler = handler;
        this.extra = extra;
    }

    // Selects which captured lambda body runs in invoke.
    public final int mode;

    /**
     * Fixes mode 2; the DrawerState goes into model.
     */
    public CombineComposableLambda(DrawerState drawerState, MutableState mutableState, CoroutineScope coroutineScope, PlpUIState plpUIState, Function1 function1) {
        this.mode = 2;
        this.model = drawerState;
        this.host = mutableState;
        this.handler = coroutineScope;
        this.extra = plpUIState;
        this.callback = function1;
    }

    /**
     * Fixes mode 1.
     */
    public CombineComposableLambda(GuideUIData guideUIData, Function1 function1, NavController navController, GuideViewModel guideViewModel, Function0 function0) {
        this.mode = 1;
        this.model = guideUIData;
        this.callback = function1;
        this.host = navController;
        this.handler = guideViewModel;
        this.extra = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.mode) {
            case 0:
                // Expects a LazyItemScope, an Integer, a Composer and an Integer, in that order.
                return CombineScreenKt.combineItemRow((CombineUIModel) this.model, (Configuration) this.host, (Function1) this.callback, (Function1) this.handler, (Function1) this.extra, (LazyItemScope) p1, ((Integer) p2).intValue(), (Composer) p3, ((Integer) p4).intValue());
            case 1:
                // Expects an AnimatedContentScope and a NavBackStackEntry before the Composer and
                // its Integer.
                return GuideGraphKt.drasaNoContent((GuideUIData) this.model, (Function1) this.callback, (NavController) this.host, (GuideViewModel) this.handler, (Function0) this.extra, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Integer) p4).intValue());
            case 2:
                return ProductListingKt.navHostAnimatedStateCollection((DrawerState) this.model, (MutableState) this.host, (CoroutineScope) this.handler, (PlpUIState) this.extra, (Function1) this.callback, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Integer) p4).intValue());
            default:
                // Here the first two arguments are a FavoriteData and a Function1 instead of
                // scopes.
                return FavoritesScreenKt.favoriteCollectionItem((CollectionViewModel) this.model, (CoroutineScope) this.host, (DrawerState) this.callback, (Context) this.handler, (FavoritesViewModel) this.extra, (FavoriteData) p1, (Function1) p2, (Composer) p3, ((Integer) p4).intValue());
        }
    }
}
