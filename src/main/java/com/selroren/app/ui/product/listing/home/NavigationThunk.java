/*
 * Delays one navigation or dismiss action until invoke. Variants 0 and 1 treat the stored target
 * as a NavHostController for back or up navigation; any other variant treats it as a Function1 and
 * passes it to onSortDrawerDismiss.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationThunk implements Function0 {
    public final int variant;
    /**
     * Typed as Object because its real type depends on variant; a mismatch fails with
     * ClassCastException at invoke, not at construction.
     */
    public final Object target;

    public NavigationThunk(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ProductListingKt.onBackNavigation((NavHostController) target);
            case 1:
                return ProductListingKt.onUpNavigation((NavHostController) target);
            default:
                return ProductListingKt.onSortDrawerDismiss((Function1) target);
        }
    }
}
