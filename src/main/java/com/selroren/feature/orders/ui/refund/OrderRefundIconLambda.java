/*
 * Captures a label, an icon, a Modifier and two int masks, so an icon-and-label row can be run
 * again through Function2 with a Composer and an Integer. Kind 0 calls the refund row, and every
 * other kind updates the cart highlight message with the same arguments in the same order.
 */
package com.selroren.feature.orders.ui.refund;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.selroren.feature.cart.ui.content.product.CartProductItemKt;

import kotlin.jvm.functions.Function2;

public final class OrderRefundIconLambda implements Function2 {
    public final int changed;
    public final int changedDefaults;
    public final int kind;
    public final String label;
    public final ImageVector icon;
    public final Modifier modifier;

    /**
     * kind is the last parameter, so (label, icon, mod, 3, 0, 0) builds a refund-row call with
     * changed 3 and changedDefaults 0.
     */
    public OrderRefundIconLambda(String str, ImageVector imageVector, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.label = str;
        this.icon = imageVector;
        this.modifier = modifier;
        this.changed = i;
        this.changedDefaults = i2;
    }

    /**
     * Both branches unbox obj2, so a null second argument throws NullPointerException before
     * either target runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return OrderRefundProductContentKt.iconLabelRowRestart(this.label, this.icon, this.modifier, this.changed, this.changedDefaults, composer, intValue);
            }
            // Any kind other than 0, including negative values, lands here.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return CartProductItemKt.updateHighlightMessage(this.label, this.icon, this.modifier, this.changed, this.changedDefaults, composer, intValue);
            }
        }
    }
}
