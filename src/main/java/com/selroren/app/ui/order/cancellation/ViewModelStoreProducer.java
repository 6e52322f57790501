/*
 * Supplies the activity's s() result on demand as the store for the ViewModelLazy in
 * OrderCancellationActivity, calling it only when invoked.
 */
package com.selroren.app.ui.order.cancellation;

import androidx.activity.ComponentActivity;

import ktfunctions.Func0;

import ktinternal.LambdaBase;

public final class ViewModelStoreProducer extends LambdaBase implements Func0 {
    public final ComponentActivity activity;

    public ViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override // Func0
    public Object invoke() {
        return activity.s();
    }
}
