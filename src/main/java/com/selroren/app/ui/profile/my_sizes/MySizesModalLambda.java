/*
 * Captures a Configuration and a callback, puts them before the three call-time arguments, and
 * calls either the my-sizes bottom sheet content or a guide restart button card. The branches
 * expect different first arguments: a column scope for kind 0 and an animated visibility scope for
 * every other kind.
 */
package com.selroren.app.ui.profile.my_sizes;

import com.selroren.app.ui.product.guide.screens.GuideStepButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Content lambda capturing a configuration and a callback; {@code kind} selects the target. */
public final class MySizesModalLambda implements Function3 {
    public final int kind;
    public final android.content.res.Configuration configuration;
    public final Function0 callback;
    public MySizesModalLambda(android.content.res.Configuration configuration, Function0 callback, int kind) {
        this.kind = kind;
        this.configuration = configuration;
        this.callback = callback;
    }
    @Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {
        switch (kind) {
            case 0:
                // The third argument must be a non-null Integer, since it is unboxed to int here.
                return MySizesBottomModalKt.bottomSheetContent(this.configuration, this.callback, (androidx.compose.foundation.layout.ColumnScope) p0, (androidx.compose.runtime.Composer) p1, (int) (java.lang.Integer) p2);
            default:
                return GuideStepButtonKt.restartButtonCard(this.configuration, this.callback, (androidx.compose.animation.AnimatedVisibilityScope) p0, (androidx.compose.runtime.Composer) p1, (int) (java.lang.Integer) p2);

        }
    }
}
