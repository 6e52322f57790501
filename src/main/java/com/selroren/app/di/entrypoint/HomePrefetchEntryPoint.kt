package com.selroren.app.di.entrypoint

import com.selroren.feature.home.prefetch.HomePrefetchCoordinator
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point for reaching the [HomePrefetchCoordinator] from the singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface HomePrefetchEntryPoint {
    /**
     * Code that cannot use constructor injection fetches the coordinator through this accessor.
     */
    fun homePrefetchCoordinator(): HomePrefetchCoordinator
}
