/*
 * Declares Retrofit endpoints to load a product's full details and to sign the user up for sale
 * and stock alerts.
 */
package com.selroren.feature.pdp.api

import com.selroren.core.data.model.ProductDetailsResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApi {

    /**
     * fields=FULL is fixed in the template and Retrofit appends lang after it; a null productCode
     * makes Retrofit throw rather than send.
     */
    @GET("/pentiwebservices/v2/selroren/products/{product_code}?fields=FULL")
    suspend fun fetchProductDetails(
        @Path("product_code") productCode: String?,
        @Query("lang") lang: String,
    ): Response<ProductDetailsResponse.Product>

    /**
     * Response<Void> carries only the status, so success is judged from the HTTP code.
     */
    @POST("/pentiwebservices/v2/selroren/users/{userId}/{productId}")
    suspend fun notifyWhenProductAtSale(
        @Path(value = "userId", encoded = true) userId: String,
        @Path(value = "productId", encoded = true) productId: String,
        @Query("lang") lang: String,
    ): Response<Void>

    @POST("/pentiwebservices/v2/selroren/users/{userId}/{productId}/stockAlert")
    suspend fun notifyWhenProductIsAvailable(
        @Path(value = "userId", encoded = true) userId: String,
        @Path(value = "productId", encoded = true) productId: String,
        @Query("lang") lang: String,
    ): Response<Void>
}
