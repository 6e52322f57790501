/*
 * Lets code that Hilt cannot inject fetch the app-wide RemoteConfigProvider through EntryPoints on
 * the singleton component.
 */
package com.selroren.feature.checkout.ui.screens.payment.content

import com.selroren.core.managers.config.RemoteConfigProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CheckoutRemoteConfigEntryPoint {
    fun remoteConfigProvider(): RemoteConfigProvider
}
