/*
 * Ties one me-init request to a cleanup block, and the mutex keeps the check and reset atomic
 * against other code holding meInitMutex.
 */
package com.selroren.feature.user.repository

import com.selroren.core.data.response.profile.MeInitResponse
import com.selroren.core.network.model.ApiResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.withLock

/**
 * Clears inFlightMeInit under meInitMutex if it still holds this request
 */
internal class MeInitInFlightClearLambda(private val request: Deferred<ApiResult<MeInitResponse>>) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        UserRepository.meInitMutex.withLock {
            // The comparison is by identity, so if a newer request has replaced this one, the slot
            // is left alone.
            if (UserRepository.inFlightMeInit === request) {
                UserRepository.inFlightMeInit = null
            }
        }
    }
}
