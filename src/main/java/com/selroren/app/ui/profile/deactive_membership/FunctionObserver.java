/*
 * Adapts a single-argument function into a LiveData Observer, so each value passed to onChanged
 * goes straight to the wrapped function. Equality and the hash code depend only on that function.
 */
package com.selroren.app.ui.profile.deactive_membership;

import androidx.lifecycle.Observer;

import functions.SingleArgFunction;

import jvminternal.FunctionAdapter;
import jvminternal.InternalChecks;

import kotlincore.KotlinFunction;

/** Observer that forwards each value to a wrapped function. */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final SingleArgFunction function;

    @Override
    public final boolean equals(Object o) {
        // Another object that is both an Observer and a FunctionAdapter is equal when its delegate
        // equals this function; any other object is never equal.
        return o instanceof Observer && o instanceof FunctionAdapter
                ? InternalChecks.areEqual(function, ((FunctionAdapter) o).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public FunctionObserver(SingleArgFunction function) {
        this.function = function;
    }

    @Override
    public final KotlinFunction<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
}
