/*
 * Holds one captured value and an index, and when called with three arguments forwards them with
 * that pair to one of five column content functions chosen by selector. The first two call
 * arguments are cast to ColumnScope and Composer and the third to Integer, all passed on
 * unchanged. Each constructor fixes how target must be typed for the branch its selector reaches.
 */
package com.selroren.app.custom.view.product;

import android.graphics.drawable.Drawable;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selroren.core.data.model.ProductDetailsResponse;
import com.selroren.core.data.model.ProductsItem;
import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.feature.cart.ui.content.gift.CartGiftItemKt;
import com.selroren.feature.cart.ui.shared_carts.SharedCartsScreenKt;
import com.selroren.feature.profile.collections.screens.CollectionsDetailProductsContentKt;
import com.selroren.feature.profile.personalized_discounts.PersonalizedDiscountScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ColumnContentRenderer implements Function3 {

    public final Object target;
    public final int index;
    public final int selector;

    /**
     * Fixes selector at 4, which no case lists, so invoke takes the default branch and treats
     * target as the Function1 given here, passing index first.
     */
    public ColumnContentRenderer(int index, Function1 target) {
        this.selector = 4;
        this.index = index;
        this.target =target;
    }

    public ColumnContentRenderer(Object target, int index, int selector) {
        this.selector = selector;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // target is cast per branch, so pairing selector 0 with anything but a search-result
        // Product, for example, throws ClassCastException at call time rather than at
        // construction.
        return switch (this.selector) {
            case 0 -> ProductListingProductViewKt.focusPopupContent((SearchProductResponse.Product) this.target, this.index, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 1 -> SharedCartsScreenKt.productFocusPopupSection((ProductDetailsResponse.Product) this.target, this.index, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 2 -> CollectionsDetailProductsContentKt.renderPopupProductImage((ProductsItem) this.target, this.index, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 3 -> PersonalizedDiscountScreenKt.renderDiscountQrPreview((Drawable) this.target, this.index, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            default -> CartGiftItemKt.renderQuantityControls(this.index, (Function1) this.target, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3));
        };
    }
}
