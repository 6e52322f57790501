package com.selroren.app.di

import com.selroren.core.network.session.SessionManager

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point for non-Compose access to SessionManager from Java/Activity contexts.
 *
 * Usage: In an activity/fragment (non-Compose), after [dagger.hilt.android.AndroidEntryPoint],
 * you can access the session manager:
 *
 * ```
 * val entryPoint = EntryPointAccessors.fromActivity(this, SessionManagerEntryPoint::class.java)
 * val sessionManager = entryPoint.sessionManager()
 * ```
 *
 * For Composables, prefer using [androidx.hilt.navigation.compose.hiltViewModel] or
 * injecting SessionManager into the relevant ViewModels instead.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SessionManagerEntryPoint {
    /**
     * Hilt generates the implementation; the binding is resolved from SingletonComponent, so
     * activity, fragment and application accessors all reach the same graph.
     */
    fun sessionManager(): SessionManager
}
