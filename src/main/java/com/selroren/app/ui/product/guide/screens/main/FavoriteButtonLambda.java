/*
 * Wraps two recompose entry points as a Compose two-argument function that takes the composer and
 * change flags. The favourite flag and product id are captured at construction and passed, with
 * the composer arguments, to the chosen target. 0 calls the loading full view recompose in
 * GuideMainScreenKt; any other value calls the shared favourite button recompose.
 */
package com.selroren.app.ui.product.guide.screens.main;

import androidx.compose.runtime.Composer;

import com.selroren.core.ui.custom.view.product.FavoriteButtonKt;

import kotlin.jvm.functions.Function2;

public final class FavoriteButtonLambda implements Function2 {
    // Selects which composable this instance recomposes.
    public final int variant;
    public final boolean $isFavorite;
    public final int $productId;

    public FavoriteButtonLambda(boolean $isFavorite, int $productId, int variant) {
        this.variant = variant;
        this.$isFavorite = $isFavorite;
        this.$productId = $productId;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        // Both targets take the same captured pair, so one class can serve either.
        switch (variant) {
            case 0:
                return GuideMainScreenKt.recomposeLoadingFullView(this.$isFavorite, this.$productId, $composer, $changed);
            default:
                return FavoriteButtonKt.recomposeFavoriteButton(this.$isFavorite, this.$productId, $composer, $changed);
        }
    }
}
