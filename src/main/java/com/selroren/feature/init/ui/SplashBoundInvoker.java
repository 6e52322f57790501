/*
 * Wraps three no-argument callbacks in one Function0, and each one receives the captured object
 * cast to the type its target takes. The index fixed at construction picks the same target every
 * time invoke runs.
 */
package com.selroren.feature.init.ui;

import android.content.Context;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one of several callbacks bound to a captured value, chosen by index.
 */
public final class SplashBoundInvoker implements Function0<Object> {
    public final int index;

    public final Object context;

    public SplashBoundInvoker(final Object context, final int index) { this.index = index;this.context = context; }

    @java.lang.Override
    public final Object invoke() {
        // Index 0 expects a Context and 1 a SplashViewModel. Any other index, such as 2, casts the
        // captured object to a Compose State.
        switch (this.index) {
            case 0 -> {
                return SplashScreenKt.noOpMaintenanceOpenPlaystore(((Context) this.context));
            }
            case 1 -> {
                return SplashScreenKt.noOpOnClickClose(((SplashViewModel) this.context));
            }
            default -> {
                return SplashScreenKt.noOpUpdatePrimaryAction(((State) this.context));
            }
        }
    }
}
