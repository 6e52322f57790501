package com.selroren.app.utils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * LiveData over one preference key: it reads the key when it becomes active and again on every
 * change of that key while it has active observers.
 */
abstract class SharedPreferenceLiveData<T>(
    val sharedPrefs: SharedPreferences,
    private val key: String,
    private val defValue: T
) : LiveData<T>() {

    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) value = getValueFromPreferences(key, defValue)
        }

    abstract fun getValueFromPreferences(key: String, defValue: T): T

    override fun onActive() {
        super.onActive()
        value = getValueFromPreferences(key, defValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        super.onInactive()
    }

    fun getIntegerLiveData(key: String, defValue: Int): SharedPreferenceLiveData<Int> =
        SharedPreferenceIntegerLiveData(sharedPrefs, key, defValue)
}
