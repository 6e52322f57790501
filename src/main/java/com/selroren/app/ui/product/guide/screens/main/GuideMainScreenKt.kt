/*
 * Draws a loading overlay as a white box that fills the available space, with a loading dialog
 * inside.
 */
package com.selroren.app.ui.product.guide.screens.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.selroren.core.ui.custom.view.loadingView.LoadingDialog

@Composable
fun AnimatedVisibilityScope.renderLoadingOverlay() {
	// The solid white background hides the content underneath while loading.
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(Color.White),
	) {
		LoadingDialog()
	}
}
