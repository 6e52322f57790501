/*
 * A no-argument callback that carries one product, a plain callback and a product callback, and
 * forwards all three to a SharedCartsScreenKt promotion action. classId 0 routes to
 * promotionViewAction and every other value to promotionViewNestedAction. The result of that call
 * is returned unchanged.
 */
package com.selroren.feature.cart.ui.shared_carts;

import com.selroren.core.data.model.ProductDetailsResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SharedCartsAction implements Function0 {
    // Chooses which action invoke runs
    public final int classId;
    public final Function0 callback;
    public final Function1 productCallback;
    public final ProductDetailsResponse.Product product;

    public SharedCartsAction(Function0 callback, Function1 productCallback, ProductDetailsResponse.Product product, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.productCallback = productCallback;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return SharedCartsScreenKt.promotionViewAction(this.callback, this.productCallback, this.product);
            default:
                return SharedCartsScreenKt.promotionViewNestedAction(this.callback, this.productCallback, this.product);
        }
    }
}
