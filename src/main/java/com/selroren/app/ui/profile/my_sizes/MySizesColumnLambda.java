/*
 * Provides a three-argument function object that passes a column scope, a composer and an int to
 * one of two switch-row composables, picked by kind.
 */
package com.selroren.app.ui.profile.my_sizes;

import kotlin.jvm.functions.Function3;

/** Column content lambda shared by the bottom modal and the screen; {@code kind} selects which. */
public final class MySizesColumnLambda implements Function3 {
    public final int kind;
    public MySizesColumnLambda(int kind) { this.kind = kind; }
    /**
     * Casts every argument on each call. Anything other than a ColumnScope, a Composer and a boxed
     * Integer throws ClassCastException, and a null third argument throws NullPointerException
     * when unboxed.
     */
    @Override public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {
        switch (kind) {
            case 0:
                return ComposableSingletons$MySizesBottomModalKt.composeSwitchRow((androidx.compose.foundation.layout.ColumnScope) p0, (androidx.compose.runtime.Composer) p1, (int) (java.lang.Integer) p2);
            default:
                return ComposableSingletons$MySizesScreenKt.composeScreenSwitchRow((androidx.compose.foundation.layout.ColumnScope) p0, (androidx.compose.runtime.Composer) p1, (int) (java.lang.Integer) p2);

        }
    }
}
