/*
 * Declares Retrofit endpoints for combines: lookups by category, a bikini set, prices for chosen
 * products, combine products and category-filtered product pages. Each call returns the raw body
 * in a Response, leaving parsing and status checks to callers.
 */
package com.selroren.feature.pdp.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CombineApi {

    /**
     * With encoded = true Retrofit inserts categoryId as given, without percent-encoding, so the
     * caller must pass a path-safe value.
     */
    @GET("/pentiwebservices/v2/selroren/combine/{categoryId}")
    suspend fun getCombine(
        @Path(value = "categoryId", encoded = true) categoryId: String,
        @Query("lang") lang: String
    ): Response<ResponseBody>

    /**
     * Same path as getCombine; only the added categoryCode query differs.
     */
    @GET("/pentiwebservices/v2/selroren/combine/{categoryId}")
    suspend fun getCombineWithCategory(
        @Path(value = "categoryId", encoded = true) categoryId: String,
        @Query("categoryCode") categoryCode: String,
        @Query("lang") lang: String
    ): Response<ResponseBody>

    @GET("/pentiwebservices/v2/penti/createCombine/bikini")
    suspend fun getCombineForBikini(
        @Query("lang") lang: String
    ): Response<ResponseBody>

    /**
     * All product codes travel in one query value; how they are joined is up to the caller.
     */
    @GET("/pentiwebservices/v2/penti/createCombine/getCombinePrice")
    suspend fun getCombinePrice(
        @Query("productCodes") productCodes: String,
        @Query("lang") lang: String
    ): Response<ResponseBody>

    @GET("/pentiwebservices/v2/selroren/combine/{productCode}/combine-products")
    suspend fun getCombineProducts(
        @Path(value = "productCode", encoded = true) productCode: String
    ): Response<ResponseBody>

    @GET("/pentiwebservices/v2/penti/createCombine/getProducts")
    suspend fun getProductsFilteredByCategory(
        @Query("currentPage") currentPage: Int,
        @Query("categories") categories: String,
        @Query("lang") lang: String
    ): Response<ResponseBody>
}
