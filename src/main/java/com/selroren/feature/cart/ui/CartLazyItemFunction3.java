/*
 * Three-argument callback for lazy list items. It keeps two captured values and, on invoke, casts
 * them together with the item scope, Composer and Integer to the types the chosen CartScreenKt
 * function expects.
 */
package com.selroren.feature.cart.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Lazy list item content that dispatches to the CartScreenKt composable selected by {@code kind}.
 */
public final class CartLazyItemFunction3 implements Function3 {
    public final int kind;
    /**
     * Untyped because its type depends on kind: a CartScreenViewModel for kinds 0 and 1, and a
     * List otherwise. secondArg likewise is a State or a Function1.
     */
    public final Object firstArg;
    public final Object secondArg;

    public CartLazyItemFunction3(Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 1:
                return CartScreenKt.appliedGiftScheduleItem(
                    (CartScreenViewModel) firstArg,
                    (State) secondArg,
                    (LazyItemScope) arg1,
                    (Composer) arg2,
                    (Integer) arg3
                );
            case 0:
                return CartScreenKt.giftScheduleItem(
                    (CartScreenViewModel) firstArg,
                    (State) secondArg,
                    (LazyItemScope) arg1,
                    (Composer) arg2,
                    (Integer) arg3
                );
            default:
                // Any kind other than 0 or 1 lands here. A captured pair of the wrong types throws
                // ClassCastException only when invoke runs, not at construction.
                return CartScreenKt.renderLazyCartItems(
                    (List) firstArg,
                    (Function1) secondArg,
                    (LazyItemScope) arg1,
                    (Composer) arg2,
                    (Integer) arg3
                );
        }
    }
}
