/*
 * Unwraps a Result: successOr gives back a success's data and otherwise falls back to the given
 * default.
 */
package com.selroren.app.data.di;

import nv.l_2;

public final class ResultKt {

    /**
     * The data is returned only when result is a Result.Success and getData() is non-null. A
     * Success holding null, or any other Result subtype, yields defaultValue.
     */
    public static final <T> T successOr(Result<? extends T> result, T defaultValue) {
        Result.Success success;
        l_2.g(result, "<this>");
        if (result instanceof Result.Success) {
            success = (Result.Success) result;
        } else {
            success = null;
        }
        if (success != null) {
            T t = (T) success.getData();
            return t != null ? t : defaultValue;
        }
        return defaultValue;
    }
}
