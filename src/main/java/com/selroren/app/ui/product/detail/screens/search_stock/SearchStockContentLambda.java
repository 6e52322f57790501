/*
 * Holds a string and two ints. When invoked with a composer and a boxed int, it passes text, first
 * and second in that order to one of three functions. Kind 0 goes to SearchProductStockContentKt,
 * kind 1 to PersonalizedDiscountScreenKt, and any other value to EmptyUIKt. The single constructor
 * takes the kind explicitly.
 */
package com.selroren.app.ui.product.detail.screens.search_stock;

import androidx.compose.runtime.Composer;

import com.selroren.core.ui.custom.view.empty.EmptyUIKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import kotlin.jvm.functions.Function2;

public final class SearchStockContentLambda implements Function2 {
    public final int kind;
    public final int first;
    public final String text;
    public final int second;

    public SearchStockContentLambda(String str, int first, int second, int kind) {
        this.kind = kind;
        this.text = str;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Kind 2 and every unlisted value, including negatives, use the EmptyUIKt branch.
        switch (this.kind) {
            case 0:
                return SearchProductStockContentKt.g(this.text, this.first, this.second, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return PersonalizedDiscountScreenKt.s(this.text, this.first, this.second, (Composer) composer, ((Integer) changed).intValue());
            default:
                return EmptyUIKt.a(this.text, this.first, this.second, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
