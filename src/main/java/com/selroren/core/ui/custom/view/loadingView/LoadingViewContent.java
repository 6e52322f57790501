/*
 * Passes three stored flags and two stored ints, with the Composer and int it is invoked with, to
 * loadingViewContent; with no variant, every instance makes that one call.
 */
package com.selroren.core.ui.custom.view.loadingView;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class LoadingViewContent implements Function2 {
    public final boolean fullScreen;
    public final boolean visible;
    public final boolean transparent;
    public final int size;
    public final int color;

    /**
     * The ints come first here but last in the call, so new LoadingViewContent(24, 7, true, false,
     * false) passes true, false, false, 24, 7.
     */
    public LoadingViewContent(int i, int i2, boolean z, boolean z2, boolean z3) {
        this.fullScreen = z;
        this.visible = z2;
        this.transparent = z3;
        this.size = i;
        this.color = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return LoadingViewKt.loadingViewContent(this.fullScreen, this.visible, this.transparent, this.size, this.color, composer, intValue);
    }
}
