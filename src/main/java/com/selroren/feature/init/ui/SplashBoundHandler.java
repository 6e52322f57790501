/*
 * Adapts two single-argument callbacks to one Function1. The constructor stores a captured object
 * and an index, and invoke casts both the captured object and its argument to the types the
 * selected target takes.
 */
package com.selroren.feature.init.ui;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches a single argument to one of several callbacks bound to a captured value, chosen by index.
 */
public final class SplashBoundHandler implements Function1<Object, Object> {
    public final int index;

    public final Object context;

    public SplashBoundHandler(final Object context, final int index) { this.index = index;this.context = context; }

    @java.lang.Override
    public final Object invoke(final Object it) {
        // Index 0 treats the context as an Activity and the argument as a String. Any other index,
        // including negative ones, takes the SplashViewModel and AppUpdateInfo branch, so a
        // mismatched pairing throws ClassCastException.
        switch (this.index) {
            case 0 -> {
                return SplashScreenKt$SplashScreen$4$1.onPushTokenReceived(((Activity) this.context), ((String) it));
            }
            default -> {
                return SplashViewModel.handleUpdateInfoCallback(((SplashViewModel) this.context), ((AppUpdateInfo) it));
            }
        }
    }
}
