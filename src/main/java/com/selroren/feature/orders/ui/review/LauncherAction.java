/*
 * Packages a Context and an activity result launcher as a no-argument Kotlin function that, when
 * invoked, calls one of two ReviewScreenKt request handlers chosen by kind.
 */
package com.selroren.feature.orders.ui.review;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

public final class LauncherAction implements Function0 {
    public final int kind;
    public final Context context;
    public final ManagedActivityResultLauncher launcher;

    public LauncherAction(Context context, ManagedActivityResultLauncher managedActivityResultLauncher, int i) {
        this.kind = i;
        this.context = context;
        this.launcher = managedActivityResultLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any nonzero kind, not just 1, reaches the alternate handler, and the handler's return
        // value is passed back unchanged.
        switch (this.kind) {
            case 0:
                return ReviewScreenKt.onLaunchRequested(this.context, this.launcher);
            default:
                return ReviewScreenKt.onAlternateLaunchRequested(this.context, this.launcher);
        }
    }
}
