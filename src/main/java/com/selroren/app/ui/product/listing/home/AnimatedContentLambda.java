/*
 * Packs two navigation destination bodies into one Function4 object, and the int id chosen at
 * construction decides which body runs. Each call casts its four untyped arguments to an animation
 * scope, a back stack entry, a Composer and an int, then passes them on unchanged.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function4;

public final class AnimatedContentLambda implements Function4 {
    public final int id;

    public AnimatedContentLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int i = ((Integer) obj4).intValue();
        // Only id 0 is matched explicitly; every other id, negatives included, falls through to
        // the second body.
        switch (this.id) {
            case 0:
                return ComposableSingletons$ProductListingKt.destinationContent0(animatedContentScope, navBackStackEntry, composer, i);
            default:
                return ComposableSingletons$ProductListingKt.destinationContent1(animatedContentScope, navBackStackEntry, composer, i);
        }
    }
}
