/*
 * Describes a landing page as columns of rows, where each row holds exactly one image or video
 * component. Every class except the nested IMAGE size holder implements java.io.Serializable. Each
 * component keeps its raw source URL and derives two values from it on every read: an absolute URL
 * for loading, and the pixel size embedded in resize-style paths.
 */
package com.selroren.core.data.ui.main

import java.io.Serializable
import java.util.ArrayList

data class LandingPageUIData(val columns: List<Column> = ArrayList()) : Serializable {

    data class Column(val rows: List<Row>) : Serializable
    data class Row(val component: Component) : Serializable

    enum class ComponentType {
        IMAGE,
        VIDEO
    }

    data class Component(
        val type: ComponentType,
        val redirectUri: String,
        val sourceUrl: String
    ) : Serializable {

        // Turns protocol-relative, root-relative and bare image paths into absolute URLs
        val sourceDataUrl
            get() = when {
                // A blank source stays blank and gets no host prefix.
                sourceUrl.isBlank() -> {
                    sourceUrl
                }

                sourceUrl.lowercase().startsWith("http://") ||
                        sourceUrl.lowercase().startsWith("https://") -> {
                    sourceUrl
                }

                sourceUrl.startsWith("//") -> {
                    "https:" + sourceUrl
                }

                sourceUrl.startsWith("/") -> {
                    "https://www.store.example" + sourceUrl
                }

                else -> if (type == ComponentType.IMAGE) {
                    "https://www.store.example/" + sourceUrl
                } else {
                    // Bare relative paths get the store host only for images; video sources are
                    // returned as given.
                    sourceUrl
                }
            }

        data class IMAGE(val width: Int, val height: Int)

        // Reads width and height from a ".../mnresize/<width>/<height>/pentiimages..." URL
        val sourceImageSize: IMAGE?
            get() {
                /**
                 * Both markers must be present; otherwise there is no size to read.
                 */
                if (!sourceUrl.contains("/mnresize/") || !sourceUrl.contains("/pentiimages")) {
                    return null
                }
                /**
                 * For ".../mnresize/300/200/pentiimages/a.jpg", size is "300/200", giving
                 * IMAGE(300, 200); a non-numeric part makes toInt throw NumberFormatException.
                 */
                val size = sourceUrl.split("/mnresize/")[1].split("/pentiimages")[0]
                val width = size.split("/")[0].toInt()
                val height = size.split("/")[1].toInt()
                return IMAGE(width, height)
            }
    }
}
