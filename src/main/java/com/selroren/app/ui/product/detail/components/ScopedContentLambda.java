/*
 * Wraps a three-argument composable block that captures two booleans and one reference whose type
 * depends on the constructor. The reference is a String for the basket button content or a
 * Function1 for the payment content. invoke casts the receiver to ColumnScope or
 * AnimatedVisibilityScope to match, then forwards the captured values, the Composer and the
 * unboxed int.
 */
package com.selroren.app.ui.product.detail.components;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selroren.feature.checkout.ui.screens.payment.content.PaymentContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScopedContentLambda implements Function3 {
    public final int $r8$classId;
    /**
     * Holds either a String or a Function1, and the selector each constructor sets picks the
     * matching cast in invoke.
     */
    public final Object f$0;
    public final boolean f$1;
    public final boolean f$2;

    /**
     * Sets selector 0. The String is stored in the first slot but passed after the two booleans,
     * which is also its position here.
     */
    public ScopedContentLambda(boolean z, boolean z2, String str) {
        this.$r8$classId = 0;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$0 = str;
    }

    /**
     * Sets selector 1. The function comes first here, and the payment target receives it first,
     * then the two booleans.
     */
    public ScopedContentLambda(Function1 function1, boolean z, boolean z2) {
        this.$r8$classId = 1;
        this.f$0 = function1;
        this.f$1 = z;
        this.f$2 = z2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                return ProductDetailBasketButtonKt.ProductDetailBasketButtonScreen$lambda$28$lambda$27(this.f$1, this.f$2, (String) this.f$0, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return PaymentContentKt.PaymentContent$lambda$39$lambda$35((Function1) this.f$0, this.f$1, this.f$2, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
