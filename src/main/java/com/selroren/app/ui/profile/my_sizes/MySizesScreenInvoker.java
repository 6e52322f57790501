/*
 * Stateless no-argument function object that returns whatever the screen's default action helper
 * returns.
 */
package com.selroren.app.ui.profile.my_sizes;

import kotlin.jvm.functions.Function0;

public final class MySizesScreenInvoker implements Function0 {
    public MySizesScreenInvoker() {}
    @Override
    public final java.lang.Object invoke() {
        return MySizesScreenKt.defaultAction();
    }
}
