/*
 * Stateless three-argument function that casts a LazyItemScope, Composer and Integer flags and
 * hands them straight to the bug report screen's lazy item content helper.
 */
package com.selroren.app.ui.profile.bugreport;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class LazyItemComposableLambda implements Function3 {
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        return ComposableSingletons$BugReportScreenKt.lazyItemContent((LazyItemScope) scopeArg, (Composer) composerArg, (Integer) flagsArg);
    }
}
