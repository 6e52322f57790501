/*
 * Passes any exception from a failed Play services Task unchanged to onTokenFetchFailed, without
 * inspecting it.
 */
package com.selroren.feature.init.ui;

import com.google.android.gms.tasks.OnFailureListener;

public final class SplashFailureListener implements OnFailureListener {
    @java.lang.Override
    public final void onFailure(final Exception it) {
        SplashScreenKt$SplashScreen$4$1.onTokenFetchFailed(it);
    }
}
