/*
 * Keeps the user's saved-item collections and answers which collection, if any, holds a product.
 * The full collection list is stored as one Gson JSON string in shared preferences; each public
 * method reads it, edits the parsed copy and writes the whole string back. Alongside it,
 * process-wide companion state maps normalized product ids to collection ids, mirrors that map
 * into the saved-items database on a single background thread, and exposes it as a StateFlow. The
 * map is loaded from the database, or migrated from the preference JSON, the first time any
 * instance needs it, so constructing a manager can block on that load.
 */
package com.selroren.app.managers

import com.google.gson.Gson
import com.selroren.app.data.collection.CacheCollectionsData
import com.selroren.app.data.response.CollectionForUidResponse
import com.selroren.app.managers.cache.CollectionProductCacheEntity
import com.selroren.app.managers.cache.SavedItemsCacheDao
import com.selroren.app.managers.cache.SavedItemsCacheDatabase
import com.selroren.app.utils.Logger
import com.selroren.app.utils.SharedPrefUtils
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.ProductsItem
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Instances hold no index state of their own beyond the preference wrapper and DAO; all index
 * state is in the companion, so every instance reads and changes the same maps.
 */
class CollectionsManager @JvmOverloads constructor(
    private val sharedPrefUtils: SharedPrefUtils = UserAccountManager.getInstance().sharedPrefUtils
) {
    /**
     * Every access happens inside ioScope or the blocking Dispatchers.IO load, so building the
     * database never runs on the calling thread.
     */
    private val cacheDao: SavedItemsCacheDao by lazy {
        SavedItemsCacheDatabase.getInstance(AppContextProvider.getContext()).savedItemsCacheDao()
    }

    init {
        // The first instance created in a process blocks here until the index is read; later
        // instances return at once because the loaded flag is shared.
        ensureCollectionCacheLoaded()
    }

    /**
     * Appends a new, empty collection to the stored list, or to a fresh CacheCollectionsData when
     * nothing is stored yet. No existing entry is looked up by id here, and the product index is
     * left alone because the new collection holds no products.
     */
    fun addCollection(collectionName: String, collectionId: String) {
        var cacheCollectionsData: CacheCollectionsData
        val cacheCollections = sharedPrefUtils.getString(KEY_MY_COLLECTIONS)
        cacheCollectionsData = if (!cacheCollections.isNullOrEmpty()) {
            Gson().fromJson(cacheCollections, CacheCollectionsData::class.java)
        } else {
            CacheCollectionsData()
        }

        val cacheCollectionsDetails: CacheCollectionsData.CacheCollectionsDetails =
            CacheCollectionsData.CacheCollectionsDetails()

        cacheCollectionsDetails.collectionId = collectionId
        cacheCollectionsDetails.collectionName = collectionName
        cacheCollectionsDetails.collectionProducts = ArrayList<ProductsItem>()
        cacheCollectionsData.collections.add(cacheCollectionsDetails)
        sharedPrefUtils.put(KEY_MY_COLLECTIONS, Gson().toJson(cacheCollectionsData))
    }

    /**
     * Records the product in the index first, keyed by baseProduct or else code, so the index is
     * updated even when the collection is missing from preferences. The product is then appended
     * unless an item already matches on baseProduct or on code; the count is refreshed and the
     * JSON rewritten. Returns the edited collection, or null when nothing is stored, the id isn't
     * found, or parsing throws.
     */
    fun addProductForCollection(
        collectionId: String,
        productsItem: ProductsItem
    ): CacheCollectionsData.CacheCollectionsDetails? {
        val baseProduct = productsItem.baseProduct ?: productsItem.code
        if (!baseProduct.isNullOrBlank()) {
            upsertCollectionMapping(normalizeProductId(baseProduct), collectionId)
        }
        try {
            var cacheCollectionsData: CacheCollectionsData?
            var cacheCollectionsDetails: CacheCollectionsData.CacheCollectionsDetails? = null

            val cacheCollections = sharedPrefUtils.getString(KEY_MY_COLLECTIONS)
            if (!cacheCollections.isNullOrEmpty()) {
                cacheCollectionsData = Gson().fromJson(cacheCollections, CacheCollectionsData::class.java)

                if (cacheCollectionsData != null && cacheCollectionsData.collections != null) {
                    cacheCollectionsDetails = cacheCollectionsData.collections.firstOrNull { it.collectionId == collectionId }

                    if (cacheCollectionsDetails != null) {
                        // An empty list can't hold a duplicate, so the match scan is skipped; the
                        // filter path would add the item just the same.
                        if (cacheCollectionsDetails.collectionProducts.isEmpty()) {
                            cacheCollectionsDetails.collectionProducts.add(productsItem)
                        } else {
                            // Either field matching after normalization counts as the same
                            // product: a stored code "ab-12" blocks a new item with code "AB12",
                            // even when their baseProduct values differ.
                            if ((cacheCollectionsDetails.collectionProducts.filter {
                                    isProductMatch(it.baseProduct, productsItem.baseProduct) || isProductMatch(it.code, productsItem.code)
                                }).isEmpty()) {
                                cacheCollectionsDetails.collectionProducts.add(productsItem)
                            }
                        }

                        // The count follows the list only when this method edits it;
                        // updateCollectionDetail sets it from a server total instead.
                        cacheCollectionsDetails.collectionProductsSize = cacheCollectionsDetails.collectionProducts.size
                        sharedPrefUtils.put(KEY_MY_COLLECTIONS, Gson().toJson(cacheCollectionsData))
                    }
                }
            }

            return cacheCollectionsDetails
        } catch (e: Exception) {
            Logger.e("CollectionsManager", "CollectionsManager -> addProductForCollection: $e")
        }

        return null
    }

    /**
     * Same flow as addProductForCollection but from a bare id: the index gets the normalized id,
     * while the stored item is a new ProductsItem whose baseProduct is the raw string. Matching
     * still normalizes, so "ab-12" and "AB12" are one product. A blank or all-symbol id skips the
     * index update but can still be stored, since it never matches.
     */
    fun addProductIdForCollection(
        collectionId: String,
        productId: String
    ): CacheCollectionsData.CacheCollectionsDetails? {
        val normalizedProductId = normalizeProductId(productId)
        if (normalizedProductId.isNotEmpty()) {
            upsertCollectionMapping(normalizedProductId, collectionId)
        }
        try {
            var cacheCollectionsData: CacheCollectionsData?
            var cacheCollectionsDetails: CacheCollectionsData.CacheCollectionsDetails? = null

            val cacheCollections = sharedPrefUtils.getString(KEY_MY_COLLECTIONS)
            if (!cacheCollections.isNullOrEmpty()) {
                cacheCollectionsData = Gson().fromJson(cacheCollections, CacheCollectionsData::class.java)

                if (cacheCollectionsData != null && cacheCollectionsData.collections != null) {
                    cacheCollectionsDetails = cacheCollectionsData.collections.firstOrNull { it.collectionId == collectionId }
                    if (cacheCollectionsDetails != null) {

                        if (cacheCollectionsDetails.collectionProducts.isEmpty()) {
                            cacheCollectionsDetails.collectionProducts.add(ProductsItem().apply {
                                baseProduct = productId
                            })
                        } else {
                            if ((cacheCollectionsDetails.collectionProducts.filter {
                                    isProductMatch(it.baseProduct, productId) || isProductMatch(it.code, productId)
                                }).isEmpty()) {
                                cacheCollectionsDetails.collectionProducts.add(ProductsItem().apply { baseProduct = productId })
                            }
                        }

                        cacheCollectionsDetails.collectionProductsSize = cacheCollectionsDetails.collectionProducts.size
                        sharedPrefUtils.put(KEY_MY_COLLECTIONS, Gson().toJson(cacheCollectionsData))
                    }
                }
            }

            return cacheCollectionsDetails
        } catch (e: Exception) {
            Logger.e("CollectionsManager", "CollectionsManager -> addProductIdForCollection: $e")
        }

        return null
    }

    /**
     * Marks products as saved without knowing their collection. Ids are normalized and
     * de-duplicated, so ["a-1", "A1", ""] becomes ["A1"]. The initialized flag is set before the
     * empty check, so even an empty list sets it.
     */
    fun addProductIds(productIds: List<String>) {
        ensureCollectionCacheLoaded()
        Companion.isCollectionProductIdsInitialized = true
        val normalizedIds = productIds.map { normalizeProductId(it) }.filter { it.isNotEmpty() }.distinct()
        if (normalizedIds.isEmpty()) {
            return
        }

        normalizedIds.forEach { productId ->
            savedProductIds.add(productId)
            // putIfAbsent keeps a collection id already known for the product; only new ids get
            // the unknown marker, which the database row stores as null.
            productToCollectionId.putIfAbsent(productId, UNKNOWN_COLLECTION_ID_KEY)
        }

        // Published before the database write is queued, so observers see the change at once while
        // the rows are written later on the write thread.
        publishCollectionMappings()

        // The collection id is read from the live map inside the coroutine, so a mapping set
        // between queueing and running is what gets written.
        ioScope.launch {
            val entities = normalizedIds.map { productId ->
                CollectionProductCacheEntity(
                    productCode = productId,
                    collectionId = mapCollectionIdForDatabase(productToCollectionId[productId])
                )
            }
            cacheDao.upsertCollectionProducts(entities)
        }
    }

    /**
     * Parses the stored JSON on every read and drops collections whose ids were recorded by
     * removeCollection. Each call returns a newly parsed object, so editing it changes nothing
     * stored. Returns null when nothing is stored.
     */
    val cacheCollections: CacheCollectionsData?
        get() {
            val cacheCollections = sharedPrefUtils.getString(KEY_MY_COLLECTIONS)
            var cacheCollectionsData: CacheCollectionsData? = null

            if (!cacheCollections.isNullOrEmpty()) {
                cacheCollectionsData = Gson().fromJson(cacheCollections, CacheCollectionsData::class.java)
            }

            if (cacheCollectionsData != null) {
                // Hide collections that were marked as removed
                val removedCollections = cacheCollectionsData.removeCollections
                cacheCollectionsData.collections.removeAll { it.collectionId in removedCollections }
            }

            return cacheCollectionsData
        }

    /**
     * Looks up one collection in the raw stored list; unlike cacheCollections it doesn't hide ids
     * listed in removeCollections. Parse failures are logged and give null.
     */
    fun getCollectionDetail(collectionId: String): CacheCollectionsData.CacheCollectionsDetails? {
        try {
            val cacheCollections = sharedPrefUtils.getString(KEY_MY_COLLECTIONS)
            if (!cacheCollections.isNullOrEmpty()) {
                val cacheCollectionsData: CacheCollectionsData? = Gson().fromJson(cacheCollections, CacheCollectionsData::class.java)

                if (cacheCollectionsData != null && cacheCollectionsData.collections != null) {
                    return cacheCollectionsData.collections.firstOrNull { it.collectionId == collectionId }
                }
            }
        } catch (e: Exception) {
            Logger.e("CollectionsManager", "CollectionsManager -> getCollectionDetail: $e")
        }

        return null
    }

    /**
     * Answers from the index when it has an entry: the unknown marker yields null without scanning
     * preferences, so a product known only as saved resolves no collection here. With no entry it
     * scans the visible collections for a match on baseProduct or code, takes the first collection
     * found, and caches a hit.
     */
    fun getCollectionId(productId: String): String? {
        val normalizedId = normalizeProductId(productId)
        if (normalizedId.isEmpty()) return null

        ensureCollectionCacheLoaded()
        val cachedMapping = productToCollectionId[normalizedId]
        if (cachedMapping != null) {
            return cachedMapping.takeIf { it != UNKNOWN_COLLECTION_ID_KEY }
        }

        val collectionId = cacheCollections?.collections
            ?.firstOrNull { details ->
                details.collectionProducts.orEmpty().any { item ->
                    isProductMatch(item.baseProduct, productId) || isProductMatch(item.code, productId)
                }
            }
            ?.collectionId

        if (!collectionId.isNullOrBlank()) {
            upsertCollectionMapping(normalizedId, collectionId)
        }

        return collectionId
    }

    /**
     * Forces the index load before reading; the flag itself is set only by addProductIds and is
     * process-wide.
     */
    val isCollectionProductIdsInitialized: Boolean
        get() {
            ensureCollectionCacheLoaded()
            return Companion.isCollectionProductIdsInitialized
        }

    /**
     * Checks the in-memory set first, then scans every stored collection, including ones hidden by
     * removeCollections. A hit found by the scan is indexed with the unknown marker unless a
     * collection id is already mapped, so the next call takes the fast path.
     */
    fun isSavedCollectionForProduct(productId: String): Boolean {
        val normalizedId = normalizeProductId(productId)
        if (normalizedId.isEmpty()) {
            return false
        }

        ensureCollectionCacheLoaded()

        if (savedProductIds.contains(normalizedId)) {
            return true
        }

        try {
            val cacheCollections = sharedPrefUtils.getString(KEY_MY_COLLECTIONS)
            if (cacheCollections.isNullOrEmpty()) {
                return false
            }

            val cacheCollectionsData: CacheCollectionsData? = Gson().fromJson(cacheCollections, CacheCollectionsData::class.java)
            val hasSavedProduct = cacheCollectionsData?.collections?.any { details ->
                details.collectionProducts.orEmpty().any { item ->
                    isProductMatch(item.baseProduct, productId) || isProductMatch(item.code, productId)
                }
            } == true

            if (hasSavedProduct) {
                markProductSavedInAnyCollection(normalizedId)
            }

            return hasSavedProduct
        } catch (e: Exception) {
            Logger.e("CollectionsManager", "CollectionsManager -> isSavedCollectionForProduct: $e")
        }

        return false
    }

    /**
     * Drops the whole preference entry, including the removeCollections list, then empties the
     * index and queues a database clear. The migration flag stays set.
     */
    fun removeAllCollections() {
        sharedPrefUtils.remove(KEY_MY_COLLECTIONS)
        clearCollectionMappings()
    }

    /**
     * Removes the entire collection entry and returns it as it was before removal. Unlike
     * removeCollection, the id isn't added to removeCollections, so a later setCacheCollections
     * that carries this collection makes it visible again. Index entries mapped to this id are
     * dropped; entries holding the unknown marker stay.
     */
    fun removeAllProductsForCollection(collectionId: String): CacheCollectionsData.CacheCollectionsDetails? {
        try {
            val cacheCollections = sharedPrefUtils.getString(KEY_MY_COLLECTIONS)
            if (!cacheCollections.isNullOrEmpty()) {
                val cacheCollectionsData: CacheCollectionsData? = Gson().fromJson(cacheCollections, CacheCollectionsData::class.java)

                val removedDetails = cacheCollectionsData?.collections?.firstOrNull { it.collectionId == collectionId }
                cacheCollectionsData?.collections?.removeIf { it.collectionId == collectionId }
                sharedPrefUtils.put(KEY_MY_COLLECTIONS, Gson().toJson(cacheCollectionsData))
                removeMappingsByCollection(collectionId)

                return removedDetails
            }
        } catch (e: Exception) {
            Logger.e("CollectionsManager", "CollectionsManager -> removeAllProductsForCollection: $e")
        }

        return null
    }

    /**
     * Records the id in removeCollections only if the collection was present, then removes it and
     * its index entries. Since setCacheCollections carries removeCollections over, the getter
     * keeps hiding this collection even after a newer list adds it again.
     */
    fun removeCollection(collectionId: String) {
        try {
            val cacheCollections = sharedPrefUtils.getString(KEY_MY_COLLECTIONS)
            if (!cacheCollections.isNullOrEmpty()) {
                val cacheCollectionsData: CacheCollectionsData? = Gson().fromJson(cacheCollections, CacheCollectionsData::class.java)

                cacheCollectionsData?.collections?.firstOrNull { it.collectionId == collectionId }?.collectionId?.let { cacheCollectionsData.removeCollections.add(it) }
                cacheCollectionsData?.collections?.removeIf { it.collectionId == collectionId }
                sharedPrefUtils.put(KEY_MY_COLLECTIONS, Gson().toJson(cacheCollectionsData))
                removeMappingsByCollection(collectionId)
            }
        } catch (e: Exception) {
            Logger.e("CollectionsManager", "CollectionsManager -> removeCollection: $e")
        }
    }

    /**
     * A collectionId that is blank or the text "null" removes the product from every collection;
     * otherwise only the named collection is edited. In the every-collection case the result is
     * the last collection that lost an item, or null if none did. The index entry is removed on
     * every path that doesn't throw, including when nothing is stored.
     */
    fun removeProductForCollection(
        collectionId: String,
        productId: String
    ): CacheCollectionsData.CacheCollectionsDetails? {
        val normalizedProductId = normalizeProductId(productId)
        ensureCollectionCacheLoaded()
        try {
            var cacheCollectionsData: CacheCollectionsData?
            var cacheCollectionsDetails: CacheCollectionsData.CacheCollectionsDetails? = null

            val cacheCollections = sharedPrefUtils.getString(KEY_MY_COLLECTIONS)
            if (!cacheCollections.isNullOrEmpty()) {
                cacheCollectionsData = Gson().fromJson(cacheCollections, CacheCollectionsData::class.java)

                if (collectionId.equals("null", ignoreCase = true) || collectionId.isBlank()) {
                    // No specific collection: remove the product from every collection
                    for (collection in cacheCollectionsData?.collections.orEmpty()) {
                        val isRemoved = collection.collectionProducts.removeIf {
                            isProductMatch(it.baseProduct, productId) || isProductMatch(it.code, productId)
                        }
                        if (isRemoved) {
                            collection.collectionProductsSize = collection.collectionProducts.size
                            cacheCollectionsDetails = collection
                        }
                    }

                    sharedPrefUtils.put(KEY_MY_COLLECTIONS, Gson().toJson(cacheCollectionsData))
                } else {
                    if (cacheCollectionsData != null && cacheCollectionsData.collections != null) {
                        cacheCollectionsDetails = cacheCollectionsData.collections.firstOrNull { it.collectionId == collectionId }

                        if (cacheCollectionsDetails != null) {
                            // removeIf drops every matching item, so copies that differ only in
                            // punctuation or case all go.
                            cacheCollectionsDetails.collectionProducts.removeIf {
                                isProductMatch(it.baseProduct, productId) || isProductMatch(it.code, productId)
                            }

                            cacheCollectionsDetails.collectionProductsSize = cacheCollectionsDetails.collectionProducts.size
                        }
                    }
                    sharedPrefUtils.put(KEY_MY_COLLECTIONS, Gson().toJson(cacheCollectionsData))
                }

                removeCollectionMapping(normalizedProductId)
            } else {
                removeCollectionMapping(normalizedProductId)
            }

            return cacheCollectionsDetails
        } catch (e: Exception) {
            Logger.e("CollectionsManager", "CollectionsManager -> removeProductForCollection: $e")
        }

        return null
    }

    /**
     * Merges a newer collection list with the stored one and saves the result. For a collection in
     * both, stored products the new list lacks are appended, so local additions survive; a stored
     * collection absent from the new list is kept whole. The removal list is taken from storage,
     * and the merged list is then pushed into the index.
     */
    fun setCacheCollections(newCacheCollections: CacheCollectionsData) {
        val cacheCollectionsResponse = sharedPrefUtils.getString(KEY_MY_COLLECTIONS)
        if (!cacheCollectionsResponse.isNullOrEmpty()) {
            val cacheCollectionsData: CacheCollectionsData? = Gson().fromJson(cacheCollectionsResponse, CacheCollectionsData::class.java)

            if (cacheCollectionsData != null && cacheCollectionsData.collections != null) {
                cacheCollectionsData.collections.forEach { storedCollection ->
                    val updated = newCacheCollections.collections.firstOrNull { it.collectionId == storedCollection.collectionId }

                    if (updated != null) {
                        storedCollection.collectionProducts.forEach { storedProduct ->
                            if ((updated.collectionProducts.filter {
                                    isProductMatch(it.baseProduct, storedProduct.baseProduct) || isProductMatch(it.code, storedProduct.code)
                                }).isEmpty()) {
                                updated.collectionProducts.add(storedProduct)
                            }
                        }
                    } else {
                        newCacheCollections.collections.add(storedCollection)
                    }
                }
            }

            newCacheCollections.removeCollections = cacheCollectionsData!!.removeCollections
        }
        sharedPrefUtils.put(KEY_MY_COLLECTIONS, Gson().toJson(newCacheCollections))
        // Only adds or overwrites index entries; a product that no longer appears in any
        // collection keeps its old entry.
        syncMappingsFromCollections(newCacheCollections)
    }

    /**
     * Overwrites one stored collection with a server page: name, product list and count. The count
     * is the pagination total, so it can exceed the list beside it; with a null response the list
     * becomes empty and the count zero. An unknown id changes nothing, but the data is still
     * rewritten and resynced.
     */
    fun updateCollectionDetail(collectionId: String, collectionForUidResponse: CollectionForUidResponse?) {
        val cacheCollections = sharedPrefUtils.getString(KEY_MY_COLLECTIONS)
        if (!cacheCollections.isNullOrEmpty()) {
            // JSON that parses to null ends the update with nothing written.
            val cacheCollectionsData: CacheCollectionsData = Gson().fromJson(cacheCollections, CacheCollectionsData::class.java) ?: return

            val cacheCollectionsDetails = cacheCollectionsData.collections.firstOrNull {
                it.collectionId == collectionId
            }

            if (cacheCollectionsDetails != null) {
                cacheCollectionsDetails.collectionName = collectionForUidResponse?.collectionName
                cacheCollectionsDetails.collectionProductsSize = collectionForUidResponse?.pagination?.totalResults ?: 0
                cacheCollectionsDetails.collectionProducts = collectionForUidResponse?.results?.filterNotNull()?.toMutableList() ?: mutableListOf()
            }

            sharedPrefUtils.put(KEY_MY_COLLECTIONS, Gson().toJson(cacheCollectionsData))
            syncMappingsFromCollections(cacheCollectionsData)
        }
    }

    /**
     * Removes each character outside ASCII letters and digits, then uppercases: " ab-12/c "
     * becomes "AB12C". Null, blank and all-symbol input give an empty string, which callers treat
     * as no id.
     */
    private fun normalizeProductId(productId: String?): String {
        if (productId.isNullOrBlank()) return ""
        return productId.replace("[^A-Za-z0-9]".toRegex(), "").uppercase()
    }

    /**
     * An empty value on either side never matches, so two items that both lack a code aren't
     * treated as the same product.
     */
    private fun isProductMatch(firstCode: String?, secondCode: String?): Boolean {
        val normalizedFirst = normalizeProductId(firstCode)
        val normalizedSecond = normalizeProductId(secondCode)
        if (normalizedFirst.isEmpty() || normalizedSecond.isEmpty()) return false

        return normalizedFirst == normalizedSecond
    }

    /**
     * The snapshot turns the unknown marker back into null, because the ConcurrentHashMap can't
     * hold null values. StateFlow skips a snapshot equal to its current value, so only calls that
     * change the contents reach collectors.
     */
    private fun publishCollectionMappings() {
        _savedCollectionMappings.value = productToCollectionId.mapValues { entry ->
            entry.value.takeIf { it != UNKNOWN_COLLECTION_ID_KEY }
        }
    }

    /**
     * Overwrites any existing mapping, unlike the putIfAbsent paths; a null collection id is held
     * in memory as the unknown marker and written to the database as null.
     */
    private fun upsertCollectionMapping(productId: String, collectionId: String?) {
        if (productId.isBlank()) return
        ensureCollectionCacheLoaded()
        savedProductIds.add(productId)
        productToCollectionId[productId] = mapCollectionIdFromDatabase(collectionId)
        publishCollectionMappings()

        ioScope.launch {
            cacheDao.upsertCollectionProduct(
                CollectionProductCacheEntity(
                    productCode = productId,
                    collectionId = mapCollectionIdForDatabase(collectionId)
                )
            )
        }
    }

    /**
     * The memory entry goes at once and the row delete is queued behind earlier writes on the
     * single write thread, so an earlier queued upsert for the same product can't land after it.
     */
    private fun removeCollectionMapping(productId: String) {
        if (productId.isBlank()) return

        savedProductIds.remove(productId)
        productToCollectionId.remove(productId)
        publishCollectionMappings()

        ioScope.launch {
            cacheDao.deleteCollectionProduct(productId)
        }
    }

    /**
     * Matches on the stored value, so only products mapped to this exact id are dropped and
     * unknown-marker entries stay. The database delete works by collection id and doesn't use the
     * key list.
     */
    private fun removeMappingsByCollection(collectionId: String) {
        if (collectionId.isBlank()) return

        val keysToRemove = productToCollectionId.filterValues { it == collectionId }.keys.toList()
        keysToRemove.forEach {
            productToCollectionId.remove(it)
            savedProductIds.remove(it)
        }
        publishCollectionMappings()

        ioScope.launch {
            cacheDao.deleteCollectionProductsByCollectionId(collectionId)
        }
    }

    /**
     * Loading first keeps a later first-time load from refilling the emptied index with rows the
     * queued delete hasn't removed yet.
     */
    private fun clearCollectionMappings() {
        ensureCollectionCacheLoaded()
        savedProductIds.clear()
        productToCollectionId.clear()
        publishCollectionMappings()

        ioScope.launch {
            cacheDao.clearCollectionProducts()
        }
    }

    /**
     * Rebuilds index entries from the product lists in the given data. A product in several
     * collections maps to the last one iterated: in collections 1 then 2, it maps to 2. Items
     * whose baseProduct or code is null, blank or only symbols are skipped.
     */
    private fun syncMappingsFromCollections(collectionsData: CacheCollectionsData) {
        ensureCollectionCacheLoaded()
        val mappings = mutableMapOf<String, String?>()
        collectionsData.collections.forEach { details ->
            val collectionId = details.collectionId
            details.collectionProducts.forEach { item ->
                val productId = normalizeProductId(item.baseProduct ?: item.code)
                if (productId.isNotEmpty()) {
                    mappings[productId] = collectionId
                }
            }
        }

        mappings.forEach { (productId, collectionId) ->
            savedProductIds.add(productId)
            productToCollectionId[productId] = mapCollectionIdFromDatabase(collectionId)
        }
        publishCollectionMappings()

        // Entities come from the local mappings, not the live map, so later index changes don't
        // alter what this write stores.
        ioScope.launch {
            val entities = mappings.map { (productId, collectionId) ->
                CollectionProductCacheEntity(
                    productCode = productId,
                    collectionId = mapCollectionIdForDatabase(collectionId)
                )
            }
            if (entities.isNotEmpty()) {
                cacheDao.upsertCollectionProducts(entities)
            }
        }
    }

    /**
     * Turns the in-memory marker back into the null the database uses; any other value, including
     * null, passes through.
     */
    private fun mapCollectionIdForDatabase(collectionId: String?): String? {
        return collectionId?.takeIf { it != UNKNOWN_COLLECTION_ID_KEY }
    }

    /**
     * A null column becomes the marker, because the ConcurrentHashMap can't store null.
     */
    private fun mapCollectionIdFromDatabase(collectionId: String?): String {
        return collectionId ?: UNKNOWN_COLLECTION_ID_KEY
    }

    /**
     * Marks a product as saved without naming a collection, keeping any mapping already present.
     * The queued write reads the live map, so it stores whatever collection id the product has
     * when the write runs.
     */
    private fun markProductSavedInAnyCollection(productCode: String) {
        if (productCode.isBlank()) return

        ensureCollectionCacheLoaded()
        savedProductIds.add(productCode)
        productToCollectionId.putIfAbsent(productCode, UNKNOWN_COLLECTION_ID_KEY)
        publishCollectionMappings()

        ioScope.launch {
            cacheDao.upsertCollectionProduct(
                CollectionProductCacheEntity(
                    productCode = productCode,
                    collectionId = mapCollectionIdForDatabase(productToCollectionId[productCode])
                )
            )
        }
    }

    // Loads the saved product mappings from the database once per process,
    // migrating the legacy shared-preferences collections when needed.
    private fun ensureCollectionCacheLoaded() {
        // Double-checked: the volatile flag gives a cheap exit once loaded, and the check inside
        // the lock stops a thread that waited on the lock from loading again.
        if (isCollectionCacheLoaded) return

        synchronized(collectionCacheLock) {
            if (isCollectionCacheLoaded) return

            // runBlocking holds the calling thread, which may be the main thread, until the read
            // and any migration finish, and the lock is held for that whole time.
            runBlocking(Dispatchers.IO) {
                val cachedProducts = cacheDao.getAllCollectionProducts()
                if (cachedProducts.isNotEmpty()) {
                    cachedProducts.forEach { item ->
                        savedProductIds.add(item.productCode)
                        productToCollectionId[item.productCode] = mapCollectionIdFromDatabase(item.collectionId)
                    }
                }

                // Migration also runs whenever the table is empty, so an empty table re-reads
                // preferences in each process even after a past migration.
                val migrated = sharedPrefUtils.getBoolean(KEY_COLLECTIONS_DB_MIGRATED_V1) == true
                if (!migrated || cachedProducts.isEmpty()) {
                    migrateLegacyCollectionsToDbIfNeeded()
                }
            }

            // Set only after the load finishes; if the read throws, the flag stays false and the
            // next call tries again.
            isCollectionCacheLoaded = true
            publishCollectionMappings()
        }
    }

    /**
     * Reads through cacheCollections, so collections hidden by removeCollections aren't migrated,
     * and the last collection wins for a product found in several. The flag is written after the
     * rows are stored, or at once when there is nothing to migrate.
     */
    private suspend fun migrateLegacyCollectionsToDbIfNeeded() {
        val legacyData: CacheCollectionsData = cacheCollections ?: return
        val legacyMappings = mutableMapOf<String, String?>()
        legacyData.collections.forEach { details ->
            val collectionId = details.collectionId
            details.collectionProducts.forEach { item ->
                val productId = normalizeProductId(item.baseProduct ?: item.code)
                if (productId.isNotEmpty()) {
                    legacyMappings[productId] = collectionId
                }
            }
        }

        if (legacyMappings.isEmpty()) {
            sharedPrefUtils.put(KEY_COLLECTIONS_DB_MIGRATED_V1, true)
            return
        }

        legacyMappings.forEach { (productId, collectionId) ->
            savedProductIds.add(productId)
            productToCollectionId[productId] = mapCollectionIdFromDatabase(collectionId)
        }

        cacheDao.upsertCollectionProducts(
            legacyMappings.map { (productId, collectionId) ->
                CollectionProductCacheEntity(
                    productCode = productId,
                    collectionId = mapCollectionIdForDatabase(collectionId)
                )
            }
        )

        sharedPrefUtils.put(KEY_COLLECTIONS_DB_MIGRATED_V1, true)
    }

    companion object {
        /**
         * Normalized ids known to be saved in any collection; answers isSavedCollectionForProduct
         * without parsing JSON, and is shared by all instances and threads.
         */
        private val savedProductIds: MutableSet<String> = ConcurrentHashMap.newKeySet<String>()
        private val collectionCacheLock = Any()

        /**
         * Volatile so the unlocked first check in ensureCollectionCacheLoaded sees a true written
         * by another thread.
         */
        @Volatile
        private var isCollectionCacheLoaded = false

        /**
         * Set to true only by addProductIds and never reset here.
         */
        @Volatile
        private var isCollectionProductIdsInitialized = false

        /**
         * Preference key for the whole collection list as one JSON string.
         */
        private const val KEY_MY_COLLECTIONS = "pref.my.collections"
        /**
         * Set once the legacy preference data has been copied into the database, or found empty.
         */
        private const val KEY_COLLECTIONS_DB_MIGRATED_V1 = "pref.collections.db.migrated.v1"

        // Stands for a product known to be saved whose collection is not known
        private const val UNKNOWN_COLLECTION_ID_KEY = "__unknown_collection__"
        /**
         * Normalized product id to collection id, with the marker where the collection is unknown;
         * mirrored to the database and published through savedCollectionMappings.
         */
        private val productToCollectionId: ConcurrentHashMap<String, String> = ConcurrentHashMap<String, String>()
        private val _savedCollectionMappings = MutableStateFlow<Map<String, String?>>(emptyMap())
        /**
         * Read-only view for observers; values are null where the collection is unknown.
         */
        val savedCollectionMappings: StateFlow<Map<String, String?>> = _savedCollectionMappings

        /**
         * SupervisorJob keeps one failed database write from cancelling the others. Writes run on
         * a single thread, so separate launches run in the order they were made.
         */
        private val ioScope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    }
}
