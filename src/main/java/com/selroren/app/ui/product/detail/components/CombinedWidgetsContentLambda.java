/*
 * Wraps a two-argument composable callback (Composer plus an int) that captures two ints and one
 * reference. The selector picks the target and decides how the shared reference is cast, either to
 * ArrayList or to Function1.
 */
package com.selroren.app.ui.product.detail.components;

import androidx.compose.runtime.Composer;

import com.selroren.feature.checkout.ui.components.CheckoutStepIndicatorKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CombinedWidgetsContentLambda implements Function2 {
    public final int $r8$classId;
    public final int f$0;
    /**
     * Holds either an ArrayList or a Function1 depending on which constructor ran, so its cast in
     * invoke must match the selector.
     */
    public final Object f$1;
    public final int f$2;

    /**
     * Always selects branch 2. invoke then passes the first int, the function and then the second
     * int, so the function sits between the ints in the call.
     */
    public CombinedWidgetsContentLambda(int i, int i2, Function1 function1) {
        this.$r8$classId = 2;
        this.f$0 = i;
        this.f$1 = function1;
        this.f$2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // Branches 0 and 1 pass the list first, then both ints, and the boxed second
                // argument is unboxed to int.
                return ProductDetailCombineWidgetsComponentKt.ProductDetailCombineWidgets$lambda$34((ArrayList) this.f$1, this.f$0, this.f$2, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ProductDetailCombineWidgetsComponentKt.ProductDetailCombineWidgetsOnVariantSelectBottomSheet$lambda$77((ArrayList) this.f$1, this.f$0, this.f$2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CheckoutStepIndicatorKt.access$CheckoutStepIndicator$lambda$10(this.f$0, (Function1) this.f$1, this.f$2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Meant for selectors 0 and 1, which cast the reference to ArrayList. A value of 2 or more
     * sends the list to the default branch, where the Function1 cast fails.
     */
    public CombinedWidgetsContentLambda(ArrayList arrayList, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$1 = arrayList;
        this.f$0 = i;
        this.f$2 = i2;
    }
}
