/*
 * Captures one object and, on a no-argument invoke, casts it to the type its target expects and
 * calls that static function. The capture is a LazyListState, a no-argument callback, a
 * MutableState or a Context, depending on kind.
 */
package com.selroren.app.ui.profile.favorites;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Single-capture no-argument lambda of the favorites screen; {@code kind} selects the target.
 */
public final class FavoritesStateAction implements Function0 {
    public final int kind;
    public final Object capture;

    public FavoritesStateAction(Object capture, int kind) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Only this kind calls into FavoritesScreenKt$FavoritesScreen$6$1 rather than
                // FavoritesScreenKt.
                return FavoritesScreenKt$FavoritesScreen$6$1.listStateLambda((LazyListState) capture);
            case 1:
                return FavoritesScreenKt.callbackLambda((Function0) capture);
            case 2:
                return FavoritesScreenKt.mutableStateLambda((MutableState) capture);
            // Kind 3 and any value outside 0 to 2 land here, so the capture must then be a
            // Context.
            default:
                return FavoritesScreenKt.contextLambda((Context) capture);
        }
    }
}
