/*
 * Supplies one of thirty zero-argument values on demand, with the id passed to the constructor
 * picking which provider runs each time invoke is called. No arguments or captured state are
 * involved, so the result depends only on the id and on what the chosen provider returns.
 */
package com.selroren.app.ui.product.listing.home;

import kotlin.jvm.functions.Function0;

public final class ProductListingGetter implements Function0 {
    /**
     * Ids 0 to 28 each map to the provider with the same number; any other value, negatives and
     * numbers above 29 included, runs provider 29.
     */
    public final int id;

    public ProductListingGetter(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached. For example, new ProductListingGetter(5).invoke() returns whatever
        // provideValue5 returns, and calling it twice calls that provider twice.
        switch (this.id) {
            case 0:
                return ProductListingKt.provideValue0();
            case 1:
                return ProductListingKt.provideValue1();
            case 2:
                return ProductListingKt.provideValue2();
            case 3:
                return ProductListingKt.provideValue3();
            case 4:
                return ProductListingKt.provideValue4();
            case 5:
                return ProductListingKt.provideValue5();
            case 6:
                return ProductListingKt.provideValue6();
            case 7:
                return ProductListingKt.provideValue7();
            case 8:
                return ProductListingKt.provideValue8();
            case 9:
                return ProductListingKt.provideValue9();
            case 10:
                return ProductListingKt.provideValue10();
            case 11:
                return ProductListingKt.provideValue11();
            case 12:
                return ProductListingKt.provideValue12();
            case 13:
                return ProductListingKt.provideValue13();
            case 14:
                return ProductListingKt.provideValue14();
            case 15:
                return ProductListingKt.provideValue15();
            case 16:
                return ProductListingKt.provideValue16();
            case 17:
                return ProductListingKt.provideValue17();
            case 18:
                return ProductListingKt.provideValue18();
            case 19:
                return ProductListingKt.provideValue19();
            case 20:
                return ProductListingKt.provideValue20();
            case 21:
                return ProductListingKt.provideValue21();
            case 22:
                return ProductListingKt.provideValue22();
            case 23:
                return ProductListingKt.provideValue23();
            case 24:
                return ProductListingKt.provideValue24();
            case 25:
                return ProductListingKt.provideValue25();
            case 26:
                return ProductListingKt.provideValue26();
            case 27:
                return ProductListingKt.provideValue27();
            case 28:
                return ProductListingKt.provideValue28();
            default:
                return ProductListingKt.provideValue29();
        }
    }
}
