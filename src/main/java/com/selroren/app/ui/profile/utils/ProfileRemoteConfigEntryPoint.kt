/*
 * A Hilt entry point on the singleton component that lets code without injection, such as
 * getRemoteConfigProvider, reach RemoteConfigProvider.
 */
package com.selroren.app.ui.profile.utils

import com.selroren.core.managers.config.RemoteConfigProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ProfileRemoteConfigEntryPoint {
    fun remoteConfigProvider(): RemoteConfigProvider
}
