package com.selroren.core.network.legacy

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.selroren.core.network.auth.TokenStorage
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.model.TokenData
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Bridge to read/migrate from the legacy "SelrorenUserAccount" SharedPreferences.
 *
 * The legacy SharedPreferences file stores tokens, cart GUIDs, device ID, and other
 * user data. This bridge migrates that data into the new network module's storage.
 */
@Singleton
class LegacyBridge @Inject constructor(
    @ApplicationContext private val context: Context,
    private val tokenStorage: TokenStorage,
    private val cacheManager: CacheManager,
    private val gson: Gson
) {
    // Legacy SharedPreferences keys.
    object LegacyKeys {
        // Token keys
        const val ACCESS_TOKEN = "PREF_GENERAL_ACCESS_TOKEN"
        const val REFRESH_TOKEN = "PREF_GENERAL_REFRESH_TOKEN"
        const val GRANT_TYPE = "PREF_GENERAL_GRANT_TYPE"
        const val TOKEN_TYPE = "PREF_GENERAL_TOKEN_TYPE"

        // User keys
        const val USER_UID = "PREF_USER_UID"
        const val DEVICE_ID = "PREF_USER_DEVICE_ID"

        // Cart keys
        const val CUSTOMER_CART_GUID = "PREF_USER_CUSTOMER_CART_GUID"
        const val GUEST_CART_GUID = "PREF_USER_GUEST_CART_GUID"

        // Collections
        const val MY_COLLECTIONS = "PREF_MY_COLLECTIONS"

        // Size preferences
        const val MY_SIZE_ACTIVE = "MY_SIZE_ACTIVE"
        const val MY_SIZE_SELECTED = "MY_SIZE_SELECTED_SIZES"
    }

    /** Legacy SharedPreferences file "SelrorenUserAccount". */
    private val legacyPrefs: SharedPreferences by lazy {
        context.getSharedPreferences("SelrorenUserAccount", Context.MODE_PRIVATE)
    }

    /** Tracks whether token migration has been attempted. */
    @Volatile
    private var tokenMigrationAttempted = false

    /** Mutex to prevent concurrent token migration race conditions. */
    private val mutex = Mutex()

    /**
     * Check whether any legacy data exists in the old SharedPreferences file.
     *
     * Returns true if either the access token or user UID keys are present.
     */
    fun hasLegacyData(): Boolean {
        // contains() is true even when the stored value is empty.
        return legacyPrefs.contains(LegacyKeys.ACCESS_TOKEN) ||
                legacyPrefs.contains(LegacyKeys.USER_UID)
    }

    /**
     * Attempt to migrate legacy tokens from SharedPreferences into the
     * new token storage.
     *
     * Uses a Mutex to prevent concurrent migrations and a one-shot guard
     * to run migration at most once per process lifetime (regardless of result).
     *
     * @return true if tokens were actually migrated this call, false if
     *         skipped (already ran, already have valid token, or no legacy data)
     */
    suspend fun migrateTokenIfNeeded(): Boolean = mutex.withLock {
        // One-shot guard: run migration at most once per process lifetime
        if (tokenMigrationAttempted) return@withLock false
        // The flag is set before any check, so a skipped or failed attempt is never retried in
        // this process. It is read and set under the mutex, so two concurrent callers cannot both
        // pass the guard.
        tokenMigrationAttempted = true

        // A token already in the new storage wins, and the legacy token is never copied over it.
        if (tokenStorage.hasValidToken()) return@withLock false

        val accessToken = legacyPrefs.getString(LegacyKeys.ACCESS_TOKEN, null)
        // An empty stored string counts as no token, the same as a missing key.
        if (accessToken.isNullOrEmpty()) return@withLock false

        val refreshToken = legacyPrefs.getString(LegacyKeys.REFRESH_TOKEN, null)
        // The defaults apply only when the key is absent, and the elvis operator narrows the
        // platform nullable to a non-null String.
        val tokenType = legacyPrefs.getString(LegacyKeys.TOKEN_TYPE, "bearer") ?: "bearer"
        val grantType = legacyPrefs.getString(LegacyKeys.GRANT_TYPE, "client_credentials")
            ?: "client_credentials"
        val userId = legacyPrefs.getString(LegacyKeys.USER_UID, null)

        // Strip any "Bearer "/"bearer " prefix from the stored legacy token.
        val normalizedAccessToken = accessToken
            .removePrefix("Bearer ")
            .removePrefix("bearer ")

        // This holds the stripped token, so "Bearer abc" becomes "abc". Other casings such as
        // "BEARER abc" are kept unchanged.
        val tokenData = TokenData(
            accessToken = normalizedAccessToken,
            tokenType = tokenType,
            refreshToken = refreshToken,
            grantType = grantType
        )

        // userId may be null when the legacy file has no UID.
        tokenStorage.saveToken(tokenData, userId)
        return@withLock true
    }

    /**
     * Clear all data from the legacy SharedPreferences file.
     */
    fun clearLegacyData() {
        // This removes every legacy key, including cart GUIDs, device ID and collections, so
        // anything not yet copied into the cache is lost. The apply() call writes to disk
        // asynchronously.
        legacyPrefs.edit().clear().apply()
    }

    // Cart GUID migration
    // Legacy keys: PREF_USER_CUSTOMER_CART_GUID, PREF_USER_GUEST_CART_GUID

    /**
     * Migrate cart GUIDs from legacy SharedPreferences into new CacheManager.
     *
     * @return Pair(customerCartGuid, guestCartGuid) — null if not present
     */
    suspend fun migrateCartGuids(): Pair<String?, String?> = withContext(Dispatchers.IO) {
        // A cached value wins. The legacy prefs are read only when the cache returns null.
        val customerGuid = cacheManager.getSimple(
            "customer_cart_guid",
            ServiceGroup.SELROREN,
            String::class.java
        ) ?: run {
            val legacy = legacyPrefs.getString(LegacyKeys.CUSTOMER_CART_GUID, null)
            if (legacy != null) {
                // Save to new cache with 30 day TTL
                cacheManager.putSimple(
                    "customer_cart_guid",
                    ServiceGroup.SELROREN,
                    legacy,
                    ttlMinutes = 30 * 24 * 60L
                )
            }
            legacy
        }

        val guestGuid = cacheManager.getSimple(
            "guest_cart_guid",
            ServiceGroup.SELROREN,
            String::class.java
        ) ?: run {
            val legacy = legacyPrefs.getString(LegacyKeys.GUEST_CART_GUID, null)
            if (legacy != null) {
                // 30 * 24 * 60 = 43,200 minutes, which is 30 days, matching the customer GUID.
                cacheManager.putSimple(
                    "guest_cart_guid",
                    ServiceGroup.SELROREN,
                    legacy,
                    ttlMinutes = 30 * 24 * 60L
                )
            }
            // Null is returned and nothing is cached when neither store has a value.
            legacy
        }

        Pair(customerGuid, guestGuid)
    }

    /**
     * Save cart GUID to the new CacheManager.
     */
    suspend fun saveCartGuid(guid: String, isGuest: Boolean) {
        val key = if (isGuest) "guest_cart_guid" else "customer_cart_guid"
        // This uses the same 43,200-minute (30-day) TTL as migration, so values from either path
        // expire alike.
        cacheManager.putSimple(key, ServiceGroup.SELROREN, guid, ttlMinutes = 30 * 24 * 60L)
    }

    // Device ID migration
    // Legacy key: PREF_USER_DEVICE_ID

    /**
     * Get the device ID from legacy prefs, migrating to cache if needed.
     */
    suspend fun getDeviceId(): String? = withContext(Dispatchers.IO) {
        cacheManager.getSimple("device_id", ServiceGroup.SELROREN, String::class.java)
            ?: run {
                val legacy = legacyPrefs.getString(LegacyKeys.DEVICE_ID, null)
                if (legacy != null) {
                    // 365 * 24 * 60 = 525,600 minutes, which is one year.
                    cacheManager.putSimple(
                        "device_id", ServiceGroup.SELROREN,
                        legacy, ttlMinutes = 365 * 24 * 60L // long-lived
                    )
                }
                legacy
            }
    }

    /**
     * Get the user UID from legacy prefs.
     */
    fun getLegacyUserId(): String? {
        // This is read straight from the legacy file and is not migrated, so it returns null after
        // clearLegacyData().
        return legacyPrefs.getString(LegacyKeys.USER_UID, null)
    }

    // Collections migration
    // Legacy key: PREF_MY_COLLECTIONS (JSON string)

    /**
     * Migrate user collections from legacy SharedPreferences.
     * Returns the JSON parsed as [type] (e.g. a TypeToken's type) or null.
     */
    suspend fun <T> migrateCollections(type: Type): T? = withContext(Dispatchers.IO) {
        // Check new cache first
        val cached = cacheManager.getSimple(
            "user_collections",
            ServiceGroup.SELROREN,
            String::class.java
        )
        if (cached != null) {
            return@withContext try {
                // A parse failure yields null instead of throwing.
                gson.fromJson<T>(cached, type)
            } catch (e: Exception) {
                null
            }
        }

        // Fall back to legacy
        val legacyJson = legacyPrefs.getString(LegacyKeys.MY_COLLECTIONS, null)
        // An empty string is treated as absent, and nothing is written to the cache.
        if (legacyJson.isNullOrEmpty()) return@withContext null

        // Migrate to new cache with a one-day TTL
        cacheManager.putSimple(
            "user_collections", ServiceGroup.SELROREN,
            legacyJson, ttlMinutes = 24 * 60L
        )

        // The raw string was cached before parsing, so it stays cached even when parsing returns
        // null.
        try {
            gson.fromJson<T>(legacyJson, type)
        } catch (e: Exception) {
            null
        }
    }
}
