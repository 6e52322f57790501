/*
 * Keeps a visibility flag and two ints so invoke(Composer, Integer) can pass them to either
 * loadingVisibilityContent or loadingOverlayContent, as chosen by the variant.
 */
package com.selroren.core.ui.custom.view.loadingView;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class LoadingViewVisibilityContent implements Function2 {
    // Picks the call made by invoke()
    public final int variant;
    public final boolean visible;
    public final int size;
    public final int color;

    /**
     * The variant is the fourth argument; 0 picks the visibility content and any other value the
     * overlay content.
     */
    public LoadingViewVisibilityContent(boolean z, int i, int i2, int i3) {
        this.variant = i3;
        this.visible = z;
        this.size = i;
        this.color = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return LoadingViewKt.loadingVisibilityContent(this.visible, this.size, this.color, composer, intValue);
            default:
                return LoadingViewKt.loadingOverlayContent(this.visible, this.size, this.color, composer, intValue);
        }
    }
}
