/*
 * Pairs captured vertical-list data with a callback argument and passes both to one of two
 * HomeScreenComponentsKt functions. Branch 0 expects a single WidgetComponentProductUIModel; any
 * other value expects a List, so the argument type depends on the branch.
 */
package com.selroren.app.ui.home.main;

import com.selroren.app.data.product.ProductVerticalListData;
import com.selroren.core.data.ui.WidgetComponentProductUIModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared lambda class; branch selects which body runs.
public final class ProductVerticalListLambda implements Function1 {
    public final int branch;
    public final ProductVerticalListData data;

    public ProductVerticalListLambda(ProductVerticalListData data, int branch) {
        this.branch = branch;
        this.data = data;
    }

    @Override
    public final Object invoke(Object p1) {
        int branch = this.branch;
        ProductVerticalListData data = this.data;
        switch (branch) {
            case 0:
                return HomeScreenComponentsKt.trackRecommendationSelect(data, (WidgetComponentProductUIModel) p1);
            default:
                // A raw List cast; its elements are not checked at this point.
                return HomeScreenComponentsKt.trackWidgetImpression(data, (List) p1);
        }
    }
}
