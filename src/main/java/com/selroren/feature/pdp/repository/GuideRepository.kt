/*
 * Exposes the size-guide and find-my-size backend calls as suspend functions that each return an
 * ApiResult. Every method is a thin pass-through: it hands its arguments unchanged to
 * GuideRemoteDataSource inside the execute block inherited from BaseRepository. The class keeps no
 * state of its own beyond the data source.
 */
package com.selroren.feature.pdp.repository

import com.selroren.core.data.model.find_my_size.FindMySizeCalculateRequest
import com.selroren.core.data.model.find_my_size.FindMySizeCalculateResponse
import com.selroren.core.data.model.find_my_size.FindMySizeInitResponse
import com.selroren.core.network.cache.CacheManager
import com.selroren.core.network.error.ErrorParser
import com.selroren.core.network.event.NetworkEventBus
import com.selroren.core.network.model.ApiResult
import com.selroren.core.network.model.ServiceGroup
import com.selroren.core.network.util.BaseRepository
import com.selroren.feature.pdp.data.GuideRemoteDataSource
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * The error parser, cache manager and event bus are only forwarded to BaseRepository and are not
 * stored here.
 */
class GuideRepository @Inject constructor(
    private val remoteDataSource: GuideRemoteDataSource,
    errorParser: ErrorParser,
    cacheManager: CacheManager,
    networkEventBus: NetworkEventBus,
) : BaseRepository(errorParser, cacheManager, networkEventBus) {

    /**
     * Overrides the base class member with the same SELROREN group that ProductRepository uses.
     */
    override val serviceGroup: ServiceGroup = ServiceGroup.SELROREN

    /**
     * The only guide call here that takes a request object instead of separate string parameters.
     */
    suspend fun calculateFindMySize(request: FindMySizeCalculateRequest): ApiResult<FindMySizeCalculateResponse> =
        execute {
            remoteDataSource.calculateFindMySize(request)
        }

    /**
     * Returns the raw OkHttp ResponseBody rather than a parsed model, so the caller must read it;
     * a null size is forwarded as is.
     */
    suspend fun getCategories(
        lang: String, size: String?, categoryCode: String,
        guideCode: String,
    ): ApiResult<ResponseBody> =
        execute {
            remoteDataSource.getCategories(lang, size, categoryCode, guideCode)
        }

    suspend fun getFindMySizeInit(productCode: String): ApiResult<FindMySizeInitResponse> =
        execute {
            remoteDataSource.getFindMySizeInit(productCode)
        }

    suspend fun getDrasaNo(lang: String, guideCode: String): ApiResult<ResponseBody> =
        execute {
            remoteDataSource.getDrasaNo(lang, guideCode)
        }

    suspend fun getMeasure(
        lang: String, underBustSize: String, chestSize: String,
        guideCode: String,
    ): ApiResult<ResponseBody> =
        execute {
            remoteDataSource.getMeasure(lang, underBustSize, chestSize, guideCode)
        }

    /**
     * Unlike the other guide lookups, this one takes no lang argument.
     */
    suspend fun getMinMaxChestSize(underBustSize: String, guideCode: String): ApiResult<ResponseBody> =
        execute {
            remoteDataSource.getMinMaxChestSize(underBustSize, guideCode)
        }
}
