/*
 * Packages a no-argument action that holds a Function1, a ProductDetailViewModel and a
 * MutableState. On invoke it passes all three to one of two ProductDetailBasketButtonKt helpers,
 * chosen by the constructor's selector, and returns that helper's result.
 */
package com.selroren.app.ui.product.detail.components;

import androidx.compose.runtime.MutableState;

import com.selroren.app.ui.product.detail.ProductDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BasketActionLambda implements Function0 {
    public final int $r8$classId;
    public final Function1 f$0;
    public final MutableState f$1;
    public final ProductDetailViewModel f$2;

    /**
     * invoke passes the values in this parameter order (callback, view model, state), even though
     * the fields are numbered f$0, f$2, f$1.
     */
    public BasketActionLambda(Function1 function1, ProductDetailViewModel productDetailViewModel, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.f$0 = function1;
        this.f$2 = productDetailViewModel;
        this.f$1 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 picks the nested helper, and every other value falls to the default one.
        switch (this.$r8$classId) {
            case 0:
                return ProductDetailBasketButtonKt.ProductDetailBasketButtonScreen$lambda$31$lambda$30(this.f$0, this.f$2, this.f$1);
            default:
                return ProductDetailBasketButtonKt.ProductDetailBasketButtonScreen$lambda$12(this.f$0, this.f$2, this.f$1);
        }
    }
}
