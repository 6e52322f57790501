/*
 * Wraps a two-argument composable call that captures a Function1, a boolean and an int. The
 * constructor used fixes the selector. Both targets receive the callback, the boolean and the int
 * in that order, followed by the Composer and the unboxed int.
 */
package com.selroren.app.ui.product.detail.components;

import androidx.compose.runtime.Composer;

import com.selroren.feature.profile.collections.sub_screen.CollectionsScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductActionsContentLambda implements Function2 {
    public final int $r8$classId;
    public final boolean f$0;
    public final Function1 f$1;
    public final int f$2;

    /**
     * Callback-first argument order sets selector 0, the product detail actions content.
     */
    public ProductActionsContentLambda(Function1 function1, boolean z, int i) {
        this.$r8$classId = 0;
        this.f$1 = function1;
        this.f$0 = z;
        this.f$2 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                return ProductDetailActionsComponentKt.ProductDetailActionsContent$lambda$0(this.f$1, this.f$0, this.f$2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CollectionsScreenKt.access$CollectionsEmptyContent(this.f$1, this.f$0, this.f$2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Boolean-first argument order sets selector 1, the empty collections content; the fields end
     * up in the same slots either way.
     */
    public ProductActionsContentLambda(boolean z, Function1 function1, int i) {
        this.$r8$classId = 1;
        this.f$0 = z;
        this.f$1 = function1;
        this.f$2 = i;
    }
}
