/*
 * Sets up the Material 3 theme for the app's Compose UI. AppTheme passes the private LightColors
 * scheme and the shared typography value to MaterialTheme, and everything composed inside its
 * content lambda reads colours and text styles from there. No check of the system dark-mode
 * setting is made, so the same colours apply in both modes.
 */
package com.selroren.core.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The app's light Material 3 colour scheme from the md_theme_light_* colours. Screens set their
 * own colours almost everywhere, so no dark variant is offered.
 */
private val LightColors = lightColorScheme(
    primary = md_theme_light_primary,
    onPrimary = md_theme_light_onPrimary,
    primaryContainer = md_theme_light_primaryContainer,
    onPrimaryContainer = md_theme_light_onPrimaryContainer,
    secondary = md_theme_light_secondary,
    onSecondary = md_theme_light_onSecondary,
    secondaryContainer = md_theme_light_secondaryContainer,
    onSecondaryContainer = md_theme_light_onSecondaryContainer,
    tertiary = md_theme_light_tertiary,
    onTertiary = md_theme_light_onTertiary,
    tertiaryContainer = md_theme_light_tertiaryContainer,
    onTertiaryContainer = md_theme_light_onTertiaryContainer,
    error = md_theme_light_error,
    errorContainer = md_theme_light_errorContainer,
    onError = md_theme_light_onError,
    onErrorContainer = md_theme_light_onErrorContainer,
    background = md_theme_light_background,
    onBackground = md_theme_light_onBackground,
    surface = md_theme_light_surface,
    onSurface = md_theme_light_onSurface,
    surfaceVariant = md_theme_light_surfaceVariant,
    onSurfaceVariant = md_theme_light_onSurfaceVariant,
    outline = md_theme_light_outline,
    inverseOnSurface = md_theme_light_inverseOnSurface,
    inverseSurface = md_theme_light_inverseSurface,
    inversePrimary = md_theme_light_inversePrimary,
    surfaceTint = md_theme_light_surfaceTint,
    outlineVariant = md_theme_light_outlineVariant,
    scrim = md_theme_light_scrim,
)

/**
 * Composables placed outside this wrapper do not see LightColors or typography through
 * MaterialTheme.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Shapes are not passed, so MaterialTheme keeps its default shapes. The content lambda is
    // forwarded unchanged.
    MaterialTheme(
        colorScheme = LightColors,
        typography = typography,
        content = content
    )
}
