/*
 * Marks whether a combined bikini product is a top or a bottom.
 */
package com.selroren.feature.init.data.ui

enum class BikiniCombineProductType {
    TOP,
    BOTTOM
}
