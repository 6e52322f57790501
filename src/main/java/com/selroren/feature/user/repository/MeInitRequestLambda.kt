package com.selroren.feature.user.repository

import com.selroren.core.data.response.profile.MeInitResponse

import retrofit2.Response

/**
 * Suspend block that requests me-init for the current language
 */
internal class MeInitRequestLambda(private val repository: UserRepository) : suspend () -> Response<MeInitResponse> {
    /**
     * The language is read on each call, not when the block is created.
     */
    override suspend fun invoke(): Response<MeInitResponse> {
        return repository.dataSource.getMeInit(repository.localeProvider.getLanguage())
    }
}
