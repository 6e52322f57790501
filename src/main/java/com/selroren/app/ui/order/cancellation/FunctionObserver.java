/*
 * Adapts a Func1 block into a LiveData Observer that forwards every new value to that block.
 * Equality and hash code follow the wrapped block, so two FunctionObservers around the same block
 * compare equal and hash alike.
 */
package com.selroren.app.ui.order.cancellation;

import androidx.lifecycle.Observer;

import ktcore.FunctionType;

import ktfunctions.Func1;

import ktinternal.FunctionHolder;
import ktinternal.NullChecks;

public final class FunctionObserver implements Observer, FunctionHolder {
    public final Func1 block;

    public FunctionObserver(Func1 block) {
        this.block = block;
    }

    @Override
    public final void onChanged(Object value) {
        this.block.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionHolder) {
            return NullChecks.areEqual(this.block, ((FunctionHolder) other).getFunction());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.block.hashCode();
    }

    @Override
    public final FunctionType<?> getFunction() {
        return this.block;
    }
}
