/*
 * Keeps the cart item count in SharedPreferences and mirrors each new value to three places: a
 * live-data holder, the current user account and the Crashlytics item count. Both writers follow
 * the same order: persist, rebuild the holder, then sync.
 */
package com.selroren.app.utils

import android.content.Context
import com.selroren.app.di.network.Constants
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.data.context.AppContextProvider
import kotlin.jvm.JvmStatic

/**
 * Constants here is com.selroren.app.di.network.Constants, not the utils Constants class. Its
 * CART_PREF_KEY names both the preferences file and the int key inside it.
 */
object CartCountManager {
    /**
     * Null until plusCartCount or setCartCount first runs, and replaced with a new instance on
     * every write, so getSharedPrefs may return null or a holder that a caller saw earlier.
     */
    private var sharedPreferenceIntegerLiveData: SharedPreferenceIntegerLiveData? = null

    @JvmStatic
    fun getSharedPrefs() = sharedPreferenceIntegerLiveData

    @JvmStatic
    fun plusCartCount() {
        val sharedPreferences = AppContextProvider.getContext().getSharedPreferences(Constants.CART_PREF_KEY, Context.MODE_PRIVATE)
        // Reads the stored count with a default of 0. For example, a stored 2 becomes 3 through
        // the pre-increment, and that 3 is the value written and passed on.
        var cartCount = sharedPreferences.getInt(Constants.CART_PREF_KEY, 0)
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a later read in this process sees the new count.
        sharedPreferences.edit().putInt(Constants.CART_PREF_KEY, ++cartCount).apply()
        sharedPreferenceIntegerLiveData = SharedPreferenceIntegerLiveData(sharedPreferences, Constants.CART_PREF_KEY, cartCount)
        syncUserAccountCartCount(cartCount)
        CrashlyticsUtil.getInstance().setCartItemCount(cartCount)
    }

    @JvmStatic
    fun setCartCount(value: Int) {
        val sharedPreferences = AppContextProvider.getContext().getSharedPreferences(Constants.CART_PREF_KEY, Context.MODE_PRIVATE)
        sharedPreferences.edit().putInt(Constants.CART_PREF_KEY, value).apply()
        sharedPreferenceIntegerLiveData = SharedPreferenceIntegerLiveData(sharedPreferences, Constants.CART_PREF_KEY, value)
        syncUserAccountCartCount(value)
        CrashlyticsUtil.getInstance().setCartItemCount(value)
    }

    /**
     * Does nothing when no user account is loaded.
     */
    private fun syncUserAccountCartCount(count: Int) {
        val userAccount = UserAccountManager.getInstance().userAccount
        userAccount?.cartItemCount = count
    }
}
