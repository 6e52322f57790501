package com.selroren.app.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

/**
 * Qualifier for the IO dispatcher provided by [MoreTestabilityModule].
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MoreIoDispatcher
