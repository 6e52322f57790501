/*
 * Captures a product and changed flags so that a product price row can be run as a two-argument
 * function of a Composer and an Integer. The kind value chooses the shop-to-look, bikini combine
 * or order-success row.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.runtime.Composer;

import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.core.data.ui_model.combine.ProductUIModel;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;

import kotlin.jvm.functions.Function2;

// Shared lambda holder; kind selects which product price row is recomposed.
public final class ProductPriceRowUpdater implements Function2 {
    /**
     * A kind of 0 selects shop-to-look and 1 bikini combine; any other value selects the
     * order-success row.
     */
    public final int kind;
    public final int changedFlags;
    public final ProductUIModel product;

    public ProductPriceRowUpdater(ProductUIModel product, int changedFlags, int kind) {
        this.kind = kind;
        this.product = product;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts and the unboxing happen before the switch. A wrong argument type therefore
        // throws for every kind, before any row function is reached.
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return ShopToLookSharedComponentsKt.renderProductPriceRow(this.product, this.changedFlags, composer, intValue);
            case 1:
                return BikiniCombineScreenKt.renderProductPriceRow(this.product, this.changedFlags, composer, intValue);
            default:
                return CheckoutOrderSuccessScreenKt.drawProductPriceRow(this.product, this.changedFlags, composer, intValue);
        }
    }
}
