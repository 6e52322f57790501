/*
 * Binds the listing view model into a no-argument Kotlin function that forwards it to one of four
 * host functions, picked by the selector.
 */
package com.selroren.app.ui.product.listing;

import kotlin.jvm.functions.Function0;

public final class ProductListingModelAction implements Function0 {
    public final int selector;
    public final ProductListingViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ProductListingHostKt.checkCartProducts(viewModel);
            case 1:
                return ProductListingHostKt.resetAnyProductsInYourCart(viewModel);
            case 2:
                return ProductListingHostKt.loadMoreProducts(viewModel);
            // Selector 3 and any value not in 0 to 2 run the category reload.
            default:
                return ProductListingHostKt.reloadCategories(viewModel);
        }
    }

    public ProductListingModelAction(ProductListingViewModel productListingViewModel, int i) {
        this.selector = i;
        this.viewModel = productListingViewModel;
    }
}
