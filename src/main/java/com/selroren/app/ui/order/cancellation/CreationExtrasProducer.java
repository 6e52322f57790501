/*
 * Supplies the activity's n() result on demand as the creation-extras source for the ViewModelLazy
 * in OrderCancellationActivity; the extrasProducer argument is not stored.
 */
package com.selroren.app.ui.order.cancellation;

import androidx.activity.ComponentActivity;

import ktfunctions.Func0;

import ktinternal.LambdaBase;

public final class CreationExtrasProducer extends LambdaBase implements Func0 {
    public final ComponentActivity activity;

    public CreationExtrasProducer(Func0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override // Func0
    public Object invoke() {
        return activity.n();
    }
}
