/*
 * A one-argument function that forwards a String, together with its single capture, to one of two
 * static functions of FavoritesScreenKt. A non-String argument throws ClassCastException.
 */
package com.selroren.app.ui.profile.favorites;

import kotlin.jvm.functions.Function1;

/**
 * String-taking lambda of the favorites screen; {@code kind} selects the target.
 */
public final class FavoritesStringLambda implements Function1 {
    public final int kind;
    public final Object capture;

    public FavoritesStringLambda(Object capture, int kind) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    Function1 callback = (Function1) capture;
                    // Kind 0 passes the string first and the callback second; the default branch
                    // passes it second, after the view model.
                    return FavoritesScreenKt.forwardStringLambda((String) value, callback);
                }
            default:
                return FavoritesScreenKt.viewModelStringLambda((FavoritesViewModel) capture, (String) value);
        }
    }
}
