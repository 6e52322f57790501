/*
 * Wraps a two-argument composable call that captures a String, an ImageVector, a Function0 and an
 * int. On invoke it forwards them, plus the Composer and the unboxed int, to either the product
 * detail header button or the search favorite icon.
 */
package com.selroren.app.ui.product.detail.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.selroren.app.ui.product.search.content.search.SearchContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledIconActionLambda implements Function2 {
    public final int $r8$classId;
    public final int f$0;
    public final ImageVector f$1;
    public final Function0 f$2;
    public final String f$3;

    /**
     * The last int is the selector. The first four parameters reach the target in this same order
     * (String, icon, callback, int), whatever the field numbering.
     */
    public LabeledIconActionLambda(String str, ImageVector imageVector, Function0 function0, int i, int i2) {
        this.$r8$classId = i2;
        this.f$3 = str;
        this.f$1 = imageVector;
        this.f$2 = function0;
        this.f$0 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // Selector 0 calls the header button, and every other value calls the favorite
                // icon with identical arguments.
                return ProductDetailActionsComponentKt.ProductDetailHeaderActionButton(this.f$3, this.f$1, this.f$2, this.f$0, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SearchContentKt.access$ProductFavoriteIcon(this.f$3, this.f$1, this.f$2, this.f$0, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
