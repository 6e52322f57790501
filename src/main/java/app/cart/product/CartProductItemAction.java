/*
 * Zero-argument callback that forwards its stored product model and onAction function to one of
 * four CartProductItemKt click handlers. The handler is picked by the variant given at
 * construction, and invoke returns that handler's result.
 */
package app.cart.product;

import com.selroren.feature.cart.ui.content.product.CartProductItemKt;
import com.selroren.feature.cart.ui.content.product.CartProductItemModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CartProductItemAction implements Function0 {
    public final int variant;
    public final CartProductItemModel model;
    public final Function2 onAction;

    public CartProductItemAction(CartProductItemModel model, Function2 onAction, int variant) {
        this.variant = variant;
        this.model = model;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CartProductItemKt.onProductClick(this.model, this.onAction);
            case 1:
                return CartProductItemKt.onRemoveClick(this.model, this.onAction);
            case 2:
                return CartProductItemKt.onIncreaseClick(this.model, this.onAction);
            // Every variant other than 0, 1 or 2 lands here, so 3, 7 and -1 all call the decrease
            // handler.
            default:
                return CartProductItemKt.onDecreaseClick(this.model, this.onAction);
        }
    }
}
