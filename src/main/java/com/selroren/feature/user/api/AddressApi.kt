/*
 * Declares Retrofit endpoints for adding, updating and deleting a user's addresses. Each is a
 * suspend call that returns the raw Response, so callers must check the status and body
 * themselves.
 */
package com.selroren.feature.user.api

import com.selroren.core.data.model.AddressData
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AddressApi {

    /**
     * Path values are marked encoded, so Retrofit inserts userId as given without percent-encoding
     * it. The created address comes back in the body.
     */
    @POST("/shopwebservices/v2/shop/users/{userId}/addresses")
    suspend fun addAddresses(
        @Path(value = "userId", encoded = true) userId: String,
        @Body addressData: AddressData
    ): Response<AddressData>

    /**
     * The response is typed Void, so only the status code reports whether the update worked.
     */
    @PUT("/shopwebservices/v2/shop/users/{userId}/addresses/{addressId}")
    suspend fun updateAddresses(
        @Path(value = "userId", encoded = true) userId: String,
        @Path(value = "addressId", encoded = true) addressId: String,
        @Body addressData: AddressData
    ): Response<Void>

    /**
     * Deletion goes through a cart path, so it needs a cartId as well as the user and address ids.
     * Its body stays an unparsed ResponseBody.
     */
    @DELETE("/shopwebservices/v2/shop/users/{userId}/carts/{cartId}/addresses/{addressId}")
    suspend fun deleteAddress(
        @Path(value = "userId", encoded = true) userId: String,
        @Path(value = "cartId", encoded = true) cartId: String,
        @Path(value = "addressId", encoded = true) addressId: String
    ): Response<ResponseBody>
}
