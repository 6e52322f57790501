/*
 * Holds the application context for code that cannot receive one; init must run before any
 * getContext call.
 */
package com.selroren.core.data.context

import android.content.Context

object AppContextProvider {
    @Volatile
    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun getContext(): Context = appContext ?: error("AppContextProvider is not initialized.")
}
