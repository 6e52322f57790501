/*
 * Registers Hilt providers in the singleton component, so injection sites across the app share one
 * AdjustTrackingManager and one PersonaClickTrackingManager.
 */
package com.selroren.core.analytics.di

import com.selroren.core.analytics.adjust.AdjustTrackingManager
import com.selroren.core.analytics.personaclick.PersonaClickTrackingManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    @Provides
    @Singleton
    fun provideAdjustTrackingManager(): AdjustTrackingManager {
        return AdjustTrackingManager()
    }

    @Provides
    @Singleton
    fun providePersonaClickTrackingManager(): PersonaClickTrackingManager {
        return PersonaClickTrackingManager()
    }
}
