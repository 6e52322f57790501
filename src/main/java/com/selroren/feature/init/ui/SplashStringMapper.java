/*
 * Adapts noOpMaintenanceOpenUrl to a Function1 by casting its single argument to String, so a
 * non-String argument throws ClassCastException.
 */
package com.selroren.feature.init.ui;

import kotlin.jvm.functions.Function1;

public final class SplashStringMapper implements Function1<Object, Object> {
    @java.lang.Override
    public final Object invoke(final Object it) {
        return SplashScreenKt.noOpMaintenanceOpenUrl(((String) it));
    }
}
