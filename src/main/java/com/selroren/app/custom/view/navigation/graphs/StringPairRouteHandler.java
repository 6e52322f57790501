/*
 * Adapts a NavController and a Function1 into a two-String route handler, where both strings come
 * from the invocation. invoke forwards the controller, the two strings and the callback to a
 * category list, home or guide graph handler chosen by variant. The two-argument constructor fixes
 * variant 3, which selects navigateToSubCategory.
 */
package com.selroren.app.custom.view.navigation.graphs;

import androidx.navigation.NavController;

import com.selroren.app.ui.product.guide.GuideGraphKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringPairRouteHandler implements Function2 {
    // Selects which route handler invoke delegates to.
    public final int variant;
    public final NavController navController;
    public final Function1 callback;

    /**
     * Caller-supplied variant; values outside 0–3 reach the default guide graph branch.
     */
    public StringPairRouteHandler(NavController navController, Function1 callback, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstArg, Object secondArg) {
        int variant = this.variant;
        String first = (String) firstArg;
        String second = (String) secondArg;
        NavController navController = this.navController;
        Function1 callback = this.callback;
        // 0–1 navigate within the category list, 2–3 within the home graph.
        switch (variant) {
            case 0:
                return CategoryListGraphKt.categoryNavigate(navController, first, second, callback);
            case 1:
                return CategoryListGraphKt.subCategoryNavigate(navController, first, second, callback);
            case 2:
                return HomeGraphKt.openLandingPageWithWebView(navController, first, second, callback);
            case 3:
                return HomeGraphKt.navigateToSubCategory(navController, first, second, callback);
            // Covers 4 and every other unexpected value.
            default:
                return GuideGraphKt.navigateToLandingPageWithWebView(navController, first, second, callback);
        }
    }

    /**
     * Fixes variant 3, so instances built here always call HomeGraphKt.navigateToSubCategory.
     */
    public StringPairRouteHandler(NavController navController, Function1 callback) {
        this.variant = 3;
        this.callback = callback;
        this.navController = navController;
    }
}
