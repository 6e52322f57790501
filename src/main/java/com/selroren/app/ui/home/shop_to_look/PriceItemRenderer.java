/*
 * Renders one price item inside a lazy list through the three-argument function interface: item
 * scope, composer and Integer. The product and both price strings are captured at construction.
 * The kind then chooses between the shop-to-look text item and the bikini combine price.
 */
package com.selroren.app.ui.home.shop_to_look;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selroren.app.ui.product.combine.bikini.BikiniCombineScreenKt;
import com.selroren.core.data.ui_model.combine.ProductUIModel;

import kotlin.jvm.functions.Function3;

// Shared lambda holder; kind selects which lazy price item is rendered.
public final class PriceItemRenderer implements Function3 {
    /**
     * Only 0 reaches the shop-to-look renderer; 1 and every other value go to the bikini combine
     * renderer.
     */
    public final int kind;
    public final ProductUIModel product;
    public final String price;
    public final String previousPrice;

    public PriceItemRenderer(int kind, ProductUIModel product, String price, String previousPrice) {
        this.kind = kind;
        this.product = product;
        this.price = price;
        this.previousPrice = previousPrice;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Captured values are passed first and the call-time scope, composer and unboxed int last,
        // matching the parameter order of both renderers.
        switch (this.kind) {
            case 0:
                return ShopToLookSharedComponentsKt.renderPriceTextItem(this.product, this.price, this.previousPrice, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return BikiniCombineScreenKt.renderProductPrice(this.product, this.price, this.previousPrice, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
