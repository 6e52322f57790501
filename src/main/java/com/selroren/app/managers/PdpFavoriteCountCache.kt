/*
 * Keeps a favorite count per product that survives restarts, and merges server values from product
 * details with local changes made before the server catches up. A product can be reached by
 * several ids. Each id is normalized into a key, and one entry is stored in memory and in
 * SharedPreferences under every such key, so a lookup by any of them finds it. applyServerValue
 * and applyLocalDelta both run under a single lock. Every write goes through persistEntry, which
 * also pushes the new display to the per-key StateFlow that observe hands out, while get and
 * observe read without the lock.
 */
package com.selroren.app.managers

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.selroren.app.data.product.ProductFullDetailsData
import com.selroren.app.utils.Logger
import com.selroren.core.data.context.AppContextProvider
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object PdpFavoriteCountCache {

    private const val PREFS_NAME = "pdp_favorite_count_cache"
    private const val KEY_PREFIX = "favorite_count_"
    private const val PDP_FAVORITE_COUNT_DEBUG_TAG = "PDP_FAVORITE_COUNT_DEBUG"

    private val gson = Gson()
    private val lock = Any()
    /**
     * Holds the same entry object under each of its alias keys; filled by persistEntry and by
     * successful reads from preferences.
     */
    private val memoryCache = ConcurrentHashMap<String, PdpFavoriteCountCacheEntry>()
    /**
     * One StateFlow per normalized key; persistEntry creates a missing flow before setting it, so
     * a later observe call gets the same flow that writes update.
     */
    private val flows = ConcurrentHashMap<String?, MutableStateFlow<PdpFavoriteCountDisplay?>>()
    /**
     * Opened on first use, so AppContextProvider must already have a context when the first cache
     * read or write happens.
     */
    private val prefs: SharedPreferences by lazy {
        AppContextProvider.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Adds countDelta to the shown count, clamped at zero, and leaves the last server values
     * untouched. Example: a cached display of 3 with countDelta -5 gives -2, stored as 0 with text
     * "0". With no cached entry the base is 0, so +1 gives 1. When neither id yields a key, a zero
     * display is returned and nothing is stored.
     */
    fun applyLocalDelta(
        productId: String,
        baseProductId: String? = null,
        countDelta: Int
    ): PdpFavoriteCountDisplay = synchronized(lock) {
        val normalizedKeys = buildNormalizedKeys(productId, baseProductId)
        if (normalizedKeys.isEmpty()) {
            return PdpFavoriteCountDisplay(0, "0")
        }

        // Keys keep their insertion order, so an entry found under productId wins over one found
        // under baseProductId.
        val current = normalizedKeys.firstNotNullOfOrNull { getEntry(it) }
        val allKeys = normalizedKeys.toSet()
        val updatedCount = (current?.displayCount ?: 0) + countDelta
        val normalizedUpdatedCount = updatedCount.coerceAtLeast(0)
        Logger.d(
            PDP_FAVORITE_COUNT_DEBUG_TAG,
            "cache_apply_delta " +
                "productId=$productId " +
                "baseProductId=$baseProductId " +
                "countDelta=$countDelta " +
                "normalizedKeys=$normalizedKeys " +
                "resolvedAliases=$allKeys " +
                "previousDisplayCount=${current?.displayCount} " +
                "previousDisplayText=${current?.displayText} " +
                "updatedCount=$normalizedUpdatedCount"
        )
        // Carrying the last server pair forward lets applyServerValue recognize an unchanged
        // server response and keep this local count.
        val updatedEntry = PdpFavoriteCountCacheEntry(
            lastServerCount = current?.lastServerCount ?: 0,
            lastServerText = current?.lastServerText ?: "0",
            displayCount = normalizedUpdatedCount,
            displayText = formatCount(normalizedUpdatedCount),
            aliases = allKeys
        )
        persistEntry(updatedEntry)
        toDisplay(updatedEntry)
    }

    /**
     * Decides which count the product details should show and writes it back into productData. An
     * empty or zero-like server value leaves a positive cached display in place. A server pair
     * equal to the last one seen keeps the cached display, so an earlier local delta is not
     * undone. Any other server pair replaces the display. The chosen entry is re-stored under the
     * keys from both the requested id and productData.code.
     */
    fun applyServerValue(
        requestedProductId: String?,
        productData: ProductFullDetailsData
    ): ProductFullDetailsData = synchronized(lock) {
        val normalizedKeys = buildNormalizedKeys(requestedProductId, productData.code)
        if (normalizedKeys.isEmpty()) {
            return productData
        }

        val current = normalizedKeys.firstNotNullOfOrNull { getEntry(it) }
        val allKeys = normalizedKeys.toSet()
        val serverCount = productData.addedWishListCount
        val serverText = productData.addedWishListCountText
        val displayEntry = when {
            // Example: a cached display of 5 with server count 0 and text "0,0" keeps 5, so a
            // missing server value does not blank the count.
            shouldKeepCachedDisplayForInvalidServerValue(current, serverCount, serverText) -> {
                if (current != null) {
                    Logger.d(
                        PDP_FAVORITE_COUNT_DEBUG_TAG,
                        "cache_apply_server_decision keep_cached_invalid_server " +
                            "requestedProductId=$requestedProductId " +
                            "displayCount=${current.displayCount} " +
                            "displayText=${current.displayText} " +
                            "serverCount=$serverCount " +
                            "serverText=$serverText"
                    )
                    current.copy(aliases = allKeys).also(::persistEntry)
                } else {
                    return productData
                }
            }

            // The server value is unchanged since the last call, so local changes applied in
            // between stay visible.
            current != null &&
                current.lastServerCount == serverCount &&
                current.lastServerText == serverText -> {
                Logger.d(
                    PDP_FAVORITE_COUNT_DEBUG_TAG,
                    "cache_apply_server_decision keep_same_server " +
                        "requestedProductId=$requestedProductId " +
                        "displayCount=${current.displayCount} " +
                        "displayText=${current.displayText}"
                )
                current.copy(
                    lastServerCount = serverCount,
                    lastServerText = serverText,
                    aliases = allKeys
                ).also(::persistEntry)
            }

            else -> {
                Logger.d(
                    PDP_FAVORITE_COUNT_DEBUG_TAG,
                    "cache_apply_server_decision use_server " +
                        "requestedProductId=$requestedProductId " +
                        "serverCount=$serverCount " +
                        "serverText=$serverText " +
                        "previousDisplay=${current?.displayText}"
                )
                // A new server pair becomes both the last server value and the display, discarding
                // any local delta. The !! requires serverText to be non-null on this path.
                PdpFavoriteCountCacheEntry(
                    lastServerCount = serverCount,
                    lastServerText = serverText!!,
                    displayCount = serverCount,
                    displayText = serverText,
                    aliases = allKeys
                ).also(::persistEntry)
            }
        }

        // Mutates and returns the same productData instance, so callers see the cached display
        // instead of the raw server count.
        productData.addedWishListCount = displayEntry.displayCount
        productData.addedWishListCountText = displayEntry.displayText
        return productData
    }

    private fun shouldKeepCachedDisplayForInvalidServerValue(
        entry: PdpFavoriteCountCacheEntry?,
        serverCount: Int,
        serverText: String?
    ): Boolean {
        return entry != null &&
            entry.displayCount > 0 &&
            isInvalidServerValue(serverCount, serverText)
    }

    /**
     * Looks up a single normalized key without taking the lock.
     */
    fun get(productId: String?): PdpFavoriteCountDisplay? {
        val normalizedKey = normalizeKey(productId) ?: return null
        return getEntry(normalizedKey)?.let(::toDisplay)
    }

    fun observe(productId: String): Flow<PdpFavoriteCountDisplay?> {
        // A blank or symbol-only id gets a fresh flow holding null that no write ever reaches.
        // Otherwise the first observer creates the key's flow, seeded from the current entry, and
        // later writes under that key update it.
        val normalizedKey = normalizeKey(productId) ?: return MutableStateFlow(null)
        return flows.getOrPut(normalizedKey) {
            MutableStateFlow(get(productId))
        }
    }

    private fun buildNormalizedKeys(vararg productIds: String?): Set<String> {
        return productIds
            .mapNotNull(::normalizeKey)
            .toSet()
    }

    /**
     * Removes every character outside ASCII letters and digits, then uppercases, so " ab-12 " and
     * "AB12" share a key. Null, blank, or an id made only of symbols gives null.
     */
    private fun normalizeKey(productId: String?): String? {
        return productId
            ?.takeIf { it.isNotBlank() }
            ?.replace(Regex("[^A-Za-z0-9]"), "")
            ?.uppercase(Locale.ROOT)
            ?.takeIf { it.isNotBlank() }
    }

    /**
     * Checks memory first, then preferences. Stored JSON that fails to parse yields null and is
     * not cached, so it is parsed again on the next call.
     */
    private fun getEntry(normalizedKey: String): PdpFavoriteCountCacheEntry? {
        memoryCache[normalizedKey]?.let { return it }

        val raw = prefs.getString(prefKey(normalizedKey), null) ?: return null
        val parsed = runCatching {
            gson.fromJson(raw, PdpFavoriteCountCacheEntry::class.java)
        }.getOrNull()
        if (parsed != null) {
            memoryCache[normalizedKey] = parsed
        }
        return parsed
    }

    /**
     * Writes the same JSON under every alias in one editor. apply() commits to disk
     * asynchronously, while the memory map and the flows are updated immediately.
     */
    private fun persistEntry(entry: PdpFavoriteCountCacheEntry) {
        val raw = gson.toJson(entry)
        prefs.edit().apply {
            entry.aliases.forEach { alias ->
                putString(prefKey(alias), raw)
                memoryCache[alias] = entry
                flows.getOrPut(alias) { MutableStateFlow(null) }.value = toDisplay(entry)
            }
            apply()
        }
    }

    private fun prefKey(normalizedKey: String): String = "$KEY_PREFIX$normalizedKey"

    /**
     * Below 1000 the plain number is returned. Otherwise the value is divided by 1000 per step
     * until it drops below 1000 or the last suffix is reached. Example: 1500 becomes 1.5 with
     * suffix index 1 and prints as "1,5" plus that suffix.
     */
    private fun formatCount(count: Int): String {
        val normalizedCount = count.coerceAtLeast(0)
        if (normalizedCount < 1000) {
            return normalizedCount.toString()
        }

        val suffixes = arrayOf("", "B", "Mn", "Mr")
        var value = normalizedCount.toDouble()
        var suffixIndex = 0

        while (value >= 1000.0 && suffixIndex < suffixes.lastIndex) {
            value /= 1000.0
            suffixIndex++
        }

        // Catches values that would round up to 1000 at one decimal. Example: 999600 gives 999.6
        // at index 1, which moves to 0.9996 at index 2 and prints as "1" plus that suffix.
        if (value >= 999.5 && suffixIndex < suffixes.lastIndex) {
            value /= 1000.0
            suffixIndex++
        }

        // From 100 up no decimal is shown. Below that, at most one decimal is shown, and it is
        // dropped when zero, so 2.0 prints as "2".
        val pattern = if (abs(value) >= 100.0) "#,##0" else "#,##0.#"
        val formatter = DecimalFormat(
            pattern,
            DecimalFormatSymbols(Locale.forLanguageTag("tr-TR")).apply {
                // Separators are set explicitly, with a comma for decimals and a dot for grouping.
                decimalSeparator = ','
                groupingSeparator = '.'
            }
        )
        return "${formatter.format(value)}${suffixes[suffixIndex]}"
    }

    private fun toDisplay(entry: PdpFavoriteCountCacheEntry): PdpFavoriteCountDisplay =
        PdpFavoriteCountDisplay(
            count = entry.displayCount,
            text = entry.displayText
        )

    /**
     * Treats a non-positive count as missing when its trimmed text is blank or one of the listed
     * zero strings. A positive count is never invalid, whatever its text.
     */
    private fun isInvalidServerValue(serverCount: Int, serverText: String?): Boolean {
        val normalizedText = serverText?.trim().orEmpty()
        return serverCount <= 0 && (
            normalizedText.isBlank() ||
                normalizedText == "0" ||
                normalizedText == "0,0" ||
                normalizedText == "0.0"
            )
    }
}
