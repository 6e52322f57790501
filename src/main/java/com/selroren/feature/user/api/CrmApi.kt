/*
 * Declares one Retrofit suspend call that fetches coupons and campaigns, sending isCartPage and
 * lang as query parameters.
 */
package com.selroren.feature.user.api

import com.selroren.core.data.response.crm.CouponsAndCampaignsData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CrmApi {

    @GET("/shopwebservices/v2/shop/crm/couponsAndCampaigns")
    suspend fun getCouponsAndCampaigns(
        @Query("isCartPage") isCartPage: Boolean,
        @Query("lang") lang: String,
    ): Response<CouponsAndCampaignsData>
}
