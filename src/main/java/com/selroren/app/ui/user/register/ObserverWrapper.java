/*
 * Adapts a Kotlin Function1 into an androidx Observer, so handler objects written as functions can
 * be passed to LiveData.observe. onChanged forwards every value to the function. equals and
 * hashCode both delegate to the wrapped function, so two wrappers around the same function count
 * as equal.
 */
package com.selroren.app.ui.user.register;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {

    public final Function1 function;

    @Override
    public final boolean equals(Object other) {
        // The other object must be both an Observer and a FunctionAdapter; anything else is
        // unequal, even if it would react in the same way.
        if(other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate()) ? true : false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public ObserverWrapper(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
