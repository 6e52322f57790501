/*
 * Turns a checkbox change into a call on one of twelve routines, selected by the id given at
 * construction. The first argument is always unboxed from Boolean, while the type the second
 * argument is cast to depends on the id: either a Function1 callback or a search product. No state
 * besides the id is held, so one instance can serve any number of calls.
 */
package com.selroren.app.ui.product.listing.home;

import com.selroren.core.data.model.search.SearchProductResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCheckedHandler implements Function2 {
    public final int id;

    public ProductCheckedHandler(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Declared once and set in every branch; a null first argument throws NullPointerException
        // on unboxing in whichever branch runs.
        boolean checked;
        // Ids 0, 1, 3, 4, 7 and 10 take a Function1 as the second argument and pass the flag after
        // it; ids 2, 5, 6, 8, 9 and every other value take a product and pass the flag first.
        switch (this.id) {
            case 0:
                checked = ((Boolean) obj).booleanValue();
                return ProductListingKt.onCheckedChange0((Function1) obj2, checked);
            case 1:
                checked = ((Boolean) obj).booleanValue();
                return ProductListingKt.onCheckedChange1((Function1) obj2, checked);
            case 2:
                checked = ((Boolean) obj).booleanValue();
                return ProductListingKt.onProductChecked2(checked, (SearchProductResponse.Product) obj2);
            case 3:
                checked = ((Boolean) obj).booleanValue();
                return ProductListingKt.onCheckedChange3((Function1) obj2, checked);
            case 4:
                checked = ((Boolean) obj).booleanValue();
                return ProductListingKt.onCheckedChange4((Function1) obj2, checked);
            case 5:
                checked = ((Boolean) obj).booleanValue();
                return ProductListingKt.onProductChecked5(checked, (SearchProductResponse.Product) obj2);
            case 6:
                checked = ((Boolean) obj).booleanValue();
                return ProductListingKt.onProductChecked6(checked, (SearchProductResponse.Product) obj2);
            case 7:
                checked = ((Boolean) obj).booleanValue();
                return ProductListingKt.onCheckedChange7((Function1) obj2, checked);
            case 8:
                checked = ((Boolean) obj).booleanValue();
                return ProductListingKt.onProductChecked8(checked, (SearchProductResponse.Product) obj2);
            case 9:
                checked = ((Boolean) obj).booleanValue();
                // Ids 9 and above call the screen routines instead of the listing ones.
                return ProductListingScreenKt.onProductChecked9(checked, (SearchProductResponse.Product) obj2);
            case 10:
                checked = ((Boolean) obj).booleanValue();
                return ProductListingScreenKt.onCheckedChange10((Function1) obj2, checked);
            default:
                checked = ((Boolean) obj).booleanValue();
                return ProductListingScreenKt.onProductChecked11(checked, (SearchProductResponse.Product) obj2);
        }
    }
}
