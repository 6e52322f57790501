/*
 * Renders an icon plus a label inside a column as a Function3 over ColumnScope, Composer and
 * Integer. Kind 0 targets the refund product content and any other kind targets the cart highlight
 * message, with the same two captured values.
 */
package com.selroren.feature.orders.ui.refund;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.selroren.feature.cart.ui.content.product.CartProductItemKt;

import kotlin.jvm.functions.Function3;

public final class OrderRefundIconColumnLambda implements Function3 {
    public final int kind;
    public final ImageVector icon;
    public final String label;

    public OrderRefundIconColumnLambda(ImageVector imageVector, String str, int i) {
        this.kind = i;
        this.icon = imageVector;
        this.label = str;
    }

    /**
     * The casts and unboxing run before the switch, so a wrong argument type or a null Integer
     * fails for every kind alike.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return OrderRefundProductContentKt.iconLabelColumnContent(this.icon, this.label, columnScope, composer, intValue);
            default:
                return CartProductItemKt.highlightMessageContent(this.icon, this.label, columnScope, composer, intValue);
        }
    }
}
