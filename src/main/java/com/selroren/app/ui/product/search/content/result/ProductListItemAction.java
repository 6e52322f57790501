/*
 * Wraps one product list item and its Context as a no-argument Kotlin function; invoking it either
 * opens the product's detail or adds the product to the cart, and returns whatever the chosen
 * ResultContentKt function returns. The action is fixed at construction and cannot change
 * afterwards.
 */
package com.selroren.app.ui.product.search.content.result;

import android.content.Context;

import com.selroren.app.data.product.ProductListItemData;

import kotlin.jvm.functions.Function0;

public final class ProductListItemAction implements Function0 {
    public final int type;
    public final Context context;
    public final ProductListItemData item;

    public ProductListItemAction(ProductListItemData productListItemData, Context context) {
        this.type = 0;
        this.item = productListItemData;
        this.context = context;
    }

    /**
     * Takes the same parameters as the constructor above but in reverse order, and that order
     * alone selects the add-to-cart action (type 1).
     */
    public ProductListItemAction(Context context, ProductListItemData productListItemData) {
        this.type = 1;
        this.context = context;
        this.item = productListItemData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ResultContentKt.openProductDetail(this.context, this.item);
            default:
                return ResultContentKt.addProductToCart(this.context, this.item);
        }
    }
}
