/*
 * Wraps navigateTo of a bound ProductListingNavigationActions receiver as a one-argument function,
 * so it can be passed wherever a Function1 taking a ProductListingDestination is expected.
 */
package com.selroren.app.ui.product.listing.home

import com.selroren.app.ui.product.listing.actions.ProductListingDestination
import com.selroren.app.ui.product.listing.actions.ProductListingNavigationActions
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProductListingNavigationWrapperNavigateTo(
    receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    ProductListingNavigationActions::class.java,
    "navigateTo",
    "navigateTo(Lcom/selroren/app/ui/product/listing/actions/ProductListingDestination;)V",
    0,
), Function1<ProductListingDestination, Any?> {
    /**
     * Casts the stored receiver back to ProductListingNavigationActions and forwards the
     * destination to it.
     */
    override operator fun invoke(destination: ProductListingDestination) {
        (this.receiver as ProductListingNavigationActions)
            .navigateTo(destination)
    }
}
