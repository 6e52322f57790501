/*
 * Adapts a scoped three-argument content lambda into one of five product renderers. Each renderer
 * receives the stored product first, then the scope, the Composer and the unboxed int received at
 * call time.
 */
package com.selroren.app.custom.view.product;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import com.selroren.core.data.model.search.SearchProductResponse;

import kotlin.jvm.functions.Function3;

public final class ProductItemComposable implements Function3 {
    // Picks which composable body this instance runs.
    public final int selector;
    public final SearchProductResponse.Product product;

    /**
     * Any int is accepted; values other than 0 to 3 all select productAnimatedContent.
     */
    public ProductItemComposable(SearchProductResponse.Product product, int i) {
        this.selector = i;
        this.product = product;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is cast per case: ColumnScope for 0, 1 and 3, FlowRowScope for 2 and
        // AnimatedVisibilityScope otherwise. An instance placed in a slot of another scope throws
        // ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                return ProductListingProductViewKt.promotionColumn(this.product, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ProductListingProductViewKt.promotionBadge(this.product, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ProductListingProductViewKt.detailTagFlow(this.product, (FlowRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ProductListingProductViewKt.priceColumn(this.product, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ProductListingProductViewKt.productAnimatedContent(this.product, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
