/*
 * Converts a BannerData into display values for a category page header, all computed once during
 * construction. imageUrl comes from the media container's mobile URL alone, while mainBannerData
 * collects the banner's texts, buttons, products and countdown, with empty texts turned into null.
 * The media URL uses the video URL for VIDEO-typed media, otherwise the mobile and then the
 * desktop URL. Relative paths get the storefront host prepended.
 */
package com.selroren.app.data.category

import com.selroren.app.data.content.MainBannerData
import com.selroren.app.utils.StaticUtil
import com.selroren.core.data.model.BannerData
import com.selroren.core.data.model.HomePageResponse
import com.selroren.core.data.utils.getHtmlToText

class CategoryHeaderPageData(bannerData: BannerData) {
    /**
     * Uses only mobileUrl, with no video or desktop fallback, unlike mainBannerData.mediaUrl.
     */
    val imageUrl: String? = buildImageUrl(bannerData.mediaContainer)
    val action: Any? = null
    var mainBannerData: MainBannerData? = null
    val content: String = ""

        init {
            // Each text field passes through notNullOrEmpty, so empty values reach MainBannerData
            // as null, and a missing productList becomes an empty list.
            mainBannerData = MainBannerData(
                    bannerType = bannerData.bannerType.let { if (StaticUtil.notNullOrEmpty(it)) it else null },
                    link = bannerData.url.let { if (StaticUtil.notNullOrEmpty(it)) it else null },
                    title = getHtmlToText(bannerData.bigTitle).let { if (StaticUtil.notNullOrEmpty(it)) it else null },
                    description = bannerData.smallTitle.let { if (StaticUtil.notNullOrEmpty(it)) it else null },
                    header = null,
                    info = bannerData.informationTitle.let { if (StaticUtil.notNullOrEmpty(it)) it else null },
                    mediaType = bannerData?.mediaContainer?.mediaType,
                    buttonTitle = bannerData.buttonTitle.let { if (StaticUtil.notNullOrEmpty(it)) it else null },

                    mediaUrl = bannerData.mediaContainer?.run {
                        buildMediaUrl(this)
                    },

                    buttons = bannerData.buttons,
                    productList = bannerData.productList ?: listOf(),
                    countdownComponent = bannerData.countdownComponent
            )
        }

    private fun buildImageUrl(mediaContainer: HomePageResponse.MediaContainer?): String? {
        return mediaContainer?.mobileUrl?.let {
            if (isAbsoluteUrl(it)) it
            else "https://www.storefront.example" + it
        }
    }

    /**
     * The comparison ignores case, so "video" or "Video" also match.
     */
    private fun isVideoType(mediaContainer: HomePageResponse.MediaContainer): Boolean =
            mediaContainer?.mediaType?.equals("VIDEO", true) == true


    private fun isAbsoluteUrl(url: String): Boolean =
            url.startsWith("http://") || url.startsWith("https://") || url.startsWith("www.")

    private fun buildVideoUrl(mediaContainer: HomePageResponse.MediaContainer): String =
            mediaContainer.videoUrl!!.run {
                buildUrl(this)
            }


    private fun buildMediaUrl(mediaContainer: HomePageResponse.MediaContainer): String {
        // The order sets precedence: a VIDEO type wins even when mobile or desktop URLs exist, and
        // mobileUrl beats desktopUrl.
        return when {
            isVideoType(mediaContainer) -> buildVideoUrl(mediaContainer)
            StaticUtil.notNullOrEmpty(mediaContainer.mobileUrl) -> mediaContainer.mobileUrl!!.run { buildUrl(this) }
            StaticUtil.notNullOrEmpty(mediaContainer.desktopUrl) -> mediaContainer.desktopUrl!!.run { buildUrl(this) }
            else -> ""
        }
    }

    private fun buildUrl(url: String): String = if (isAbsoluteUrl(url)) url else "https://www.storefront.example" + url
}
