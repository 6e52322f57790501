/*
 * Adapts a four-argument pager content lambda to one of two product-listing bodies,
 * pagedProductPage or pagedProductItem. Each body first gets the state, list and two ints captured
 * at construction. It then gets the call-time PagerScope, the unboxed second Integer, the Composer
 * and the unboxed last Integer.
 */
package com.selroren.app.custom.view.product;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class PagerItemComposable implements Function4 {
    public final MutableState state;
    public final List list;
    public final int firstNumber;
    public final int secondNumber;
    // Picks which composable body this instance runs.
    public final int selector;

    /**
     * The selector is the last constructor argument; 0 chooses the page body and any other value
     * chooses the item body.
     */
    public PagerItemComposable(MutableState mutableState, List list, int i, int i2, int i3) {
        this.selector = i3;
        this.state = mutableState;
        this.list = list;
        this.firstNumber = i;
        this.secondNumber = i2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.selector) {
            case 0:
                // Both branches unpack the four arguments the same way; only the called function
                // differs.
                PagerScope pageScope = (PagerScope) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                return ProductListingProductViewKt.pagedProductPage(this.state, this.list, this.firstNumber, this.secondNumber, pageScope, intValue, composer, intValue2);
            default:
                PagerScope itemScope = (PagerScope) obj;
                int intValue3 = ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Integer) obj4).intValue();
                return ProductListingProductViewKt.pagedProductItem(this.state, this.list, this.firstNumber, this.secondNumber, itemScope, intValue3, composer2, intValue4);
        }
    }
}
