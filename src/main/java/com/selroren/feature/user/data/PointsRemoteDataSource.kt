/*
 * Suspend pass-through to PointsApi for loyalty points: reading the balance and its movements,
 * joining the program, and saving or removing points against a card. Nothing is mapped, cached or
 * retried; each call returns the Retrofit Response for the caller to inspect.
 */
package com.selroren.feature.user.data

import com.selroren.core.data.request.SavePointRequestData
import com.selroren.core.data.response.loyalty.MyPointsMovementsResponse
import com.selroren.core.data.response.loyalty.MyPointsResponse
import com.selroren.feature.user.api.PointsApi
import javax.inject.Inject
import retrofit2.Response

class PointsRemoteDataSource @Inject constructor(
    private val pointsApi: PointsApi
) {
    suspend fun getMyPoints(lang: String): Response<MyPointsResponse> {
        return pointsApi.getMyPoints(lang)
    }

    /**
     * The page value is forwarded as given, so any paging base or bounds are left to the API.
     */
    suspend fun getMyPointsMovements(lang: String, page: Int): Response<MyPointsMovementsResponse> {
        return pointsApi.getMyPointsMovements(lang, page)
    }

    suspend fun loyatyProgramMembership(): Response<Unit> {
        return pointsApi.loyatyProgramMembership()
    }

    suspend fun removePoint(userId: String, cardId: String): Response<Unit> {
        return pointsApi.removePoint(userId, cardId)
    }

    suspend fun savePoint(userId: String, cardId: String, savePointRequestData: SavePointRequestData): Response<Unit> {
        return pointsApi.savePoint(userId, cardId, savePointRequestData)
    }
}
