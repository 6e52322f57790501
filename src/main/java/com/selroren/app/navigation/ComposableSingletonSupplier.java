/*
 * Exposes ComposableSingletons$MainNavHostKt.m9lambda2$lambda1() as a zero-argument function and
 * returns its result unchanged.
 */
package com.selroren.app.navigation;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$MainNavHostKt.m9lambda2$lambda1();
    }
}
