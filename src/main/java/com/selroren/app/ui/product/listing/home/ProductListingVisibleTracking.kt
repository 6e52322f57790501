/*
 * Reports product impressions for a listing: visible grid indices become products, their ids are
 * queued in pendingProductIds, and a batch is sent as soon as eight are queued. Each call also
 * restarts a three-second timer that reports whatever was visible and still unsent, so a stable
 * viewport is reported after scrolling stops. The caller keeps both sets and the job holder across
 * calls. Both the batch and the timer skip any id already in sentProductIds.
 */
package com.selroren.app.ui.product.listing.home

import com.selroren.app.managers.UserActionTrackingManager
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.ui.base.PlpUIState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val PRODUCT_IMPRESSION_DELAY_MS = 3000L

internal fun CoroutineScope.onVisibleProductIndices(
    indices: List<Int>,
    products: List<SearchProductResponse.Product>,
    gridHeaderItemCount: Int,
    displaySuccessState: PlpUIState.Success<SearchProductResponse>?,
    pendingProductIds: MutableSet<String>,
    sentProductIds: MutableSet<String>,
    idleJob: Ref.ObjectRef<Job?>
) {
    // Remap grid item indices to product indices (accounting for header items).
    val mappedIndices = indices
        .mapNotNull { index -> (index - gridHeaderItemCount).takeIf { it in products.indices } }
        .distinct()
    // Writes each product's position into its index field before the product is tracked.
    val visibleProducts = mappedIndices
        .mapNotNull { idx ->
            products.getOrNull(idx)?.also { product ->
                product.index = idx
            }
        }
    val filteredProducts = visibleProducts
        .filter { product ->
            val id = (product.baseProduct ?: product.code).orEmpty()
            id.isNotBlank() && id !in sentProductIds
        }

    filteredProducts.forEach { product ->
        (product.baseProduct ?: product.code)?.takeIf { it.isNotBlank() }?.let {
            pendingProductIds.add(it)
        }
    }
    val listId = displaySuccessState?.data?.categoryCode
    val listName = displaySuccessState?.data?.categoryName

    // Send a batch once at least 8 products are pending.
    if (pendingProductIds.size >= 8) {
        // Takes the first eight ids in the set's iteration order.
        val batchIds = pendingProductIds.take(8).toSet()
        // Picks from all products, not only the visible ones, so every product sharing one of
        // these ids goes into the batch.
        val batch = products.filter { product ->
            val id = product.baseProduct ?: product.code
            id in batchIds
        }
        if (batch.isNotEmpty()) {
            batch.forEach { product ->
                (product.baseProduct ?: product.code)?.takeIf { it.isNotBlank() }?.let {
                    sentProductIds.add(it)
                    pendingProductIds.remove(it)
                }
            }
            UserActionTrackingManager.getInstance()?.trackFirebaseProductListView(
                ArrayList(batch),
                listId,
                listName,
            )
        }
    }
    // Debounce impressions so we only send the last stabilized viewport.
    idleJob.element?.cancel()
    // The previous timer is cancelled first, so only the latest call's viewport is reported after
    // the delay.
    idleJob.element = launch {
        trackVisibleProductsAfterDelay(
            visibleProducts = visibleProducts,
            listId = listId,
            listName = listName,
            sentProductIds = sentProductIds,
            pendingProductIds = pendingProductIds
        )
    }
}

private suspend fun trackVisibleProductsAfterDelay(
    visibleProducts: List<SearchProductResponse.Product>,
    listId: String?,
    listName: String?,
    sentProductIds: MutableSet<String>,
    pendingProductIds: MutableSet<String>
) {
    // If this job is cancelled during the delay, nothing from it is reported.
    delay(PRODUCT_IMPRESSION_DELAY_MS)
    val products = visibleProducts.filter { product ->
        val id = product.baseProduct ?: product.code
        id != null && id.isNotBlank() && id !in sentProductIds
    }
    // Ids that a batch sent during the wait are already filtered out here.
    if (products.isEmpty()) return
    products.forEach { product ->
        (product.baseProduct ?: product.code)?.takeIf { it.isNotBlank() }?.let {
            sentProductIds.add(it)
            pendingProductIds.remove(it)
        }
    }

    // Track visible products after user stops scrolling
    UserActionTrackingManager.getInstance()?.trackFirebaseProductListView(
        ArrayList(products),
        listId,
        listName,
    )
}
