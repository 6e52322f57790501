/*
 * Wraps a MainActivity in a composable two-argument callback that renders
 * MainActivity.setupUIContent in mode 0 and MainActivity.appNavHostContent in any other mode,
 * passing on the Composer and the unboxed Integer it receives.
 */
package com.selroren.app.ui.main;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MainActivityComposableContent implements Function2 {
    public final int mode;
    public final MainActivity activity;

    public MainActivityComposableContent(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return MainActivity.setupUIContent(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MainActivity.appNavHostContent(this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
