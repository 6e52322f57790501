/*
 * Adapts a (Boolean, Function1) call to onFilterToggled, which takes the same two values with the
 * function first.
 */
package com.selroren.app.ui.product.listing.filter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterToggleAction implements Function2 {
    @Override
    public final Object invoke(Object enabled, Object onToggle) {
        boolean enabledFlag = (Boolean) enabled;
        return ProductListingFilterKt.onFilterToggled((Function1) onToggle, enabledFlag);
    }
}
