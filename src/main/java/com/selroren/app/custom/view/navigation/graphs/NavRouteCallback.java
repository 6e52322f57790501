/*
 * Adapts a captured NavController into a Function1 that takes a route String and passes both to a
 * handler chosen by variant. Variants 0–1 go to the cart graph, 2 to the category list, 3 to
 * product detail, 4–5 to user register and 6 onward to the More section graphs.
 */
package com.selroren.app.custom.view.navigation.graphs;

import androidx.navigation.NavController;

import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreCorporateNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreHelpNavGraphKt;
import com.selroren.app.custom.view.navigation.graphs.more_graphs.MoreNavGraphKt;

import kotlin.jvm.functions.Function1;

public final class NavRouteCallback implements Function1 {
    // Selects which route handler invoke delegates to.
    public final int variant;
    public final NavController navController;

    /**
     * variant is not range-checked; invoke sends every value above 7 or below 0 to the default
     * branch.
     */
    public NavRouteCallback(NavController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object route) {
        // Captured once so every branch shares the same controller instance.
        NavController navController = this.navController;
        switch (this.variant) {
            case 0:
                // route must be a String; any other type fails at the cast.
                return CartGraphKt.navigateToCollection(navController, (String) route);
            case 1:
                return CartGraphKt.navigateToCollectionFromCart(navController, (String) route);
            case 2:
                return CategoryListGraphKt.handleCategoryNavigation(navController, (String) route);
            case 3:
                return ProductDetailGraphKt.handleNavigationRoute(navController, (String) route);
            case 4:
                return UserRegisterGraphKt.navigateToRegisterRoute(navController, (String) route);
            case 5:
                return UserRegisterGraphKt.navigateFromRegisterRoute(navController, (String) route);
            case 6:
                // Corporate and help subgraphs of the More section use navigate-or-back variants
                // of their own.
                return MoreCorporateNavGraphKt.navigateOrBack(navController, (String) route);
            case 7:
                return MoreHelpNavGraphKt.navigateOrBackHelp(navController, (String) route);
            // Covers 8 and any unexpected variant, routing through the main More graph.
            default:
                return MoreNavGraphKt.navigateOrBack(navController, (String) route);
        }
    }
}
