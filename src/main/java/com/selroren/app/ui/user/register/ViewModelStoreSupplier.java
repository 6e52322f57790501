/*
 * Supplies the activity's ViewModelStore to the ViewModelLazy in UserRegistrationScreenActivity,
 * so the registration view model lives in that store across configuration changes.
 */
package com.selroren.app.ui.user.register;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    /**
     * Kept for as long as the lazy holds this supplier.
     */
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.getViewModelStore();
    }

    public ViewModelStoreSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
