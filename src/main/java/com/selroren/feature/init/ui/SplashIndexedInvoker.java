/*
 * Selects one of four static no-argument callbacks by the index given at construction and returns
 * its result. No captured object is needed.
 */
package com.selroren.feature.init.ui;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one of several argument-less callbacks, chosen by index.
 */
public final class SplashIndexedInvoker implements Function0<Object> {
    public final int index;

    public SplashIndexedInvoker(final int index) { this.index = index; }

    @java.lang.Override
    public final Object invoke() {
        // Indices 0, 1 and 2 have their own cases. Every other value, including 3 or a negative
        // number, runs noOpMaintenanceNext.
        switch (this.index) {
            case 0 -> {
                return SplashScreenKt.noOpOnSuccess();
            }
            case 1 -> {
                return SplashScreenKt.noOpOnError();
            }
            case 2 -> {
                return SplashViewModel.noOpUpdateRetry();
            }
            default -> {
                return SplashViewModel.noOpMaintenanceNext();
            }
        }
    }
}
