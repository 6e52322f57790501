/*
 * Wraps a no-argument quantity action that captures an int, a boolean and a Function1. On invoke
 * it passes them in int, boolean, callback order to one of four targets: two product detail
 * quantity helpers and the horizontal and vertical quantity views.
 */
package com.selroren.app.ui.product.detail.components;

import com.selroren.core.ui.custom.view.product.ProductQuantityKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QuantityActionLambda implements Function0 {
    public final int $r8$classId;
    public final boolean f$0;
    public final Function1 f$1;
    public final int f$2;

    /**
     * Both constructors fill the same fields and take the selector last. They differ only in
     * whether the int or the boolean comes first.
     */
    public QuantityActionLambda(int i, boolean z, Function1 function1, int i2) {
        this.$r8$classId = i2;
        this.f$2 = i;
        this.f$0 = z;
        this.f$1 = function1;
    }

    public QuantityActionLambda(boolean z, Function1 function1, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = z;
        this.f$1 = function1;
        this.f$2 = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Copying the boolean into a local does not change the call, and the argument
                // order matches the other branches.
                boolean z = this.f$0;
                return ProductDetailsComponentKt.ProductDetailQuantitySelection$lambda$16$lambda$15(this.f$2, z, this.f$1);
            case 1:
                return ProductDetailsComponentKt.ProductDetailsQuantity$lambda$33$lambda$32(this.f$2, this.f$0, this.f$1);
            case 2:
                return ProductQuantityKt.ProductQuantityViewHorizontal$lambda$22(this.f$2, this.f$0, this.f$1);
            default:
                // Selector 3 and every value outside 0 to 2 reach the vertical view.
                return ProductQuantityKt.ProductQuantityViewVertical$lambda$11(this.f$2, this.f$0, this.f$1);
        }
    }
}
