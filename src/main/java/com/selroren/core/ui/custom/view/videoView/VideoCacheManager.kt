/*
 * Sets up one disk-backed media cache under the app cache directory and hands players a data
 * source factory that reads through it. If building the cache throws, it falls back to plain HTTP
 * reads. initialize must run before getCacheDataSourceFactory. release closes the cache and clears
 * the flag, so a later initialize builds a fresh one.
 */
package com.selroren.core.ui.custom.view.videoView

import android.content.Context

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

import com.selroren.core.ui.utils.Logger

import java.io.File

/**
 * The media3 cache classes used here are marked unstable, so the whole object opts in.
 */
@UnstableApi
object VideoCacheManager {

    /**
     * The LRU evictor caps the cache at this many bytes and drops the least recently used spans
     * when new data would go past it.
     */
    private const val MAX_CACHE_SIZE = 1024L * 1024 * 1024 // 1 GB

    // Timeout sabitleri
    private const val CONNECT_TIMEOUT_MS = 30000 // 30 saniye (bağlantı kurma)
    private const val READ_TIMEOUT_MS = 30000    // 30 saniye (veri okuma)

    /**
     * Null until initialize succeeds, and again after release or a failed initialize; isCached
     * treats null as nothing cached.
     */
    private var cache: Cache? = null
    /**
     * Reading this before initialize throws, which is why getCacheDataSourceFactory checks the
     * flag first.
     */
    private lateinit var cacheDataSourceFactory: DataSource.Factory
    /**
     * Set on both success and failure, so a failed setup is not retried until release resets it.
     */
    private var isInitialized = false

    fun initialize(context: Context) {
        // Repeat calls do nothing, so the process never opens a second SimpleCache on the same
        // folder, which SimpleCache would reject.
        if (isInitialized) return

        try {
            val cacheDir = File(context.cacheDir, "media_cache")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            val databaseProvider = StandaloneDatabaseProvider(context)
            val evictor = LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE)

            cache = SimpleCache(cacheDir, evictor, databaseProvider)

            val upstreamDataSourceFactory = DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(CONNECT_TIMEOUT_MS)
                .setReadTimeoutMs(READ_TIMEOUT_MS)
                .setAllowCrossProtocolRedirects(true)

            cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache!!)
                .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR or CacheDataSource.FLAG_BLOCK_ON_CACHE)

            isInitialized = true
        } catch (e: Exception) {
            // After logging, it falls through to a network-only factory so playback still works.
            Logger.e("VideoCacheManager init error: ${e.message}")
            // Hata durumunda bile çalışmaya devam et
            val upstreamDataSourceFactory = DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(CONNECT_TIMEOUT_MS)
                .setReadTimeoutMs(READ_TIMEOUT_MS)
                .setAllowCrossProtocolRedirects(true)

            // With no cache, a CacheDataSource cannot be created, so playback reads from the
            // network only.
            cacheDataSourceFactory = upstreamDataSourceFactory
            isInitialized = true
        }
    }

    fun getCacheDataSourceFactory(): DataSource.Factory {
        // Throws IllegalStateException when initialize has not run.
        check(isInitialized) { "VideoCacheManager not initialized. Call initialize() first." }
        return cacheDataSourceFactory
    }

    fun isCached(url: String): Boolean {
        if (!isInitialized || cache == null) return false
        val key = buildCacheKey(url)
        return try {
            // Counts cached bytes from position 0 onward. Any positive count, even a partial one,
            // returns true, and lookup errors are read as not cached.
            cache!!.getCachedLength(key, 0, Long.MAX_VALUE) > 0
        } catch (_: Exception) {
            false
        }
    }

    private fun buildCacheKey(url: String): String {
        // replace removes every occurrence of each scheme string, not only a leading one.
        return url.replace("https://", "").replace("http://", "")
    }

    fun release() {
        // Releasing frees the cache folder so it can be deleted or opened again by a later
        // initialize.
        cache?.release()
        cache = null
        isInitialized = false
    }
}
