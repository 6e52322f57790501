package com.selroren.core.data.model;

import java.util.function.Predicate;

// Predicate delegating to the variant option qualifier's filter
public final class VariantOptionPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        // Raw Predicate, so any Object is accepted and the qualifier decides.
        return ProductDetailsResponse.VariantOptionQualifier.isNullOrBlank(obj);
    }
}
