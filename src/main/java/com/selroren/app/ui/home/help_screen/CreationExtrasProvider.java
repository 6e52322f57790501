/*
 * Produces view-model creation extras on demand. It is a zero-argument Kotlin function whose every
 * invocation returns the held activity's default creation extras, in the form ViewModelLazy takes
 * for its extras producer.
 */
package com.selroren.app.ui.home.help_screen;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extrasOverride, ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public CreationExtras invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
