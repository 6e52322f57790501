/*
 * Hilt entry point on the singleton component that lets code without injection get the
 * RemoteConfigProvider.
 */
package com.selroren.app.custom.view.navigation.graphs.more_graphs

import com.selroren.core.managers.config.RemoteConfigProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MoreRemoteConfigEntryPoint {
    fun remoteConfigProvider(): RemoteConfigProvider
}
