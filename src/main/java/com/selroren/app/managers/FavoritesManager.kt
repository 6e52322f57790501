/*
 * Keeps the in-memory list of favorite products, a map of known favorite flags keyed by normalized
 * product code, and a Room-backed copy of the favorite codes in step with each other. Every list
 * change goes through publishFavorites under one lock. That call updates the StateFlow and the
 * LiveData mirror and schedules an IO write that replaces the stored codes. At construction the
 * stored codes are read back once on the IO dispatcher, but only if no list was published in the
 * meantime. Remote loads (setFavoriteList, appendFavoriteList) set the initialized and
 * remote-synced flags; local add and remove calls only edit the list and the flag map.
 */
package com.selroren.app.managers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selroren.app.data.product.FavoriteData
import com.selroren.app.managers.cache.FavoriteCacheEntity
import com.selroren.app.managers.cache.SavedItemsCacheDao
import com.selroren.app.managers.cache.SavedItemsCacheDatabase
import com.selroren.app.utils.Logger
import com.selroren.core.data.context.AppContextProvider
import com.selroren.core.data.model.ProductDetailsResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FavoritesManager private constructor() {

    companion object {

        /**
         * Double-checked locking: the volatile read skips the monitor once the instance exists,
         * and the second null check inside synchronized stops two threads from each building one.
         */
        @Volatile
        private var selfInstance: FavoritesManager? = null

        @JvmStatic
        fun getInstance(): FavoritesManager =
            selfInstance ?: synchronized(this) {
                selfInstance ?: FavoritesManager().also { selfInstance = it }
            }
    }

    /**
     * Monitor that guards every read-modify-write of _favorites and every access to
     * favoritesPublished; publishFavorites takes it again inside callers that already hold it,
     * which the JVM allows because monitors are reentrant.
     */
    private val lock = Any()
    /**
     * SupervisorJob keeps one failed cache read or write from cancelling the other coroutines in
     * this scope.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Serializes cache writes so a clear from one persist cannot interleave with the upsert of
     * another.
     */
    private val persistMutex = Mutex()
    /**
     * Latest snapshot waiting to be written; each persist coroutine reads it when it gets the
     * mutex, so a write that runs late still stores the newest list.
     */
    @Volatile
    private var pendingPersistFavorites: List<FavoriteData> = emptyList()
    /**
     * Set by publishFavorites and read only under lock; it tells cache hydration that a newer list
     * already exists.
     */
    private var favoritesPublished = false
    /**
     * The database is opened on first use, which is inside the hydration coroutine on the IO
     * dispatcher.
     */
    private val cacheDao: SavedItemsCacheDao by lazy {
        SavedItemsCacheDatabase.getInstance(AppContextProvider.getContext()).savedItemsCacheDao()
    }
    private val _favorites = MutableStateFlow<List<FavoriteData>>(emptyList())
    private val _isRemoteInitializationInProgress = MutableStateFlow(true)
    private val _favoritesInitialized = MutableStateFlow(false)
    private val _favoritesRemoteSynced = MutableStateFlow(false)
    /**
     * Keys are normalized codes and values are known favorite flags; a missing key means
     * "unknown", not "not favorite".
     */
    private val resolvedFavoriteStates = ConcurrentHashMap<String, Boolean>()
    /**
     * Copy of each published list posted for LiveData observers; postValue lets this happen from
     * any thread.
     */
    private val _liveFavoriteData = MutableLiveData<ArrayList<FavoriteData>>(ArrayList())

    val favorites: StateFlow<List<FavoriteData>> = _favorites
    val favoritesInitialized: StateFlow<Boolean> = _favoritesInitialized
    val favoritesRemoteSynced: StateFlow<Boolean> = _favoritesRemoteSynced
    val liveFavoriteData: LiveData<ArrayList<FavoriteData>> = _liveFavoriteData
    /**
     * Remote initial fetch'in devam edip etmediğini izler.
     */
    val isRemoteInitializationInProgress: StateFlow<Boolean> = _isRemoteInitializationInProgress
    val isFavoritesInitialized: Boolean
        get() = _favoritesInitialized.value
    val isFavoritesRemoteSynced: Boolean
        get() = _favoritesRemoteSynced.value

    /**
     * Hydration runs asynchronously, so callers should wait on favoritesInitialized before
     * trusting an empty list.
     */
    init {
        hydrateFavoritesFromCache()
    }

    fun addFavorite(favorite: FavoriteData?) {
        val favoriteCode = favorite?.let(::favoriteIdentityCode).orEmpty()
        if (favoriteCode.isBlank()) return

        // The flag is cached before the list changes, so searchFavoriteList can answer true even
        // before the lock below is taken.
        cacheFavoriteStates(favoriteCacheCodes(favorite!!).associateWith { true })

        val updatedFavorites = synchronized(lock) {
            _favorites.value.toMutableList().apply {
                // A match is found by code or baseCode, so an existing entry is replaced by the
                // new object and moved to the front; e.g. [A, B] plus B' gives [B', A].
                val existingIndex = indexOfFirst { it.isFavoriteMatch(favoriteCode) }
                if (existingIndex >= 0) {
                    removeAt(existingIndex)
                    add(0, favorite)
                } else {
                    add(0, favorite)
                }
            }.toList().also { publishFavorites(it) }
        }

        Logger.d(
            "FAVORITE_FLOW_DEBUG",
            buildString {
                append("favorites_add_local_detailed")
                append(" favoriteCode=").append(favoriteCode)
                append(" cachedCodes=").append(favoriteCacheCodes(favorite))
            }
        )
    }

    /**
     * Unlike addFavorite, this one keeps an existing entry object and only moves it to the front;
     * a new entry gets just the code.
     */
    fun addFavoriteList(productId: String?) {
        if (productId.isNullOrBlank()) return

        cacheFavoriteState(productId, true)

        val updatedFavorites = synchronized(lock) {
            _favorites.value.toMutableList().apply {
                val existingIndex = indexOfFirst { it.isFavoriteMatch(productId) }

                if (existingIndex >= 0) {
                    add(0, removeAt(existingIndex))
                } else {
                    add(0, FavoriteData().apply { code = productId })
                }
            }.toList().also { publishFavorites(it) }
        }

        Logger.d(
            "FAVORITE_FLOW_DEBUG",
            buildString {
                append("favorites_add_local")
                append(" productId=").append(productId)
                append(" cachedCodes=").append(productCodeCacheKeys(productId))
            }
        )
    }

    /**
     * An empty or null list returns before any flag is set, so it does not mark the list as
     * initialized or remotely synced.
     */
    fun appendFavoriteList(favoriteList: List<ProductDetailsResponse.Product?>?) {
        if (favoriteList.isNullOrEmpty()) return

        val incomingFavorites = favoriteList
            .filterNotNull()
            .map { FavoriteData(it) }
            .distinctBy { favoriteIdentityCode(it).normalizeProductCode() }

        // Existing entries come first, so distinctBy keeps them and drops incoming duplicates;
        // e.g. existing [A] plus incoming [a-?, C] where the first normalizes to A gives [A, C].
        val mergedFavorites = synchronized(lock) {
            (_favorites.value + incomingFavorites)
                .distinctBy { favoriteIdentityCode(it).normalizeProductCode() }
                .also { publishFavorites(it, markInitialized = true) }
        }

        cacheFavoriteStates(
            incomingFavorites
                .flatMap(::favoriteCacheCodes)
                .associateWith { true }
        )

        Logger.d(
            "FAVORITE_FLOW_DEBUG",
            buildString {
                append("favorites_append_remote")
                append(" appended=").append(incomingFavorites.size)
                append(" merged=").append(mergedFavorites.size)
            }
        )
        _favoritesRemoteSynced.value = true
    }

    fun getFavoriteList(): ArrayList<FavoriteData> = synchronized(lock) {
        ArrayList(_favorites.value)
    }

    fun getFavoriteState(productCode: String?): Boolean? {
        if (productCode.isNullOrBlank()) return null
        return resolvedFavoriteStates[productCode.normalizeProductCode()]
    }

    /**
     * Deduplication here is exact, not normalized: ["a-1", "A1"] with no known flags returns both,
     * although both map to the same flag key.
     */
    fun getUnresolvedProductCodes(productCodes: List<String>): List<String> {
        return productCodes
            .filter { it.isNotBlank() }
            .distinct()
            .filterNot(::hasFavoriteState)
    }

    fun hasFavoriteState(productCode: String?): Boolean {
        if (productCode.isNullOrBlank()) return false
        return resolvedFavoriteStates.containsKey(productCode.normalizeProductCode())
    }

    /**
     * An empty publish also persists an empty list, so the stored codes are cleared as well.
     */
    fun removeAllFavoriteList() {
        // Tüm favoriler temizleniyor — resolved states'i temizle.
        resolvedFavoriteStates.clear()
        _favoritesRemoteSynced.value = false

        Logger.d("FAVORITE_FLOW_DEBUG", "favorites_clear_all")
        publishFavorites(emptyList())
    }

    fun removeFavoriteList(productId: String?) {
        if (productId.isNullOrBlank()) return

        // Storing false, rather than deleting the key, makes searchFavoriteList answer false
        // without scanning the list.
        cacheFavoriteStates(productCodeCacheKeys(productId).associateWith { false })

        val updatedFavorites = synchronized(lock) {
            _favorites.value.filterNot { it.isFavoriteMatch(productId) }.also { publishFavorites(it) }
        }

        Logger.d(
            "FAVORITE_FLOW_DEBUG",
            buildString {
                append("favorites_remove_local")
                append(" productId=").append(productId)
                append(" cachedCodes=").append(productCodeCacheKeys(productId))
            }
        )
    }

    /**
     * A cached flag wins over the list; the list is scanned only for codes with no known flag.
     */
    fun searchFavoriteList(productCode: String?): Boolean {
        if (productCode.isNullOrBlank()) return false

        val cachedState = getFavoriteState(productCode)
        if (cachedState != null) return cachedState

        return synchronized(lock) {
            _favorites.value.any { it.isFavoriteMatch(productCode) }
        }
    }

    /**
     * Unlike appendFavoriteList, an empty non-null list is accepted and publishes an empty,
     * initialized list; flags from earlier calls are not cleared here.
     */
    fun setFavoriteList(favoriteList: List<ProductDetailsResponse.Product?>?) {
        if (favoriteList == null) return

        val favorites = mapFavorites(favoriteList)

        cacheFavoriteStates(
            favorites.flatMap(::favoriteCacheCodes).associateWith { true }
        )

        Logger.d(
            "FAVORITE_FLOW_DEBUG",
            buildString {
                append("favorites_set_remote")
                append(" count=").append(favorites.size)
                append(" cachedCodes=")
                append(favorites.flatMap(::favoriteCacheCodes).distinct().size)
            }
        )
        publishFavorites(favorites, markInitialized = true)
        _favoritesRemoteSynced.value = true
    }

    fun cacheFavoriteStates(states: Map<String, Boolean>) {
        if (states.isEmpty()) return
        states.forEach { (productCode, isFavorite) ->
            cacheFavoriteState(productCode, isFavorite)
        }
    }

    /**
     * Each key is normalized before it is stored, so "ab-1" and "AB1" share one flag.
     */
    private fun cacheFavoriteState(
        productCode: String?,
        isFavorite: Boolean
    ) {
        if (productCode.isNullOrBlank()) return
        productCodeCacheKeys(productCode).forEach { cacheKey ->
            resolvedFavoriteStates[cacheKey.normalizeProductCode()] = isFavorite
        }
    }

    /**
     * Only the identity code is expanded, so baseCode ends up in the flag map or the cache only
     * when code is null.
     */
    private fun favoriteCacheCodes(favorite: FavoriteData): List<String> {
        return listOf(favoriteIdentityCode(favorite))
            .flatMap(::productCodeCacheKeys)
            .distinctBy { it.normalizeProductCode() }
    }

    /**
     * A non-null code is always used, even if blank; baseCode is used only when code is null.
     */
    private fun favoriteIdentityCode(favorite: FavoriteData): String {
        return favorite.code ?: favorite.baseCode.orEmpty()
    }

    /**
     * It publishes directly instead of through publishFavorites, so it neither marks the list as
     * published nor writes the same codes back to the cache.
     */
    private fun hydrateFavoritesFromCache() {
        ioScope.launch {
            val cachedFavorites = cacheDao.getAllFavorites().map { cachedFavorite ->
                FavoriteData().apply {
                    code = cachedFavorite.productCode
                }
            }

            // An empty cache still ends initialization, but a list not yet published does not
            // count as remotely synced.
            if (cachedFavorites.isEmpty()) {
                _favoritesInitialized.value = true
                _isRemoteInitializationInProgress.value = false
                synchronized(lock) { if (!favoritesPublished) _favoritesRemoteSynced.value = false }
                return@launch
            }

            val normalizedCachedFavorites = cachedFavorites
                .distinctBy { favoriteIdentityCode(it).normalizeProductCode() }

            // The check and the assignment share the lock with publishFavorites, so a local or
            // remote publish cannot slip between them and be overwritten by older cached data.
            val publishedFavorites = synchronized(lock) {
                // A list published while the cache was loading is newer, so it is kept.
                if (favoritesPublished) {
                    _favoritesInitialized.value = true
                    _isRemoteInitializationInProgress.value = false
                    return@launch
                }
                normalizedCachedFavorites.forEach { favorite ->
                    cacheFavoriteStates(favoriteCacheCodes(favorite).associateWith { true })
                }
                normalizedCachedFavorites.toList().also {
                    // Stored entries carry only a code, so cached favorites lack the other product
                    // fields until a remote load replaces them.
                    _favorites.value = it
                    _liveFavoriteData.postValue(ArrayList(it))
                    _favoritesRemoteSynced.value = false
                }
            }
            _favoritesInitialized.value = true
            _isRemoteInitializationInProgress.value = false

            Logger.d(
                "FAVORITE_FLOW_DEBUG",
                buildString {
                    append("favorites_hydrated_from_cache")
                    append(" count=").append(publishedFavorites.size)
                    append(" cachedCodes=")
                    append(publishedFavorites.flatMap(::favoriteCacheCodes).distinct().size)
                }
            )
        }
    }

    /**
     * Either code or baseCode may match, so entries from different sources line up on whichever
     * field they share.
     */
    private fun FavoriteData.isFavoriteMatch(productCode: String?): Boolean {
        return isSameProductCode(code, productCode) || isSameProductCode(baseCode, productCode)
    }

    /**
     * Two tests: a case-insensitive compare, then a normalized one; "ab-1" vs "AB1" fails the
     * first and passes the second because both normalize to "AB1".
     */
    private fun isSameProductCode(firstCode: String?, secondCode: String?): Boolean {
        if (firstCode.isNullOrBlank() || secondCode.isNullOrBlank()) return false
        return firstCode.equals(secondCode, ignoreCase = true) ||
            firstCode.normalizeProductCode() == secondCode.normalizeProductCode()
    }

    private fun mapFavorites(
        data: List<ProductDetailsResponse.Product?>
    ): List<FavoriteData> {
        return data.filterNotNull()
            .map { FavoriteData(it) }
            .distinctBy { favoriteIdentityCode(it).normalizeProductCode() }
    }

    /**
     * Removes every character outside ASCII letters and digits, then uppercases; "ab-12 3" becomes
     * "AB123".
     */
    private fun String.normalizeProductCode(): String = replace(Regex("[^A-Za-z0-9]"), "")
        .uppercase()

    /**
     * Each call launches a coroutine, but the mutex and the shared pending field mean back-to-back
     * calls end with the newest snapshot stored.
     */
    private fun persistFavorites(favorites: List<FavoriteData>) {
        pendingPersistFavorites = favorites
        ioScope.launch {
            persistMutex.withLock {
                val latestFavorites = pendingPersistFavorites
                // The stored set is replaced, not merged, so codes removed from the list also
                // leave the cache.
                cacheDao.clearFavorites()

                val cachedEntities = latestFavorites
                    .flatMap(::favoriteCacheCodes)
                    .filter { it.isNotBlank() }
                    .map { FavoriteCacheEntity(productCode = it) }
                    .distinctBy { it.productCode.normalizeProductCode() }

                if (cachedEntities.isNotEmpty()) {
                    cacheDao.upsertFavorites(cachedEntities)
                }
            }
        }
    }

    /**
     * Returns the raw code as the single key; normalization happens where the keys are used.
     */
    private fun productCodeCacheKeys(productCode: String?): List<String> {
        return if (productCode.isNullOrBlank()) {
            emptyList()
        } else {
            listOf(productCode)
        }
    }

    /**
     * Callers may already hold the lock; taking it again keeps the flow value, the LiveData post
     * and the persist order the same as the order of updates.
     */
    private fun publishFavorites(
        updatedFavorites: List<FavoriteData>,
        markInitialized: Boolean = false
    ) {
        synchronized(lock) {
            favoritesPublished = true
            val snapshot = updatedFavorites.toList()

            _favorites.value = snapshot
            // postValue delivers on the main thread, and several posts before that run can reach
            // observers as the last one only.
            _liveFavoriteData.postValue(ArrayList(snapshot))
            if (markInitialized) {
                _favoritesInitialized.value = true
                _isRemoteInitializationInProgress.value = false
            }
            persistFavorites(snapshot)
        }
    }
}
