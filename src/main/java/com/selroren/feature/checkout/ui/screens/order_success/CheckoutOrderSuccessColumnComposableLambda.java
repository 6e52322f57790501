/*
 * Adapts a three-argument Kotlin function to column content rendering. invoke casts its arguments
 * to ColumnScope, Composer and Integer and returns whatever renderColumnContent returns.
 */
package com.selroren.feature.checkout.ui.screens.order_success;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class CheckoutOrderSuccessColumnComposableLambda implements Function3 {
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        return ComposableSingletons$CheckoutOrderSuccessScreenKt.renderColumnContent((ColumnScope) o, (Composer) o1,
                (Integer) o2);
    }
}
