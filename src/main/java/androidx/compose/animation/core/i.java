/*
 * Wraps an AnimationState in a no-argument callback that passes it to SuspendAnimationKt.d when
 * the selector is 0 and to SuspendAnimationKt.j for any other selector.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

public final class i implements Function0 {
    public final int a;
    public final AnimationState b;

    public i(int selector, AnimationState animationState) {
        this.a = selector;
        this.b = animationState;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SuspendAnimationKt.d(this.b);
            default:
                return SuspendAnimationKt.j(this.b);
        }
    }
}
