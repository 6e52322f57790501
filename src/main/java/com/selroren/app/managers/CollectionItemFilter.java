/*
 * Adapts a CollectionsManager check on a ProductsItem into a one-argument Kotlin function that
 * returns a Boolean. caseId 0 calls isProductInCollection, and any other value calls
 * isProductMatchingCode.
 */
package com.selroren.app.managers;

import com.selroren.core.data.model.ProductsItem;

import kotlin.jvm.functions.Function1;

public final class CollectionItemFilter implements Function1 {
    // Selects which wrapped call invoke() makes.
    public final int caseId;
    public final String code;
    public final CollectionsManager manager;

    public CollectionItemFilter(CollectionsManager collectionsManager, String str, int i) {
        this.caseId = i;
        this.manager = collectionsManager;
        this.code = str;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean matches;
        switch (this.caseId) {
            case 0:
                // The argument must be a ProductsItem, or the cast throws ClassCastException. The
                // boolean result is boxed to Boolean on return.
                matches = CollectionsManager.isProductInCollection(this.manager, this.code, (ProductsItem) obj);
                break;
            default:
                matches = CollectionsManager.isProductMatchingCode(this.manager, this.code, (ProductsItem) obj);
                break;
        }
        return matches;
    }
}
