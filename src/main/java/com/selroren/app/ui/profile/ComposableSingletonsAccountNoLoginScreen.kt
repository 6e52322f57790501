/*
 * Provides a centered, full-width dark gray title with fixed text, as a composable lambda.
 */
package com.selroren.app.ui.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The 20dp bottom padding puts space between this title and the content placed below it.
 */
internal val selectEnvironmentTitle: @Composable () -> Unit = {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        text = "Select Environment",
        color = Color.DarkGray,
        textAlign = TextAlign.Center
    )
}
