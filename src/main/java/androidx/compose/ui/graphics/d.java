/*
 * Static helpers that return platform ColorSpace.Named entries as ordinals and read the lower or
 * upper bound of component 0 of an RGB color space.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public abstract class d {
    /**
     * Ordinals follow the platform enum's declaration order, so compare them only with other
     * ColorSpace.Named ordinals.
     */
    public static int n() {
        return ColorSpace.Named.ACESCG.ordinal();
    }

    public static int c() {
        return ColorSpace.Named.ACES.ordinal();
    }

    public static int v() {
        return ColorSpace.Named.ADOBE_RGB.ordinal();
    }

    public static int r() {
        return ColorSpace.Named.BT2020.ordinal();
    }

    public static int y() {
        return ColorSpace.Named.BT709.ordinal();
    }

    public static float b(ColorSpace.Rgb rgb) {
        return rgb.getMinValue(0);
    }

    public static int B() {
        return ColorSpace.Named.CIE_LAB.ordinal();
    }

    public static float m(ColorSpace.Rgb rgb) {
        return rgb.getMaxValue(0);
    }
}
