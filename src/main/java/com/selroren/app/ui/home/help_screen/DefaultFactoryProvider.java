/*
 * A zero-argument Kotlin function that returns the held activity's default view-model factory each
 * time it is invoked, for use as the factory producer given to ViewModelLazy.
 */
package com.selroren.app.ui.home.help_screen;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider.Factory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
