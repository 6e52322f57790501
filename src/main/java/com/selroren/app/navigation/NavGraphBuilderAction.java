/*
 * Packs the captured values for one of two calls into a single one-argument function. The first
 * constructor sets caseId 0 and stores what MainNavHostKt.AppNavHost$lambda$32 needs, invoked with
 * a NavGraphBuilder: a NavHostController, two callbacks, a Context, a CoroutineScope, a flag and a
 * state. The second constructor sets caseId 1 and stores the values for
 * ProductListingFilterKt.onAdditionalFacetToggled, invoked with a Boolean: a facet, a String, a
 * flag, two callbacks and two states. The Object fields are shared slots whose runtime type
 * depends on which constructor ran, so invoke() casts them back per case.
 */
package com.selroren.app.navigation;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt;
import com.selroren.core.data.model.search.SearchProductResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NavGraphBuilderAction implements Function1 {
    // Selects which wrapped call invoke() makes; the Object fields hold different types per case.
    public final int caseId;
    /**
     * Holds a NavHostController in case 0 and an AdditionalFacetParam in case 1. Casting it to the
     * other case's type fails at runtime.
     */
    public final Object target;
    public final Function1 callback;
    public final Object dependency;
    public final Object holder;
    public final boolean enabled;
    public final MutableState state;
    public final Object payload;

    public NavGraphBuilderAction(NavHostController navHostController, Function1 function1, Context context, CoroutineScope coroutineScope, boolean z, MutableState mutableState, Function1 function12) {
        this.caseId = 0;
        this.target = navHostController;
        this.callback = function1;
        this.dependency = context;
        this.holder = coroutineScope;
        this.enabled = z;
        this.state = mutableState;
        this.payload = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return MainNavHostKt.AppNavHost$lambda$32((NavHostController) this.target, this.callback, (Context) this.dependency, (CoroutineScope) this.holder, this.enabled, this.state, (Function1) this.payload, (NavGraphBuilder) obj);
            default:
                // The Boolean argument is unboxed, so a null throws NullPointerException.
                return ProductListingFilterKt.onAdditionalFacetToggled((SearchProductResponse.AdditionalFacetParam) this.target, (String) this.payload, this.enabled, (Function2) this.dependency, this.callback, this.state, (MutableState) this.holder, ((Boolean) obj).booleanValue());
        }
    }

    /**
     * Slots are assigned differently than in the first constructor. For example, dependency holds
     * a Function2 here but a Context there, and holder holds a MutableState instead of a
     * CoroutineScope. invoke() depends on exactly this mapping.
     */
    public NavGraphBuilderAction(SearchProductResponse.AdditionalFacetParam additionalFacetParam, String str, boolean z, Function2 function2, Function1 function1, MutableState mutableState, MutableState mutableState2) {
        this.caseId = 1;
        this.target = additionalFacetParam;
        this.payload = str;
        this.enabled = z;
        this.dependency = function2;
        this.callback = function1;
        this.state = mutableState;
        this.holder = mutableState2;
    }
}
