/*
 * Wraps one app preference file, opened as an encrypted store when possible, behind typed getters,
 * a chainable put and remove API, and helpers for tokens and the selected environment. The init
 * block sets sharedPref and a single editor. Every write goes through that editor and then apply,
 * so disk writes are queued asynchronously. The single-key getters fall back to a default for
 * absent keys and return null only when the read throws, after passing the exception to
 * CrashlyticsUtil. removeAll is the only method that replaces the underlying store, so it must
 * reassign both fields together.
 */
package com.selroren.app.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.selroren.app.data.auth.SharedToken
import java.io.IOException
import java.security.GeneralSecurityException

class SharedPrefUtils(private val context: Context) {
    /**
     * Every reader uses whatever handle is current here; only init and removeAll assign it.
     */
    private var sharedPref: SharedPreferences
    /**
     * Bound to the current sharedPref, so it must be recreated whenever sharedPref changes, or
     * edits would land in the previous store.
     */
    private var editor: SharedPreferences.Editor

    init {
        // Falls back to plain preferences when the encrypted store can't be opened
        sharedPref = try {
            // The master key uses AES-256-GCM. Key names are encrypted deterministically with
            // AES-256-SIV so lookups by name still match, and values are encrypted with
            // AES-256-GCM.
            EncryptedSharedPreferences.create(
                context, PREF_NAME, MasterKey
                    .Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        } catch (e: IOException) {
            e.printStackTrace()
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        }
        // Both properties are non-null with no initializer, so init must assign them before any
        // method can run; this editor is then reused by put, remove and removeAll.
        editor = sharedPref.edit()
    }

    /**
     * Returns false both for an absent key and for a stored false. Null appears only when the read
     * throws, for example when the key holds a non-Boolean value and SharedPreferences raises
     * ClassCastException.
     */
    fun getBoolean(prefKey: String): Boolean? {
        return try {
            sharedPref.getBoolean(prefKey, false)
        } catch (e: Exception) {
            CrashlyticsUtil.getInstance().setAppCrashError(e)
            e.printStackTrace()
            null
        }
    }

    /**
     * Absent keys read as 0.0f; follows the same null-on-exception rule as getBoolean.
     */
    fun getFloat(prefKey: String): Float? {
        return try {
            sharedPref.getFloat(prefKey, 0.0f)
        } catch (e: Exception) {
            CrashlyticsUtil.getInstance().setAppCrashError(e)
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike the single-key getters, these reads have no try, so an exception reaches the caller;
     * each absent key leaves its field null.
     */
    fun getGeneralToken(): SharedToken {
        val token = SharedToken()
        token.accessToken = sharedPref.getString(PREF_GENERAL_ACCESS_TOKEN, null)
        token.refreshToken = sharedPref.getString(PREF_GENERAL_REFRESH_TOKEN, null)
        token.tokenType = sharedPref.getString(PREF_GENERAL_TOKEN_TYPE, null)
        token.grantType = sharedPref.getString(PREF_GENERAL_GRANT_TYPE, null)
        return token
    }

    /**
     * Absent keys read as 0, which is indistinguishable from a stored 0.
     */
    fun getInt(prefKey: String): Int? {
        return try {
            sharedPref.getInt(prefKey, 0)
        } catch (e: Exception) {
            CrashlyticsUtil.getInstance().setAppCrashError(e)
            e.printStackTrace()
            null
        }
    }

    /**
     * Absent keys read as 0L; returns null only if the read throws.
     */
    fun getLong(prefKey: String): Long? {
        return try {
            sharedPref.getLong(prefKey, 0)
        } catch (e: Exception) {
            CrashlyticsUtil.getInstance().setAppCrashError(e)
            e.printStackTrace()
            null
        }
    }

    fun getSelectedEnvironment(): String? {
        return getString(KEY_SELECTED_ENVIRONMENT)
    }

    /**
     * Null means either an absent key or a failed read; callers cannot tell which.
     */
    fun getString(prefKey: String): String? {
        return try {
            sharedPref.getString(prefKey, null)
        } catch (e: Exception) {
            CrashlyticsUtil.getInstance().setAppCrashError(e)
            e.printStackTrace()
            null
        }
    }

    fun getStringSet(key: String): Set<String>? {
        return try {
            sharedPref.getStringSet(key, null)
        } catch (e: Exception) {
            CrashlyticsUtil.getInstance().setAppCrashError(e)
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes every key and value currently in the store to Logger at info level, one line per
     * entry, including the token entries.
     */
    fun log() {
        val sharedPrefEntries = sharedPref.all
        for ((key, value) in sharedPrefEntries) {
            Logger.i("info - " + SharedPrefUtils::class.java.name + " : ", "$key : $value")
        }
    }

    /**
     * Dispatches on the runtime type: put("count", 5) takes the Int branch, while put("ratio",
     * 5.0) is a Double and falls to else, so nothing is stored, as with null. apply runs in every
     * case, and this is returned so calls can be chained.
     */
    fun put(prefKey: String, prefReplaceValue: Any?): SharedPrefUtils {
        when (prefReplaceValue) {
            is Boolean -> editor.putBoolean(prefKey, prefReplaceValue)
            is Int -> editor.putInt(prefKey, prefReplaceValue)
            is String -> editor.putString(prefKey, prefReplaceValue)
            is Float -> editor.putFloat(prefKey, prefReplaceValue)
            is Long -> editor.putLong(prefKey, prefReplaceValue)
            is Set<*> -> try {
                editor.putStringSet(
                    prefKey, prefReplaceValue as Set<String>
                )
            } catch (e: ClassCastException) {
                CrashlyticsUtil.getInstance().setAppCrashError(e)
                e.printStackTrace()
            }
            else -> {}
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value.
        editor.apply()
        return this
    }

    /**
     * Uses the shared editor and applies immediately; returns this so calls can be chained with
     * put.
     */
    fun remove(prefKey: String): SharedPrefUtils {
        editor.remove(prefKey)
        editor.apply()
        return this
    }

    /**
     * Removes every key through the current store. If listing or removing keys throws, the catch
     * path clears the file through a plain handle and then rebuilds the store.
     */
    fun removeAll() {
        try {
            for (prefKey in sharedPref.all.keys) {
                editor.remove(prefKey)
            }
            editor.apply()
        } catch (e: Exception) {
            // Clear the plain store, then reopen the encrypted one
            sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            // A new editor is needed because the old one belongs to the store that just failed.
            editor = sharedPref.edit()
            // The plain handle opens the same file name, so removing its keys clears the raw
            // entries the encrypted store had written.
            for (prefKey in sharedPref.all.keys) {
                editor.remove(prefKey)
            }
            editor.apply()
            try {
                // Built the same way as in init, so the reopened store behaves like a freshly
                // constructed instance.
                sharedPref = EncryptedSharedPreferences.create(
                    context, PREF_NAME, MasterKey
                        .Builder(context)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (e2: GeneralSecurityException) {
                e2.printStackTrace()
                sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            } catch (e3: IOException) {
                e3.printStackTrace()
                sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            }
            // Rebinds the editor to whichever store the try above produced.
            editor = sharedPref.edit()
        }
    }

    /**
     * Each field goes through put separately, so apply runs four times. A null field hits put's
     * else branch and leaves any value already stored under that key.
     */
    fun setGeneralToken(sharedToken: SharedToken) {
        put(PREF_GENERAL_ACCESS_TOKEN, sharedToken.accessToken)
        put(PREF_GENERAL_REFRESH_TOKEN, sharedToken.refreshToken)
        put(PREF_GENERAL_TOKEN_TYPE, sharedToken.tokenType)
        put(PREF_GENERAL_GRANT_TYPE, sharedToken.grantType)
    }

    fun setSelectedEnvironment(selectedEnvironment: String) {
        put(KEY_SELECTED_ENVIRONMENT, selectedEnvironment)
    }

    /**
     * Key names shared by callers of put and the getters; PREF_NAME is the file name used by both
     * the encrypted and the plain store.
     */
    companion object {
        private const val KEY_SELECTED_ENVIRONMENT = "pref.general.selected.environment"
        private const val PREF_NAME = "IaT0Dw8Io10u"
        const val MY_SIZE_SELECTED_SIZES = "pref.my.size.selected.sizes"
        const val PREF_CART_ID_FOR_DEEPLINK = "pref.cart.id.for.deeplink"
        const val PREF_D1_X509_CERTIFICATE = "pref.d1.x509.certificate"
        const val PREF_GENERAL_ACCESS_TOKEN = "pref.general.access.token"
        const val PREF_GENERAL_EMPTY_CATEGORY = "pref.general.empty.category"
        const val PREF_GENERAL_GRANT_TYPE = "pref.general.grant.type"
        const val PREF_GENERAL_IS_EVENT_MODE = "pref.general.is.event.mode"
        const val PREF_GENERAL_REFRESH_TOKEN = "pref.general.refresh.token"
        const val PREF_GENERAL_SELECTED_ORDER_CC = "pref.general.selected.order.cc"
        const val PREF_GENERAL_TOKEN_TYPE = "pref.general.token.type"
        const val PREF_HEPSIPAY_JWT_TOKEN = "pref.hepsipay.jwt.token"
        const val PREF_LAST_CART_ID = "pref.last.cart.id"
        const val PREF_LAST_LOGIN_TRY_EMAIL_OR_PHONE = "pref.last.login.try.email.or.phone"
        const val PREF_MY_COLLECTIONS = "pref.my.collections"
        const val PREF_P1_X509_CERTIFICATE = "pref.p1.x509.certificate"
        const val PREF_S1_X509_CERTIFICATE = "pref.s1.x509.certificate"
        const val PREF_SHOW_GUIDE_STICKY_BAR = "pref.show.guide.sticky.bar"
        const val PREF_USER_CUSTOMER_CART_GUID = "pref.user.customer.cart.guid"
        const val PREF_USER_CUSTOMER_CART_ORIGINAL_GUID = "pref.user.customer.cart.original.guid"
        const val PREF_USER_CUSTOMER_ID = "pref.user.customer.id"
        const val PREF_USER_DEVICE_ID = "pref.user.device.id"
        const val PREF_USER_GUEST_CART_GUID = "pref.user.guest.cart.guid"
        const val PREF_USER_GUEST_EMAIL_SET_CART_GUID = "pref.user.guest.email.set.cart.guid"
        const val PREF_USER_GUEST_UID = "pref.user.guest.uid"
        const val PREF_USER_LOGIN_PROVIDER = "pref.user.login.provider"
        const val PREF_USER_LOGIN_WITH_SOCIAL_MEDIA = "pref.user.login.with.social.media"
        const val PREF_USER_UID = "pref.user.uid"
        const val PREF_USER_UNIQUE_UID = "pref.user.unique.uid"
        const val PREF_ZUZZU_GAME_CLICKED = "pref.zuzzu.game.clicked"
        const val PREF_ZUZZU_GAME_LOGIN_ONLY_CLICKED = "pref.zuzzu.game.login.only.clicked"
        @JvmField
        val lastUpdatePhoneNumber = "PREF_LAST_UPDATE_PHONE_NUMBER"
        @JvmField
        val lastDeeplinkCache = "PREF_LAST_DEEPLINK_CACHE"
    }
}
