package com.selroren.core.analytics.quin.di

import android.app.Application

import com.selroren.core.analytics.config.AnalyticsConfig
import com.selroren.core.analytics.quin.manager.QuinActionManager
import com.selroren.core.analytics.quin.wrapper.QuinWrapper

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Módulo de Hilt responsável por gerenciar as dependências Quin.AI.
 *
 * Este módulo fornece as instâncias necessárias para a integração do Quin.AI
 * utilizando a configuração definida em [AnalyticsConfig].
 */
@Module
@InstallIn(SingletonComponent::class)
object QuinModule {

    /**
     * Fornece o [QuinActionManager].
     */
    @Provides
    @Singleton
    fun provideQuinActionManager(): QuinActionManager {
        // A single shared instance, so the wrapper and every observer of actionState see the same
        // state.
        return QuinActionManager()
    }

    /**
     * Fornece o [QuinWrapper].
     */
    @Provides
    @Singleton
    fun provideQuinWrapper(
        application: Application,
        actionManager: QuinActionManager,
        analyticsConfig: AnalyticsConfig
    ): QuinWrapper {
        // Application and AnalyticsConfig must also be bound in SingletonComponent for this to
        // resolve.
        return QuinWrapper(
            application,
            actionManager,
            analyticsConfig
        )
    }
}
