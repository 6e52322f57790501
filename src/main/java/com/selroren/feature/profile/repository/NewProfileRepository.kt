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
 * Both updates call UserRepository.invalidateMeInitCache before sending.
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
        // The cache is cleared before the request, so it is gone even if the update fails, and the
        // next read cannot return data from before this change.
        UserRepository.invalidateMeInitCache()
        return execute {
            remoteDataSource.updateProfile(requestData)
        }
    }

    suspend fun updateUserAccountDetails(
        requestData: UserProfileSettingsData
    ): ApiResult<Void> {
        // Same order as updateProfile: clear first, then send.
        UserRepository.invalidateMeInitCache()
        return execute {
            remoteDataSource.updateUserAccountDetails(requestData)
        }
    }
}
