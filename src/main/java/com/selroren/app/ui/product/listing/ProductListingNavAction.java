/*
 * Adapts one stored object into a two-argument Kotlin function; the selector decides both what the
 * stored handler is cast to and how the two call arguments are read.
 */
package com.selroren.app.ui.product.listing;

import androidx.navigation.NavHostController;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.feature.profile.collections.CollectionViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductListingNavAction implements Function2 {
    public final int selector;
    public final Object handler;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (selector) {
            case 0:
                // The call arguments are swapped here: the second one is the navigation controller
                // and the first the string.
                return ProductListingHostKt.navigateIfNotBlank((NavHostController) obj2, (String) obj, (Function1) handler);
            case 1:
                return ProductListingHostKt.invokeWithFlag((Function1) handler, (Boolean) obj, (Function1) obj2);
            default:
                // For selector 2 and above the stored object must be a CollectionViewModel rather
                // than a function.
                return ProductListingHostKt.removeCollectionFromProduct((CollectionViewModel) handler, (SearchProductResponse.Product) obj, (String) obj2);
        }
    }

    public ProductListingNavAction(Object obj, int i) {
        this.selector = i;
        this.handler = obj;
    }
}
