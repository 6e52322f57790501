/*
 * Binds a NavHostController to one of four single-argument reactions, chosen by id. Ids 0 to 2
 * treat the argument as a Boolean login result and pass it with the controller to a navigation
 * routine; any other id treats the argument as a search facet.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.navigation.NavHostController;

import com.selroren.core.data.model.search.SearchProductResponse;

import kotlin.jvm.functions.Function1;

public final class NavigateOnSelectHandler implements Function1 {
    public final int id;
    public final NavHostController controller;

    public NavigateOnSelectHandler(NavHostController navHostController, int i) {
        this.id = i;
        this.controller = navHostController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // Unboxing a null Boolean throws NullPointerException, so for ids 0 to 2 the
                // argument must be non-null.
                boolean isLoggedIn = ((Boolean) obj).booleanValue();
                return ProductListingKt$ProductListingNavHost$23$1$1$1$1$1.navigateOnResult(this.controller, isLoggedIn);
            case 1:
                boolean isLoggedIn2 = ((Boolean) obj).booleanValue();
                return ProductListingKt$ProductListingNavHost$23$1$1$2$1$1.navigateOnResult(this.controller, isLoggedIn2);
            case 2:
                boolean isLoggedIn3 = ((Boolean) obj).booleanValue();
                return ProductListingKt$ProductListingNavHost$23$1$1$3$1$1.navigateOnResult(this.controller, isLoggedIn3);
            default:
                return ProductListingKt.onFacetSelected(this.controller, (SearchProductResponse.Facet) obj);
        }
    }
}
