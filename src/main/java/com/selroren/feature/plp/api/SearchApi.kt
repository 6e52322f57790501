/*
 * Retrofit endpoints for paged product search and for full product details by code.
 */
package com.selroren.feature.plp.api

import com.selroren.core.data.model.ProductDetailsResponse
import com.selroren.core.data.model.search.SearchProductResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchApi {

    /**
     * The leading slash makes Retrofit resolve this against the host of the base URL and drop any
     * path on the base URL.
     */
    @GET("/pentiwebservices/v2/selroren/products/search")
    suspend fun fetchSearch(
        @Query("query") searchString: String,
        @Query("currentPage") currantPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("fields") fields: String,
        @Query("lang") lang: String
    ): Response<SearchProductResponse>

    /**
     * fields=FULL is fixed in the URL, and a null product code fails because Retrofit rejects null
     * path values.
     */
    @GET("/pentiwebservices/v2/selroren/products/{product_code}?fields=FULL")
    suspend fun fetchProductDetails(
        @Path("product_code") productCode: String?
    ): Response<ProductDetailsResponse.Product>
}
