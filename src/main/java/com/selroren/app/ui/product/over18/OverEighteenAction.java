/*
 * Bundles a NavController and an Activity into a no-argument Kotlin function that the over-18
 * screen can use as a click callback. On invoke it passes both values to one of three screen
 * handlers, chosen by id, and returns that handler's result.
 */
package com.selroren.app.ui.product.over18;

import android.app.Activity;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

/** Shared click action for the over-18 screen; {@code id} selects which handler runs. */
public final class OverEighteenAction implements Function0 {
    /**
     * Fixed at construction and read on every invoke, so one instance always runs the same
     * handler.
     */
    public final int id;
    public final NavController navController;
    public final Activity activity;

    public OverEighteenAction(NavController navController, Activity activity, int id) {
        this.id = id;
        this.navController = navController;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return OverEighteenScreenKt.onDeclineClick(this.navController, this.activity);
            case 1:
                return OverEighteenScreenKt.onAcceptClick(this.navController, this.activity);
            // Every id other than 0 or 1, including negative ids, reaches this handler.
            default:
                return OverEighteenScreenKt.onDeclineButtonClick(this.navController, this.activity);
        }
    }
}
