package com.selroren.app.custom.view.navigation.graphs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.selroren.app.ui.user.register.screens.consent_detail.ConsentDetailScreen

/**
 * Draws nothing when the entry has no "consent" string argument, rather than opening an empty
 * screen.
 */
val renderConsentDetail: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { backStackEntry ->
        backStackEntry.arguments?.getString("consent")?.let { consent ->
            ConsentDetailScreen(consent)
        }
    }
