/*
 * Stores a string, a Function1 and an int for a later call made with a composer and a boxed int.
 * The two constructors differ only in parameter order, and that order sets kind. Text first gives
 * kind 0 and a call into ProductDetailReviewsScreenKt. Callback first gives kind 1 and a call into
 * CorporateWebViewScreenKt. Both targets receive text, number and callback in that order.
 */
package com.selroren.app.ui.product.detail.screens.reviews;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.more.screens.corporate.CorporateWebViewScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewsContentLambda implements Function2 {
    public final int kind;
    public final int number;
    public final String text;
    public final Function1 callback;

    /**
     * The parameter order String, Function1, int is what selects kind 0. Swapping the first two
     * arguments selects the other target.
     */
    public ReviewsContentLambda(String text, Function1 callback, int number) {
        this.kind = 0;
        this.number = number;
        this.text = text;
        this.callback = callback;
    }

    public ReviewsContentLambda(Function1 callback, String text, int number) {
        this.kind = 1;
        this.callback = callback;
        this.text = text;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return ProductDetailReviewsScreenKt.c(this.text, this.number, this.callback, (Composer) composer, ((Integer) changed).intValue());
            default:
                return CorporateWebViewScreenKt.b(this.text, this.number, this.callback, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
