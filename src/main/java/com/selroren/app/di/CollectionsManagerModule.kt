package com.selroren.app.di

import com.selroren.app.managers.CollectionsManager

import dagger.Provides
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Dagger Hilt module providing CollectionsManager.
 */
@Module
@InstallIn(SingletonComponent::class)
object CollectionsManagerModule {

    /**
     * Provides a singleton-scoped CollectionsManager via Hilt.
     *
     * @return The CollectionsManager instance
     */
    @Provides
    @Singleton
    fun provideCollectionsManager(): CollectionsManager {
        // Built once here; the Singleton scope makes every injection in the application component
        // share this instance.
        return CollectionsManager()
    }
}
