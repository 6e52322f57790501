/*
 * Holds ten captured objects and a variant, so one Function1 can serve two unrelated callbacks.
 * With variant 0 it passes a Boolean, together with facet and state objects, to
 * ProductListingFilterKt.onFacetValueChecked. With any other variant it passes a
 * LazyStaggeredGridScope to CheckoutNewAddressScreenKt.addressFormItems, together with focus
 * requesters, a view model, a context, a state and a configuration. Each field is typed Object,
 * and both targets read it from the same slot, so what a field holds depends on the variant.
 */
package com.selroren.app.ui.product.listing.filter;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.FacetData;
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressScreenKt;
import com.selroren.feature.checkout.ui.screens.address.new_address.CheckoutNewAddressViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FilterFacetHandler implements Function1 {

    public final int variant;
    /**
     * Every slot must hold the type that its variant's branch casts it to. A mismatch is not
     * caught at construction; it surfaces as a ClassCastException when invoke runs.
     */
    public final Object keyOrFocus;
    public final Object valueOrViewModel;
    public final Object facetOrFocus;
    public final Object facetsOrFocus;
    public final Object facetDataOrFocus;
    public final Object callbackOrFocus;
    public final Object handlerOrContext;
    public final Object actionOrState;
    public final Object stateOrConfiguration;
    public final Object stateOrFocus;

    /**
     * The variant is the last argument. invoke passes the ten objects on in the same order they
     * are given here.
     */
    public FilterFacetHandler(Object keyOrFocus, Object valueOrViewModel, Object facetOrFocus, Object facetsOrFocus, Object facetDataOrFocus, Object callbackOrFocus, Object handlerOrContext, Object actionOrState, Object stateOrConfiguration, Object stateOrFocus, int i) {
        this.variant = i;
        this.keyOrFocus = keyOrFocus;
        this.valueOrViewModel = valueOrViewModel;
        this.facetOrFocus = facetOrFocus;
        this.facetsOrFocus = facetsOrFocus;
        this.facetDataOrFocus = facetDataOrFocus;
        this.callbackOrFocus = callbackOrFocus;
        this.handlerOrContext = handlerOrContext;
        this.actionOrState = actionOrState;
        this.stateOrConfiguration = stateOrConfiguration;
        this.stateOrFocus = stateOrFocus;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.variant) {
            case 0:
                result = ProductListingFilterKt.onFacetValueChecked((String) this.keyOrFocus, (SearchProductResponse.Value) this.valueOrViewModel, (SearchProductResponse.Facet) this.facetOrFocus, (List) this.facetsOrFocus, (FacetData) this.facetDataOrFocus, (Function1) this.callbackOrFocus, (Function3) this.handlerOrContext, (Function0) this.actionOrState, (MutableState) this.stateOrConfiguration, (MutableState) this.stateOrFocus, (Boolean) obj);
                break;
            // Any variant other than 0 takes this branch, so only 0 selects the facet callback.
            default:
                result = CheckoutNewAddressScreenKt.addressFormItems((FocusRequester) this.keyOrFocus, (CheckoutNewAddressViewModel) this.valueOrViewModel, (FocusRequester) this.facetOrFocus, (FocusRequester) this.facetsOrFocus, (FocusRequester) this.facetDataOrFocus, (FocusRequester) this.callbackOrFocus, (Context) this.handlerOrContext, (State) this.actionOrState, (Configuration) this.stateOrConfiguration, (FocusRequester) this.stateOrFocus, (LazyStaggeredGridScope) obj);
                break;
        }
        return result;
    }
}
