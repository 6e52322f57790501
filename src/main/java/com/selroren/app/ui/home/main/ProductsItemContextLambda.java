/*
 * Turns a product and a context into a no-argument callback that reaches either a
 * HomeScreenComponentsKt function or the look detail screen's product click function. There is no
 * branch parameter: the order of the two constructor arguments alone selects the path.
 */
package com.selroren.app.ui.home.main;

import android.content.Context;

import com.selroren.app.ui.home.shop_to_look.SelrorenLookDetailScreenKt;
import com.selroren.core.data.model.ProductsItem;

import kotlin.jvm.functions.Function0;

// Shared lambda class; the constructor used fixes the branch.
public final class ProductsItemContextLambda implements Function0 {
    public final int branch;
    public final Context context;
    public final ProductsItem product;

    /**
     * Putting the context first gives branch 0, the HomeScreenComponentsKt path.
     */
    public ProductsItemContextLambda(Context context, ProductsItem product) {
        this.branch = 0;
        this.context = context;
        this.product = product;
    }

    /**
     * Putting the product first gives branch 1, the look detail path.
     */
    public ProductsItemContextLambda(ProductsItem product, Context context) {
        this.branch = 1;
        this.product = product;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        ProductsItem product = this.product;
        Context context = this.context;
        switch (branch) {
            case 0:
                return HomeScreenComponentsKt.openProductDetail(context, product);
            default:
                return SelrorenLookDetailScreenKt.onProductClick(context, product);
        }
    }
}
