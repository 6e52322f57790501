/*
 * Passes each Home request straight to HomeApi and returns the Retrofit Response unchanged, so
 * status codes and error bodies reach the caller.
 */
package com.selroren.feature.home.data

import com.selroren.core.data.model.CMSShopToLookSliderComponent
import com.selroren.core.data.model.HomePageResponse
import com.selroren.core.data.model.ShopToLookDetailResponse
import com.selroren.feature.home.api.HomeApi

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Remote data source for Home CMS API.
 * Wraps HomeApi and provides suspend functions for each endpoint.
 */
class HomeRemoteDataSource @Inject constructor(
    private val api: HomeApi
) {
    suspend fun getHomePage(lang: String): Response<HomePageResponse> {
        return api.getHomePage(lang)
    }

    /**
     * requestPath is inserted into the URL without encoding, so it must already be a valid path.
     */
    suspend fun getCategoryPage(requestPath: String, lang: String): Response<ResponseBody> {
        return api.getCategoryPage(requestPath, lang)
    }

    suspend fun getLandingPage(lpId: String, lang: String): Response<ResponseBody> {
        return api.getLandingPage(lpId, lang)
    }

    suspend fun getShopToLook(page: Int, lang: String): Response<CMSShopToLookSliderComponent> {
        // Page size is fixed at 6, so callers choose only the page index and each request asks for
        // six looks.
        return api.getShopToLook(pageSize = 6, page = page, lang = lang)
    }

    suspend fun getShopToLookDetail(code: String): Response<ShopToLookDetailResponse> {
        return api.getShopToLookDetail(code)
    }
}
