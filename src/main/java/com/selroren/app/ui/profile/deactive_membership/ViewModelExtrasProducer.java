/*
 * A zero-argument function that, on invoke, returns the result of n() on the stored activity;
 * ViewModelLazy receives it as the extras producer.
 */
package com.selroren.app.ui.profile.deactive_membership;

import androidx.activity.ComponentActivity;

import functions.NoArgFunction;

import jvminternal.ArityLambda;

public final class ViewModelExtrasProducer extends ArityLambda implements NoArgFunction {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.n();
    }

    /**
     * The extrasProducer argument is ignored, so the null passed for it has no effect.
     */
    public ViewModelExtrasProducer(NoArgFunction extrasProducer, ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
