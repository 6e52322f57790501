/*
 * Points the collection view model at one product and then asks for its collections. The product
 * id is set first so that AllCollectionsToProductIds acts on that product.
 */
package com.selroren.app.ui.profile.favorites

import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.feature.profile.collections.CollectionViewModel

fun updateCollectionsForProduct(
    collectionViewModel: CollectionViewModel,
    productIdForCollection: String
) {
    collectionViewModel.updateEvents(CollectionUIState.SetProductId(productIdForCollection))
    collectionViewModel.updateEvents(CollectionUIState.AllCollectionsToProductIds)
}
