package com.selroren.feature.init.ui;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Task listener that forwards success results, together with a bound handler, to the
 * callback chosen by index; failures always go to the view model.
 */
public final class SplashTaskListener implements OnFailureListener, OnSuccessListener {
    public final int index;

    /**
     * Cast to SplashBoundHandler on success and to SplashViewModel on failure. An instance
     * therefore serves only one of the two paths without a ClassCastException.
     */
    public final Object context;

    public SplashTaskListener(final Object context, final int index) { this.index = index;this.context = context; }

    @java.lang.Override
    public void onFailure(final Exception it) {
        SplashViewModel.checkForUpdatesFailure(((SplashViewModel) this.context), it);
    }

    @java.lang.Override
    public void onSuccess(final Object it) {
        // Index 0 sends the result to token handling. Any other index sends it to the update-check
        // success path.
        switch (this.index) {
            case 0 -> {
                SplashScreenKt$SplashScreen$4$1.onTokenFetchSucceeded(((SplashBoundHandler) this.context), it);
            }
            default -> {
                SplashViewModel.checkForUpdatesSuccess(((SplashBoundHandler) this.context), it);
            }
        }
    }
}
