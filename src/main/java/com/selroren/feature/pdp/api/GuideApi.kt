/*
 * Declares Retrofit endpoints for size guides: sub-category and option lookups, chest-size bounds
 * for an underbust size, measure lookup, and the find-my-size init and calculate calls. The first
 * four return raw bodies for callers to parse, while the find-my-size pair return typed models
 * through the configured converter.
 */
package com.selroren.feature.pdp.api

import com.selroren.core.data.model.find_my_size.FindMySizeCalculateRequest
import com.selroren.core.data.model.find_my_size.FindMySizeCalculateResponse
import com.selroren.core.data.model.find_my_size.FindMySizeInitResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GuideApi {

    /**
     * size is nullable; Retrofit leaves a query parameter out entirely when its value is null.
     */
    @GET("/pentiwebservices/v2/selroren/guide/getsubcategories")
    suspend fun getCategories(
        @Query("lang") lang: String,
        @Query("size") size: String?,
        @Query("categoryCode") categoryCode: String,
        @Query("guideCode") guideCode: String,

        ): Response<ResponseBody>

    @GET("/pentiwebservices/v2/selroren/guide/getoptions")
    suspend fun getDrasaNo(
        @Query("lang") lang: String,
        @Query("guideCode") guideCode: String
    ): Response<ResponseBody>

    @GET("/pentiwebservices/v2/selroren/guide/minmaxchestsize")
    suspend fun getMinMaxChestSize(
        @Query("underbustSize") underBustSize: String,
        @Query("guideCode") guideCode: String
    ): Response<ResponseBody>

    /**
     * Both measurements are sent as strings, so any unit or number formatting is the caller's.
     */
    @GET("/pentiwebservices/v2/selroren/guide/findmeasure")
    suspend fun getMeasure(
        @Query("lang") lang: String,
        @Query("underbustSize") underBustSize: String,
        @Query("chestSize") chestSize: String,
        @Query("guideCode") guideCode: String
    ): Response<ResponseBody>

    @GET("/pentiwebservices/v2/selroren/find-my-size/init")
    suspend fun getFindMySizeInit(
        @Query("productCode") productCode: String,
        @Query("lang") lang: String,
    ): Response<FindMySizeInitResponse>

    /**
     * The request object is serialized as the body, while lang still goes in the query string.
     */
    @POST("/pentiwebservices/v2/selroren/find-my-size/calculate")
    suspend fun calculateFindMySize(
        @Body request: FindMySizeCalculateRequest,
        @Query("lang") lang: String,
    ): Response<FindMySizeCalculateResponse>
}
