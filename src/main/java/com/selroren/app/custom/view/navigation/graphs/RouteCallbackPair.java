/*
 * Adapts two captured Function1 callbacks into a two-argument opener taking a route String and a
 * second value. invoke passes both callbacks, the route and the second value to a home graph
 * function chosen by variant. The type of the second argument depends on the variant: Boolean for
 * the look openers, String for the product listing openers.
 */
package com.selroren.app.custom.view.navigation.graphs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RouteCallbackPair implements Function2 {
    // Selects which route opener invoke delegates to.
    public final int variant;
    public final Function1 firstCallback;
    public final Function1 secondCallback;

    /**
     * The order of the two callbacks is kept as given and forwarded unchanged as first and second.
     */
    public RouteCallbackPair(Function1 firstCallback, Function1 secondCallback, int variant) {
        this.variant = variant;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object routeArg, Object valueArg) {
        int variant = this.variant;
        // The route is cast to String up front for every variant.
        String route = (String) routeArg;
        Function1 firstCallback = this.firstCallback;
        Function1 secondCallback = this.secondCallback;
        switch (variant) {
            case 0:
                // Variants 0–2 unbox valueArg as a Boolean; null would fail here.
                return HomeGraphKt.openLookDetailFromLook(firstCallback, secondCallback, route, ((Boolean) valueArg).booleanValue());
            case 1:
                return HomeGraphKt.openLook(firstCallback, secondCallback, route, ((Boolean) valueArg).booleanValue());
            case 2:
                return HomeGraphKt.openLookDetail(firstCallback, secondCallback, route, ((Boolean) valueArg).booleanValue());
            case 3:
                // Variant 3 and the default treat valueArg as a String query or category value.
                return HomeGraphKt.openProductListingWithQuery(firstCallback, secondCallback, route, (String) valueArg);
            default:
                return HomeGraphKt.openProductListingAsCategory(firstCallback, secondCallback, route, (String) valueArg);
        }
    }
}
