package com.selroren.app.custom.view.product;

import com.selroren.core.data.model.search.SearchProductResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Binds a content callback and a product into a zero-argument action. Selector 0 handles a card
 * click, and every other value runs productActionHandler.
 */
public final class ProductContentThunk implements Function0 {

    public final Function2 content;
    public final SearchProductResponse.Product product;
    public final int selector;

    public ProductContentThunk(Function2 content, SearchProductResponse.Product product, int selector) {
        this.selector = selector;
        this.content = content;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        return switch (this.selector) {
            case 0 -> ProductListingProductViewKt.onProductCardClick(this.content, this.product);
            default -> ProductListingProductViewKt.productActionHandler(this.content, this.product);
        };
    }
}
