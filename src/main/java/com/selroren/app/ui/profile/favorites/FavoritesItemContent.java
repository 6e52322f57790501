/*
 * Adapts the three arguments of a composable content slot (a scope, a Composer and a change mask)
 * to one of three static functions of FavoritesScreenKt, casting the single captured object to the
 * type that function expects.
 */
package com.selroren.app.ui.profile.favorites;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selroren.app.data.product.FavoriteData;

import kotlin.jvm.functions.Function3;

/**
 * Composable content lambda of the favorites screen; {@code kind} selects the target.
 */
public final class FavoritesItemContent implements Function3 {
    public final int kind;
    /**
     * Its runtime type must match kind: a String for 0, a FavoriteData for 1 and a State
     * otherwise; a mismatch throws ClassCastException on invoke, not at construction.
     */
    public final Object capture;

    public FavoritesItemContent(Object capture, int kind) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
            case 0:
                return FavoritesScreenKt.textColumnContent((String) capture, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 1:
                return FavoritesScreenKt.favoriteColumnContent((FavoriteData) capture, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            // Here the scope must be a LazyItemScope rather than a ColumnScope.
            default:
                return FavoritesScreenKt.stateItemContent((State) capture, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
