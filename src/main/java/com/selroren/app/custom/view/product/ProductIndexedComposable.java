/*
 * Adapts a two-argument Composer callback into one of six product detail renderers. Each renderer
 * receives the stored product and index, then the Composer and the unboxed int received at call
 * time.
 */
package com.selroren.app.custom.view.product;

import androidx.compose.runtime.Composer;

import com.selroren.core.data.model.search.SearchProductResponse;

import kotlin.jvm.functions.Function2;

public final class ProductIndexedComposable implements Function2 {
    public final SearchProductResponse.Product product;
    public final int index;
    // Picks which composable body this instance runs.
    public final int selector;

    /**
     * The selector comes last in the argument list; the index is passed unchanged to whichever
     * renderer runs.
     */
    public ProductIndexedComposable(SearchProductResponse.Product product, int i, int i2) {
        this.selector = i2;
        this.product = product;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        // The Composer and the int are unpacked before the switch because every branch forwards
        // them the same way.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Selectors 0 to 4 map to the promotion, discount, content, previous-price and old-price
        // details; 5 or any other value falls to priceDetail. For example, selector 3 with index 2
        // calls previousPriceDetail(product, 2, composer, intValue).
        switch (i) {
            case 0:
                return ProductListingProductViewKt.promotionDetail(this.product, this.index, composer, intValue);
            case 1:
                return ProductListingProductViewKt.discountDetail(this.product, this.index, composer, intValue);
            case 2:
                return ProductListingProductViewKt.productDetailContent(this.product, this.index, composer, intValue);
            case 3:
                return ProductListingProductViewKt.previousPriceDetail(this.product, this.index, composer, intValue);
            case 4:
                return ProductListingProductViewKt.oldPriceDetail(this.product, this.index, composer, intValue);
            default:
                return ProductListingProductViewKt.priceDetail(this.product, this.index, composer, intValue);
        }
    }
}
