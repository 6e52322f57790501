/*
 * Captures the inputs of a price and cart section so that it can be run as a two-argument function
 * of a Composer and an Integer. The kind value picks the shop-to-look, bikini combine or category
 * combine version. Each version receives the column scope, current price, previous price, click
 * callback and changed flags, then the call-time composer and int.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.app.ui.product.combine.category.CombineScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared lambda holder; kind selects which price and cart section is recomposed.
public final class PriceAndCartSectionUpdate implements Function2 {
    /**
     * A kind of 0 selects shop-to-look and 1 bikini combine; any other value selects the category
     * combine section.
     */
    public final int kind;
    /**
     * Stored once at construction and forwarded unchanged. It is separate from the int supplied at
     * each invoke, and the two are passed in that order.
     */
    public final int changedFlags;
    public final ColumnScope scope;
    public final String price;
    public final String previousPrice;
    public final Function0 onClick;

    public PriceAndCartSectionUpdate(ColumnScope scope, String price, String previousPrice, Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.price = price;
        this.previousPrice = previousPrice;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ShopToLookSharedComponentsKt.renderPriceAndCartSection(this.scope, this.price, this.previousPrice, this.onClick, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BikiniCombineScreenKt.renderPriceAndCartSection(this.scope, this.price, this.previousPrice, this.onClick, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CombineScreenKt.renderPriceAndCartSection(this.scope, this.price, this.previousPrice, this.onClick, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
