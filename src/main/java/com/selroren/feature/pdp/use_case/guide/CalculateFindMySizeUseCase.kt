/*
 * Forwards a size-calculation request unchanged to the guide repository and hands back the
 * repository's ApiResult as is, with no mapping, retry or state wrapping of its own.
 */
package com.selroren.feature.pdp.use_case.guide

import com.selroren.core.data.model.find_my_size.FindMySizeCalculateRequest
import com.selroren.core.data.model.find_my_size.FindMySizeCalculateResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.feature.pdp.repository.GuideRepository
import javax.inject.Inject

class CalculateFindMySizeUseCase @Inject constructor(
    private val guideRepository: GuideRepository
) {
    suspend operator fun invoke(request: FindMySizeCalculateRequest): ApiResult<FindMySizeCalculateResponse> =
        guideRepository.calculateFindMySize(request)
}
