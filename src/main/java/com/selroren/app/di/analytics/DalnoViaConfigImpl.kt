/*
 * Supplies the settings the DalnoVia library reads: a fixed domain, a private preferences file, a
 * token chosen by environment, and user details pulled from UserAccountManager. Every property is
 * a getter, so values are recomputed on each read and follow environment or login changes.
 */
package com.selroren.app.di.analytics

import android.content.Context
import android.content.SharedPreferences

import com.selroren.app.di.network.Constants
import com.selroren.app.managers.UserAccountManager
import com.selroren.core.analytics.dalnovia.config.DalnoViaConfig
import com.selroren.core.network.environment.EnvironmentManager

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of DalnoViaConfig for the app.
 * Provides app-specific configuration values for the generic DalnoVia framework.
 */
@Singleton
class DalnoViaConfigImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val environmentManager: EnvironmentManager
) : DalnoViaConfig {

    override val domainName: String get() = "surveys.example"

    /**
     * Fetches the named private preferences on each access; Android returns the same underlying
     * instance for the same name.
     */
    override val sharedPreferences: SharedPreferences get() {
        return context.getSharedPreferences(
            "spotcheck",
            Context.MODE_PRIVATE
        )
    }

    override val targetToken: String get() {
        return if (environmentManager.isProduction()) Constants.DalnoVia.TARGET_PROD_TOKEN
        else Constants.DalnoVia.TARGET_TEST_TOKEN
    }

    override val userDetails: HashMap<String, String> get() {
        val instance = UserAccountManager.getInstance()
        // A logged-out or uninitialised account manager yields an empty map; a missing id or name
        // becomes an empty string rather than null.
        return if (instance != null && instance.isLogged) {
            val userAccount = UserAccountManager.getInstance().userAccount
            hashMapOf(
                "email" to (UserAccountManager.getId() ?: ""),
                "firstName" to (userAccount?.userName ?: ""),
                "lastName" to (userAccount?.userSurname ?: "")
            )
        } else {
            hashMapOf()
        }
    }

    override val isDebugMode: Boolean get() = false
}
