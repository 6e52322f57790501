/*
 * Wraps an activity result launcher as a one-argument Kotlin function that forwards an Intent to a
 * ReviewScreenKt launch helper picked by the kind given to the constructor.
 */
package com.selroren.feature.orders.ui.review;

import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function1;

public final class IntentLauncherHandler implements Function1 {
    public final int kind;
    public final ManagedActivityResultLauncher launcher;

    public IntentLauncherHandler(ManagedActivityResultLauncher managedActivityResultLauncher, int i) {
        this.kind = i;
        this.launcher = managedActivityResultLauncher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 is matched, so every other kind takes the alternate helper; an argument that is
        // not an Intent fails the cast.
        switch (this.kind) {
            case 0:
                return ReviewScreenKt.launchIntent(this.launcher, (Intent) obj);
            default:
                return ReviewScreenKt.launchAlternateIntent(this.launcher, (Intent) obj);
        }
    }
}
