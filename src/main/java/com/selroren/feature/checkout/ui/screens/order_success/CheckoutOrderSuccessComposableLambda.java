/*
 * Adapts a two-argument Kotlin function to renderContent. It casts the arguments to Composer and
 * Integer and returns that call's result unchanged.
 */
package com.selroren.feature.checkout.ui.screens.order_success;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class CheckoutOrderSuccessComposableLambda implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        return ComposableSingletons$CheckoutOrderSuccessScreenKt.renderContent((Composer) o, (Integer) o1);
    }
}
