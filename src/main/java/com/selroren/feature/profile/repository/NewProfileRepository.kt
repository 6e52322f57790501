package com.selroren.feature.profile.repository

import com.selroren.core.data.request.UpdateProfileRequestData
import com.selroren.core.data.request.UserProfileSettingsData
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.session.SessionManager
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.profile.data.ProfileRemoteDataSource
import com.selroren.feature.user.repository.UserRepository

import javax.inject.Inject

/**
 * Both updates call UserRepository.invalidateMeInitCache before sending and once the request ends.
 */
class NewProfileRepository @Inject constructor(
    private val remoteDataSource: ProfileRemoteDataSource,
    private val sessionManager: SessionManager,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus
) : BaseRepository(errorParser, cacheManager, networkEventBus) {

    override val serviceGroup: ServiceGroup
        get() = ServiceGroup.SELROREN

    suspend fun updateProfile(
        requestData: UpdateProfileRequestData
    ): ApiResult<Void> {
        // The cache is cleared before the request, so it is gone even if the update fails, and again
        // once the request ends, so a read made while it was in flight cannot leave data from before
        // this change cached.
        UserRepository.invalidateMeInitCache()
        return try {
            execute {
                remoteDataSource.updateProfile(requestData)
            }
        } finally {
            UserRepository.invalidateMeInitCache()
        }
    }

    suspend fun updateUserAccountDetails(
        requestData: UserProfileSettingsData
    ): ApiResult<Void> {
        // Same as updateProfile: cleared before sending and again once the request ends.
        UserRepository.invalidateMeInitCache()
        return try {
            execute {
                remoteDataSource.updateUserAccountDetails(requestData)
            }
        } finally {
            UserRepository.invalidateMeInitCache()
        }
    }
}
