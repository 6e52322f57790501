/*
 * Wraps one of four share actions as a no-argument Kotlin function; each action takes a context
 * and a callback. The two-argument constructor fixes variant 3, and the three-argument one takes
 * the variant explicitly. invoke passes the captured context and callback to the chosen handler.
 */
package com.selroren.app.ui.product.combine.bikini;

import android.content.Context;

import com.selroren.app.ui.product.combine.category.CombineScreenKt;
import com.selroren.app.ui.product.detail.ProductDetailScreenKt;
import com.selroren.app.ui.product.listing.ProductListingHostKt;

import kotlin.jvm.functions.Function0;

public final class BikiniContextAction implements Function0 {
    public final int variant;
    public final Context context;
    public final Function0 callback;

    // Variant 3 falls through to the product listing action.
    public BikiniContextAction(Context context, Function0 function0) {
        this.variant = 3;
        this.context = context;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Function0 function0 = this.callback;
        Context context = this.context;
        switch (i) {
            case 0:
                return BikiniCombineScreenKt.onShareBikini(context, function0);
            case 1:
                return CombineScreenKt.onShareCombine(context, function0);
            case 2:
                return ProductDetailScreenKt.onShareProduct(context, function0);
            // Every variant except 0, 1 and 2 lands here, so onShareListing also receives
            // out-of-range values.
            default:
                return ProductListingHostKt.onShareListing(context, function0);
        }
    }

    /**
     * This constructor takes the callback before the context, the reverse of the other
     * constructor's order.
     */
    public BikiniContextAction(Function0 function0, Context context, int i) {
        this.variant = i;
        this.callback = function0;
        this.context = context;
    }
}
