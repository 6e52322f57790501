/*
 * Mutable banner fields without JsonField tags; only buttonTitle has a default, so every other
 * field must be passed.
 */
package com.selroren.app.data

data class MainBannerData(
    var bannerType:String?,
    var link:String?,
    var title:String?,
    var description:String?,
    var header:String?,
    var info:String?,
    var mediaType:String?,
    var mediaUrl:String?,
    var buttonTitle:String? = null

)
