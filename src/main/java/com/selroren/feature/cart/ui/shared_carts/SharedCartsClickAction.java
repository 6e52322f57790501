/*
 * A no-argument click callback that pairs one product with a product callback and forwards both to
 * one of four actions chosen by classId. Ids 0, 1 and 2 map to the three productFocusPopup actions
 * in SharedCartsScreenKt. Any other id goes to CartSummaryContentKt.cartSummaryProductAction, so
 * this class serves both the shared-carts popup and the cart summary.
 */
package com.selroren.feature.cart.ui.shared_carts;

import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.feature.cart.ui.content.summary.CartSummaryContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SharedCartsClickAction implements Function0 {
    // Chooses which action invoke runs
    public final int classId;
    public final Function1 onProductAction;
    public final ProductDetailsResponse.Product product;

    public SharedCartsClickAction(Function1 onProductAction, ProductDetailsResponse.Product product, int classId) {
        this.classId = classId;
        this.onProductAction = onProductAction;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return SharedCartsScreenKt.productFocusPopupItemAction(this.onProductAction, this.product);
            case 1:
                return SharedCartsScreenKt.productFocusPopupAction(this.onProductAction, this.product);
            case 2:
                return SharedCartsScreenKt.productFocusPopupMenuAction(this.onProductAction, this.product);
            // The default branch handles 3 and every other id not matched above.
            default:
                return CartSummaryContentKt.cartSummaryProductAction(this.onProductAction, this.product);
        }
    }
}
