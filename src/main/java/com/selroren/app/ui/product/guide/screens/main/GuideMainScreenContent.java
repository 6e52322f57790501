/*
 * Stateless three-argument function that casts its arguments to a visibility scope, composer and
 * change flags, then forwards them to a shared visibility content composable.
 */
package com.selroren.app.ui.product.guide.screens.main;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class GuideMainScreenContent implements Function3 {
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        return ComposableSingletons$GuideMainScreenKt.visibilityContent((AnimatedVisibilityScope) o, (Composer) o1, (Integer) o2);
    }
}
