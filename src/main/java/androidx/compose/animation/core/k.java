/*
 * Adapts a stored function into a one-argument callback: selector 0 casts it to Function2 and the
 * argument to AnimationScope for SuspendAnimationKt.h, and any other selector casts them to
 * Function1 and Long for SuspendAnimationKt.e.
 */
package androidx.compose.animation.core;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class k implements Function1 {

    public final Function b;
    public final int a;

    public k(Function function, int selector) {
        this.a = selector;
        this.b = function;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.a) {
            case 0:
                return SuspendAnimationKt.h((Function2) this.b, (AnimationScope) argument);
            default:
                return SuspendAnimationKt.e((Function1) this.b, (Long) argument);
        }
    }
}
