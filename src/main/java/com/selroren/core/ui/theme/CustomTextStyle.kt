/*
 * Holds ready-made Compose text styles, each combining one package-level color, one size from the
 * scale described below and one font family from the Type companion. The styles are grouped by
 * color: navy blue, pink, light grey and white. They set only color, size and family, so weight,
 * line height and letter spacing stay at TextStyle defaults, and the stroke weight comes from
 * which font file the family holds. Screens read them as fixed values through CustomTextStyle, and
 * nothing here changes after creation.
 */
package com.selroren.core.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The "Small" size of the scale below, for screens that set only a font size. */
val style_small = 11.sp

/*
    * ======== MANUAL STYLE ===========
    - ExtraExtraSmall : 9.sp
    - ExtraSmall : 10.sp
    - Small : 11.sp
    - Medium : 12.sp
    - Large : 14.sp
*/

class CustomTextStyle {
    /**
     * All these styles are created together the first time any one of them is read, which also
     * initializes the Type companion they take their families from.
     */
    companion object {
        val regularNavyBlueExtraExtraSmall =
            TextStyle(
                color = textColorNavyBlue,
                fontSize = 9.sp,
                fontFamily = Type.workSansRegular
            )
        val regularNavyBlueExtraSmall =
            TextStyle(
                color = textColorNavyBlue,
                fontSize = 10.sp,
                fontFamily = Type.workSansRegular
            )
        /**
         * Sizes are written as literals rather than taken from style_small, so changing the Small
         * size means editing every 11 sp style here and style_small separately.
         */
        val regularNavyBlueSmall =
            TextStyle(
                color = textColorNavyBlue,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular
            )
        val regularNavyBlueMedium =
            TextStyle(
                color = textColorNavyBlue,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular
            )
        val regularNavyBlueLarge =
            TextStyle(
                color = textColorNavyBlue,
                fontSize = 14.sp,
                fontFamily = Type.workSansRegular
            )
        /**
         * Same color and size as regularNavyBlueSmall; only the family differs, Medium instead of
         * Regular, which gives the heavier look.
         */
        val semiBoldNavyBlueSmall =
            TextStyle(
                color = textColorNavyBlue,
                fontSize = 11.sp,
                fontFamily = Type.workSansMedium
            )

        // PINK
        val regularPinkExtraExtraSmall =
            TextStyle(
                color = productPriceColor,
                fontSize = 9.sp,
                fontFamily = Type.workSansRegular
            )
        val regularPinkExtraSmall =
            TextStyle(
                color = productPriceColor,
                fontSize = 10.sp,
                fontFamily = Type.workSansRegular
            )
        val regularPinkSmall =
            TextStyle(
                color = productPriceColor,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular
            )

        /**
         * Pink counterpart of semiBoldNavyBlueSmall, with the Medium family at 11 sp.
         */
        val normalPinkSmall =
            TextStyle(
                color = productPriceColor,
                fontSize = 11.sp,
                fontFamily = Type.workSansMedium
            )

        val regularPinkMedium =
            TextStyle(
                color = productPriceColor,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular
            )
        val regularPinkLarge =
            TextStyle(
                color = productPriceColor,
                fontSize = 14.sp,
                fontFamily = Type.workSansRegular
            )

        // LIGHTGREY
        val regularLightGreyExtraExtraSmall =
            TextStyle(
                color = tutorialTitleTextColor,
                fontSize = 9.sp,
                fontFamily = Type.workSansRegular
            )
        val regularLightGreyExtraSmall =
            TextStyle(
                color = tutorialTitleTextColor,
                fontSize = 10.sp,
                fontFamily = Type.workSansRegular
            )
        val regularLightGreySmall =
            TextStyle(
                color = tutorialTitleTextColor,
                fontSize = 11.sp,
                fontFamily = Type.workSansRegular
            )
        val regularLightGreyMedium =
            TextStyle(
                color = tutorialTitleTextColor,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular
            )
        val regularLightGreyLarge =
            TextStyle(
                color = tutorialTitleTextColor,
                fontSize = 14.sp,
                fontFamily = Type.workSansRegular
            )

        // WHITE
        val boldWhiteNormal =
            TextStyle(
                color = whiteColor,
                fontSize = 12.sp,
                fontFamily = Type.workSansBold
            )
        /**
         * White styles follow their own names: Normal here means 12 sp, the size the scale calls
         * Medium.
         */
        val regularWhiteNormal =
            TextStyle(
                color = whiteColor,
                fontSize = 12.sp,
                fontFamily = Type.workSansRegular
            )
        /**
         * Uses the Bold family at 11 sp, one step below boldWhiteNormal.
         */
        val boldWhiteSmall =
            TextStyle(
                color = whiteColor,
                fontSize = 11.sp,
                fontFamily = Type.workSansBold
            )
        /**
         * Despite Regular in its name, this uses the Light family, at the same 12 sp as the two
         * Normal white styles.
         */
        val lightWhiteRegular =
            TextStyle(
                color = whiteColor,
                fontSize = 12.sp,
                fontFamily = Type.workSansLight
            )
    }
}
