/*
 * Adapts one set of values, a Modifier, a click callback, a selected flag and two ints, to a
 * two-argument content function shared by five renderers across favorites, order detail and cart.
 * invoke() casts the Composer and int and passes the same arguments, in the same order, to the
 * renderer chosen by variant. The three constructors differ only in parameter order and in whether
 * they take the variant.
 */
package com.selroren.core.ui.custom.view.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selroren.feature.cart.ui.content.product.CartProductItemKt;
import com.selroren.feature.orders.ui.detail.OrderDetailContentItemKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductItemContent implements Function2 {
    // Picks the call made by invoke()
    public final int variant;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean selected;
    public final int flags;
    public final int extraFlags;

    /**
     * The variant comes last and the boolean follows the Modifier, so new ProductItemContent(m,
     * true, f, 0, 0, 3) calls cartProductItemContent.
     */
    public ProductItemContent(Modifier modifier, boolean z, Function0 function0, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.selected = z;
        this.onClick = function0;
        this.flags = i;
        this.extraFlags = i2;
    }

    /**
     * Always sets variant 2, so every instance built here calls orderDetailItemContent; Java picks
     * this overload by its Function0-then-boolean order.
     */
    public ProductItemContent(Modifier modifier, Function0 function0, boolean z, int i, int i2) {
        this.variant = 2;
        this.modifier = modifier;
        this.onClick = function0;
        this.selected = z;
        this.flags = i;
        this.extraFlags = i2;
    }

    /**
     * Same fields as the first constructor with the boolean moved to the front; the trailing int
     * is still the variant.
     */
    public ProductItemContent(boolean z, Modifier modifier, Function0 function0, int i, int i2, int i3) {
        this.variant = i3;
        this.selected = z;
        this.modifier = modifier;
        this.onClick = function0;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return FavoriteLikeAnimationKt.favoriteLikeAnimationContent(this.modifier, this.onClick, this.selected, this.flags, this.extraFlags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return FavoriteLikeAnimationKt.favoriteLikeButtonContent(this.modifier, this.onClick, this.selected, this.flags, this.extraFlags, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return OrderDetailContentItemKt.orderDetailItemContent(this.modifier, this.onClick, this.selected, this.flags, this.extraFlags, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return CartProductItemKt.cartProductItemContent(this.modifier, this.onClick, this.selected, this.flags, this.extraFlags, composer4, intValue4);
            // Variant 4 and any value outside 0 to 3 fall through to cartProductActionContent.
            default:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return CartProductItemKt.cartProductActionContent(this.modifier, this.onClick, this.selected, this.flags, this.extraFlags, composer5, intValue5);
        }
    }
}
