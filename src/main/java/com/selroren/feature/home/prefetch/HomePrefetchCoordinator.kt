/*
 * Fetches the home page in the background and stores it in the home page manager unless data for
 * that language is already held. Callers share one in-flight Deferred guarded by a mutex, so a
 * second caller awaits the running fetch rather than starting another. Completion clears that
 * reference, and awaitInFlight lets callers wait on it with a time limit. Failures are only
 * logged.
 */
package com.selroren.feature.home.prefetch

import com.selroren.app.utils.LocaleHelper
import com.selroren.core.network.model.ApiResult
import com.selroren.core.ui.utils.Logger
import com.selroren.feature.home.manager.HomePageManager
import com.selroren.feature.home.repository.HomeRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Starts the home page prefetch early and lets callers wait for a prefetch that is in flight.
 */
@Singleton
public class HomePrefetchCoordinator @Inject constructor(
    private val homeRepository: HomeRepository,
    private val homePageManager: HomePageManager,
) {
    /**
     * SupervisorJob keeps one failed prefetch from cancelling the scope for later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Guards [inFlightPrefetch] so at most one prefetch runs at a time. */
    private val mutex = Mutex()
    private var inFlightPrefetch: Deferred<Unit>? = null

    /**
     * Waits up to [timeoutMillis] for an in-flight prefetch (if any). Returns `true` when no prefetch is active
     * or the active one finished in time; `false` on timeout.
     */
    public suspend fun awaitInFlight(timeoutMillis: Long): Boolean {
        // The lock is released before awaiting, so other callers are not blocked for the whole
        // fetch.
        val deferred = mutex.withLock { inFlightPrefetch?.takeIf { it.isActive } } ?: return true
        // A timeout yields null, which the comparison turns into false: with 500 ms allowed and an
        // 800 ms fetch, this returns false.
        return withTimeoutOrNull(timeoutMillis) {
            deferred.await()
            true
        } == true
    }

    public suspend fun prefetchIfNeeded(language: String = LocaleHelper.getLocale()) {
        // A cheap check without the lock, so the common cached case skips locking.
        if (homePageManager.getHomeData(language) != null) return

        val deferred =
            mutex.withLock {
                // Checked again under the lock because another caller may have stored data in
                // between.
                if (homePageManager.getHomeData(language) != null) return
                val existing = inFlightPrefetch
                if (existing != null && existing.isActive) {
                    existing
                } else {
                    scope
                        .async {
                            when (val result = homeRepository.getHomePage(language)) {
                                is ApiResult.Success -> homePageManager.setHomeData(result.data, language)
                                is ApiResult.Failure -> {
                                    Logger.e(
                                        "Home prefetch failed: " +
                                            (result.error.serverMessage ?: result.error.errorType),
                                    )
                                }
                            }
                        }.also { created ->
                            inFlightPrefetch = created
                            created.invokeOnCompletion {
                                // The completion handler cannot suspend, so taking the mutex needs
                                // a new coroutine.
                                scope.launch {
                                    mutex.withLock {
                                        // The identity check stops a late handler from clearing a
                                        // newer prefetch.
                                        if (inFlightPrefetch === created) inFlightPrefetch = null
                                    }
                                }
                            }
                        }
                }
            }
        // Awaited outside the lock.
        deferred.await()
    }

    public fun startPrefetchIfNeeded(language: String = LocaleHelper.getLocale()) {
        scope.launch {
            prefetchIfNeeded(language)
        }
    }
}
