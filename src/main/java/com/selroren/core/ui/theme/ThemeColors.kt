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
