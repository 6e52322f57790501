/*
 * Supplies Hilt with the service API clients, the Room database for the response cache and its
 * DAO, a lenient Gson, and retry settings. Each API is a Retrofit proxy built by RetrofitFactory
 * for one service group, with logging turned off. The DAO provider depends on the database
 * provider, so both come from one database. All bindings except AuthApi are singletons.
 */
package com.selroren.core.network.di

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.selroren.core.network.analytics.PersonaApi
import com.selroren.core.network.analytics.SignalSightApi
import com.selroren.core.network.auth.AuthApi
import com.selroren.core.network.cache.db.CacheDao
import com.selroren.core.network.cache.db.CacheDatabase
import com.selroren.core.network.config.RetryConfig
import com.selroren.core.network.factory.RetrofitFactory
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.security.PlayIntegrityApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    
    /**
     * AuthApi for authentication operations.
     */
    @Provides
    fun provideAuthApi(retrofitFactory: RetrofitFactory): AuthApi {
        // This provider has no scope, so Hilt runs it again for each injection and returns a new
        // proxy each time.
        return retrofitFactory.createForAuth(enableLogging = false)
            .create(AuthApi::class.java)
    }
    
    @Provides
    @Singleton
    fun provideCacheDao(database: CacheDatabase): CacheDao {
        // Because both this provider and the database provider are singletons, every consumer
        // shares one DAO.
        return database.cacheDao()
    }
    
    /**
     * Room database for API response cache.
     */
    @Provides
    @Singleton
    fun provideCacheDatabase(
        @ApplicationContext context: Context
    ): CacheDatabase {
        // If the schema version changes and no migration is defined,
        // fallbackToDestructiveMigration drops and recreates the cache tables. The cached
        // responses are lost instead of the database open failing.
        return Room.databaseBuilder(
            context,
            CacheDatabase::class.java,
            "selroren_network_cache"
        )
            .fallbackToDestructiveMigration()
            .build()
    }
    
    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Lenient strictness lets Gson accept malformed JSON, such as unquoted names or
        // single-quoted strings, instead of throwing.
        return GsonBuilder()
            .setStrictness(Strictness.LENIENT) // Relaxed parsing
            .create()
    }
    
    /**
     * Persona API.
     * Uses PERSONA service group.
     */
    @Provides
    @Singleton
    fun providePersonaApi(retrofitFactory: RetrofitFactory): PersonaApi {
        return retrofitFactory.create(ServiceGroup.PERSONA, enableLogging = false)
            .create(PersonaApi::class.java)
    }
    
    /**
     * Play Integrity API for device security verification.
     */
    @Provides
    @Singleton
    fun providePlayIntegrityApi(retrofitFactory: RetrofitFactory): PlayIntegrityApi {
        // Uses SELROREN service group
        return retrofitFactory.create(ServiceGroup.SELROREN, enableLogging = false)
            .create(PlayIntegrityApi::class.java)
    }
    
    /**
     * Retry configuration.
     */
    @Provides
    @Singleton
    fun provideRetryConfig(): RetryConfig {
        // Nothing here overrides RetryConfig's own defaults.
        return RetryConfig()
    }
    
    /**
     * SignalSight API.
     * Uses SIGNAL_SIGHT service group.
     */
    @Provides
    @Singleton
    fun provideSignalSightApi(retrofitFactory: RetrofitFactory): SignalSightApi {
        return retrofitFactory.create(ServiceGroup.SIGNAL_SIGHT, enableLogging = false)
            .create(SignalSightApi::class.java)
    }
}
