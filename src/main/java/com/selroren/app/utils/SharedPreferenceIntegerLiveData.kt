/*
 * Integer variant of SharedPreferenceLiveData that reads the key with getInt and falls back to
 * defValue.
 */
package com.selroren.app.utils

import android.content.SharedPreferences

class SharedPreferenceIntegerLiveData(
    prefs: SharedPreferences,
    key: String,
    defValue: Int
) :
    SharedPreferenceLiveData<Int>(prefs, key, defValue) {
    override fun getValueFromPreferences(
        key: String,
        defValue: Int
    ): Int {
        return sharedPrefs.getInt(key, defValue)
    }
}
