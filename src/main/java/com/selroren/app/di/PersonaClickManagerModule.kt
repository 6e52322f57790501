/*
 * Provides PersonaClickManager to the activity-retained component, building it from the
 * Application.
 */
package com.selroren.app.di

import android.app.Application

import com.selroren.app.managers.personaclick.PersonaClickManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
object PersonaClickManagerModule {

    /**
     * Without a scope annotation, each injection request builds a new instance.
     */
    @Provides
    fun providePersonaClickManager(application: Application): PersonaClickManager {
        return PersonaClickManager(application)
    }
}
