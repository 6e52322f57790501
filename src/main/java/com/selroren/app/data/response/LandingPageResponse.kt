/*
 * Gson-mapped landing page payload holding image components, whose entries pair a link target with
 * an image URL, and video components holding a mobile video URL. Every list, element and string is
 * nullable, so callers must null-check each level.
 */
package com.selroren.app.data.response

import com.google.gson.annotations.SerializedName

data class LandingPageResponse(
    @SerializedName("imageComponent") val imageComponent: List<ImageComponent?>?,
    @SerializedName("videoComponent") val videoComponent: List<VideoComponent?>?
) {
    data class ImageComponent(
        @SerializedName("imageDataList") val imageDataList: List<ImageData?>?
    ) {
        data class ImageData(
            @SerializedName("linkUrl") val linkUrl: String?,
            @SerializedName("url") val url: String?
        )
    }

    data class VideoComponent(
        @SerializedName("mobileVideoUrl") val mobileVideoUrl: String?
    )
}
