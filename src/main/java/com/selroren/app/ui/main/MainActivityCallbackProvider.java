/*
 * Wraps a MainActivity in a no-argument callback that, by mode, opens the cart, opens the Zuzzuu
 * game, opens it login-only, or disables the personalized discount popup.
 */
package com.selroren.app.ui.main;

import kotlin.jvm.functions.Function0;

public final class MainActivityCallbackProvider implements Function0 {
    public final int mode;
    public final MainActivity activity;

    public MainActivityCallbackProvider(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return MainActivity.openCartFromMain(this.activity);
            case 1:
                return MainActivity.openZuzzuuGame(this.activity);
            case 2:
                return MainActivity.openZuzzuuGameLoginOnly(this.activity);
            // Any mode other than 0, 1 or 2 ends here.
            default:
                return MainActivity.disableOpenPersonalizedDiscountPopup(this.activity);
        }
    }
}
