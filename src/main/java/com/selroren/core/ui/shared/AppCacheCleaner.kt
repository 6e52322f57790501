/*
 * Wipes session credentials and on-disk caches before an environment switch, then relaunches the
 * app from its launcher entry. Tokens and session preferences are cleared first. The video cache
 * is then released, the cache directories are emptied, and the network cache database is dropped.
 * Each step runs in runCatching, so one failure does not stop the rest and nothing is rethrown.
 */
package com.selroren.core.ui.shared

import android.content.Context
import android.content.Intent

import com.selroren.app.utils.SharedPrefUtils
import com.selroren.core.network.auth.TokenStorage
import com.selroren.core.ui.custom.view.videoView.VideoCacheManager
import com.selroren.core.ui.utils.findActivity

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import java.io.File

object AppCacheCleaner {
    private const val CORE_NETWORK_SESSION_PREFS = "core_network_session_prefs"

    fun clearBeforeEnvironmentSwitch(context: Context) {
        clearSessionData(context)

        // Released before the directories are emptied, because the video cache folder sits inside
        // cacheDir.
        runCatching { VideoCacheManager.release() }

        // Empties each directory but keeps the directory itself, and null directories are skipped.
        runCatching { context.cacheDir?.deleteChildrenRecursively() }
        runCatching { context.codeCacheDir?.deleteChildrenRecursively() }
        runCatching { context.externalCacheDir?.deleteChildrenRecursively() }

        runCatching { context.deleteDatabase("selroren_network_cache") }
    }

    fun restartApp(context: Context) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // NEW_TASK lets a non-activity context start the launcher, and CLEAR_TASK removes the
        // activities already in that task.
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(launchIntent)

        runCatching {
            // Closes the remaining activities of the current task; nothing happens when the
            // context has no activity.
            context.findActivity()?.finishAffinity()
        }
    }

    private fun clearSessionData(context: Context) {
        runCatching {
            val appContext = context.applicationContext
            // The Hilt entry point supplies the app graph's TokenStorage. If that lookup or the
            // clear fails, a directly built TokenStorage is cleared instead.
            EntryPointAccessors
                .fromApplication(appContext, AppCacheCleanerEntryPoint::class.java)
                .tokenStorage()
                .clearTokenSync()
        }.onFailure {
            runCatching { TokenStorage(context).clearTokenSync() }
        }

        runCatching {
            context.getSharedPreferences(CORE_NETWORK_SESSION_PREFS, Context.MODE_PRIVATE).edit().clear().apply()
        }

        runCatching {
            val manager = SharedPrefUtils(context)
            manager.remove("pref.general.access.token")
            manager.remove("pref.general.refresh.token")
            manager.remove("pref.general.token.type")
            manager.remove("pref.general.grant.type")
            manager.remove("pref.user.uid")
            manager.remove("pref.user.guest.uid")
            manager.remove("pref.user.customer.id")
            manager.remove("pref.last.login.try.email.or.phone")
        }
    }

    /**
     * Missing paths, plain files and directories that cannot be listed are left alone.
     */
    private fun File.deleteChildrenRecursively() {
        if (!exists() || !isDirectory) return
        listFiles()?.forEach { child ->
            if (child.isDirectory) child.deleteRecursively() else child.delete()
        }
    }

    /**
     * Lets this object, which Hilt does not inject, fetch the singleton-scoped TokenStorage.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface AppCacheCleanerEntryPoint {
        fun tokenStorage(): TokenStorage
    }
}
