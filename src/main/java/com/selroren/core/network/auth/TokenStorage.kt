/*
 * Keeps one token record and an optional user ID in a preferences file, encrypted when the
 * encrypted store can be built, with an in-memory copy in front of it. Writes update the cache
 * first and then apply() an editor, so later reads in the same process see the new value at once.
 * Suspending methods serialize on a coroutine Mutex, while getTokenSync and clearTokenSync use the
 * instance monitor, and clearToken takes both. On a cache miss, either read path rebuilds the
 * record from the stored keys and reloads the user ID.
 */
package com.selroren.core.network.auth

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.selroren.core.network.model.TokenData

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Secure storage for authentication tokens using EncryptedSharedPreferences.
 * Provides thread-safe access to tokens with Hilt dependency injection.
 */
@Singleton
class TokenStorage @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Not reentrant, so no suspending method here may call another suspending method of this class
     * while holding it.
     */
    private val mutex = Mutex()

    /**
     * Volatile so that the lock-free read at the start of getTokenSync sees writes made under
     * either lock.
     */
    @Volatile
    private var cachedToken: TokenData? = null

    @Volatile
    private var currentUserId: String? = null

    /**
     * Lazy, so the key and file are created on first use rather than at injection. The default
     * lazy is synchronized, so concurrent first callers share one instance.
     */
    private val encryptedPrefs by lazy {
        createEncryptedPrefs(context)
    }

    companion object {
        private const val PREFS_NAME = "core_network_secure_prefs"
        private const val PREFS_NAME_FALLBACK = "core_network_secure_prefs_fallback"

        // Token data keys
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_TOKEN_TYPE = "token_type"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_GRANT_TYPE = "grant_type"
        private const val KEY_EXPIRES_IN = "expires_in"
        private const val KEY_OBTAINED_AT = "obtained_at"

        // User identity
        private const val KEY_USER_ID = "user_id"

        /**
         * Any exception while building the key or the encrypted store selects the plain file.
         * Callers always get a SharedPreferences, but values in one file are not visible through
         * the other.
         */
        private fun createEncryptedPrefs(context: Context): SharedPreferences {
            return try {
                val masterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()

                EncryptedSharedPreferences.create(
                    context,
                    PREFS_NAME,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (e: Exception) {
                // Fallback to plain SharedPreferences if the encrypted ones cannot be created
                context.getSharedPreferences(PREFS_NAME_FALLBACK, Context.MODE_PRIVATE)
            }
        }
    }

    /**
     * Stores the token data securely.
     * Thread-safe operation using mutex lock.
     */
    suspend fun saveToken(tokenData: TokenData, userId: String? = null): SharedPreferences.Editor {
        // The editor is returned after apply() has already been called on it.
        return mutex.withLock {
            cachedToken = tokenData
            encryptedPrefs.edit().apply {
                putString(KEY_ACCESS_TOKEN, tokenData.accessToken)
                putString(KEY_TOKEN_TYPE, tokenData.tokenType)
                putString(KEY_REFRESH_TOKEN, tokenData.refreshToken)
                putString(KEY_GRANT_TYPE, tokenData.grantType)
                // With a null expiry, any expiry left from an earlier token is removed from prefs.
                tokenData.expiresIn?.let { putLong(KEY_EXPIRES_IN, it) } ?: remove(KEY_EXPIRES_IN)
                putLong(KEY_OBTAINED_AT, tokenData.obtainedAt)
                // A null userId leaves the stored and cached IDs as they were.
                userId?.let {
                    putString(KEY_USER_ID, it)
                    currentUserId = it
                }
                apply()
            }
        }
    }

    /**
     * Retrieves the stored token data.
     * Thread-safe operation using mutex lock.
     */
    suspend fun getToken(): TokenData? {
        // The return null statements below exit getToken itself, and withLock still releases the
        // mutex.
        mutex.withLock {
            if (cachedToken == null) {
                // No stored access token gives null and leaves the cache empty.
                val accessToken = encryptedPrefs.getString(KEY_ACCESS_TOKEN, null) ?: return null
                val tokenType = encryptedPrefs.getString(KEY_TOKEN_TYPE, "bearer") ?: "bearer"
                val refreshToken = encryptedPrefs.getString(KEY_REFRESH_TOKEN, null)
                // A stored access token without a grant type is also treated as no token.
                val grantType = encryptedPrefs.getString(KEY_GRANT_TYPE, null) ?: return null
                // -1 marks an absent expiry, and takeIf maps it and any value at or below zero to
                // null. For example, 3600 stays 3600, while 0 becomes null.
                val expiresIn = encryptedPrefs.getLong(KEY_EXPIRES_IN, -1).takeIf { it > 0 }
                // A missing timestamp becomes the current time, so the token reads as freshly
                // obtained.
                val obtainedAt = encryptedPrefs.getLong(KEY_OBTAINED_AT, System.currentTimeMillis())

                cachedToken = TokenData(
                    accessToken = accessToken,
                    tokenType = tokenType,
                    refreshToken = refreshToken,
                    grantType = grantType,
                    expiresIn = expiresIn,
                    obtainedAt = obtainedAt
                )
                currentUserId = encryptedPrefs.getString(KEY_USER_ID, null)
            }
            return cachedToken
        }
    }

    /**
     * Retrieves the stored token data synchronously (uses cache if available).
     */
    fun getTokenSync(): TokenData? {
        // Double-checked read: the cache is tried without a lock, then checked again under the
        // monitor so that one caller rebuilds it. It shares the mutex with no method except
        // clearToken, so it can run alongside getToken.
        return cachedToken ?: synchronized(this) { cachedToken ?: run {
            val accessToken = encryptedPrefs.getString(KEY_ACCESS_TOKEN, null) ?: return null
            val tokenType = encryptedPrefs.getString(KEY_TOKEN_TYPE, "bearer") ?: "bearer"
            val refreshToken = encryptedPrefs.getString(KEY_REFRESH_TOKEN, null)
            val grantType = encryptedPrefs.getString(KEY_GRANT_TYPE, null) ?: return null
            val expiresIn = encryptedPrefs.getLong(KEY_EXPIRES_IN, -1).takeIf { it > 0 }
            val obtainedAt = encryptedPrefs.getLong(KEY_OBTAINED_AT, System.currentTimeMillis())

            TokenData(
                accessToken = accessToken,
                tokenType = tokenType,
                refreshToken = refreshToken,
                grantType = grantType,
                expiresIn = expiresIn,
                obtainedAt = obtainedAt
            ).also {
                cachedToken = it
                currentUserId = encryptedPrefs.getString(KEY_USER_ID, null)
            }
        } }
    }

    /**
     * Gets the stored user ID.
     */
    fun getUserId(): String? {
        // Without a cached ID, it reads prefs on every call and never fills the cache.
        return currentUserId ?: encryptedPrefs.getString(KEY_USER_ID, null)
    }

    /**
     * Clears all stored tokens.
     */
    suspend fun clearToken(): SharedPreferences.Editor {
        // Mutex first, then monitor, so this excludes both the suspending writers and the
        // getTokenSync rebuild.
        return mutex.withLock { synchronized(this) {
            cachedToken = null
            currentUserId = null
            // Removes all seven keys, the user ID included, so the next read returns null.
            encryptedPrefs.edit().apply {
                remove(KEY_ACCESS_TOKEN)
                remove(KEY_TOKEN_TYPE)
                remove(KEY_REFRESH_TOKEN)
                remove(KEY_GRANT_TYPE)
                remove(KEY_EXPIRES_IN)
                remove(KEY_OBTAINED_AT)
                remove(KEY_USER_ID)
                apply()
            }
        } }
    }

    /**
     * Clears tokens synchronously, without taking the mutex.
     */
    fun clearTokenSync() { synchronized(this) {
        // Excludes getTokenSync's rebuild and clearToken, but not saveToken or updateAccessToken.
        cachedToken = null
        currentUserId = null
        encryptedPrefs.edit().apply {
            remove(KEY_ACCESS_TOKEN)
            remove(KEY_TOKEN_TYPE)
            remove(KEY_REFRESH_TOKEN)
            remove(KEY_GRANT_TYPE)
            remove(KEY_EXPIRES_IN)
            remove(KEY_OBTAINED_AT)
            remove(KEY_USER_ID)
            apply()
        }
    } }

    /**
     * Checks if a token is stored.
     */
    fun hasValidToken(): Boolean {
        // True whenever an access token and a grant type are stored, whatever the expiry says.
        return getTokenSync() != null
    }

    /**
     * Checks if user is logged in (has a refresh token and a user ID).
     */
    fun isLoggedIn(): Boolean {
        return getTokenSync()?.refreshToken != null && getUserId() != null
    }

    /**
     * Updates the access token, and the refresh token and expiry when given.
     * Keeps the cached refresh token and expiry when they are not given.
     */
    suspend fun updateAccessToken(
        newAccessToken: String,
        newRefreshToken: String?,
        expiresIn: Long?
    ): SharedPreferences.Editor {
        return mutex.withLock {
            // With an empty cache, copy is skipped and the cache stays null while prefs are still
            // written below, so the next read rebuilds from prefs.
            cachedToken = cachedToken?.copy(
                accessToken = newAccessToken,
                refreshToken = newRefreshToken ?: cachedToken?.refreshToken,
                expiresIn = expiresIn ?: cachedToken?.expiresIn,
                obtainedAt = System.currentTimeMillis()
            )
            encryptedPrefs.edit().apply {
                putString(KEY_ACCESS_TOKEN, newAccessToken)
                // A null refresh token or expiry leaves that stored key untouched, just as the
                // cache keeps its old value. For example, a stored 3600 expiry survives a call
                // with expiresIn null.
                newRefreshToken?.let { putString(KEY_REFRESH_TOKEN, it) }
                expiresIn?.let { putLong(KEY_EXPIRES_IN, it) }
                // A second currentTimeMillis call, so this can differ slightly from the cached
                // obtainedAt.
                putLong(KEY_OBTAINED_AT, System.currentTimeMillis())
                apply()
            }
        }
    }
}
