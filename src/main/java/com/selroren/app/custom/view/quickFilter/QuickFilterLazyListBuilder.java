/*
 * Captures everything needed to fill a Compose lazy list and defers the work until the list
 * supplies its LazyListScope to invoke. The first constructor sets kind 0, which builds
 * quick-filter items; the second sets kind 1, which builds product items through a shared widget
 * helper. Several fields are typed Object because the two constructors store different types in
 * them, and invoke casts them back according to kind.
 */
package com.selroren.app.custom.view.quickFilter;

import android.content.res.Configuration;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.ui.custom.view.widget.CreateStateLessWidgetScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuickFilterLazyListBuilder implements Function1 {

    /**
     * Typed Object so that kind 0 can keep a facet parameter, a Configuration and MutableStates in
     * these slots while kind 1 keeps functions in the same ones.
     */
    public final Object facetParam;
    public final List items;
    public final Object configuration;
    public final Object state;
    public final Object state2;
    public final Function2 builder;
    public final Function1 callback;
    public final boolean flag;
    public final Function1 onClick;
    public final int kind;

    public QuickFilterLazyListBuilder(SearchProductResponse.AdditionalFacetParam additionalFacetParam, List list, Configuration configuration, MutableState mutableState, Function2 function2, MutableState mutableState2, Function1 function1, boolean z, Function1 function12) {
        this.kind = 0;
        this.facetParam = additionalFacetParam;
        this.items = list;
        this.configuration = configuration;
        this.state = mutableState;
        this.builder = function2;
        this.state2 = mutableState2;
        this.callback = function1;
        this.flag = z;
        this.onClick = function12;
    }

    /**
     * Each parameter lands in the slot the kind-1 branch reads: source goes to callback,
     * destination to onClick, component to configuration, and the parameters named state2 and
     * builder go to the fields state and state2, so a change here must be mirrored in invoke's
     * default branch.
     */
    public QuickFilterLazyListBuilder(List list, Function2 function2, Function2 function22, Function1 source, Function1 destination, Function1 component, boolean z, Function2 state2, Function1 builder) {
        this.kind = 1;
        this.items = list;
        this.builder = function2;
        this.facetParam = function22;
        this.callback = source;
        this.onClick = destination;
        this.configuration = component;
        this.flag = z;
        this.state = state2;
        this.state2 = builder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SearchProductResponse.AdditionalFacetParam additionalFacetParam = (SearchProductResponse.AdditionalFacetParam) this.facetParam;
                Configuration configuration = (Configuration) this.configuration;
                MutableState mutableState = (MutableState) this.state;
                MutableState mutableState2 = (MutableState) this.state2;
                Function1 onClick = this.onClick;
                LazyListScope lazyListScope = (LazyListScope) obj;
                // items, builder, callback and flag hold the same types for both kinds, so they
                // are read straight from the fields; only the Object slots need casts.
                return QuickFilterKt.buildQuickFilterItems(additionalFacetParam, items, configuration, mutableState, builder, mutableState2, callback, flag, onClick, lazyListScope);
            default:
                // Any kind other than 0 takes this branch, though only the second constructor sets
                // it, to 1.
                Function2 function2 = (Function2) this.facetParam;
                Function1 function1 = (Function1) this.configuration;
                Function2 function22 = (Function2) this.state;
                Function1 function12 = (Function1) this.state2;
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                // Here the field builder holds the first Function2 argument of the second
                // constructor, while state2 holds its last Function1.
                return CreateStateLessWidgetScreenKt.buildProductItems(items, builder, function2, callback, this.onClick, function1, flag, function22, function12, lazyListScope2);
        }
    }
}
