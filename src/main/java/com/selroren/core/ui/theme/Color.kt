/*
 * Defines the app's colour palette as immutable top-level Compose Color values, with no state and
 * no required call order. Each literal is packed as 0xAARRGGBB, so the top byte sets the alpha.
 * There is one Material-role set for light mode and one for dark mode, followed by colours named
 * for individual components. Many names reuse the same literal, so editing one value does not
 * update its twins elsewhere in the file.
 */
package com.selroren.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The light set gives one value per Material 3 colour role, pairing each role colour with the
 * on-colour drawn over it.
 */
val md_theme_light_primary = Color(0xFFFA5373)
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFFFD9DC)
val md_theme_light_onPrimaryContainer = Color(0xFF400010)
val md_theme_light_secondary = Color(0xFFFFFFFF)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFDDE1FF)
val md_theme_light_onSecondaryContainer = Color(0xFF001453)
val md_theme_light_tertiary = Color(0xFF29335C)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFFD8E2FF)
val md_theme_light_onTertiaryContainer = Color(0xFF001A42)
val md_theme_light_error = Color(0xFFBA1A1A)
val md_theme_light_errorContainer = Color(0xFFFFDAD6)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF410002)
val md_theme_light_background = Color(0xFFFFFBFF)
val md_theme_light_onBackground = Color(0xFFFFFFFF)
/**
 * The alpha byte 0x26 is 38/255, about 15%, so these two light surface values tint whatever lies
 * beneath them rather than covering it. Dark surface uses the same literal.
 */
val md_theme_light_surface = Color(0x26FFFBFF)
val md_theme_light_onSurface = Color(0x2629335C)
val md_theme_light_surfaceVariant = Color(0xFFF4DDDE)
val md_theme_light_onSurfaceVariant = Color(0xFF524344)
val md_theme_light_outline = Color(0xFF847374)
val md_theme_light_inverseOnSurface = Color(0xFFFFEBF7)
val md_theme_light_inverseSurface = Color(0xFF551251)
val md_theme_light_inversePrimary = Color(0xFFFFB2BA)
val md_theme_light_shadow = Color(0xFF000000)
val md_theme_light_surfaceTint = Color(0xFFB61D45)
val md_theme_light_outlineVariant = Color(0xFFD7C1C2)
val md_theme_light_scrim = Color(0xFF000000)

/**
 * The dark set mirrors the light names. Dark inversePrimary reuses light surfaceTint (B61D45), and
 * dark primary reuses light inversePrimary (FFB2BA).
 */
val md_theme_dark_primary = Color(0xFFFFB2BA)
val md_theme_dark_onPrimary = Color(0xFF670020)
val md_theme_dark_primaryContainer = Color(0xFF910030)
val md_theme_dark_onPrimaryContainer = Color(0xFFFFD9DC)
val md_theme_dark_secondary = Color(0xFF2C2C2C)
val md_theme_dark_onSecondary = Color(0xFF0E2878)
val md_theme_dark_secondaryContainer = Color(0xFF2B4090)
val md_theme_dark_onSecondaryContainer = Color(0xFFDDE1FF)
val md_theme_dark_tertiary = Color(0xFFFFFFFF)
val md_theme_dark_onTertiary = Color(0xFF002E6A)
val md_theme_dark_tertiaryContainer = Color(0xFF11448F)
val md_theme_dark_onTertiaryContainer = Color(0xFFD8E2FF)
val md_theme_dark_error = Color(0xFFFFB4AB)
val md_theme_dark_errorContainer = Color(0xFF93000A)
val md_theme_dark_onError = Color(0xFF690005)
val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
val md_theme_dark_background = Color(0xFF380036)
val md_theme_dark_onBackground = Color(0xFFFFFFFF)
val md_theme_dark_surface = Color(0x26FFFBFF)
val md_theme_dark_onSurface = Color(0xFFFFD7F4)
val md_theme_dark_surfaceVariant = Color(0xFF524344)
val md_theme_dark_onSurfaceVariant = Color(0xFFD7C1C2)
val md_theme_dark_outline = Color(0xFF9F8C8D)
val md_theme_dark_inverseOnSurface = Color(0xFF380036)
val md_theme_dark_inverseSurface = Color(0xFFFFD7F4)
val md_theme_dark_inversePrimary = Color(0xFFB61D45)
val md_theme_dark_shadow = Color(0xFF000000)
val md_theme_dark_surfaceTint = Color(0xFFFFB2BA)
val md_theme_dark_outlineVariant = Color(0xFF524344)
val md_theme_dark_scrim = Color(0xFF000000)

/**
 * This literal is the same as md_theme_light_primary and productPriceColor. pinkfa5372 differs
 * from it only in the last blue digit.
 */
val countBgColor = androidx.compose.ui.graphics.Color(0xFFFA5373)
val searchbar_bg = androidx.compose.ui.graphics.Color(0xFFECECF4)
val searchbar_text_color = androidx.compose.ui.graphics.Color(0xFF81819B)
val step_indicator_progress_bar: androidx.compose.ui.graphics.Color = Color(0xFFCDCDD8)
val textColorNavyBlue: androidx.compose.ui.graphics.Color = Color(0xFF29335C)
val tutorialTitleTextColor: androidx.compose.ui.graphics.Color = Color(0xFF81819B)
val quickFilterSelectedContainer: androidx.compose.ui.graphics.Color = Color(0xFFFAF0F4)

val dotsSelectedColor: androidx.compose.ui.graphics.Color = Color(0xFFFFFFFF)
/**
 * The alpha byte 0x66 is 102/255, so unselected dots are 40% white.
 */
val dotsUnSelectedColor: androidx.compose.ui.graphics.Color = Color(0x66FFFFFF)
val bg_dark_favorite: androidx.compose.ui.graphics.Color = Color(0x992C2C2C)
val bg_light_favorite: androidx.compose.ui.graphics.Color = Color(0xFFFFFFFF)
val size_select_button_color = Color(0xFFECECF4)
val bg_light_favorite_unselected: androidx.compose.ui.graphics.Color = Color(0x80FFFFFF)
val defaultStyleColor: androidx.compose.ui.graphics.Color = Color(0xFFABABAB)

val productPriceColor: androidx.compose.ui.graphics.Color = Color(0xFFFA5373)
/**
 * This is the primary pink at alpha 0x80, 128/255, which is about 50%.
 */
val lightPink: Color = Color(0x80FA5373)

val productPriceBgColor: androidx.compose.ui.graphics.Color = Color(0xFFFAF0F4)

val productPreviousPriceColor: androidx.compose.ui.graphics.Color = Color(0xFF81819B)

val colorBLueDark = Color(0xFF29335C)

/**
 * The _Opt suffix gives the opacity as a percentage. Here 0x4D is 77/255, about 30%, and below
 * 0x1A is about 10% and 0x33 is 20%.
 */
val badgeBackgroundColor_Opt30 = Color(0x4D29335C)
val overlayScrimColor = Color(0x8029335C) // 50% opacity overlay
/**
 * This Float can be const because it is a primitive, whereas Color is a value class and cannot be.
 * At 0.5 it matches the 0x80 alpha of overlayScrimColor, so change both together.
 */
const val overlayDimAmount = 0.5f

val transparentGrayBackgroundColor = Color(0xFFF6F6F9)
/**
 * With an alpha of 0x00 the RGB bytes have no visible effect, and the same holds for
 * opacityLightBlackColor.
 */
val transparentColor = Color(0x00FFFFFF)
val textFieldErrorContainerColor = Color(0xFFFAF0F4)

val opacityLightBlackColor = Color(0x00000000)
val opacityBlackColor = Color(0x66000000)

val dividerColor = Color(0xFF81819B)
val dividerColor_Opt10 = Color(0x1A81819B)
val dividerColor_Opt20 = Color(0x3381819B)

val bra_guide_title = Color(0xFF81819B)
val pinkfa5372 = Color(0xFFFA5372)
/**
 * The alpha byte 0xB3 is 179/255, about 70% white, and navigationBarColor uses the same literal.
 */
val buttonsUnSelectedColor = Color(0xB3FFFFFF)
val pinkBackGroundWithOpacity = Color(0xFFE591A1)
/**
 * The alpha byte 0xCC is 204/255, so this label grey is drawn at 80%.
 */
val unFocusedLabelColor = Color(0xCC81819B)
/**
 * The alpha byte 0x33 gives a green drawn at 20%, which lets the background show through the
 * warning box.
 */
val warning_green_box = Color(0x337FD63D)
val navigationBarColor = Color(0xB3FFFFFF)
val blackBackGround = Color(0xFF1A1A1A)
val textFieldHintColor = Color(0xFFBFC2CE)
val warningMessageBackgroundColor = Color(0xFFFFF2CC)
val softGreen = Color(0xFFEBF8F4)
/** Secondary text, the grey of searchbar_text_color. */
val textColorLightGrey = Color(0xFF81819B)
/** Track of the tier progress bar, the light grey of searchbar_bg. */
val textColorSelrorenFriendBg = Color(0xFFECECF4)
val whiteColor = Color(0xFFFFFFFF)
/** Container of the secondary (light) buttons, the same grey as size_select_button_color. */
val buttonBackgroundColor = Color(0xFFECECF4)
