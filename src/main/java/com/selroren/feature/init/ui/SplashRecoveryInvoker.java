/*
 * Binds a SplashViewModel and a string so that a view model action can later run with no
 * arguments. The index chosen at construction decides which static entry point receives the pair.
 */
package com.selroren.feature.init.ui;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one of several view model callbacks taking the captured string, chosen by index.
 */
public final class SplashRecoveryInvoker implements Function0<Object> {
    public final int index;

    public SplashRecoveryInvoker(final SplashViewModel model, final String label, final int index) { this.index = index;this.model = model; this.label = label; }

    @java.lang.Override
    public final Object invoke() {
        // Index 0 goes through invokeFetchInitDetailsAfterGuest, 1 through handleInitErrorRetry,
        // and any other value through invokeFetchInitDetails, each receiving model and label.
        switch (this.index) {
            case 0 -> {
                return SplashViewModel$recoverInitAsGuest$1.invokeFetchInitDetailsAfterGuest(this.model, this.label);
            }
            case 1 -> {
                return SplashViewModel.handleInitErrorRetry(this.model, this.label);
            }
            default -> {
                return SplashViewModel.invokeFetchInitDetails(this.model, this.label);
            }
        }
    }

    /**
     * Assigned once in the constructor and only read in invoke.
     */
    public final SplashViewModel model;

    public final String label;
}
