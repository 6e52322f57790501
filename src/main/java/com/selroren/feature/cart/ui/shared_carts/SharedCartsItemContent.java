/*
 * A three-argument composable content lambda that renders one part of a product's details, such as
 * its price, previous price, promotion or discount. It forwards the captured product to a
 * SharedCartsScreenKt function chosen by classId. Ids 0 and 1 run inside a column and cast the
 * first argument to ColumnScope. Ids 2 to 4, and any other id, run as lazy list items and cast it
 * to LazyItemScope.
 */
package com.selroren.feature.cart.ui.shared_carts;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selroren.core.data.model.ProductDetailsResponse;

import kotlin.jvm.functions.Function3;

public final class SharedCartsItemContent implements Function3 {
    // Chooses which composable invoke renders
    public final int classId;
    public final ProductDetailsResponse.Product product;

    public SharedCartsItemContent(ProductDetailsResponse.Product product, int classId) {
        this.classId = classId;
        this.product = product;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The scope passed in must match the id. For example, passing a plain ColumnScope with id
        // 2 throws ClassCastException.
        switch (this.classId) {
            case 0:
                return SharedCartsScreenKt.productDetailPriceLabel(this.product, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return SharedCartsScreenKt.productDetailPromotionView(this.product, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return SharedCartsScreenKt.productDetailPriceView(this.product, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return SharedCartsScreenKt.productDetailPreviousPriceView(this.product, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return SharedCartsScreenKt.productDetailPreviousPriceLabel(this.product, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SharedCartsScreenKt.productDetailDiscountView(this.product, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
