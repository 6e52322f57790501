/*
 * Supplies animated content for two product detail destinations from a shared
 * ProductDetailViewModel and Function1. Navigation invokes it with scope, back stack entry,
 * Composer and changed flags. Variant 0 renders reviews and any other value renders the zoomed
 * image, and both branches unpack the arguments the same way.
 */
package com.selroren.app.custom.view.navigation.graphs;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.selroren.app.ui.product.detail.ProductDetailViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ProductDetailTransitionContent implements Function4 {
    // Selects which product detail content invoke renders: 0 = reviews, otherwise zoomed image.
    public final int variant;
    public final ProductDetailViewModel viewModel;
    public final Function1 callback;

    /**
     * The caller passes variant, so the same view model and callback can back either destination.
     */
    public ProductDetailTransitionContent(ProductDetailViewModel productDetailViewModel, Function1 callback, int variant) {
        this.variant = variant;
        this.viewModel = productDetailViewModel;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object entry, Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                {
                    AnimatedContentScope animatedContentScope = (AnimatedContentScope) scope;
                    NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
                    Composer composer = (Composer) composerValue;
                    // The changed flags come boxed; a null or non-Integer value fails here.
                    int intValue = ((Integer) changedValue).intValue();
                    // The target takes view model and callback first, then the unpacked arguments,
                    // so this reorders relative to invoke.
                    return ProductDetailGraphKt.reviewsContent(this.viewModel, this.callback, animatedContentScope, navBackStackEntry, composer, intValue);
                }
            default:
                {
                    AnimatedContentScope animatedContentScope = (AnimatedContentScope) scope;
                    NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
                    Composer composer = (Composer) composerValue;
                    int intValue = ((Integer) changedValue).intValue();
                    // Same unpacking as the reviews branch; only the target differs.
                    return ProductDetailGraphKt.zoomImageContent(this.viewModel, this.callback, animatedContentScope, navBackStackEntry, composer, intValue);
                }
        }
    }
}
