/*
 * Wraps one product-detail view model as a no-argument Kotlin function, so that one class can
 * serve as several click handlers. The variant fixed at construction picks which screen-level
 * handler invoke() forwards to. That handler gets the captured view model, and its return value is
 * passed back unchanged.
 */
package com.selroren.app.ui.product.detail;

import com.selroren.app.ui.product.detail.screens.reviews.ProductDetailReviewsScreenKt;

import kotlin.jvm.functions.Function0;

public final class ProductDetailActionLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int variant;
    public final ProductDetailViewModel viewModel;

    /**
     * The variant is not checked here, so any int is accepted and only takes effect when invoke()
     * runs.
     */
    public ProductDetailActionLambda(ProductDetailViewModel productDetailViewModel, int i) {
        this.variant = i;
        this.viewModel = productDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ProductDetailScreenKt.onPrimaryActionClicked(this.viewModel);
            case 1:
                return ProductDetailScreenKt.onSecondaryActionClicked(this.viewModel);
            case 2:
                return ProductDetailScreenKt.onDismissRequested(this.viewModel);
            case 3:
                return ProductDetailScreenKt.onRetryRequested(this.viewModel);
            case 4:
                return ProductDetailScreenKt.onCloseRequested(this.viewModel);
            case 5:
                return ProductDetailScreenKt.onConfirmRequested(this.viewModel);
            // Every variant other than 0 to 5, negative values included, lands here and hides the
            // review image pop-up.
            default:
                return ProductDetailReviewsScreenKt.hideReviewImagePopUp(this.viewModel);
        }
    }
}
