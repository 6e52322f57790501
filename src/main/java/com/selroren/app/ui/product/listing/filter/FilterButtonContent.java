/*
 * Wraps five captured values in a Kotlin Function2, so a caller holding a Composer and an Integer
 * can run one of two composable functions. The variant fixed at construction picks the target on
 * every invoke. The stored text, click callback and the two flag ints are passed on unchanged,
 * ahead of the call's own two arguments.
 */
package com.selroren.app.ui.product.listing.filter;

import androidx.compose.runtime.Composer;

import com.selroren.feature.cart.ui.content.discounts.DiscountCodesScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterButtonContent implements Function2 {

    public final int variant;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;
    public final String text;

    /**
     * The variant is the third argument here, after changedFlags and defaultFlags, not the first.
     */
    public FilterButtonContent(int changedFlags, int defaultFlags, int variant, String text, Function0 onClick) {
        this.variant = variant;
        this.text = text;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object objEmptyAndErrorViewRestart;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                objEmptyAndErrorViewRestart = ProductListingFilterKt.renderFilterFooter(this.text, this.onClick, this.changedFlags, this.defaultFlags, composer, intValue);
                break;
            // Any variant other than 0 comes here, negative values included, so only 0 selects
            // renderFilterFooter.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                objEmptyAndErrorViewRestart = DiscountCodesScreenKt.emptyAndErrorViewRestart(this.text, this.onClick, this.changedFlags, this.defaultFlags, composer2, intValue2);
                break;
        }
        return objEmptyAndErrorViewRestart;
    }
}
