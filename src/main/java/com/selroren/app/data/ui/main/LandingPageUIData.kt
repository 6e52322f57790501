/*
 * Models a landing page as columns of rows, where each row holds one image or video component.
 * Every nested class is Serializable, so the whole tree can be serialized together. Component
 * turns its stored source into a full URL and reads an image's pixel size from that source's path.
 */
package com.selroren.app.data.ui.main

import config.BaseUrlProvider
import java.io.Serializable

data class LandingPageUIData(
    val columns: List<Column> = arrayListOf()
) : Serializable {
    data class Column(
        val rows: List<Row>
    ) : Serializable

    data class Row(
        val component: Component
    ) : Serializable

    data class Component(
        val type: ComponentType,
        val redirectUri: String,
        val sourceUrl: String
    ) : Serializable {

        // Relative image paths get the base URL, relative video paths the YouTube host
        fun getSourceDataUrl(): String {
            // A source counts as absolute when it contains "https" anywhere; any other source is
            // returned unchanged.
            return when {
                type == ComponentType.IMAGE && sourceUrl.contains("https").not() -> {
                    "${BaseUrlProvider.getBaseUrl()}$sourceUrl"
                }
                type == ComponentType.VIDEO && sourceUrl.contains("https").not() -> {
                    "https://www.youtube.com$sourceUrl"
                }
                else -> sourceUrl
            }
        }

        // Reads width and height from a ".../mnresize/{width}/{height}/pentiimages..." URL
        fun getSourceImageSize(): IMAGE? {
            // Returns null unless both path markers are present.
            return if (sourceUrl.contains("/mnresize/") && sourceUrl.contains("/pentiimages")) {
                // For ".../mnresize/400/600/pentiimages/a.jpg" this keeps "400/600", giving
                // IMAGE(400, 600); non-numeric segments make toInt throw NumberFormatException.
                val split = sourceUrl.split("/mnresize/")[1].split("/pentiimages")[0]
                IMAGE(split.split("/")[0].toInt(), split.split("/")[1].toInt())
            } else null
        }

        /**
         * Pixel dimensions parsed by getSourceImageSize.
         */
        data class IMAGE(
            val width: Int,
            val height: Int
        )
    }

    /**
     * Chooses which host getSourceDataUrl puts in front of a relative source.
     */
    enum class ComponentType {
        IMAGE, VIDEO
    }
}
