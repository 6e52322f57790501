package com.selroren.core.network.session

import android.content.Context
import com.google.gson.Gson
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.network.cache.CacheManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * User session as seen by the network layer: whether a user is logged in, the first-open flag,
 * and the user-bound cache entries that a logout must drop. Tokens stay with TokenStorage and
 * AuthManager; the login itself is recorded by UserAccountManager.
 */
@Singleton
class SessionManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val cacheManager: CacheManager,
    private val gson: Gson
) {
    private val prefs by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    /** Logged in means a refresh token and a user uid are stored (UserAccountManager.isLogged). */
    fun isUserLoggedIn(): Boolean = UserAccountManager.getInstance().isLogged()

    /** True once the permission screen has been passed; false on a fresh install. */
    fun getFirstAppOpen(): Boolean = prefs.getBoolean(KEY_FIRST_APP_OPEN, false)

    fun setFirstAppOpen(isOpen: Boolean) {
        prefs.edit().putBoolean(KEY_FIRST_APP_OPEN, isOpen).apply()
    }

    /**
     * Drops the cached entries that belong to the user (customer cart guid, collections). The
     * first-open flag survives, and guest data and tokens are left to their owners.
     */
    suspend fun logout() {
        USER_CACHE_KEYS.forEach { cacheManager.invalidateByPath(it) }
    }

    private companion object {
        const val PREFS_NAME = "core_session_prefs"
        const val KEY_FIRST_APP_OPEN = "first_app_open"

        /** Keys LegacyBridge stores with putSimple for the logged-in user. */
        val USER_CACHE_KEYS = listOf("customer_cart_guid", "user_collections")
    }
}
