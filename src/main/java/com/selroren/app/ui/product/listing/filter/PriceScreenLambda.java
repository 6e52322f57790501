/*
 * Casts its three arguments to a ColumnScope, a Composer and an Integer and forwards them
 * unchanged to invokePriceScreenContent. It holds no state, so one instance can serve any number
 * of calls.
 */
package com.selroren.app.ui.product.listing.filter;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PriceScreenLambda implements Function3 {
    @Override
    public final Object invoke(Object columnScope, Object composer, Object composerIndex) {
        return ComposableSingletons$ProductListingFilterPriceScreenKt.invokePriceScreenContent(
                (ColumnScope) columnScope,
                (Composer) composer,
                (Integer) composerIndex
        );
    }
}
