/*
 * Supplies location dependencies to the app-wide singleton component: a companion provider builds
 * the fused location client from the Application, and a binding hands out DefaultLocationTracker
 * wherever LocationTracker is injected.
 */
package com.selroren.app.di

import android.app.Application

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.selroren.app.domain.location.DefaultLocationTracker
import com.selroren.app.domain.location.LocationTracker

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.ExperimentalCoroutinesApi

@Module
@InstallIn(SingletonComponent::class)
@ExperimentalCoroutinesApi
abstract class LocationModule {

    companion object {
        @Provides
        @Singleton
        fun provideFusedLocationProviderClient(
            app: Application,
        ): FusedLocationProviderClient {
            return LocationServices.getFusedLocationProviderClient(app)
        }
    }

    @Singleton
    @Binds
    abstract fun bindLocationTracker(
        locationTracker: DefaultLocationTracker,
    ): LocationTracker
}
