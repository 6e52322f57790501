/*
 * Adapts a NavController and a captured route argument into a composable Function3 that receives a
 * link String, a Composer and changed flags. Variants 0–1 route through the home graph's landing
 * page handlers and 2 onward through the guide graph handlers. Each handler receives both the
 * captured routeArgument and the link passed to invoke.
 */
package com.selroren.app.custom.view.navigation.graphs;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.selroren.app.ui.product.guide.GuideGraphKt;

import kotlin.jvm.functions.Function3;

public final class StringComposableContent implements Function3 {
    // Selects which composable link handler invoke delegates to.
    public final int variant;
    public final NavController navController;
    public final String routeArgument;

    /**
     * routeArgument is fixed at construction, while the route passed to invoke may vary per call.
     */
    public StringComposableContent(NavController navController, String routeArgument, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.routeArgument = routeArgument;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object routeObject, Object composerObject, Object changedObject) {
        int variant = this.variant;
        // All arguments are cast before the switch, so a bad type fails even before a handler is
        // chosen.
        String route = (String) routeObject;
        Composer composer = (Composer) composerObject;
        NavController navController = this.navController;
        String routeArgument = this.routeArgument;
        // Compose passes changed flags boxed; this unboxing fails on null.
        int intValue = ((Integer) changedObject).intValue();
        switch (variant) {
            case 0:
                // 0 and 1 differ only in whether the landing page opens in a web view.
                return HomeGraphKt.handleLandingPageLink(navController, routeArgument, route, composer, intValue);
            case 1:
                return HomeGraphKt.handleLandingPageWebViewLink(navController, routeArgument, route, composer, intValue);
            case 2:
                // Variant 2 and the default mirror 1 and 0 for the guide graph.
                return GuideGraphKt.handleWebViewLink(navController, routeArgument, route, composer, intValue);
            default:
                return GuideGraphKt.handleLandingPageLink(navController, routeArgument, route, composer, intValue);
        }
    }
}
