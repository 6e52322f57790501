package com.selroren.core.data.model;

import java.util.function.IntFunction;

// Array generator delegating to the variant option qualifier
public final class VariantOptionArrayFactory implements IntFunction {
    @Override
    public final Object apply(int arg) {
        // The requested length is passed unchanged to the qualifier's factory.
        return ProductDetailsResponse.VariantOptionQualifier.newStringArray(arg);
    }
}
