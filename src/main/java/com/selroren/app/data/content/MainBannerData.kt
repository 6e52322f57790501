/*
 * Gathers what one main banner needs, reusing the core BannerData types for its buttons and
 * countdown.
 */
package com.selroren.app.data.content

import com.selroren.core.data.model.BannerData

/**
 * Unlike the other content classes, it has no Gson keys; productList is its only non-null field
 * and uses the core ProductsItem.
 */
data class MainBannerData(
    var bannerType: String?,
    var link: String?,
    var title: String?,
    var description: String?,
    var header: String?,
    var info: String?,
    var mediaType: String?,
    var mediaUrl: String?,
    var buttonTitle: String? = null,
    val buttons: List<BannerData.Button>? = null,
    val countdownComponent: BannerData.CountDownComponent? = null,
    val productList: List<com.selroren.core.data.model.ProductsItem>
)
