/*
 * Wraps a dismiss callback and a selection callback into one Function1 whose behaviour is fixed by
 * the constructor that built it. The (Function0, Function1) constructor sets variant 0, and invoke
 * then passes a FacetData argument to ProductListingKt.onClicked. The (Function1, Function0)
 * constructor sets variant 1, and invoke then passes a ProductSizeData argument to
 * ProductListingSelectedSizesKt.onSizeClicked. Both paths use the same two stored callbacks and
 * return whatever the target returns.
 */
package com.selroren.app.ui.product.listing.home;

import com.selroren.core.data.product.listing.FacetData;
import com.selroren.core.data.product.listing.ProductSizeData;
import com.selroren.core.ui.custom.view.product_listing.selected_sizes.ProductListingSelectedSizesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FacetSelectionLambda implements Function1 {
    /**
     * Set only by the constructors: 0 means facet click, and any other value means size click.
     */
    public final int variant;
    public final Function0 onDismiss;
    public final Function1 onSelected;

    public FacetSelectionLambda(Function0 onDismiss, Function1 onSelected) {
        this.variant = 0;
        this.onDismiss = onDismiss;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each branch casts the argument to the type it expects, so a ProductSizeData passed to a
        // variant-0 instance throws ClassCastException.
        switch (variant) {
            case 0:
                {
                    Function1 onSelected = this.onSelected;
                    FacetData data = (FacetData) arg;
                    return ProductListingKt.onClicked(this.onDismiss, onSelected, data);
                }
            default:
                {
                    Function0 onDismiss = this.onDismiss;
                    ProductSizeData data = (ProductSizeData) arg;
                    return ProductListingSelectedSizesKt.onSizeClicked(this.onSelected, onDismiss, data);
                }
        }
    }

    /**
     * The reversed parameter types are what tell this overload apart from the first one; it
     * selects variant 1 and fills the same two fields.
     */
    public FacetSelectionLambda(Function1 onSelected, Function0 onDismiss) {
        this.variant = 1;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
    }
}
