/*
 * Declares Retrofit calls for loyalty points: reading the balance and a paged movement history,
 * joining the loyalty program, and saving or removing points on a user's cart. All are suspend
 * functions returning Response, leaving status handling to callers.
 */
package com.selroren.feature.user.api

import com.selroren.core.data.request.SavePointRequestData
import com.selroren.core.data.response.loyalty.MyPointsMovementsResponse
import com.selroren.core.data.response.loyalty.MyPointsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PointsApi {

    /**
     * The query fields=FULL is fixed in the path string, and Retrofit appends lang and page after
     * it. The page value is passed through unchecked.
     */
    @GET("/shopwebservices/v2/shop/crm/fetchCrmPoints?fields=FULL")
    suspend fun getMyPointsMovements(
        @Query("lang") lang: String,
        @Query("page") page: Int
    ): Response<MyPointsMovementsResponse>

    @GET("/shopwebservices/v2/shop/crm/myPoints?fields=FULL")
    suspend fun getMyPoints(
        @Query("lang") lang: String
    ): Response<MyPointsResponse>

    /**
     * Takes no parameters and no body. With a Unit response, only the status code shows whether it
     * succeeded.
     */
    @POST("/shopwebservices/v2/shop/crm/loyatyProgramMembership")
    suspend fun loyatyProgramMembership(): Response<Unit>

    /**
     * Both cart calls fill the cardId placeholder without encoding it. Saving sends
     * SavePointRequestData as the body, while removal sends none.
     */
    @POST("/shopwebservices/v2/shop/users/{userId}/carts/{cardId}/removeCrmPoint")
    suspend fun removePoint(
        @Path(value = "userId", encoded = true) userId: String,
        @Path(value = "cardId", encoded = true) cardId: String
    ): Response<Unit>

    @POST("/shopwebservices/v2/shop/users/{userId}/carts/{cardId}/saveCrmPoint")
    suspend fun savePoint(
        @Path(value = "userId", encoded = true) userId: String,
        @Path(value = "cardId", encoded = true) cardId: String,
        @Body savePointRequestData: SavePointRequestData
    ): Response<Unit>
}
