/*
 * Wraps one boolean and a kind code as a no-argument Kotlin function that, when invoked, passes
 * the flag to one of two static helpers.
 */
package com.selroren.app.custom.view.quickFilter;

import com.selroren.app.ui.product.listing.filter.ProductListingFilterKt;

import kotlin.jvm.functions.Function0;

public final class BooleanThunk implements Function0 {

    public final boolean flag;
    public final int kind;

    public BooleanThunk(boolean z, int i) {
        this.kind = i;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 goes to the quick-filter helper, and every other kind value goes to the
        // product-listing helper.
        switch (this.kind) {
            case 0:
                return QuickFilterKt.createBooleanMutableState(this.flag);
            default:
                return ProductListingFilterKt.rememberFilterFlag(this.flag);
        }
    }
}
