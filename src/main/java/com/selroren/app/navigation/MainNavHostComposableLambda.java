/*
 * Adapts an eight-argument function to ComposableSingletons$MainNavHostKt.m8lambda1$lambda0. Each
 * argument is cast in order to its typed parameter: Strings, Function0 callbacks, a Composer and
 * an int.
 */
package com.selroren.app.navigation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function8;

public final class MainNavHostComposableLambda implements Function8 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        // The last argument is unboxed with intValue(), so a null there throws
        // NullPointerException.
        return ComposableSingletons$MainNavHostKt.m8lambda1$lambda0((String) obj, (String) obj2, (String) obj3, (Function0) obj4, (String) obj5, (Function0) obj6, (Composer) obj7, ((Integer) obj8).intValue());
    }
}
