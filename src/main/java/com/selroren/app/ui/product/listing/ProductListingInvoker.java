/*
 * Selects by index one of seven static no-argument functions spread across the extensions file,
 * the host and the view model, and returns whatever that function returns.
 */
package com.selroren.app.ui.product.listing;

import kotlin.jvm.functions.Function0;

public final class ProductListingInvoker implements Function0 {
    public final int selector;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ProductListingExtensionsKt.returnUnit();
            case 1:
                return ProductListingHostKt.noOpAction();
            case 2:
                return ProductListingHostKt.emptyAction();
            case 3:
                return ProductListingViewModel.doNothingUnit();
            case 4:
                return ProductListingViewModel.noOpUnit();
            case 5:
                return ProductListingViewModel.noOpUnitForCart();
            // Selector 6 and any value outside 0 to 5 end up here.
            default:
                return ProductListingViewModel.noOpUnitForSizes();
        }
    }

    public ProductListingInvoker(int i) {
        this.selector = i;
    }
}
