/*
 * Turns a boolean change into a call to one of two visualization-selection handlers, chosen by
 * mode, along with the key and MutableState captured at construction.
 */
package com.selroren.app.ui.product.combine.bikini;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class BikiniBooleanCallback implements Function1 {
    // Selects which captured lambda body runs in invoke.
    public final int mode;
    public final String key;
    public final MutableState state;

    public BikiniBooleanCallback(String key, MutableState state, int mode) {
        this.mode = mode;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is cast and unboxed, so a null or non-Boolean value throws instead of
        // reaching either handler.
        boolean checked = ((Boolean) p1).booleanValue();
        switch (this.mode) {
            case 0:
                return BikiniCombineScreenKt.onVisualizationSelectionChanged(this.key, this.state, checked);
            // Mode 0 takes the primary handler; every other mode value lands on this alternate
            // one.
            default:
                return BikiniCombineScreenKt.onAlternateVisualizationSelectionChanged(this.key, this.state, checked);
        }
    }
}
