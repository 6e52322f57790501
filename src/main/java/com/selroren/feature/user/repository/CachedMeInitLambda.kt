/*
 * Adapts a stored successful me-init result into a suspend block on a coroutine scope, returning
 * it without any request.
 */
package com.selroren.feature.user.repository

import com.selroren.core.data.response.profile.MeInitResponse
import com.selroren.core.network.model.ApiResult

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that returns the cached me-init result
 */
internal class CachedMeInitLambda(private val cachedResult: ApiResult.Success<MeInitResponse>) : suspend CoroutineScope.() -> ApiResult.Success<MeInitResponse> {
    override suspend fun invoke(p1: CoroutineScope): ApiResult.Success<MeInitResponse> {
        // Every call returns the same stored instance, and the scope argument is unused.
        return cachedResult
    }
}
