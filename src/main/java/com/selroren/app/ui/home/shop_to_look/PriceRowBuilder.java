/*
 * Adds price rows to a LazyListScope through the one-argument function interface. It uses a
 * captured price, previous price and product. The kind value, fixed by whichever constructor is
 * used, picks the shop-to-look, bikini combine or order-success row builder.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.foundation.lazy.LazyListScope;

import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.core.data.ui_model.combine.ProductUIModel;
import com.selroren.feature.checkout.ui.screens.order_success.CheckoutOrderSuccessScreenKt;

import kotlin.jvm.functions.Function1;

// Shared lambda holder; kind selects which price rows are added to the lazy list.
public final class PriceRowBuilder implements Function1 {
    public final int kind;
    public final String price;
    public final String previousPrice;
    public final ProductUIModel product;

    /**
     * This constructor always sets kind to 2, so it can only reach the order-success rows. Its
     * parameters take price before product, unlike the other constructor.
     */
    public PriceRowBuilder(String price, ProductUIModel product, String previousPrice) {
        this.kind = 2;
        this.price = price;
        this.product = product;
        this.previousPrice = previousPrice;
    }

    /**
     * Here the caller supplies the kind. A value of 0 gives shop-to-look rows, 1 bikini combine
     * rows and anything else order-success rows.
     */
    public PriceRowBuilder(int kind, ProductUIModel product, String price, String previousPrice) {
        this.kind = kind;
        this.price = price;
        this.previousPrice = previousPrice;
        this.product = product;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch passes price, product and previous price in that order, regardless of the
        // order in which the constructors received them.
        switch (this.kind) {
            case 0:
                return ShopToLookSharedComponentsKt.addPriceRowItems(this.price, this.product, this.previousPrice, (LazyListScope) obj);
            case 1:
                return BikiniCombineScreenKt.addProductPriceItems(this.price, this.product, this.previousPrice, (LazyListScope) obj);
            default:
                return CheckoutOrderSuccessScreenKt.addProductPriceRows(this.price, this.product, this.previousPrice, (LazyListScope) obj);
        }
    }
}
