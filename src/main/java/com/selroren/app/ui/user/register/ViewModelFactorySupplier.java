/*
 * Supplies the activity's default ViewModelProvider factory to the ViewModelLazy in
 * UserRegistrationScreenActivity. invoke asks the activity each time it is called.
 */
package com.selroren.app.ui.user.register;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    /**
     * Kept for as long as the lazy holds this supplier.
     */
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactorySupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
