package com.selroren.app.ui.home.main

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.selroren.core.resources.R
import com.selroren.core.ui.theme.textColorNavyBlue

@Composable
fun closeIconContent() {
    // Null contentDescription means screen readers skip this icon, so any clickable wrapping it
    // needs its own label.
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_tutorial),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = textColorNavyBlue
    )
}
