/*
 * Turns body measurements into size labels using fixed lookup tables. Tops use chest alone.
 * Bottoms look up waist and hip separately. Shoes map foot length to a single size number. Every
 * lookup returns an empty string when no table entry matches.
 */
package com.selroren.feature.pdp.use_case.guide

import com.selroren.core.data.ui_model.BottomClothingResultSize
import com.selroren.core.data.ui_model.TopClothingResultSize

import javax.inject.Inject

class GuideTopAndBottomClothingSizeUseCase @Inject constructor() {

    fun getTopClothingResult(chestSize: Int) =
        TopClothingResultSize(resultSize = getChestResultSize(chestSize))


    private fun getChestResultSize(chestSize: Int): String {

        // Each range excludes its upper bound, so a bound belongs to the next size: 81 gives "XS
        // (32/34)" and 82 gives "S (36/38)". Anything below 74 or at 132 and above falls to the
        // else branch and returns "".
        return when (chestSize) {
            in 74..<82 -> {
                "XS (32/34)"
            }

            in 82..<90 -> {
                "S (36/38)"
            }

            in 90..<98 -> {
                "M (40/42)"
            }

            in 98..<108 -> {
                "L (44/46)"
            }

            in 108..<120 -> {
                "XL (48/50)"
            }

            in 120..<132 -> {
                "2XL (52/54)"
            }

            else -> {
                ""
            }
        }

    }

    /**
     * Waist and hip are resolved independently, so the two labels can differ. For example, waist
     * 70 gives "S (36/38)" while hip 100 gives "M (40/42)".
     */
    fun getBottomClothingResult(waistSize: Int, hipSize: Int): BottomClothingResultSize {
        return BottomClothingResultSize(
            waistResultSize = getWaistResultSize(waistSize),
            hipResultSize = getHipResultSize(hipSize)
        )
    }

    private fun getHipResultSize(hipSize: Int): String {
        // Same pattern as the chest table, with hip bounds running from 84 up to, but not
        // including, 133.
        return when (hipSize) {
            in 84..<92 -> {
                "XS (32/34)"
            }

            in 92..<99 -> {
                "S (36/38)"
            }

            in 99..<105 -> {
                "M (40/42)"
            }

            in 105..<113 -> {
                "L (44/46)"
            }

            in 113..<122 -> {
                "XL (48/50)"
            }

            in 122..<133 -> {
                "2XL (52/54)"
            }

            else -> {
                ""
            }
        }
    }

    private fun getWaistResultSize(waistSize: Int): String {
        // Waist bounds run from 61 up to, but not including, 120, with the same upper-exclusive
        // rule.
        return when (waistSize) {
            in 61..<67 -> {
                "XS (32/34)"
            }

            in 67..<75 -> {
                "S (36/38)"
            }

            in 75..<83 -> {
                "M (40/42)"
            }

            in 83..<94 -> {
                "L (44/46)"
            }

            in 94..<107 -> {
                "XL (48/50)"
            }

            in 107..<120 -> {
                "2XL (52/54)"
            }

            else -> {
                ""
            }
        }
    }

    fun getSlippersAndShoesResult(footLength: Float): String {
        // The branches mix closed float ranges with exact equality checks. Ranges include both
        // ends, so 9.5 gives "16". A value between listed points matches nothing and returns "":
        // 9.7 or 10.25, for example. So does anything below 5 or above 30.
        return when (footLength) {
            in 5.0f..9.5f -> "16"

            // An exact float match, so only 10.0 itself gives "17".
            10f -> "17"

            in 10.5f..11.0f -> "18"

            11.5f -> "19"

            12.0f -> "20"

            in 12.5f..13.0f -> "21"

            13.5f -> "22"

            14.0f -> "23"

            14.5f -> "24"

            in 15.0f..15.5f -> "25"

            16.0f -> "26"

            in 16.5f..17f -> "27"

            17.5f -> "28"

            18.0f -> "29"

            18.5f -> "30"

            in 19f..19.5f -> "31"

            20.0f -> "32"

            in 20.5f..21.0f -> "33"

            21.5f -> "34"

            22.0f -> "35"

            22.5f -> "36"

            in 23.0f..23.5f -> "37"

            24.0f -> "38"

            24.5f -> "39"

            in 25.0f..25.5f -> "40"

            26.0f -> "41"

            26.5f -> "42"

            in 27.0f..27.5f -> "43"

            28.0f -> "44"

            28.5f -> "45"

            in 29.0f..29.5f -> "46"

            30f -> "47"

            else -> ""
        }
    }

}
