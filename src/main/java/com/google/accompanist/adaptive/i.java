/*
 * Stores two float sizes and forwards them, with the caller's density, layout direction and
 * coordinates, to one of two TwoPaneKt split functions chosen by mode.
 */
package com.google.accompanist.adaptive;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class i implements TwoPaneStrategy {
    public final int a;
    public final float b;
    public final float c;

    @Override // com.google.accompanist.adaptive.TwoPaneStrategy
    public final SplitResult calculateSplitResult(Density density, LayoutDirection layoutDirection, LayoutCoordinates layoutCoordinates) {
        // Mode 0 selects the first function; every other value, not only 1, selects the second.
        switch (this.a) {
            case 0:
                return TwoPaneKt.b(this.b, this.c, density, layoutDirection, layoutCoordinates);
            default:
                return TwoPaneKt.h(this.b, this.c, density, layoutDirection, layoutCoordinates);
        }
    }

    public i(float firstSize, float secondSize, int mode) {
        this.a = mode;
        this.b = firstSize;
        this.c = secondSize;
    }
}
