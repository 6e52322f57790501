/*
 * A zero-argument function bound to one activity; each invoke returns that activity's m() result,
 * and ViewModelLazy receives it as the factory producer.
 */
package com.selroren.app.ui.profile.deactive_membership;

import androidx.activity.ComponentActivity;

import functions.NoArgFunction;

import jvminternal.ArityLambda;

public final class ViewModelFactoryProducer extends ArityLambda implements NoArgFunction {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return activity.m();
    }

    public ViewModelFactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
