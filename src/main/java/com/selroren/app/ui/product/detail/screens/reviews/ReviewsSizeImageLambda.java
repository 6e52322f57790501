/*
 * Captures a ProductDetailViewModel, a Function1 and an int. When invoked with a composer and a
 * boxed int, it passes them in that order to ProductDetailReviewsScreenKt when kind is 0, or to
 * ProductDetailSizeImageScreenKt for any other kind. One class serves both screens, so the kind
 * supplied by the caller alone decides which screen's function receives the view model.
 */
package com.selroren.app.ui.product.detail.screens.reviews;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.product.detail.ProductDetailViewModel;
import com.selroren.app.ui.product.detail.screens.size_image.ProductDetailSizeImageScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewsSizeImageLambda implements Function2 {
    public final int kind;
    public final int number;
    public final ProductDetailViewModel viewModel;
    public final Function1 callback;

    public ReviewsSizeImageLambda(ProductDetailViewModel productDetailViewModel, Function1 function1, int number, int kind) {
        this.kind = kind;
        this.viewModel = productDetailViewModel;
        this.callback = function1;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Every kind other than 0, including negative values, takes the size image path.
        switch (this.kind) {
            case 0:
                return ProductDetailReviewsScreenKt.e(this.viewModel, this.callback, this.number, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ProductDetailSizeImageScreenKt.b(this.viewModel, this.callback, this.number, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
