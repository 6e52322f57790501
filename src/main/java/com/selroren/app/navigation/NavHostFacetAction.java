/*
 * Wraps a NavHostController and a Function1 as a one-argument function. Case 0 casts the argument
 * to String for MainNavHostKt.AppNavHost$lambda$16. Case 1 and the default cast it to FacetData,
 * for ProductListingKt.onFacetSelected and onFilterFacetSelected respectively.
 */
package com.selroren.app.navigation;

import androidx.navigation.NavHostController;

import com.selroren.app.ui.product.listing.home.ProductListingKt;
import com.selroren.core.data.product.listing.FacetData;

import kotlin.jvm.functions.Function1;

public final class NavHostFacetAction implements Function1 {
    // Selects which wrapped call invoke() makes.
    public final int caseId;
    public final Function1 function;
    public final NavHostController controller;

    /**
     * This two-argument constructor always selects case 0. Use the three-argument constructor for
     * the facet cases.
     */
    public NavHostFacetAction(NavHostController navHostController, Function1 function1) {
        this.caseId = 0;
        this.controller = navHostController;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Case 0 passes the controller before the function, while the ProductListingKt
                // calls take the function first.
                return MainNavHostKt.AppNavHost$lambda$16(this.controller, (String) obj, this.function);
            case 1:
                return ProductListingKt.onFacetSelected(this.function, this.controller, (FacetData) obj);
            default:
                return ProductListingKt.onFilterFacetSelected(this.function, this.controller, (FacetData) obj);
        }
    }

    public NavHostFacetAction(int i, NavHostController navHostController, Function1 function1) {
        this.caseId = i;
        this.function = function1;
        this.controller = navHostController;
    }
}
