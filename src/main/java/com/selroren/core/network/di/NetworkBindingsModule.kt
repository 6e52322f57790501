package com.selroren.core.network.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for network layer bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NetworkBindingsModule
