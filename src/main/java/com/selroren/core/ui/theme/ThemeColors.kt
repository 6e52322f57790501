package com.selroren.core.ui.theme

import androidx.compose.ui.graphics.Color

/*
 * Capitalised names of colours from Color.kt, as several screens write them. They live in their
 * own file because a top-level val's getter name ignores the first letter's case, so in Color.kt
 * they would clash with the originals on the JVM.
 */
val TextColorNavyBlue: Color = textColorNavyBlue
val ProductPriceColor: Color = productPriceColor
val ProductPriceBgColor: Color = productPriceBgColor
val TransparentGrayBackgroundColor: Color = transparentGrayBackgroundColor
val QuickFilterSelectedContainer: Color = quickFilterSelectedContainer
val TutorialTitleTextColor: Color = tutorialTitleTextColor
val OverlayScrimColor: Color = overlayScrimColor
val Pinkfa5372: Color = pinkfa5372
val PinkBackGroundWithOpacity: Color = pinkBackGroundWithOpacity
val CountBgColor: Color = countBgColor
val Searchbar_bg: Color = searchbar_bg
val ProductPreviousPriceColor: Color = productPreviousPriceColor
val ColorBLueDark: Color = colorBLueDark
val WarningMessageBackgroundColor: Color = warningMessageBackgroundColor

/* Colours several screens name by their hex value. */
val Color727272: Color = Color(0xFF727272)
val ColorA3A3A3: Color = Color(0xFFA3A3A3)
val ColorCD2128: Color = Color(0xFFCD2128)
val ColorF7F7F7: Color = Color(0xFFF7F7F7)
val textColorWhite: Color = Color.White

/* Palette names some screens use for the colours above. */
val Blue0YorkBlue20: Color = textColorNavyBlue
val Pink160ThemePink87: Color = md_theme_light_primary
val GreenCallout: Color = softGreen
val Black: Color = Color(0xFF000000)
