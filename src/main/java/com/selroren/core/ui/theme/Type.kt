/*
 * Wraps bundled font resources into single-font FontFamily values, each tagged with the weight
 * Compose should treat it as, and exposes them through the Type companion; CustomFontFamily
 * re-exports one of them. CustomTextStyle takes its families from here.
 */
package com.selroren.core.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily

import com.selroren.core.resources.R

class Type {
    companion object {
        val workSansNormal: FontFamily =  (Font(
            resId = R.font.worksans,
            weight = FontWeight.Normal
        ).toFontFamily())

        val workSansBold: FontFamily =    (Font(
            resId = R.font.worksans_bold,
            weight = FontWeight.Bold
        ).toFontFamily())

        val workSansLight: FontFamily =   (Font(
            resId = R.font.worksans_light,
            weight = FontWeight.Light
        ).toFontFamily())

        /**
         * Tagged Light like workSansLight but built from a different file, so the two are separate
         * families.
         */
        val workSansDisplay: FontFamily =   (Font(
            resId = R.font.worksans_display,
            weight = FontWeight.Light
        ).toFontFamily())

        val workSansExtraBold: FontFamily =    (Font(
            resId = R.font.worksans_extrabold,
            weight = FontWeight.ExtraBold
        ).toFontFamily())

        val workSansMedium: FontFamily =   (Font(
            resId = R.font.worksans_medium,
            weight = FontWeight.Medium
        ).toFontFamily())

        /**
         * Shares FontWeight.Normal with workSansNormal yet loads a different file, and the text
         * styles use this one.
         */
        val workSansRegular: FontFamily =   (Font(
            resId = R.font.worksans_regular,
            weight = FontWeight.Normal
        ).toFontFamily())


        val libreCasionItalic: FontFamily =   (Font(
            resId = R.font.libre_casion_italic,
            weight = FontWeight.Light
        ).toFontFamily())
    }
}

/** The app's own font family under the name some screens use; it is the regular Work Sans file. */
object CustomFontFamily {
    /**
     * Refers to the same FontFamily instance as Type.workSansRegular.
     */
    val fontFamilySelroren: FontFamily = Type.workSansRegular
}
