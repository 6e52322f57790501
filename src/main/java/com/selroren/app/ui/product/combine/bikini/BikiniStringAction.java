/*
 * No-argument action that hands its captured MutableState and key to one of two tab-selection
 * handlers, the primary one for mode 0 and the alternate one for any other mode.
 */
package com.selroren.app.ui.product.combine.bikini;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class BikiniStringAction implements Function0 {
    // Selects which captured lambda body runs in invoke.
    public final int mode;
    public final String key;
    public final MutableState state;

    public BikiniStringAction(String key, MutableState state, int mode) {
        this.mode = mode;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // State goes first and key second, the reverse of the constructor's order.
                return BikiniCombineScreenKt.onVisualizationTabSelected(this.state, this.key);
            default:
                return BikiniCombineScreenKt.onAlternateVisualizationTabSelected(this.state, this.key);
        }
    }
}
