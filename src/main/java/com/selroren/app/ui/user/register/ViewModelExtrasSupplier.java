/*
 * Supplies the activity's default view model creation extras to the ViewModelLazy in
 * UserRegistrationScreenActivity. invoke reads them from the activity on every call instead of
 * caching them.
 */
package com.selroren.app.ui.user.register;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasSupplier extends Lambda implements Function0 {
    /**
     * Kept for as long as the lazy holds this supplier.
     */
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }

    public ViewModelExtrasSupplier(Function0 extrasOverride, ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
