/*
 * Fetches the size-finder setup for one product code by delegating directly to the guide
 * repository, returning its ApiResult unchanged; callers must invoke it from a coroutine.
 */
package com.selroren.feature.pdp.use_case.guide

import com.selroren.core.data.model.find_my_size.FindMySizeInitResponse
import com.selroren.core.network.model.ApiResult
import com.selroren.feature.pdp.repository.GuideRepository
import javax.inject.Inject

class GetFindMySizeConfigUseCase @Inject constructor(
    private val guideRepository: GuideRepository
) {
    suspend operator fun invoke(productCode: String): ApiResult<FindMySizeInitResponse> =
        guideRepository.getFindMySizeInit(productCode)
}
