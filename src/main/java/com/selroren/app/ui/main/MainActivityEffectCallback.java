/*
 * Wraps a MainActivity in a one-argument callback that, by mode, updates bottom bar visibility,
 * updates the not-login popup, or creates the cart count observer from a DisposableEffectScope.
 */
package com.selroren.app.ui.main;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class MainActivityEffectCallback implements Function1 {
    public final int mode;
    public final MainActivity activity;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 unbox the argument as a Boolean, so a null or non-Boolean argument
                // throws.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return MainActivity.updateBottomBarVisible(this.activity, booleanValue);
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                return MainActivity.updateNotLoginPopup(this.activity, booleanValue2);
            default:
                return MainActivity.createCartCountObserver(this.activity, (DisposableEffectScope) obj);
        }
    }

    public MainActivityEffectCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
