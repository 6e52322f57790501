/*
 * Carries a flag and two float sizes into a two-pane split calculation, picking one of two
 * TwoPaneKt functions by mode; both receive the same three stored values followed by the density,
 * layout direction and coordinates passed in.
 */
package com.google.accompanist.adaptive;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class e implements TwoPaneStrategy {
    public final int a;
    public final boolean b;
    public final float c;
    public final float d;

    @Override // com.google.accompanist.adaptive.TwoPaneStrategy
    public final SplitResult calculateSplitResult(Density density, LayoutDirection layoutDirection, LayoutCoordinates layoutCoordinates) {
        // Mode 0 takes the first branch; every other mode, not only 1, takes the second.
        switch (this.a) {
            case 0:
                return TwoPaneKt.g(this.b, this.c, this.d, density, layoutDirection, layoutCoordinates);
            default:
                return TwoPaneKt.c(this.b, this.c, this.d, density, layoutDirection, layoutCoordinates);
        }
    }

    public e(boolean flag, float firstSize, float secondSize, int mode) {
        this.a = mode;
        this.b = flag;
        this.c = firstSize;
        this.d = secondSize;
    }
}
