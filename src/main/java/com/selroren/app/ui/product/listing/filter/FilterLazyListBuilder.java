/*
 * Bundles thirteen captured values into a Function1 that serves either a facet toggle or a
 * favorites list builder. The first constructor sets variant 0, and invoke then passes the
 * captures plus a Boolean to ProductListingFilterKt.onFacetToggled. The second constructor sets
 * variant 1, and invoke passes the captures plus a LazyListScope to
 * FavoritesScreenKt.favoritesListContent. In both variants invoke forwards the captured values in
 * the order their constructor received them, while several fields change type between variants.
 */
package com.selroren.app.ui.product.listing.filter;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.selroren.app.ui.profile.favorites.FavoritesScreenKt;
import com.selroren.app.ui.profile.favorites.FavoritesViewModel;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.feature.profile.collections.CollectionViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class FilterLazyListBuilder implements Function1 {

    public final int variant;
    /**
     * Holds the AdditionalFacetParam for variant 0 and a State for variant 1; only the matching
     * branch of invoke casts it.
     */
    public final Object facetParamOrState;
    public final SnapshotStateMap stateMap;
    public final Object facetOrViewModel;
    public final Function1 onProductClick;
    public final Object keyOrCollectionViewModel;
    public final Object badgeTypeOrContext;
    public final CoroutineScope coroutineScope;
    /**
     * Holds lastScrollOffset for variant 0 and the DrawerState for variant 1.
     */
    public final Object stateOrDrawerState;
    public final MutableState mutableState;
    /**
     * Typed as the base Function because variant 0 stores the onRetry Function0 here and variant 1
     * stores a Function4; invoke casts it back to the arity its branch needs.
     */
    public final Function action;
    public final MutableState listState;
    public final MutableState lastScrollIndex;
    public final Function2 content;

    /**
     * Sets variant 0. Map the arguments by position: activeBadgeType goes to badgeTypeOrContext,
     * and lastScrollOffset, the last argument, goes to stateOrDrawerState rather than to a field
     * named after it.
     */
    public FilterLazyListBuilder(SearchProductResponse.AdditionalFacetParam additionalFacetParam, SearchProductResponse.Facet facet, String str, MutableState mutableState, Function2 content, CoroutineScope coroutineScope, SnapshotStateMap snapshotStateMap, String activeBadgeType, Function1 onProductClick, MutableState listState, Function0 onRetry, MutableState lastScrollIndex, MutableState lastScrollOffset) {
        this.variant = 0;
        this.facetParamOrState = additionalFacetParam;
        this.facetOrViewModel = facet;
        this.keyOrCollectionViewModel = str;
        this.mutableState = mutableState;
        this.content = content;
        this.coroutineScope = coroutineScope;
        this.stateMap = snapshotStateMap;
        this.badgeTypeOrContext = activeBadgeType;
        this.onProductClick = onProductClick;
        this.listState = listState;
        this.action = onRetry;
        this.lastScrollIndex = lastScrollIndex;
        this.stateOrDrawerState = lastScrollOffset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object objV;
        switch (this.variant) {
            case 0:
                // A null argument throws a NullPointerException on unboxing; a non-Boolean throws
                // a ClassCastException.
                boolean booleanValue = (Boolean) obj;
                objV = ProductListingFilterKt.onFacetToggled((SearchProductResponse.AdditionalFacetParam) this.facetParamOrState, (SearchProductResponse.Facet) this.facetOrViewModel, (String) this.keyOrCollectionViewModel, this.mutableState, this.content, this.coroutineScope, this.stateMap, (String) this.badgeTypeOrContext, this.onProductClick, this.listState, (Function0) this.action, this.lastScrollIndex, (MutableState) this.stateOrDrawerState, booleanValue);
                break;
            // Any variant other than 0 lands here. The two constructors set only 0 or 1, so this
            // branch is the favorites path.
            default:
                LazyListScope scope = (LazyListScope) obj;
                objV = FavoritesScreenKt.favoritesListContent((State) this.facetParamOrState, this.stateMap, (FavoritesViewModel) this.facetOrViewModel, this.onProductClick, (CollectionViewModel) this.keyOrCollectionViewModel, (Context) this.badgeTypeOrContext, this.coroutineScope, (DrawerState) this.stateOrDrawerState, this.mutableState, (Function4) this.action, this.listState, this.lastScrollIndex, this.content, scope);
                break;
        }
        return objV;
    }

    /**
     * Sets variant 1 and appears after invoke in the source. The State goes to facetParamOrState,
     * the Context to badgeTypeOrContext, and the CollectionViewModel to keyOrCollectionViewModel.
     */
    public FilterLazyListBuilder(State state, SnapshotStateMap snapshotStateMap, FavoritesViewModel favoritesViewModel, Function1 onProductClick, CollectionViewModel collectionViewModel, Context context, CoroutineScope coroutineScope, DrawerState drawerState, MutableState mutableState, Function4 function4, MutableState listState, MutableState lastScrollIndex, Function2 content) {
        this.variant = 1;
        this.facetParamOrState = state;
        this.stateMap = snapshotStateMap;
        this.facetOrViewModel = favoritesViewModel;
        this.onProductClick = onProductClick;
        this.keyOrCollectionViewModel = collectionViewModel;
        this.badgeTypeOrContext = context;
        this.coroutineScope = coroutineScope;
        this.stateOrDrawerState = drawerState;
        this.mutableState = mutableState;
        this.action = function4;
        this.listState = listState;
        this.lastScrollIndex = lastScrollIndex;
        this.content = content;
    }
}
