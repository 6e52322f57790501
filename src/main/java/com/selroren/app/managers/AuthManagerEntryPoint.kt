/*
 * Hilt entry point through which code outside injection can fetch the singleton-scoped
 * AuthManager.
 */
package com.selroren.app.managers

import com.selroren.core.network.auth.AuthManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AuthManagerEntryPoint {
    fun authManager(): AuthManager
}
