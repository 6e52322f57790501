/*
 * Binds a one-argument callback to a product so that a click can be handled through the
 * zero-argument function interface. The kind value picks one of nine handlers spread over three
 * screens. Each handler is given the same callback and product.
 */
package com.selroren.app.ui.home.shop_to_look;

import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.core.data.ui_model.combine.ProductUIModel;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda holder; kind selects which click handler is called with the product.
public final class ProductClickAction implements Function0 {
    /**
     * Kinds 0 to 2 use shop-to-look helpers: product id from the image, product id from the name,
     * or the whole model. Kinds 3 to 5 use bikini combine handlers, and 6 and 7 use order-success
     * handlers. A value of 8 or any other value uses the order-success item click.
     */
    public final int kind;
    public final Function1 onClick;
    public final ProductUIModel product;

    public ProductClickAction(Function1 onClick, ProductUIModel product, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.product = product;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ShopToLookSharedComponentsKt.invokeWithProductIdFromImage(this.onClick, this.product);
            case 1:
                return ShopToLookSharedComponentsKt.invokeWithProductIdFromName(this.onClick, this.product);
            case 2:
                return ShopToLookSharedComponentsKt.invokeWithProductModel(this.onClick, this.product);
            case 3:
                return BikiniCombineScreenKt.onProductItemClicked(this.onClick, this.product);
            case 4:
                return BikiniCombineScreenKt.onProductItemClick(this.onClick, this.product);
            case 5:
                return BikiniCombineScreenKt.onProductRowClick(this.onClick, this.product);
            case 6:
                return CheckoutOrderSuccessScreenKt.productItemRow(this.onClick, this.product);
            case 7:
                return CheckoutOrderSuccessScreenKt.onProductClicked(this.onClick, this.product);
            default:
                return CheckoutOrderSuccessScreenKt.invokeProductItemClick(this.onClick, this.product);
        }
    }
}
