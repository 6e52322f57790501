/*
 * Captures a callback and two strings and, when invoked with no arguments, passes them unchanged
 * to one of two static functions of FavoritesScreenKt, returning whatever that function returns.
 */
package com.selroren.app.ui.profile.favorites;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * No-argument lambda passing two strings to a callback; {@code kind} selects the target.
 */
public final class FavoritesClickAction implements Function0 {
    /**
     * Fixed at construction: 0 routes to primaryCallbackLambda, and any other value, negatives
     * included, routes to secondaryCallbackLambda.
     */
    public final int kind;
    public final Function3 callback;
    public final String firstText;
    public final String secondText;

    public FavoritesClickAction(Function3 callback, String firstText, String secondText, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke() {
        // Both branches pass callback, firstText and secondText in the same order; only the target
        // differs.
        switch (kind) {
            case 0:
                {
                    String firstText = this.firstText;
                    String secondText = this.secondText;
                    return FavoritesScreenKt.primaryCallbackLambda(callback, firstText, secondText);
                }
            default:
                {
                    String firstText = this.firstText;
                    String secondText = this.secondText;
                    return FavoritesScreenKt.secondaryCallbackLambda(callback, firstText, secondText);
                }
        }
    }
}
