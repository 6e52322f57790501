/*
 * Turns a product-detail view model and a State into a one-argument Kotlin function. Depending on
 * the variant, it handles a drawer item selection or builds the reviews list inside a
 * LazyListScope. The variant comes only from which constructor is used: the two constructors take
 * the same values in opposite parameter order.
 */
package com.selroren.app.ui.product.detail;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;

import com.selroren.app.ui.product.detail.screens.reviews.ProductDetailReviewsScreenKt;
import com.selroren.feature.init.data.ui.ModalDrawerUIModel;

import kotlin.jvm.functions.Function1;

public final class ProductDetailDrawerReviewsLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int variant;
    public final ProductDetailViewModel viewModel;
    public final State state;

    public ProductDetailDrawerReviewsLambda(ProductDetailViewModel productDetailViewModel, State state) {
        this.variant = 0;
        this.viewModel = productDetailViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument must be a ModalDrawerUIModel, or the cast throws
                // ClassCastException.
                return ProductDetailScreenKt.onDrawerItemSelected(this.viewModel, this.state, (ModalDrawerUIModel) obj);
            default:
                // Reached only for variant 1. Here the argument is treated as the LazyListScope
                // the reviews items are added to.
                return ProductDetailReviewsScreenKt.buildReviewsList(this.state, this.viewModel, (LazyListScope) obj);
        }
    }

    public ProductDetailDrawerReviewsLambda(State state, ProductDetailViewModel productDetailViewModel) {
        this.variant = 1;
        this.state = state;
        this.viewModel = productDetailViewModel;
    }
}
