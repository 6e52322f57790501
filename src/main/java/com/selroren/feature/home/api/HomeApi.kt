/*
 * Declares the Home CMS and look endpoints that Retrofit turns into suspend calls. Each returns
 * the raw Response, so callers check the status and body themselves.
 */
package com.selroren.feature.home.api

import com.selroren.core.data.model.CMSShopToLookSliderComponent
import com.selroren.core.data.model.HomePageResponse
import com.selroren.core.data.model.ShopToLookDetailResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit API interface for Home CMS endpoints.
 */
interface HomeApi {

    /**
     * fields=FULL is fixed in the path string, so it is sent together with the lang query on every
     * call.
     */
    @GET("/pentiwebservices/v2/selroren/cms/homepage?fields=FULL")
    suspend fun getHomePage(
        @Query("lang") lang: String
    ): Response<HomePageResponse>

    /**
     * Because encoded = true, requestPath may carry slashes: "category/shirts" stays a nested path
     * instead of becoming category%2Fshirts. The body comes back unparsed as ResponseBody.
     */
    @GET("/pentiwebservices/v2/selroren/cms/{requestPath}?fields=FULL")
    suspend fun getCategoryPage(
        @Path("requestPath", encoded = true) requestPath: String,
        @Query("lang") lang: String
    ): Response<ResponseBody>

    @GET("/pentiwebservices/v2/selroren/cms/static/{lpId}")
    suspend fun getLandingPage(
        @Path("lpId") lpId: String,
        @Query("lang") lang: String
    ): Response<ResponseBody>

    @GET("/pentiwebservices/v2/selroren/selroren-look")
    suspend fun getShopToLook(
        @Query("pageSize") pageSize: Int,
        @Query("page") page: Int,
        @Query("lang") lang: String
    ): Response<CMSShopToLookSliderComponent>

    /**
     * Unlike the other endpoints, this one sends no lang parameter.
     */
    @GET("/pentiwebservices/v2/selroren/selroren-look/{code}")
    suspend fun getShopToLookDetail(
        @Path(value = "code") code: String
    ): Response<ShopToLookDetailResponse>
}
