/*
 * Holds a list and a mode and forwards the list, with the caller's density, layout direction and
 * coordinates, to one of two TwoPaneKt functions when a split is asked for.
 */
package com.google.accompanist.adaptive;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

public final class f implements ConditionalTwoPaneStrategy {
    public final int a;
    public final List b;
    @Override // com.google.accompanist.adaptive.ConditionalTwoPaneStrategy
    public final SplitResult calculateSplitResult(Density density, LayoutDirection layoutDirection, LayoutCoordinates layoutCoordinates) {
        // Only mode 0 is matched explicitly; any other value uses the second function.
        switch (this.a) {
            case 0:
                return TwoPaneKt.a(this.b, density, layoutDirection, layoutCoordinates);
            default:
                return TwoPaneKt.e(this.b, density, layoutDirection, layoutCoordinates);
        }
    }

    public f(List panes, int mode) {
        this.a = mode;
        this.b = panes;
    }
}
