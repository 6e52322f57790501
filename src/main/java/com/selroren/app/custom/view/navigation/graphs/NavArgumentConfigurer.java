/*
 * Serves as a stateless one-argument configuration function, with variant alone choosing the
 * target. Most variants set up a NavArgumentBuilder for a route argument; others build enter or
 * exit transitions, set NavOptionsBuilder flags, pass a String through, or test a facet. The
 * argument's runtime type must match the branch its variant selects, because each branch casts it.
 */
package com.selroren.app.custom.view.navigation.graphs;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;

import com.selroren.app.custom.view.product.ProductNotFoundScreenKt;
import com.selroren.app.custom.view.quickFilter.QuickFilterKt;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.FacetData;

import kotlin.jvm.functions.Function1;

public final class NavArgumentConfigurer implements Function1 {
    // Selects which configuration lambda invoke delegates to.
    public final int variant;

    /**
     * Only variant is stored; no other state is captured, so two instances with the same variant
     * behave identically.
     */
    public NavArgumentConfigurer(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // A wrong argument type for the chosen variant throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                // Variants 0–4 configure home graph route arguments: a default empty string, two
                // boolean defaults of false, and the code and search term types.
                return HomeGraphKt.setEmptyDefaultStringArgument((NavArgumentBuilder) argument);
            case 1:
                return HomeGraphKt.setBoolArgumentDefaultFalse((NavArgumentBuilder) argument);
            case 2:
                return HomeGraphKt.setCodeArgumentType((NavArgumentBuilder) argument);
            case 3:
                return HomeGraphKt.setSearchTermArgumentType((NavArgumentBuilder) argument);
            case 4:
                return HomeGraphKt.setFlagArgumentDefaultFalse((NavArgumentBuilder) argument);
            case 5:
                // Variants 5–8 receive an AnimatedContentTransitionScope instead of an argument
                // builder and return slide and fade transitions.
                return HomeGraphKt.slideRightTransition((AnimatedContentTransitionScope) argument);
            case 6:
                return HomeGraphKt.slideLeftTransition((AnimatedContentTransitionScope) argument);
            case 7:
                return HomeGraphKt.fadeInTransition((AnimatedContentTransitionScope) argument);
            case 8:
                return HomeGraphKt.fadeOutTransition((AnimatedContentTransitionScope) argument);
            case 9:
                // Variants 9–14 resume typing home graph route arguments.
                return HomeGraphKt.setBarcodeArgumentType((NavArgumentBuilder) argument);
            case 10:
                return HomeGraphKt.setConsentArgumentType((NavArgumentBuilder) argument);
            case 11:
                return HomeGraphKt.setUrlArgumentType((NavArgumentBuilder) argument);
            case 12:
                return HomeGraphKt.setQueryArgumentType((NavArgumentBuilder) argument);
            case 13:
                return HomeGraphKt.setSourceArgumentType((NavArgumentBuilder) argument);
            case 14:
                return HomeGraphKt.setOpenDetailArgumentType((NavArgumentBuilder) argument);
            case 15:
                // 15 and 17 receive a NavOptionsBuilder and set navigation options instead of
                // argument details.
                return HomeGraphKt.setNoRestoreOptions((NavOptionsBuilder) argument);
            case 16:
                // 16 and 26 take a String rather than a builder.
                return HomeGraphKt.noOpString((String) argument);
            case 17:
                return HomeGraphKt.setLaunchSingleTopOptions((NavOptionsBuilder) argument);
            case 18:
                return HomeGraphKt.setTitleArgumentType((NavArgumentBuilder) argument);
            case 19:
                return HomeGraphKt.setNullableTitleArgument((NavArgumentBuilder) argument);
            case 20:
                // Variants 20–22 set product detail route arguments, and 23 sets an options
                // builder flag.
                return ProductDetailGraphKt.stringTypeArgument((NavArgumentBuilder) argument);
            case 21:
                return ProductDetailGraphKt.requiredStringArgument((NavArgumentBuilder) argument);
            case 22:
                return ProductDetailGraphKt.nullableDefaultStringArgument((NavArgumentBuilder) argument);
            case 23:
                return ProductDetailGraphKt.restoreStateOption((NavOptionsBuilder) argument);
            case 24:
                // 24 and 25 configure the two register graph arguments.
                return UserRegisterGraphKt.configureFirstRegisterArgument((NavArgumentBuilder) argument);
            case 25:
                return UserRegisterGraphKt.configureSecondRegisterArgument((NavArgumentBuilder) argument);
            case 26:
                return ProductNotFoundScreenKt.noOpString((String) argument);
            case 27:
                // 27 and 28 take a Facet and a FacetData respectively for quick filtering.
                return QuickFilterKt.alwaysShowFacet((SearchProductResponse.Facet) argument);
            case 28:
                return QuickFilterKt.alwaysShowFacetData((FacetData) argument);
            // Covers 29 and any other value, so the argument must be a Facet for anything outside
            // 0–28.
            default:
                return QuickFilterKt.isCategoryFacet((SearchProductResponse.Facet) argument);
        }
    }
}
